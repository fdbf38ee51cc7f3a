/*
 * Gives typed access to an item_privacy row: a CardView root with an image, a Material switch and
 * a title text. Callers either inflate the layout or bind an existing view. bind finds the three
 * children in order, and the first missing one ends binding with a NullPointerException carrying
 * its resource name. A returned instance therefore never holds a null view field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemPrivacyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * The switch is exposed directly, so listeners and checked state are set by the code that holds
   * this binding.
   */
  @NonNull
  public final SwitchMaterial statusSwitch;

  @NonNull
  public final TextView txtTitle;

  private ItemPrivacyBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull SwitchMaterial statusSwitch, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.image = image;
    this.statusSwitch = statusSwitch;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. false keeps the inflater from attaching, so the
    // branch below controls that step.
    View root = inflater.inflate(R.layout.item_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.hbb20.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.app.everid.R.id.status_switch;
      SwitchMaterial statusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusSwitch == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to CardView requires the root element to be a CardView or a subclass of it.
      // Otherwise a ClassCastException is thrown after all lookups have passed.
      return new ItemPrivacyBinding((CardView) rootView, image, statusSwitch, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
