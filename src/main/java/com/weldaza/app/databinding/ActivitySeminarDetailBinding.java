/*
 * Gives typed access to the seminar detail screen's sixteen children: two edit texts, seven image
 * views and seven text views. inflate builds the tree and passes the root to bind; bind can also
 * wrap a tree that is already inflated. bind finds every child in field order and builds the
 * binding only when all sixteen are present; otherwise it throws, naming the first ID that was not
 * found. All fields are final and set once, so a binding always refers to the views of the single
 * tree it was built from.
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

public final class ActivitySeminarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final EditText etSecurityCode;

  @NonNull
  public final ImageView imCopy;

  @NonNull
  public final ImageView imCopyCode;

  @NonNull
  public final ImageView imShareCode;

  @NonNull
  public final ImageView imShareLink;

  @NonNull
  public final ImageView imShareQr;

  @NonNull
  public final ImageView imageQrcode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView joinMembers;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEndSeminar;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtQrcode;

  @NonNull
  public final TextView txtSecuritycode;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments follow field order, and bind passes them in that same order; all are of the same few
   * types, so swapping two ImageView or TextView arguments would still compile but would bind the
   * wrong view to a field.
   */
  private ActivitySeminarDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etLink,
      @NonNull EditText etSecurityCode, @NonNull ImageView imCopy, @NonNull ImageView imCopyCode,
      @NonNull ImageView imShareCode, @NonNull ImageView imShareLink,
      @NonNull ImageView imShareQr, @NonNull ImageView imageQrcode, @NonNull ImageView imgBack,
      @NonNull TextView joinMembers, @NonNull TextView txtDate, @NonNull TextView txtEndSeminar,
      @NonNull TextView txtLink, @NonNull TextView txtQrcode, @NonNull TextView txtSecuritycode,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.etLink = etLink;
    this.etSecurityCode = etSecurityCode;
    this.imCopy = imCopy;
    this.imCopyCode = imCopyCode;
    this.imShareCode = imShareCode;
    this.imShareLink = imShareLink;
    this.imShareQr = imShareQr;
    this.imageQrcode = imageQrcode;
    this.imgBack = imgBack;
    this.joinMembers = joinMembers;
    this.txtDate = txtDate;
    this.txtEndSeminar = txtEndSeminar;
    this.txtLink = txtLink;
    this.txtQrcode = txtQrcode;
    this.txtSecuritycode = txtSecuritycode;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeminarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller attaches it, for example by passing
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeminarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root, and parent only supplies layout parameters; the
    // manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seminar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeminarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the sixteen steps writes its ID to id before searching, and a null result breaks
    // straight to the throw. For example, if image_qrcode is missing, the seven lookups before it
    // have succeeded, id holds image_qrcode's ID, and the eight lookups after it never run.
    missingId: {
      id = com.app.everid.R.id.et_link;
      EditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = com.app.everid.R.id.et_security_code;
      EditText etSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_copy;
      ImageView imCopy = ViewBindings.findChildViewById(rootView, id);
      if (imCopy == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_copy_code;
      ImageView imCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (imCopyCode == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_share_code;
      ImageView imShareCode = ViewBindings.findChildViewById(rootView, id);
      if (imShareCode == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_share_link;
      ImageView imShareLink = ViewBindings.findChildViewById(rootView, id);
      if (imShareLink == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_share_qr;
      ImageView imShareQr = ViewBindings.findChildViewById(rootView, id);
      if (imShareQr == null) {
        break missingId;
      }

      id = com.app.everid.R.id.image_qrcode;
      ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.app.everid.R.id.join_members;
      TextView joinMembers = ViewBindings.findChildViewById(rootView, id);
      if (joinMembers == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_end_seminar;
      TextView txtEndSeminar = ViewBindings.findChildViewById(rootView, id);
      if (txtEndSeminar == null) {
        break missingId;
      }

      // The next three IDs are read from the package's own resource class, and the other lookups
      // in this method read theirs from a different one; each search still matches whatever value
      // the constant holds.
      id = R.id.txt_link;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_qrcode;
      TextView txtQrcode = ViewBindings.findChildViewById(rootView, id);
      if (txtQrcode == null) {
        break missingId;
      }

      id = R.id.txt_securitycode;
      TextView txtSecuritycode = ViewBindings.findChildViewById(rootView, id);
      if (txtSecuritycode == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views; the cast requires the
      // layout's root to be a LinearLayout.
      return new ActivitySeminarDetailBinding((LinearLayout) rootView, etLink, etSecurityCode,
          imCopy, imCopyCode, imShareCode, imShareLink, imShareQr, imageQrcode, imgBack,
          joinMembers, txtDate, txtEndSeminar, txtLink, txtQrcode, txtSecuritycode, txtTitle);
    }
    // After a break, id is the failed ID, which becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
