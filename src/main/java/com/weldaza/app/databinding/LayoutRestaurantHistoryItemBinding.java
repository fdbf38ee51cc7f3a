/*
 * Holds the restaurant history item layout, a CardView containing a business image, a RecyclerView
 * for business links, info and verify icons, and name and type text views. Both inflate overloads
 * create the view tree and then call bind. bind resolves the six children by id and stops at the
 * first one that is missing. Callers fill the item through the public fields. This type only
 * locates the RecyclerView and never configures it.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutRestaurantHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView businessImage;

  @NonNull
  public final RecyclerView businessLinksRecycle;

  @NonNull
  public final ImageView imgBusinessInfo;

  @NonNull
  public final ImageView imgVerify;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtBusinessType;

  private LayoutRestaurantHistoryItemBinding(@NonNull CardView rootView,
      @NonNull ImageView businessImage, @NonNull RecyclerView businessLinksRecycle,
      @NonNull ImageView imgBusinessInfo, @NonNull ImageView imgVerify,
      @NonNull TextView txtBusinessName, @NonNull TextView txtBusinessType) {
    this.rootView = rootView;
    this.businessImage = businessImage;
    this.businessLinksRecycle = businessLinksRecycle;
    this.imgBusinessInfo = imgBusinessInfo;
    this.imgVerify = imgVerify;
    this.txtBusinessName = txtBusinessName;
    this.txtBusinessType = txtBusinessType;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestaurantHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root is inflated without a parent to base its layout parameters
    // on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestaurantHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_restaurant_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestaurantHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id in id, so the code after this block can report which view
    // was missing. A null result breaks out at once and skips the rest of the lookups and the
    // return.
    missingId: {
      id = com.app.everid.R.id.business_image;
      ImageView businessImage = ViewBindings.findChildViewById(rootView, id);
      if (businessImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.business_links_recycle;
      // The variable's type fixes the generic result, so a child with this id that is not a
      // RecyclerView causes ClassCastException rather than null.
      RecyclerView businessLinksRecycle = ViewBindings.findChildViewById(rootView, id);
      if (businessLinksRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_business_info;
      ImageView imgBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessInfo == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_verify;
      ImageView imgVerify = ViewBindings.findChildViewById(rootView, id);
      if (imgVerify == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_business_name;
      TextView txtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_business_type;
      TextView txtBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessType == null) {
        break missingId;
      }

      // The root is cast to CardView, which throws ClassCastException for any other root type.
      return new LayoutRestaurantHistoryItemBinding((CardView) rootView, businessImage,
          businessLinksRecycle, imgBusinessInfo, imgVerify, txtBusinessName, txtBusinessType);
    }
    // Only reachable by a break. If, say, img_verify was missing, id still holds that id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
