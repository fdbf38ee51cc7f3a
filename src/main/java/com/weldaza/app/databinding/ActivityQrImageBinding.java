/*
 * Gives typed access to the views of the QR image screen, so callers do not look each child up by
 * ID themselves. Callers either inflate, which builds the view tree and passes its root to bind,
 * or call bind on a tree they already hold. bind finds all eight children and builds the object,
 * or throws an exception naming the first one it could not find. The private constructor sets
 * every field once, and the object holds only these view references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.AspectImageView;

public final class ActivityQrImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView lockScreenLayout;

  @NonNull
  public final CardView printLayout;

  @NonNull
  public final AspectImageView qrImage;

  @NonNull
  public final CardView shareLayout;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtDescPrivacy;

  @NonNull
  public final LinearLayout wallpaperLayout;

  @NonNull
  public final AspectImageView wallpaperQrImage;

  private ActivityQrImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView lockScreenLayout, @NonNull CardView printLayout,
      @NonNull AspectImageView qrImage, @NonNull CardView shareLayout,
      @NonNull TextView txtContinue, @NonNull TextView txtDescPrivacy,
      @NonNull LinearLayout wallpaperLayout, @NonNull AspectImageView wallpaperQrImage) {
    this.rootView = rootView;
    this.lockScreenLayout = lockScreenLayout;
    this.printLayout = printLayout;
    this.qrImage = qrImage;
    this.shareLayout = shareLayout;
    this.txtContinue = txtContinue;
    this.txtDescPrivacy = txtDescPrivacy;
    this.wallpaperLayout = wallpaperLayout;
    this.wallpaperQrImage = wallpaperQrImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must attach getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, and bind needs that root;
    // parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_qr_image, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument overload
      // passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null the break
    // skips the return and id still holds the failed ID. Lookups run in field order, so only the
    // first gap is reported: if print_layout is absent, lock_screen_layout has already been found
    // and the message names print_layout.
    missingId: {
      id = com.app.everid.R.id.lock_screen_layout;
      CardView lockScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.print_layout;
      CardView printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.qr_image;
      AspectImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.share_layout;
      CardView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_desc_privacy;
      TextView txtDescPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtDescPrivacy == null) {
        break missingId;
      }

      id = com.app.everid.R.id.wallpaper_layout;
      LinearLayout wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.wallpaper_qr_image;
      AspectImageView wallpaperQrImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperQrImage == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityQrImageBinding((RelativeLayout) rootView, lockScreenLayout, printLayout,
          qrImage, shareLayout, txtContinue, txtDescPrivacy, wallpaperLayout, wallpaperQrImage);
    }
    // This line is reached only through a break, so id is the ID that was not found, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
