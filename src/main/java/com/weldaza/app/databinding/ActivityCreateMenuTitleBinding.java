/*
 * Binds the views of the activity_create_menu_title layout to typed fields: the add button, the
 * list, the progress and empty-state sections, and the toolbar. Callers reach them without looking
 * up ids themselves. Callers either inflate the layout, and inflate then hands the root to bind,
 * or pass an existing root straight to bind. bind checks each required view in turn and either
 * returns a binding with every field filled or throws. Instances never change after construction
 * and hold only references into the one view tree under rootView.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.CenterTitleToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCreateMenuTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabListAdd;

  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView menuListRecycle;

  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private ActivityCreateMenuTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabListAdd, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView menuListRecycle, @NonNull LayoutNoDataFoundBinding noDataLayout,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.fabListAdd = fabListAdd;
    this.layoutProgress = layoutProgress;
    this.menuListRecycle = menuListRecycle;
    this.noDataLayout = noDataLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMenuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and no parent is available to
    // generate the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMenuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root itself when asked, so this method
    // returns the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_menu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMenuTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // required view that was not found; views after it are never searched.
    missingId: {
      id = R.id.fab_list_add;
      FloatingActionButton fabListAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabListAdd == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, this call throws from the
      // nested binding before the views below are checked.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.menu_list_recycle;
      RecyclerView menuListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (menuListRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = com.app.everid.R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityCreateMenuTitleBinding((RelativeLayout) rootView, fabListAdd,
          binding_layoutProgress, menuListRecycle, binding_noDataLayout, toolbar);
    }
    // Example: fab_list_add is found but layout_progress is not, so id still holds the
    // layout_progress id, and the message ends with its full resource name in
    // package:id/layout_progress form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
