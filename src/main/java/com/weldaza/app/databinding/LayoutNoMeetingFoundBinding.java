/*
 * Binds the no-meeting layout, holding its RelativeLayout root and the single create-meeting
 * container. inflate builds it from R.layout.layout_no_meeting_found and passes it to bind, which
 * requires that one child and otherwise throws a NullPointerException naming its id.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutNoMeetingFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout createMeetingLayout;

  private LayoutNoMeetingFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout createMeetingLayout) {
    this.rootView = rootView;
    this.createMeetingLayout = createMeetingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMeetingFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMeetingFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root. When attachToParent is true the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_meeting_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMeetingFoundBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // With only one lookup, a failure here always reports create_meeting_layout.
    missingId: {
      id = R.id.create_meeting_layout;
      LinearLayout createMeetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (createMeetingLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutNoMeetingFoundBinding((RelativeLayout) rootView, createMeetingLayout);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
