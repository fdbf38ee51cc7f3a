/*
 * Binds a layout with a RelativeLayout root and two TextViews to final fields. inflate never
 * attaches during inflation and adds the root to the parent only when asked. bind then finds both
 * views or fails with a NullPointerException naming the missing id.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class BusinessTimingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind calls this, after both views are found.
   */
  private BusinessTimingsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtDay,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtDay = txtDay;
    this.txtTime = txtTime;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessTimingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessTimingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.business_timings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessTimingsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // txt_day is checked first, so a layout missing both views reports txt_day.
      id = com.app.everid.R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new BusinessTimingsItemBinding((RelativeLayout) rootView, txtDay, txtTime);
    }
    // Only reached through break. getResourceName throws Resources.NotFoundException if id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
