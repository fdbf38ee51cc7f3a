/*
 * Binds the no-data layout, a RelativeLayout with an image and a text view. inflate builds it and
 * calls bind, which finds both children by id and fails with a NullPointerException that names the
 * first one missing.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutNoDataFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held; neither its image nor the text is set by this binding.
   */
  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final TextView txtNoData;

  private LayoutNoDataFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noDataImage, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.noDataImage = noDataImage;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Adding to it is done below when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataFoundBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // no_data_image is checked before txt_no_data, so it is the one reported when both are
    // missing.
    missingId: {
      id = R.id.no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here.
      return new LayoutNoDataFoundBinding((RelativeLayout) rootView, noDataImage, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
