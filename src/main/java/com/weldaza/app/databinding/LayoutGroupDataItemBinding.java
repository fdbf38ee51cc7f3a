/*
 * Binds a group member row: a CardView root holding a circular image, name, status and user text
 * views, and an inner RelativeLayout. Callers either inflate the layout, which then delegates to
 * bind, or bind an already inflated view. bind checks five IDs in order and throws a
 * NullPointerException with the resource name of the first one not found. A constructed instance
 * therefore has all five views set.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutGroupDataItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUser;

  /**
   * A container view inside the card, separate from the CardView root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout userLayout;

  private LayoutGroupDataItemBinding(@NonNull CardView rootView, @NonNull CircleImageView imgUser,
      @NonNull TextView txtName, @NonNull TextView txtStatus, @NonNull TextView txtUser,
      @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
    this.txtUser = txtUser;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false gives the root parent-derived layout
    // params while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_group_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupDataItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one id variable. Each null result breaks to the error path with id
    // naming that lookup; for example, id is user_layout if the first four were found.
    missingId: {
      id = com.app.everid.R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast assumes a CardView root. A root of a different type passes every lookup and then
      // fails here.
      return new LayoutGroupDataItemBinding((CardView) rootView, imgUser, txtName, txtStatus,
          txtUser, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
