/*
 * Gives typed access to the views of the guest history item layout. inflate builds the view tree
 * from R.layout.layout_guest_history_item and hands its root to bind. bind looks up twelve child
 * views by id and stores them, with the root CardView, in final fields. Every lookup must succeed:
 * the first id with no matching view stops bind with a NullPointerException that names that id's
 * resource. Callers either inflate a fresh item or bind a tree that already exists, then read the
 * public fields to fill in the card.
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

public final class LayoutGuestHistoryItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete
   * CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ImageView imgVerify;

  @NonNull
  public final LinearLayout layoutIcon;

  /**
   * Only the reference is stored; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView linksRecycle;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private LayoutGuestHistoryItemBinding(@NonNull CardView rootView, @NonNull ImageView imgContact,
      @NonNull ImageView imgInfo, @NonNull ImageView imgShare, @NonNull CircleImageView imgUser,
      @NonNull ImageView imgVerify, @NonNull LinearLayout layoutIcon,
      @NonNull RecyclerView linksRecycle, @NonNull TextView txtBio, @NonNull TextView txtBusinessName,
      @NonNull TextView txtJobTitle, @NonNull TextView txtName,
      @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.imgContact = imgContact;
    this.imgInfo = imgInfo;
    this.imgShare = imgShare;
    this.imgUser = imgUser;
    this.imgVerify = imgVerify;
    this.layoutIcon = layoutIcon;
    this.linksRecycle = linksRecycle;
    this.txtBio = txtBio;
    this.txtBusinessName = txtBusinessName;
    this.txtJobTitle = txtJobTitle;
    this.txtName = txtName;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params. Attaching
    // is always false here and done by hand below, so bind always receives the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_guest_history_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestHistoryItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the earliest missing view
    // is reported. For example, if img_info and txt_bio were both absent, id would still hold
    // img_info when the block is left.
    missingId: {
      id = com.app.everid.R.id.img_contact;
      // findChildViewById searches the views under rootView, so the root itself never matches an
      // id.
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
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
      // The found view is assigned without a type check, so a view of another class with this id
      // fails with ClassCastException at this assignment.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_verify;
      ImageView imgVerify = ViewBindings.findChildViewById(rootView, id);
      if (imgVerify == null) {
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

      id = com.app.everid.R.id.txt_business_name;
      TextView txtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessName == null) {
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

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type throws
      // ClassCastException here.
      return new LayoutGuestHistoryItemBinding((CardView) rootView, imgContact, imgInfo, imgShare,
          imgUser, imgVerify, layoutIcon, linksRecycle, txtBio, txtBusinessName, txtJobTitle,
          txtName, userLayout);
    }
    // Reached only by a break. id still holds the id that failed, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
