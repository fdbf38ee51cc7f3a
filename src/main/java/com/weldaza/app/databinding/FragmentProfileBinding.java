/*
 * Gives typed, non-null references to the views of the fragment_profile layout, rooted at a
 * RelativeLayout. Both inflate methods funnel into bind, which looks up thirteen children by id in
 * a fixed order. These are nine LinearLayout rows, a CircleImageView, an ImageView and two
 * TextViews. Only when all are present are they passed to the private constructor. The object
 * holds these references and no other state. A missing child ends bind with a NullPointerException
 * naming that child's resource.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * File Name   : FragmentProfileBinding.java
 * Class Name  : FragmentProfileBinding
 * Description : class fetch the id of all fragment_profile layout widget
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; unlike the children it is private.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first nine fields are all LinearLayout containers, so bind requires a LinearLayout under
   * each of their ids.
   */
  @NonNull
  public final LinearLayout imAbout;

  @NonNull
  public final LinearLayout imDeactivate;

  @NonNull
  public final LinearLayout imDelete;

  @NonNull
  public final LinearLayout imMyLinks;

  @NonNull
  public final LinearLayout imNotifications;

  @NonNull
  public final LinearLayout imPrivacy;

  @NonNull
  public final LinearLayout imProfile;

  @NonNull
  public final LinearLayout imSecurity;

  @NonNull
  public final LinearLayout imSignout;

  /**
   * Typed as a CircleImageView from the de.hdodenhof library; a plain ImageView under im_user
   * would fail the assignment in bind.
   */
  @NonNull
  public final CircleImageView imUser;

  @NonNull
  public final ImageView numberImage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  /**
   * Private, so a binding exists only after bind has confirmed that all thirteen children are
   * present.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout imAbout,
      @NonNull LinearLayout imDeactivate, @NonNull LinearLayout imDelete,
      @NonNull LinearLayout imMyLinks, @NonNull LinearLayout imNotifications,
      @NonNull LinearLayout imPrivacy, @NonNull LinearLayout imProfile,
      @NonNull LinearLayout imSecurity, @NonNull LinearLayout imSignout,
      @NonNull CircleImageView imUser, @NonNull ImageView numberImage, @NonNull TextView txtName,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.imAbout = imAbout;
    this.imDeactivate = imDeactivate;
    this.imDelete = imDelete;
    this.imMyLinks = imMyLinks;
    this.imNotifications = imNotifications;
    this.imPrivacy = imPrivacy;
    this.imProfile = imProfile;
    this.imSecurity = imSecurity;
    this.imSignout = imSignout;
    this.imUser = imUser;
    this.numberImage = numberImage;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params while leaving the attach
    // step to the addView call below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported below.
    int id;
    // Lookups run in declaration order, and the first null breaks out of this block. If im_about
    // through im_signout are found but im_user is not, id holds im_user's id and the message names
    // it.
    missingId: {
      id = com.app.everid.R.id.im_about;
      LinearLayout imAbout = ViewBindings.findChildViewById(rootView, id);
      if (imAbout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_deactivate;
      LinearLayout imDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (imDeactivate == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_delete;
      LinearLayout imDelete = ViewBindings.findChildViewById(rootView, id);
      if (imDelete == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_my_links;
      LinearLayout imMyLinks = ViewBindings.findChildViewById(rootView, id);
      if (imMyLinks == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_notifications;
      LinearLayout imNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imNotifications == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_privacy;
      LinearLayout imPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imPrivacy == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_profile;
      LinearLayout imProfile = ViewBindings.findChildViewById(rootView, id);
      if (imProfile == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_security;
      LinearLayout imSecurity = ViewBindings.findChildViewById(rootView, id);
      if (imSecurity == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_signout;
      LinearLayout imSignout = ViewBindings.findChildViewById(rootView, id);
      if (imSignout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_user;
      CircleImageView imUser = ViewBindings.findChildViewById(rootView, id);
      if (imUser == null) {
        break missingId;
      }

      id = R.id.number_image;
      ImageView numberImage = ViewBindings.findChildViewById(rootView, id);
      if (numberImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails here with a
      // ClassCastException even when all thirteen children were found.
      return new FragmentProfileBinding((RelativeLayout) rootView, imAbout, imDeactivate, imDelete,
          imMyLinks, imNotifications, imPrivacy, imProfile, imSecurity, imSignout, imUser,
          numberImage, txtName, txtNumber);
    }
    // getResourceName turns the numeric id left by the failing lookup into a readable name, so the
    // message identifies which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
