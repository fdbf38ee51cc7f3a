/*
 * Binds a layout whose LinearLayout root holds two EditText fields, a CenterTitleToolbar and three
 * TextViews, so a screen can read and fill them through fields instead of id lookups. inflate
 * hands the freshly inflated root to bind, and bind looks up the six children in order. It
 * constructs the binding only when all are present, otherwise throwing a NullPointerException that
 * names the first id not found.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.CenterTitleToolbar;

public final class ActivityUserQrScanBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts to it and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtChildren;

  @NonNull
  public final EditText edtTableNumber;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtSave;

  /**
   * Stores references unchecked; bind's null checks are what keep every field non-null.
   */
  private ActivityUserQrScanBinding(@NonNull LinearLayout rootView, @NonNull EditText edtChildren,
      @NonNull EditText edtTableNumber, @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView txtName, @NonNull TextView txtNumber, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.edtChildren = edtChildren;
    this.edtTableNumber = edtTableNumber;
    this.toolbar = toolbar;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false skips the addView call, which would fail on
    // a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserQrScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in field order and stop at the first null; a missing toolbar, for example,
    // is reported before txt_name or txt_save are checked.
    missingId: {
      id = com.app.everid.R.id.edt_children;
      EditText edtChildren = ViewBindings.findChildViewById(rootView, id);
      if (edtChildren == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edt_table_number;
      EditText edtTableNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtTableNumber == null) {
        break missingId;
      }

      id = com.app.everid.R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      return new ActivityUserQrScanBinding((LinearLayout) rootView, edtChildren, edtTableNumber,
          toolbar, txtName, txtNumber, txtSave);
    }
    // Builds the message from the resource name; getResourceName itself throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
