/*
 * Binds the meeting code dialog layout: a RelativeLayout root with five TextViews and two
 * ImageViews, held in final fields set once by the private constructor. inflate produces the root
 * and passes it to bind. bind resolves all seven views in order and builds the binding only when
 * every one is found; otherwise it throws with the first missing id.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class DialogMeetingCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final TextView meetingCode;

  @NonNull
  public final TextView meetingUrl;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind supplies all seven views, each already checked non-null.
   */
  private DialogMeetingCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView done,
      @NonNull ImageView imClose, @NonNull TextView meetingCode, @NonNull TextView meetingUrl,
      @NonNull ImageView qrImage, @NonNull TextView roomName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.done = done;
    this.imClose = imClose;
    this.meetingCode = meetingCode;
    this.meetingUrl = meetingUrl;
    this.qrImage = qrImage;
    this.roomName = roomName;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_meeting_code, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run done, im_close, meeting_code, meeting_url, qr_image, roomName, txt_title. For
      // example, if both meeting_url and qr_image are absent, the block exits at meeting_url and
      // that id is reported.
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.meeting_code;
      TextView meetingCode = ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.meeting_url;
      TextView meetingUrl = ViewBindings.findChildViewById(rootView, id);
      if (meetingUrl == null) {
        break missingId;
      }

      id = com.app.everid.R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new DialogMeetingCodeBinding((RelativeLayout) rootView, done, imClose, meetingCode,
          meetingUrl, qrImage, roomName, txtTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
