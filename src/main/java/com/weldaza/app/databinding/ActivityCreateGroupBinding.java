/*
 * Holds typed references to the views of the activity_create_group layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree and pass its root to bind. bind finds five
 * children by id, in a fixed order, and throws naming the first one it cannot find.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editGroupName;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editGroupName, @NonNull ImageView groupImage, @NonNull ImageView imgBack,
      @NonNull TextView txtCreate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.editGroupName = editGroupName;
    this.groupImage = groupImage;
    this.imgBack = imgBack;
    this.txtCreate = txtCreate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflation; a non-null parent still supplies layout params,
    // and the manual addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run top to bottom, so if edit_group_name and txt_name were both missing, the
      // exception would name edit_group_name.
      id = R.id.edit_group_name;
      EditText editGroupName = ViewBindings.findChildViewById(rootView, id);
      if (editGroupName == null) {
        break missingId;
      }

      id = R.id.group_image;
      ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txt_create;
      TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here instead of the missing-view error.
      return new ActivityCreateGroupBinding((LinearLayout) rootView, editGroupName, groupImage,
          imgBack, txtCreate, txtName);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
