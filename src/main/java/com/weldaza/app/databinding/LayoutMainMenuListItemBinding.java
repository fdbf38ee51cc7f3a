/*
 * Binds the main menu list item layout: a RelativeLayout root with a check box, two image views,
 * an image container and a title. inflate builds the tree from R.layout.layout_main_menu_list_item
 * and passes its root to bind, which looks up the five children in a fixed order. The first
 * missing one stops bind with a NullPointerException naming its resource; otherwise all views are
 * stored in final fields for the caller.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutMainMenuListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is held; its checked state and listeners are not touched here.
   */
  @NonNull
  public final CheckBox checkName;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final ImageView imEdit;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView txtMainTitle;

  private LayoutMainMenuListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkName, @NonNull ImageView imDelete, @NonNull ImageView imEdit,
      @NonNull LinearLayout imageLayout, @NonNull TextView txtMainTitle) {
    this.rootView = rootView;
    this.checkName = checkName;
    this.imDelete = imDelete;
    this.imEdit = imEdit;
    this.imageLayout = imageLayout;
    this.txtMainTitle = txtMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is added by hand below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMenuListItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // The lookup order decides the message. For example, with check_name present but both
    // im_delete and image_layout missing, id holds im_delete when the block is left.
    missingId: {
      id = R.id.check_name;
      // A view with this id that is not a CheckBox throws ClassCastException at this assignment
      // rather than a missing-view error.
      CheckBox checkName = ViewBindings.findChildViewById(rootView, id);
      if (checkName == null) {
        break missingId;
      }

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

      id = com.app.everid.R.id.txt_main_title;
      TextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, otherwise this throws ClassCastException.
      return new LayoutMainMenuListItemBinding((RelativeLayout) rootView, checkName, imDelete,
          imEdit, imageLayout, txtMainTitle);
    }
    // id holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
