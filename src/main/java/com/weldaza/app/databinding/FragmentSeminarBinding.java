/*
 * Holds typed references to the views of the fragment_seminar layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * fetches nine required children in a fixed order, wraps the two included sub-layouts in their own
 * binding objects, and passes everything to the private constructor. A missing child aborts
 * binding with a NullPointerException naming the first absent ID, so a built instance has every
 * field set. The root must be a RelativeLayout, since bind casts it to one.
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

public final class FragmentSeminarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataSeminarRecycle;

  @NonNull
  public final ImageView imgSeminarList;

  /**
   * Holds a nested binding for an included layout rather than the raw view. bind wraps the found
   * view with LayoutProgressBinding.bind before storing it, and noDataSeminarLayout below is
   * handled the same way.
   */
  @NonNull
  public final LayoutProgressBinding layoutSeminarProgress;

  @NonNull
  public final LayoutNoDataFoundBinding noDataSeminarLayout;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final SegmentedButton segmentJoinSeminar;

  @NonNull
  public final SegmentedButton segmentUpcoming;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  @NonNull
  public final ImageView txtHosting;

  private FragmentSeminarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataSeminarRecycle, @NonNull ImageView imgSeminarList,
      @NonNull LayoutProgressBinding layoutSeminarProgress,
      @NonNull LayoutNoDataFoundBinding noDataSeminarLayout,
      @NonNull RelativeLayout relativeTitle, @NonNull SegmentedButton segmentJoinSeminar,
      @NonNull SegmentedButton segmentUpcoming,
      @NonNull SegmentedButtonGroup segmentedButtonGroup, @NonNull ImageView txtHosting) {
    this.rootView = rootView;
    this.dataSeminarRecycle = dataSeminarRecycle;
    this.imgSeminarList = imgSeminarList;
    this.layoutSeminarProgress = layoutSeminarProgress;
    this.noDataSeminarLayout = noDataSeminarLayout;
    this.relativeTitle = relativeTitle;
    this.segmentJoinSeminar = segmentJoinSeminar;
    this.segmentUpcoming = segmentUpcoming;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.txtHosting = txtHosting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeminarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeminarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can use parent only to build the root's
    // layout params while attaching is done by hand below. With attachToParent true and a null
    // parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_seminar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeminarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a search returns null and the code
    // breaks out of this labeled block, id still names the absent view. Lookups run in field
    // order, so only the first missing ID is reported even if several are absent.
    missingId: {
      id = com.app.everid.R.id.data_SeminarRecycle;
      RecyclerView dataSeminarRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dataSeminarRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_seminar_list;
      ImageView imgSeminarList = ViewBindings.findChildViewById(rootView, id);
      if (imgSeminarList == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_Seminar_progress;
      View layoutSeminarProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeminarProgress == null) {
        break missingId;
      }
      // Wrapped right after the null check so that the stored field is the nested binding for the
      // included layout.
      LayoutProgressBinding binding_layoutSeminarProgress = LayoutProgressBinding.bind(layoutSeminarProgress);

      id = com.app.everid.R.id.no_data_Seminar_layout;
      View noDataSeminarLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataSeminarLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataSeminarLayout = LayoutNoDataFoundBinding.bind(noDataSeminarLayout);

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.segment_joinSeminar;
      SegmentedButton segmentJoinSeminar = ViewBindings.findChildViewById(rootView, id);
      if (segmentJoinSeminar == null) {
        break missingId;
      }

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

      id = com.app.everid.R.id.txt_hosting;
      ImageView txtHosting = ViewBindings.findChildViewById(rootView, id);
      if (txtHosting == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentSeminarBinding((RelativeLayout) rootView, dataSeminarRecycle,
          imgSeminarList, binding_layoutSeminarProgress, binding_noDataSeminarLayout,
          relativeTitle, segmentJoinSeminar, segmentUpcoming, segmentedButtonGroup, txtHosting);
    }
    // getResourceName turns the integer into package:type/entry form. For example, a missing
    // txt_hosting view gives a message ending in id/txt_hosting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
