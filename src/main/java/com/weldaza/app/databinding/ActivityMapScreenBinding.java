/*
 * Gives typed access to four views of the activity_map_screen layout: a TextView, an
 * AutoCompleteTextView and two ImageViews. inflate builds the view tree and bind finds each view
 * by id in order. The instance is constructed only when all four exist; otherwise bind throws a
 * NullPointerException with the missing resource name.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class ActivityMapScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPickupAddress;

  @NonNull
  public final AutoCompleteTextView etSearchLocation;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView markerimage;

  private ActivityMapScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPickupAddress, @NonNull AutoCompleteTextView etSearchLocation,
      @NonNull ImageView imBack, @NonNull ImageView markerimage) {
    this.rootView = rootView;
    this.btnPickupAddress = btnPickupAddress;
    this.etSearchLocation = etSearchLocation;
    this.imBack = imBack;
    this.markerimage = markerimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root. When attachToParent is true the root
    // is added to parent here, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_map_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Four checks run in order, btn_pickup_address first and markerimage last, and the first null
    // among them ends the block.
    missingId: {
      id = com.app.everid.R.id.btn_pickup_address;
      TextView btnPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnPickupAddress == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_search_location;
      AutoCompleteTextView etSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocation == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.markerimage;
      ImageView markerimage = ViewBindings.findChildViewById(rootView, id);
      if (markerimage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast requires a RelativeLayout
      // root.
      return new ActivityMapScreenBinding((RelativeLayout) rootView, btnPickupAddress,
          etSearchLocation, imBack, markerimage);
    }
    // If only im_back is absent, id holds im_back's id when the block ends. markerimage is never
    // searched, and the message names im_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
