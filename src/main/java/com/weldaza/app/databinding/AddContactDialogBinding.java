/*
 * Wraps the add-contact dialog layout as a RelativeLayout root plus ten required child views (six
 * EditTexts, an ImageView, a CircleImageView and two TextViews), each held in a final field. Both
 * inflate methods end in bind, and callers holding an already inflated root can call bind
 * directly. bind looks up every child by id in a fixed order. It builds the binding only once all
 * ten are found, and otherwise throws a NullPointerException naming the first missing id.
 * Instances carry no other state.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AddContactDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFname;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etLname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSaveContact;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already found non-null.
   */
  private AddContactDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCompany,
      @NonNull EditText etEmail, @NonNull EditText etFname, @NonNull EditText etJob,
      @NonNull EditText etLname, @NonNull EditText etPhone, @NonNull ImageView imgCancel,
      @NonNull CircleImageView ivUser, @NonNull TextView txtName,
      @NonNull TextView txtSaveContact) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etJob = etJob;
    this.etLname = etLname;
    this.etPhone = etPhone;
    this.imgCancel = imgCancel;
    this.ivUser = ivUser;
    this.txtName = txtName;
    this.txtSaveContact = txtSaveContact;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if any, only supplies layout params.
    // Attaching is done by hand below, so root stays the inflated layout rather than the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.add_contact_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContactDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.app.everid.R.id.et_company;
      // Each lookup searches the views below rootView. The order of the ten lookups decides which
      // id is reported when several are absent.
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_fname;
      EditText etFname = ViewBindings.findChildViewById(rootView, id);
      if (etFname == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_job;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_lname;
      EditText etLname = ViewBindings.findChildViewById(rootView, id);
      if (etLname == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = com.app.everid.R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_save_contact;
      TextView txtSaveContact = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveContact == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AddContactDialogBinding((RelativeLayout) rootView, etCompany, etEmail, etFname,
          etJob, etLname, etPhone, imgCancel, ivUser, txtName, txtSaveContact);
    }
    // id still holds the value set just before the failed lookup. For example, if et_job and
    // txt_name are both absent, the block exits at et_job and only et_job appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
