/*
 * Inflates the toolbar layout, or wraps a view tree inflated elsewhere, and keeps typed references
 * to its RelativeLayout root, three image views and one title text view. Both inflate overloads
 * end in bind, which finds each child by id once, so callers use the public fields instead of
 * searching again. If any of the four ids is absent from the tree, bind throws instead of
 * returning a partly filled object.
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

/**
 * Instances come only from bind through the private constructor, so once one is returned every
 * field is non-null.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgToolbar;

  @NonNull
  public final ImageView imgToolbarBack;

  @NonNull
  public final ImageView txtContinue;

  @NonNull
  public final TextView txtToolbarTitle;

  private LayoutToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgToolbar,
      @NonNull ImageView imgToolbarBack, @NonNull ImageView txtContinue,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgToolbar = imgToolbar;
    this.imgToolbarBack = imgToolbarBack;
    this.txtContinue = txtContinue;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching happens below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and each one overwrites id, so on failure id names the first
      // missing view. For example, if the first lookup succeeds and the second fails, the error
      // names the back image's id.
      id = com.app.everid.R.id.img_toolbar;
      ImageView imgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbar == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_toolbar_back;
      ImageView imgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarBack == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_continue;
      ImageView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new LayoutToolbarBinding((RelativeLayout) rootView, imgToolbar, imgToolbarBack,
          txtContinue, txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
