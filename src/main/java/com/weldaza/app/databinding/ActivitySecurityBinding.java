/*
 * Gives typed access to the security screen: a PIN entry view, a switch, three text views and an
 * included toolbar. inflate builds the tree and passes the root to bind; bind finds each child in
 * field order. If any child is missing, bind throws and names the first missing ID. The toolbar is
 * held as its own binding rather than a raw view, so callers reach its children through
 * toolbarLayout.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telritro.passcodeview.PinView;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial pinStatusSwitch;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView txtChangePin;

  @NonNull
  public final TextView txtDescPrivacy;

  @NonNull
  public final TextView txtPinStatus;

  /**
   * Takes the toolbar already wrapped in its binding; bind does that wrapping before calling this
   * constructor.
   */
  private ActivitySecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial pinStatusSwitch, @NonNull PinView pinView,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView txtChangePin,
      @NonNull TextView txtDescPrivacy, @NonNull TextView txtPinStatus) {
    this.rootView = rootView;
    this.pinStatusSwitch = pinStatusSwitch;
    this.pinView = pinView;
    this.toolbarLayout = toolbarLayout;
    this.txtChangePin = txtChangePin;
    this.txtDescPrivacy = txtDescPrivacy;
    this.txtPinStatus = txtPinStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself, which bind needs; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it holds the ID whose search returned
    // null, and the exception below can name it.
    missingId: {
      id = com.app.everid.R.id.pin_status_switch;
      SwitchMaterial pinStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinStatusSwitch == null) {
        break missingId;
      }

      id = com.app.everid.R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // The toolbar comes from an included layout: the view found here is passed to
      // LayoutToolbarBinding.bind, and the resulting binding fills the field. Any exception from
      // that call propagates unchanged instead of going through the missing-view message.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = com.app.everid.R.id.txt_change_pin;
      TextView txtChangePin = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePin == null) {
        break missingId;
      }

      id = R.id.txt_desc_privacy;
      TextView txtDescPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtDescPrivacy == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_pin_status;
      TextView txtPinStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPinStatus == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed; the cast requires a RelativeLayout root.
      return new ActivitySecurityBinding((RelativeLayout) rootView, pinStatusSwitch, pinView,
          binding_toolbarLayout, txtChangePin, txtDescPrivacy, txtPinStatus);
    }
    // The name comes from whichever ID was set last, so if txt_change_pin is missing, the message
    // names it and not the toolbar found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
