/*
 * Holds the QR menu item layout, a RelativeLayout containing an AspectImageView, a text container
 * and title, description and price text views. inflate builds the view tree and hands it to bind,
 * and bind can also wrap a view that was inflated elsewhere. The five lookups run in a fixed
 * order, and the first child that is missing ends the search with a NullPointerException. So a
 * constructed instance always has every field set.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.AspectImageView;

public final class LayoutQrMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectImageView menuImage;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private LayoutQrMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectImageView menuImage, @NonNull LinearLayout textLayout,
      @NonNull TextView txtDescription, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.textLayout = textLayout;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout parameters suited to
    // that parent. Only the explicit addView below decides whether it is attached.
    View root = inflater.inflate(R.layout.layout_qr_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the missing view.
    // Views after the missing one are never searched.
    missingId: {
      id = com.app.everid.R.id.menu_image;
      // findChildViewById is generic, so if a child with this id has a different class, the
      // assignment throws ClassCastException instead of returning null.
      AspectImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutQrMenuItemBinding((RelativeLayout) rootView, menuImage, textLayout,
          txtDescription, txtPrice, txtTitle);
    }
    // The exception names the resource. For example, if only the price view is absent, the message
    // ends with id/txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
