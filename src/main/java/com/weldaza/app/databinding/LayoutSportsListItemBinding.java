/*
 * Holds the sports list item layout, a LinearLayout with delete and edit images, an image
 * container, and address, team and time text views. Both inflate overloads produce the view tree
 * and then call bind. bind can also be called on its own with a view that was inflated elsewhere.
 * The six children are located by id in a fixed order, and the first one missing throws. So every
 * field of a constructed instance is non-null.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutSportsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final ImageView imEdit;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtTeam;

  @NonNull
  public final TextView txtTime;

  private LayoutSportsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imDelete,
      @NonNull ImageView imEdit, @NonNull LinearLayout imageLayout, @NonNull TextView txtAddress,
      @NonNull TextView txtTeam, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imDelete = imDelete;
    this.imEdit = imEdit;
    this.imageLayout = imageLayout;
    this.txtAddress = txtAddress;
    this.txtTeam = txtTeam;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. With attachToParent true a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sports_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that leaving the block by break tells the error path
    // which child was absent. For example, if txt_team is missing, txt_time is never searched and
    // the message names txt_team.
    missingId: {
      id = com.app.everid.R.id.im_delete;
      ImageView imDelete = ViewBindings.findChildViewById(rootView, id);
      if (imDelete == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_edit;
      ImageView imEdit = ViewBindings.findChildViewById(rootView, id);
      if (imEdit == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_team;
      TextView txtTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtTeam == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails with ClassCastException for any other root
      // type.
      return new LayoutSportsListItemBinding((LinearLayout) rootView, imDelete, imEdit, imageLayout,
          txtAddress, txtTeam, txtTime);
    }
    // Only reached through a break. The numeric id becomes a package:type/entry name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
