/*
 * Gives typed references to the views of the activity_mobile_check layout: a relative layout root
 * holding two check boxes, a phone-number text field and three text views. Callers either inflate
 * the layout through the inflate overloads, which end in bind, or pass an already inflated view
 * straight to bind. bind looks up each child by id in a fixed order and builds the object only
 * when every lookup succeeds, so each public field is set once and is never null afterwards.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class ActivityMobileCheckBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkMarketTerms;

  @NonNull
  public final CheckBox checkTerms;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtMarketTerms;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private, so an instance can only come from bind after every child has been found.
   */
  private ActivityMobileCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkMarketTerms, @NonNull CheckBox checkTerms,
      @NonNull EditText editPhoneNumber, @NonNull TextView txtContinue,
      @NonNull TextView txtMarketTerms, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.checkMarketTerms = checkMarketTerms;
    this.checkTerms = checkTerms;
    this.editPhoneNumber = editPhoneNumber;
    this.txtContinue = txtContinue;
    this.txtMarketTerms = txtMarketTerms;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false keeps
    // the inflater from attaching it; attaching is done below instead so bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mobile_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileCheckBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Views are checked in field order, so only the first absent one is reported: with both check
    // boxes missing, the message names check_market_terms.
    missingId: {
      id = R.id.check_market_terms;
      CheckBox checkMarketTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkMarketTerms == null) {
        break missingId;
      }

      id = com.app.everid.R.id.check_terms;
      CheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_market_terms;
      TextView txtMarketTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketTerms == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, after every child lookup has passed.
      return new ActivityMobileCheckBinding((RelativeLayout) rootView, checkMarketTerms, checkTerms,
          editPhoneNumber, txtContinue, txtMarketTerms, txtTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
