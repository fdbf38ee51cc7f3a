/*
 * Wraps the product list item layout, whose root is a CardView, and holds direct references to its
 * delete and edit images, its image container and its title, description and website text views.
 * Both inflate overloads build the view tree and then pass it to bind, and bind can also be called
 * on a view the caller already holds. bind looks up each required child by id in a fixed order and
 * either builds the holder or throws. As a result, every public field is non-null once an instance
 * exists, and the instance keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutProductsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final ImageView imEdit;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtProductTitle;

  @NonNull
  public final TextView txtWebsite;

  private LayoutProductsListItemBinding(@NonNull CardView rootView, @NonNull ImageView imDelete,
      @NonNull ImageView imEdit, @NonNull LinearLayout imageLayout,
      @NonNull TextView txtDescription, @NonNull TextView txtProductTitle,
      @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.imDelete = imDelete;
    this.imEdit = imEdit;
    this.imageLayout = imageLayout;
    this.txtDescription = txtDescription;
    this.txtProductTitle = txtProductTitle;
    this.txtWebsite = txtWebsite;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root keeps only the layout parameters the layout
    // itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can create matching layout parameters for
    // the root, and attaching is done separately below. When attachToParent is true the parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_products_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves it holding the first child
    // that was not found. For example, if im_delete is found but im_edit is not, the search stops
    // there and the exception names im_edit.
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

      id = com.app.everid.R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_product_title;
      TextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_website;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new LayoutProductsListItemBinding((CardView) rootView, imDelete, imEdit, imageLayout,
          txtDescription, txtProductTitle, txtWebsite);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
