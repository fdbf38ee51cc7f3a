/*
 * Wraps a layout with a LinearLayout root holding two LinearLayout children, which bind resolves
 * by id. inflate builds the tree first and then hands it to bind, so both entry points end in the
 * same checks. The result gives callers final references to the two child containers.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class ProfileBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llGallery;

  private ProfileBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llGallery) {
    this.rootView = rootView;
    this.llCamera = llCamera;
    this.llGallery = llGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.profile_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBottomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The camera container is looked up before the gallery one, so the exception names the
      // camera id whenever both are missing.
      id = com.app.everid.R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = com.app.everid.R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProfileBottomDialogBinding((LinearLayout) rootView, llCamera, llGallery);
    }
    // getResourceName converts the stored integer into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
