/*
 * Gives typed access to the scan screen's two children, a QR reader view and the overlay view
 * drawn over it. inflate builds the tree and passes the root to bind, or callers can call bind on
 * a tree they already hold. bind returns a binding only when both children are found; otherwise it
 * throws, naming the missing ID.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.weldaza.app.R;
import com.weldaza.app.utils.PointsOverlayView;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PointsOverlayView pointsOverlayView;

  @NonNull
  public final QRCodeReaderView qrdecoderview;

  private ActivityScanQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull PointsOverlayView pointsOverlayView, @NonNull QRCodeReaderView qrdecoderview) {
    this.rootView = rootView;
    this.pointsOverlayView = pointsOverlayView;
    this.qrdecoderview = qrdecoderview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent; it is attached by hand only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The two lookups run in field order, and each sets id first, so a null result leaves the
    // failed ID in id when the break exits the block.
    missingId: {
      id = com.app.everid.R.id.points_overlay_view;
      PointsOverlayView pointsOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (pointsOverlayView == null) {
        break missingId;
      }

      id = com.app.everid.R.id.qrdecoderview;
      QRCodeReaderView qrdecoderview = ViewBindings.findChildViewById(rootView, id);
      if (qrdecoderview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityScanQrCodeBinding((RelativeLayout) rootView, pointsOverlayView,
          qrdecoderview);
    }
    // Reached only through a break; for example, a missing qrdecoderview puts its resource name
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
