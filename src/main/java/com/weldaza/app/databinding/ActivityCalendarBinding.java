/*
 * Holds typed references to the views of the activity_calendar layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and hand its root to bind. bind looks up
 * each child by id in turn and stops at the first absent one, throwing with that view's resource
 * name. One field, mainLayout, is not looked up at all: it is the root itself, so it and getRoot
 * return the same object.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.AspectImageView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; a different root element
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final AspectImageView img;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Refers to the same object as rootView, since the layout's root carries this id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtMonthYear;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so only bind creates instances, and only after every required view was found.
   */
  private ActivityCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CompactCalendarView calendarView, @NonNull RecyclerView dataRecycle,
      @NonNull AspectImageView img, @NonNull ImageView imgFilter, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView noDataImage, @NonNull LinearLayout noDataLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView txtMonthYear,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dataRecycle = dataRecycle;
    this.img = img;
    this.imgFilter = imgFilter;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.mainLayout = mainLayout;
    this.noDataImage = noDataImage;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.txtMonthYear = txtMonthYear;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, and addView below handles it, so bind sees the inflated
    // root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    // Order matters for the error only: with img_filter and txt_no_data both missing, id holds
    // img_filter's id when the block is left.
    missingId: {
      id = R.id.calendar_view;
      // findChildViewById returns null rather than throwing, which is what lets each check below
      // break out of the block.
      CompactCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.data_recycle;
      RecyclerView dataRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.img;
      AspectImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // The root itself is taken here because findChildViewById looks only beneath rootView and
      // would not match the root's own id. No null check is needed.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.no_data_image;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_month_year;
      TextView txtMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthYear == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is cast again and passed both as
      // the root and as mainLayout.
      return new ActivityCalendarBinding((RelativeLayout) rootView, calendarView, dataRecycle, img,
          imgFilter, imgLeft, imgRight, mainLayout, noDataImage, noDataLayout, progressBar,
          txtMonthYear, txtNoData);
    }
    // The id left by the failed step is turned into its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
