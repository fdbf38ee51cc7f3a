/*
 * Binds the main menu item layout, a LinearLayout holding a title and a nested RecyclerView.
 * inflate creates the views and passes the root to bind. bind requires both children and fails on
 * the first missing one with a NullPointerException that names its id.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutMainMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView menuItemRecycle;

  @NonNull
  public final TextView txtMainTitle;

  private LayoutMainMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menuItemRecycle, @NonNull TextView txtMainTitle) {
    this.rootView = rootView;
    this.menuItemRecycle = menuItemRecycle;
    this.txtMainTitle = txtMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, reaches bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_main_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMenuItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // menu_item_recycle is looked up first, so it is the id reported when both views are absent.
    missingId: {
      id = com.app.everid.R.id.menu_item_recycle;
      RecyclerView menuItemRecycle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_main_title;
      TextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutMainMenuItemBinding((LinearLayout) rootView, menuItemRecycle, txtMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
