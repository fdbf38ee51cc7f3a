/*
 * Gives typed, non-null references to the four children of the fragment_notifications layout,
 * rooted at a RelativeLayout. Both inflate methods funnel into bind, which looks up a floating
 * action button, two included layouts and a RecyclerView, in that order. The included layouts are
 * wrapped by their own binding classes as soon as they are found. The first missing child stops
 * the lookups and causes a NullPointerException naming its id.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * File Name   : FragmentNotificationsBinding.java
 * Class Name  : FragmentNotificationsBinding
 * Description : class fetch the id of all fragment_notifications layout widget
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton clearFloatingButton;

  /**
   * Nested binding for the included progress layout; the view found under layout_progress is its
   * root.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final RecyclerView notificationRecycle;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton clearFloatingButton,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull LayoutNoDataFoundBinding noDataLayout,
      @NonNull RecyclerView notificationRecycle) {
    this.rootView = rootView;
    this.clearFloatingButton = clearFloatingButton;
    this.layoutProgress = layoutProgress;
    this.noDataLayout = noDataLayout;
    this.notificationRecycle = notificationRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching is done by
    // the explicit addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported below.
    int id;
    // Any null lookup breaks out with id still holding that lookup's id, which the code after the
    // block reports.
    missingId: {
      id = com.app.everid.R.id.clear_floating_button;
      FloatingActionButton clearFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFloatingButton == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Built immediately after the lookup; an exception from this call skips the checks for
      // no_data_layout and notification_recycle.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = com.app.everid.R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = com.app.everid.R.id.notification_recycle;
      RecyclerView notificationRecycle = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycle == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a RelativeLayout causes a
      // ClassCastException.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, clearFloatingButton,
          binding_layoutProgress, binding_noDataLayout, notificationRecycle);
    }
    // Only reachable through a break, so id is always the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
