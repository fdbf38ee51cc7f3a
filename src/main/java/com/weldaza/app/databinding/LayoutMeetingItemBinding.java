/*
 * Binds the meeting item layout, a CardView holding two images, a side container and three text
 * views. inflate creates it from R.layout.layout_meeting_item, adds it to a parent if asked, and
 * hands the root to bind. bind fetches the six children one at a time and returns a binding only
 * when all of them are found. The first absent id ends bind with a NullPointerException whose
 * message carries that id's resource name.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutMeetingItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView txtMeetingDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtUser;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private LayoutMeetingItemBinding(@NonNull CardView rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgShare, @NonNull LinearLayout rightLayout,
      @NonNull TextView txtMeetingDate, @NonNull TextView txtName, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgShare = imgShare;
    this.rightLayout = rightLayout;
    this.txtMeetingDate = txtMeetingDate;
    this.txtName = txtName;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the
    // three-argument form applies them when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that the inflater returns the card itself, which is what bind
    // requires.
    View root = inflater.inflate(R.layout.layout_meeting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetingItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // Checks run img_check, img_share, right_layout, then the three texts. For example, if only
    // txt_user is absent, five lookups succeed and id ends on txt_user.
    missingId: {
      id = com.app.everid.R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_meeting_date;
      TextView txtMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingDate == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView.
      return new LayoutMeetingItemBinding((CardView) rootView, imgCheck, imgShare, rightLayout,
          txtMeetingDate, txtName, txtUser);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
