/*
 * Binds the activity_full_screen_image layout, a PhotoView for the image and a back ImageView,
 * under a RelativeLayout root. inflate creates the tree and calls bind. bind returns a binding
 * only when both views are found and otherwise throws naming the missing one.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A PhotoView from the chrisbanes PhotoView library, an ImageView subclass that supports pinch
   * zoom and panning.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final ImageView imBack;

  private ActivityFullScreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView fullImage, @NonNull ImageView imBack) {
    this.rootView = rootView;
    this.fullImage = fullImage;
    this.imBack = imBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only when asked, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // full_image is checked first, so if both views are missing the error names full_image.
    missingId: {
      id = com.app.everid.R.id.full_image;
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityFullScreenImageBinding((RelativeLayout) rootView, fullImage, imBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
