/*
 * Gives typed, non-null references to the views of the fragment_meeting layout, rooted at a
 * RelativeLayout. As in the other bindings here, both inflate methods end in bind, which looks up
 * nine children in a fixed order and passes them to the private constructor. Two of the children,
 * layout_progress and no_data_layout, are not stored as views. Their found roots are wrapped by
 * LayoutProgressBinding.bind and LayoutNoDataFoundBinding.bind as soon as each one is located. If
 * any lookup fails, bind throws a NullPointerException naming the first missing id.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.weldaza.app.R;

/**
 * File Name   : FragmentMeetingBinding.java
 * Class Name  : FragmentMeetingBinding
 * Description : class fetch the id of all fragment_meeting layout widget
 */
public final class FragmentMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgSeminarList;

  /**
   * Holds a nested binding rather than a view; its root is the view found under layout_progress.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView meetingRecycle;

  /**
   * Nested binding built from the view found under no_data_layout.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final RelativeLayout relativeTitle;

  /**
   * The two segment buttons are looked up directly from the root, independently of the group that
   * holds them, so each must be reachable by its own id.
   */
  @NonNull
  public final SegmentedButton segmentCompleted;

  @NonNull
  public final SegmentedButton segmentJoinMeeting;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  /**
   * Private; bind is the only caller, and it passes the nested bindings, not their root views.
   */
  private FragmentMeetingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgSeminarList, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView meetingRecycle, @NonNull LayoutNoDataFoundBinding noDataLayout,
      @NonNull RelativeLayout relativeTitle, @NonNull SegmentedButton segmentCompleted,
      @NonNull SegmentedButton segmentJoinMeeting,
      @NonNull SegmentedButtonGroup segmentedButtonGroup) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgSeminarList = imgSeminarList;
    this.layoutProgress = layoutProgress;
    this.meetingRecycle = meetingRecycle;
    this.noDataLayout = noDataLayout;
    this.relativeTitle = relativeTitle;
    this.segmentCompleted = segmentCompleted;
    this.segmentJoinMeeting = segmentJoinMeeting;
    this.segmentedButtonGroup = segmentedButtonGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported below.
    int id;
    // A break leaves id on the failing lookup, so the exception after the block always names the
    // first missing child.
    missingId: {
      id = com.app.everid.R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_seminar_list;
      ImageView imgSeminarList = ViewBindings.findChildViewById(rootView, id);
      if (imgSeminarList == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_progress;
      // Kept as a plain View because it is only needed to build the nested binding on the next
      // steps.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If this call throws, the
      // exception leaves bind directly and the ids below are never checked.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = com.app.everid.R.id.meeting_recycle;
      RecyclerView meetingRecycle = ViewBindings.findChildViewById(rootView, id);
      if (meetingRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Same pattern as the progress layout: the included view is wrapped immediately, and only
      // the wrapper reaches the constructor.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.segment_completed;
      SegmentedButton segmentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (segmentCompleted == null) {
        break missingId;
      }

      id = R.id.segment_joinMeeting;
      SegmentedButton segmentJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (segmentJoinMeeting == null) {
        break missingId;
      }

      id = com.app.everid.R.id.segmentedButtonGroup;
      SegmentedButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type fails the cast with a
      // ClassCastException.
      return new FragmentMeetingBinding((RelativeLayout) rootView, imgAdd, imgSeminarList,
          binding_layoutProgress, meetingRecycle, binding_noDataLayout, relativeTitle,
          segmentCompleted, segmentJoinMeeting, segmentedButtonGroup);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
