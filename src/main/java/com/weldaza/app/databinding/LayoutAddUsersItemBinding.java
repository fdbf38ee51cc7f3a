/*
 * Binds a user-selection row rooted in a CardView, holding a circular avatar, a name text and a
 * checkbox. inflate builds the row and hands it to bind. bind resolves each child by ID in order
 * and stops at the first one it cannot find, throwing a NullPointerException with that ID's
 * resource name. All three fields are non-null in any instance returned.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAddUsersItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextView txtName;

  /**
   * The binding only stores the checkbox reference and does not track checked-state changes.
   */
  @NonNull
  public final CheckBox userCheck;

  private LayoutAddUsersItemBinding(@NonNull CardView rootView,
      @NonNull CircleImageView imgUser, @NonNull TextView txtName, @NonNull CheckBox userCheck) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.txtName = txtName;
    this.userCheck = userCheck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_add_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddUsersItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out of this labeled block leaves the failed
    // ID in place for the message below.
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

      id = com.app.everid.R.id.user_check;
      CheckBox userCheck = ViewBindings.findChildViewById(rootView, id);
      if (userCheck == null) {
        break missingId;
      }

      return new LayoutAddUsersItemBinding((CardView) rootView, imgUser, txtName, userCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
