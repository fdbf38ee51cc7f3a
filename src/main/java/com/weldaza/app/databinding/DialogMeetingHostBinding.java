/*
 * Binds the meeting host dialog layout: under a RelativeLayout root sit a RadioGroup, three
 * RadioButtons, three EditTexts and a TextView, all held in final fields. The two inflate methods
 * inflate the layout without attaching, add it to a parent only when asked, and pass the root to
 * bind. bind resolves the eight views in a fixed order. It either builds the binding with all of
 * them or throws a NullPointerException naming the first id it could not find.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class DialogMeetingHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton checkbox1;

  @NonNull
  public final RadioButton checkbox2;

  @NonNull
  public final RadioButton checkbox30;

  @NonNull
  public final EditText editMeetingName;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView selectExchangeSurationTxt;

  /**
   * Private; only bind calls it, with every view already found.
   */
  private DialogMeetingHostBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton checkbox1, @NonNull RadioButton checkbox2,
      @NonNull RadioButton checkbox30, @NonNull EditText editMeetingName, @NonNull EditText etDate,
      @NonNull EditText etTime, @NonNull RadioGroup radioGroup,
      @NonNull TextView selectExchangeSurationTxt) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox30 = checkbox30;
    this.editMeetingName = editMeetingName;
    this.etDate = etDate;
    this.etTime = etTime;
    this.radioGroup = radioGroup;
    this.selectExchangeSurationTxt = selectExchangeSurationTxt;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root the inflated layout; any attaching is done on the next lines.
    View root = inflater.inflate(R.layout.dialog_meeting_host, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The three radio buttons are found by searching everything below rootView, not through
      // radioGroup, so each is bound on its own id.
      id = R.id.checkbox_1;
      RadioButton checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox_2;
      RadioButton checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox_30;
      RadioButton checkbox30 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox30 == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_meeting_name;
      EditText editMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (editMeetingName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = com.app.everid.R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.select_exchange_suration_txt;
      TextView selectExchangeSurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectExchangeSurationTxt == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new DialogMeetingHostBinding((RelativeLayout) rootView, checkbox1, checkbox2,
          checkbox30, editMeetingName, etDate, etTime, radioGroup, selectExchangeSurationTxt);
    }
    // Example: if et_date and et_time are both absent, id still holds et_date's id, so only
    // et_date appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
