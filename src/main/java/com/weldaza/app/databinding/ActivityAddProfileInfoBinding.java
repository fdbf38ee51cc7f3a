/*
 * View binding for the add-profile-info screen: a RelativeLayout root holding text inputs, a
 * circular user image, an image container and a nested toolbar layout. inflate() creates the tree
 * and bind() resolves each of the eleven children in a fixed order, returning a binding only when
 * all are found. The toolbar is kept as its own LayoutToolbarBinding, so its inner views are
 * reached through that object rather than directly here.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddProfileInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editBio;

  @NonNull
  public final EditText editBusinessName;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editJobTitle;

  /**
   * Typed as a TextView, unlike the other edit fields, so only TextView methods are available on
   * it.
   */
  @NonNull
  public final TextView editLocation;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final CircleImageView imUser;

  /**
   * Nested binding for the included toolbar layout, built by LayoutToolbarBinding.bind() during
   * this class's bind().
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final RelativeLayout userImageLayout;

  private ActivityAddProfileInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText editBio,
      @NonNull EditText editBusinessName, @NonNull EditText editEmail,
      @NonNull EditText editJobTitle, @NonNull TextView editLocation, @NonNull EditText editName,
      @NonNull EditText editPhoneNumber, @NonNull EditText editUserName,
      @NonNull CircleImageView imUser, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull RelativeLayout userImageLayout) {
    this.rootView = rootView;
    this.editBio = editBio;
    this.editBusinessName = editBusinessName;
    this.editEmail = editEmail;
    this.editJobTitle = editJobTitle;
    this.editLocation = editLocation;
    this.editName = editName;
    this.editPhoneNumber = editPhoneNumber;
    this.editUserName = editUserName;
    this.imUser = imUser;
    this.toolbarLayout = toolbarLayout;
    this.userImageLayout = userImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so placing getRoot() on screen is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, which
    // would otherwise return the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_add_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProfileInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every lookup assigns id before searching, so a break leaves id equal to the view that was
    // not found. With edit_email missing, the message names edit_email and no later view is
    // searched.
    missingId: {
      id = com.app.everid.R.id.edit_bio;
      EditText editBio = ViewBindings.findChildViewById(rootView, id);
      if (editBio == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_business_name;
      EditText editBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (editBusinessName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_job_title;
      EditText editJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (editJobTitle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_location;
      TextView editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_user_name;
      EditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_user;
      CircleImageView imUser = ViewBindings.findChildViewById(rootView, id);
      if (imUser == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View and then wrapped by its own binding.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound here, in the middle of the sequence, so whatever
      // LayoutToolbarBinding.bind() does happens before user_image_layout is searched.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = com.app.everid.R.id.user_image_layout;
      RelativeLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a layout whose top element is another type fails
      // with a ClassCastException, even when all children exist.
      return new ActivityAddProfileInfoBinding((RelativeLayout) rootView, editBio,
          editBusinessName, editEmail, editJobTitle, editLocation, editName, editPhoneNumber,
          editUserName, imUser, binding_toolbarLayout, userImageLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
