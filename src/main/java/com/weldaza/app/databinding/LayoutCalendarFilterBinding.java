/*
 * Binds the calendar filter layout, a LinearLayout holding two radio buttons and a RadioGroup.
 * bind looks up the groups button, then the users button, then the group, and throws a
 * NullPointerException naming the first that is absent. The inflate overloads create the tree
 * first and then call bind. The root must be a LinearLayout because bind casts it.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnGroups;

  @NonNull
  public final RadioButton btnUsers;

  /**
   * Exposed alongside the two buttons, so callers can work with the group as well as with each
   * button.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private LayoutCalendarFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnGroups, @NonNull RadioButton btnUsers,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnGroups = btnGroups;
    this.btnUsers = btnUsers;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_groups;
      RadioButton btnGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnGroups == null) {
        break missingId;
      }

      id = R.id.btn_users;
      RadioButton btnUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnUsers == null) {
        break missingId;
      }

      id = com.app.everid.R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new LayoutCalendarFilterBinding((LinearLayout) rootView, btnGroups, btnUsers,
          radioGroup);
    }
    // For example, if btn_groups and btn_users are found but radio_group is not, the message ends
    // with id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
