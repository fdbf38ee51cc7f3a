/*
 * Gives typed access to the seminar list screen: a RecyclerView, a back image, a segmented button
 * group with one named segment, a title text, and two included layouts. inflate builds the tree
 * and passes the root to bind, which finds each child in field order. The progress and empty-data
 * includes are each wrapped in their own binding, so callers reach their inner views through
 * layoutProgress and noDataLayout. A missing child makes bind throw an exception naming that
 * child's ID, and no binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.weldaza.app.R;

public final class ActivitySeminarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final SegmentedButton segmentUpcoming;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  @NonNull
  public final TextView txtName;

  /**
   * The two included layouts arrive already wrapped; bind builds those bindings from the found
   * views before calling this constructor.
   */
  private ActivitySeminarListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRecycle, @NonNull ImageView imgBack,
      @NonNull LayoutProgressBinding layoutProgress,
      @NonNull LayoutNoDataFoundBinding noDataLayout, @NonNull SegmentedButton segmentUpcoming,
      @NonNull SegmentedButtonGroup segmentedButtonGroup, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.dataRecycle = dataRecycle;
    this.imgBack = imgBack;
    this.layoutProgress = layoutProgress;
    this.noDataLayout = noDataLayout;
    this.segmentUpcoming = segmentUpcoming;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeminarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeminarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root, which bind needs; a manual addView follows only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_seminar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeminarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a null result leaves the ID that failed in id when the
    // break exits.
    missingId: {
      id = com.app.everid.R.id.data_recycle;
      RecyclerView dataRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The progress include is found as a plain View and then passed to
      // LayoutProgressBinding.bind, so the field holds a binding. Any exception from that call
      // propagates as is, instead of going through the missing-view message below.
      id = com.app.everid.R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      // Wrapped the same way as the progress include; both wrappings happen only after their view
      // is found, so a null view never reaches either bind call.
      id = com.app.everid.R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = R.id.segment_upcoming;
      SegmentedButton segmentUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (segmentUpcoming == null) {
        break missingId;
      }

      id = com.app.everid.R.id.segmentedButtonGroup;
      SegmentedButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySeminarListBinding((LinearLayout) rootView, dataRecycle, imgBack,
          binding_layoutProgress, binding_noDataLayout, segmentUpcoming, segmentedButtonGroup,
          txtName);
    }
    // For example, if segment_upcoming is missing, both includes have already been bound, and the
    // message names segment_upcoming.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
