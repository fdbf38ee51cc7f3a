/*
 * Gives typed access to the views of the activity_link_info layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds nine child views by id in declaration order
 * and constructs the instance only after all are found; the first miss throws a
 * NullPointerException with that id's resource name. No field wraps a nested binding; each holds a
 * view directly.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLinkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgHomeUser;

  @NonNull
  public final RecyclerView linksRecycle;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView txtAddContact;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final ViewAnimator viewAnimator;

  /**
   * Private, so only bind creates instances, and bind passes each view only after checking it for
   * null.
   */
  private ActivityLinkInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardList,
      @NonNull ImageView imgBack, @NonNull CircleImageView imgHomeUser,
      @NonNull RecyclerView linksRecycle, @NonNull LinearLayout loginLayout,
      @NonNull TextView txtAddContact, @NonNull TextView txtUserName,
      @NonNull RelativeLayout userLayout, @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.imgBack = imgBack;
    this.imgHomeUser = imgHomeUser;
    this.linksRecycle = linksRecycle;
    this.loginLayout = loginLayout;
    this.txtAddContact = txtAddContact;
    this.txtUserName = txtUserName;
    this.userLayout = userLayout;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives attach false so it returns the layout root instead of the parent.
    // Attaching, when asked, is done by hand on the next lines, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_link_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in this order, which fixes which id is reported when several views are missing:
    // card_list is checked first and view_animator last.
    missingId: {
      id = R.id.card_list;
      CardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_home_user;
      // The result is assigned as a CircleImageView, so the view under img_home_user must be of
      // that class; any other class fails with a ClassCastException at this assignment.
      CircleImageView imgHomeUser = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeUser == null) {
        break missingId;
      }

      id = com.app.everid.R.id.links_recycle;
      RecyclerView linksRecycle = ViewBindings.findChildViewById(rootView, id);
      if (linksRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_add_contact;
      TextView txtAddContact = ViewBindings.findChildViewById(rootView, id);
      if (txtAddContact == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.view_animator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind only accepts a LinearLayout or a subclass. Any
      // other root throws a ClassCastException here instead of the missing-view message.
      return new ActivityLinkInfoBinding((LinearLayout) rootView, cardList, imgBack, imgHomeUser,
          linksRecycle, loginLayout, txtAddContact, txtUserName, userLayout, viewAnimator);
    }
    // getResourceName turns the numeric id into its full resource name for the message, read from
    // the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
