/*
 * Holds the service list item layout, a CardView with delete and edit images, an image container,
 * a price container and description, price and title text views. inflate creates the tree and
 * passes it to bind, which is also usable on a view the caller already has. bind searches the
 * seven children in a fixed order and stops at the first one missing by throwing a
 * NullPointerException. So callers can use every public field without null checks once they hold
 * an instance.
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

public final class LayoutServicesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final ImageView imEdit;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * A separate container around the price, so the price block can be shown, hidden or styled as a
   * unit.
   */
  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtServicePrice;

  @NonNull
  public final TextView txtServiceTitle;

  private LayoutServicesListItemBinding(@NonNull CardView rootView, @NonNull ImageView imDelete,
      @NonNull ImageView imEdit, @NonNull LinearLayout imageLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView txtDescription,
      @NonNull TextView txtServicePrice, @NonNull TextView txtServiceTitle) {
    this.rootView = rootView;
    this.imDelete = imDelete;
    this.imEdit = imEdit;
    this.imageLayout = imageLayout;
    this.priceLayout = priceLayout;
    this.txtDescription = txtDescription;
    this.txtServicePrice = txtServicePrice;
    this.txtServiceTitle = txtServiceTitle;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to produce layout parameters for the root. If attachToParent is
    // true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_services_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicesListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. A break therefore carries the first
    // missing child's id to the error path below, and no later children are searched. For example,
    // if price_layout is missing, txt_description, txt_service_price and txt_service_title are
    // skipped.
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

      id = com.app.everid.R.id.price_layout;
      // Because the lookup is generic, a child with this id that is not a LinearLayout raises
      // ClassCastException here rather than returning null.
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_service_price;
      TextView txtServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtServicePrice == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_service_title;
      TextView txtServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new LayoutServicesListItemBinding((CardView) rootView, imDelete, imEdit, imageLayout,
          priceLayout, txtDescription, txtServicePrice, txtServiceTitle);
    }
    // Runs only after a break, turning the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
