/*
 * Gives typed access to the views of the activity_menu_list layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds a FloatingActionButton, a RecyclerView, a
 * CenterTitleToolbar and two included sub-layouts by id, and wraps each sub-layout in its own
 * binding object. The instance is built only when all five are found; otherwise a
 * NullPointerException names the first missing id.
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

public final class ActivityMenuListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * A nested binding for an included sub-layout; that sub-layout's own views are reached through
   * it rather than from this class.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView menuRecycle;

  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final CenterTitleToolbar toolbar;

  private ActivityMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView menuRecycle, @NonNull LayoutNoDataFoundBinding noDataLayout,
      @NonNull CenterTitleToolbar toolbar) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.layoutProgress = layoutProgress;
    this.menuRecycle = menuRecycle;
    this.noDataLayout = noDataLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than attached during inflation, because bind needs the layout
    // root. The parent, when given, only supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_progress;
      // Found as a plain View, then wrapped by LayoutProgressBinding.bind before the next lookup
      // starts.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.menu_recycle;
      RecyclerView menuRecycle = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Same pattern as layoutProgress: the include is found as a View, then wrapped in its
      // binding.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = com.app.everid.R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityMenuListBinding((RelativeLayout) rootView, fabAdd, binding_layoutProgress,
          menuRecycle, binding_noDataLayout, toolbar);
    }
    // For instance, if menu_recycle is absent, id holds its id and no_data_layout and toolbar are
    // never looked up. The message then names menu_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
