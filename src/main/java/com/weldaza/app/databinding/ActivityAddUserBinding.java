/*
 * View binding for the add-user screen: a LinearLayout root with a recycler list, back and save
 * images, a nested scroll area, a segmented button group with one named segment, a name text, and
 * two included layouts for progress and no-data states. inflate() builds the tree and bind() looks
 * up all nine children in order, wrapping each included layout in its own binding class. A binding
 * is returned only if every lookup succeeds; otherwise a NullPointerException names the first id
 * that was not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.weldaza.app.R;

public final class ActivityAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSave;

  /**
   * Nested binding that wraps the included progress layout; its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Nested binding for the included no-data layout, built the same way as layoutProgress.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  /**
   * The segment and its group are looked up as separate children of the root, so both ids must be
   * present in the layout.
   */
  @NonNull
  public final SegmentedButton segmentPersonal;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  @NonNull
  public final TextView txtName;

  private ActivityAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRecycle, @NonNull ImageView imgBack, @NonNull ImageView imgSave,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull NestedScrollView nestedScroll,
      @NonNull LayoutNoDataFoundBinding noDataLayout, @NonNull SegmentedButton segmentPersonal,
      @NonNull SegmentedButtonGroup segmentedButtonGroup, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.dataRecycle = dataRecycle;
    this.imgBack = imgBack;
    this.imgSave = imgSave;
    this.layoutProgress = layoutProgress;
    this.nestedScroll = nestedScroll;
    this.noDataLayout = noDataLayout;
    this.segmentPersonal = segmentPersonal;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment, when asked for, is the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Order matters only for the error: the first missing id in this sequence is the one reported.
    // For example, if both img_save and txt_name are absent, img_save is named.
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

      id = com.app.everid.R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The included progress view is bound right after it is found, before nested_scroll is
      // searched.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = com.app.everid.R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = com.app.everid.R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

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

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown after all lookups pass.
      return new ActivityAddUserBinding((LinearLayout) rootView, dataRecycle, imgBack, imgSave,
          binding_layoutProgress, nestedScroll, binding_noDataLayout, segmentPersonal,
          segmentedButtonGroup, txtName);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
