/*
 * Binds the wallet history screen layout: a RecyclerView, a search EditText with its icon, a
 * progress RelativeLayout, a NestedScrollView, a segmented button group with one named segment, a
 * floating sort button, a SwipeRefreshLayout and an included empty-state layout. inflate inflates
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * wraps the empty-state child in its own LayoutNoDataFoundBinding, so callers reach that child's
 * views through noDataLayout. The first missing view aborts with a NullPointerException naming its
 * id.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.weldaza.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityWalletHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * A nested binding rather than a view, built by LayoutNoDataFoundBinding.bind from the view
   * found under no_data_layout.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SegmentedButton segmentPersonal;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  @NonNull
  public final FloatingActionButton sortFloatingButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; only bind supplies its arguments, after null-checking each looked-up view.
   */
  private ActivityWalletHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataRecycle, @NonNull EditText edtSearch, @NonNull ImageView icSearch,
      @NonNull RelativeLayout layoutProgress, @NonNull NestedScrollView nestedScroll,
      @NonNull LayoutNoDataFoundBinding noDataLayout, @NonNull RelativeLayout searchLayout,
      @NonNull SegmentedButton segmentPersonal, @NonNull SegmentedButtonGroup segmentedButtonGroup,
      @NonNull FloatingActionButton sortFloatingButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.dataRecycle = dataRecycle;
    this.edtSearch = edtSearch;
    this.icSearch = icSearch;
    this.layoutProgress = layoutProgress;
    this.nestedScroll = nestedScroll;
    this.noDataLayout = noDataLayout;
    this.searchLayout = searchLayout;
    this.segmentPersonal = segmentPersonal;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.sortFloatingButton = sortFloatingButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven top-level lookups plus the nested bind run in order; the first null exits the block
    // with id set to that view's id.
    missingId: {
      id = com.app.everid.R.id.data_recycle;
      RecyclerView dataRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = com.app.everid.R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = com.app.everid.R.id.no_data_layout;
      // Typed as a plain View because it is passed straight to the nested bind rather than stored.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws for a missing inner view,
      // its exception leaves this method before search_layout or any later view is checked.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.segment_personal;
      SegmentedButton segmentPersonal = ViewBindings.findChildViewById(rootView, id);
      if (segmentPersonal == null) {
        break missingId;
      }

      id = com.app.everid.R.id.segmentedButtonGroup;
      SegmentedButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      id = com.app.everid.R.id.sort_floating_button;
      FloatingActionButton sortFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (sortFloatingButton == null) {
        break missingId;
      }

      id = com.app.everid.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw no_data_layout view; the root cast throws
      // ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityWalletHistoryBinding((RelativeLayout) rootView, dataRecycle, edtSearch,
          icSearch, layoutProgress, nestedScroll, binding_noDataLayout, searchLayout,
          segmentPersonal, segmentedButtonGroup, sortFloatingButton, swipeRefreshLayout);
    }
    // getResourceName gives the id's full name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
