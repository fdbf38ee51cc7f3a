/*
 * Turns the user history item layout into an object holding its CardView root and thirteen child
 * views: five image views, a circular image view, four text views, a RecyclerView, a LinearLayout
 * and a RelativeLayout. inflate builds the view tree and passes it to bind, which resolves every
 * child by id in one pass and only then calls the private constructor. The fields are final, so
 * one instance stays tied to the single view tree it was bound to. bind can also wrap a tree
 * inflated elsewhere, as long as its root is a CardView and all thirteen ids resolve.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is set once in the constructor and never reassigned, so the references stay valid for
 * as long as their view tree exists.
 */
public final class LayoutUserHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ImageView imgVerify;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final LinearLayout layoutIcon;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView linksRecycle;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtUserBusinessName;

  @NonNull
  public final RelativeLayout userLayout;

  private LayoutUserHistoryItemBinding(@NonNull CardView rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgInfo, @NonNull ImageView imgShare, @NonNull CircleImageView imgUser,
      @NonNull ImageView imgVerify, @NonNull ImageView imgWallet, @NonNull LinearLayout layoutIcon,
      @NonNull RecyclerView linksRecycle, @NonNull TextView txtBio, @NonNull TextView txtJobTitle,
      @NonNull TextView txtName, @NonNull TextView txtUserBusinessName,
      @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgInfo = imgInfo;
    this.imgShare = imgShare;
    this.imgUser = imgUser;
    this.imgVerify = imgVerify;
    this.imgWallet = imgWallet;
    this.layoutIcon = layoutIcon;
    this.linksRecycle = linksRecycle;
    this.txtBio = txtBio;
    this.txtJobTitle = txtJobTitle;
    this.txtName = txtName;
    this.txtUserBusinessName = txtUserBusinessName;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the CardView root, because attachToRoot is
    // false. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_user_history_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The thirteen lookups run in declaration order and each one stores its id first. On failure
      // the exception names the first id not found; for example, if the delete and info icons
      // exist but the share icon does not, it names the share icon's id.
      id = com.app.everid.R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_user;
      // findChildViewById is generic, so no explicit cast appears here. A view with this id that
      // is not a CircleImageView would still fail with ClassCastException at this assignment.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_verify;
      ImageView imgVerify = ViewBindings.findChildViewById(rootView, id);
      if (imgVerify == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_wallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = com.app.everid.R.id.links_recycle;
      RecyclerView linksRecycle = ViewBindings.findChildViewById(rootView, id);
      if (linksRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_bio;
      TextView txtBio = ViewBindings.findChildViewById(rootView, id);
      if (txtBio == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_job_title;
      TextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_user_business_name;
      TextView txtUserBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBusinessName == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other root type raises ClassCastException at this
      // cast.
      return new LayoutUserHistoryItemBinding((CardView) rootView, imgDelete, imgInfo, imgShare,
          imgUser, imgVerify, imgWallet, layoutIcon, linksRecycle, txtBio, txtJobTitle, txtName,
          txtUserBusinessName, userLayout);
    }
    // getResourceName returns the id's full package, type and entry name. The message therefore
    // points at the exact view the layout lacks, not at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
