/*
 * Binds the links item layout: inflate builds it from R.layout.layout_links_item, and bind fetches
 * the image and text views by id and stores them with the LinearLayout root. A missing view ends
 * bind with a NullPointerException that names the id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutLinksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final TextView txtStausLink;

  private LayoutLinksItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMedia,
      @NonNull TextView txtStausLink) {
    this.rootView = rootView;
    this.imgMedia = imgMedia;
    this.txtStausLink = txtStausLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the item root that
    // bind expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_links_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinksItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // img_media is checked before txt_staus_link, so if both are missing the message names
    // img_media.
    missingId: {
      id = com.app.everid.R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_staus_link;
      TextView txtStausLink = ViewBindings.findChildViewById(rootView, id);
      if (txtStausLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutLinksItemBinding((LinearLayout) rootView, imgMedia, txtStausLink);
    }
    // Converts the numeric id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
