/*
 * Binds the seven views of the activity_create_seminar layout, four text inputs, a back image and
 * two labels, to typed fields under a LinearLayout root. The inflate methods create the tree and
 * pass its root to bind. bind looks up every required view and fails fast on the first one absent.
 * A binding only exists when all seven were found, so callers can use each field without null
 * checks.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class ActivityCreateSeminarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEndTime;

  @NonNull
  public final EditText editSeminarDate;

  @NonNull
  public final EditText editSeminarName;

  @NonNull
  public final EditText editStartTime;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * been checked as non-null.
   */
  private ActivityCreateSeminarBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editEndTime, @NonNull EditText editSeminarDate,
      @NonNull EditText editSeminarName, @NonNull EditText editStartTime,
      @NonNull ImageView imgBack, @NonNull TextView txtCreate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.editEndTime = editEndTime;
    this.editSeminarDate = editSeminarDate;
    this.editSeminarName = editSeminarName;
    this.editStartTime = editStartTime;
    this.imgBack = imgBack;
    this.txtCreate = txtCreate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSeminarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is expected to attach it, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSeminarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned object a binding for the
    // layout root. Passing attachToParent as true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_seminar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSeminarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written: end time, seminar date, seminar name, start time, back
    // image, create label, name label. If both edit_seminar_name and txt_name are missing, only
    // edit_seminar_name is reported, since the search stops at the first break.
    missingId: {
      id = com.app.everid.R.id.edit_end_time;
      EditText editEndTime = ViewBindings.findChildViewById(rootView, id);
      if (editEndTime == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_seminar_date;
      EditText editSeminarDate = ViewBindings.findChildViewById(rootView, id);
      if (editSeminarDate == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_seminar_name;
      EditText editSeminarName = ViewBindings.findChildViewById(rootView, id);
      if (editSeminarName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_start_time;
      EditText editStartTime = ViewBindings.findChildViewById(rootView, id);
      if (editStartTime == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_create;
      TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException, even after every
      // child lookup succeeded.
      return new ActivityCreateSeminarBinding((LinearLayout) rootView, editEndTime, editSeminarDate,
          editSeminarName, editStartTime, imgBack, txtCreate, txtName);
    }
    // id still holds the last id assigned, which is the missing view's, so getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
