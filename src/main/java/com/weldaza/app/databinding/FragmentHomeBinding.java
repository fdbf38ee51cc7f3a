/*
 * Gives typed, non-null references to the views of the fragment_home layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind. Both paths end in bind, which looks up twenty-one child views
 * by id and hands them, with the root, to the private constructor. The resulting object only holds
 * these references and changes nothing in the view tree. If any required child is absent, bind
 * throws instead of returning a partly filled binding.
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
import com.weldaza.app.utils.AspectImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * File Name   : FragmentHomeBinding.java
 * Class Name  : FragmentHomeBinding
 * Description : class fetch the id of all fragment_home layout widget
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout and the only private field; callers reach it through getRoot, while every
   * child is exposed as a public final field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView cardList;

  @NonNull
  public final CircleImageView imgHomeUser;

  @NonNull
  public final ImageView imgLockScreen;

  @NonNull
  public final ImageView imgNotifications;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Typed as a TextView, so the view found under img_share must be a TextView, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView imgShare;

  @NonNull
  public final ImageView imgVerify;

  @NonNull
  public final RecyclerView linksRecycle;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final AspectImageView qrImage;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSaveContact;

  /**
   * Typed as a CardView; as with imgShare, bind accepts only a view of that class under
   * txt_touch_to_scan.
   */
  @NonNull
  public final CardView txtTouchToScan;

  @NonNull
  public final TextView txtUserBusinessName;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final LinearLayout wallpaperLayout;

  @NonNull
  public final AspectImageView wallpaperQrImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores the references it is given.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull CardView cardList, @NonNull CircleImageView imgHomeUser,
      @NonNull ImageView imgLockScreen, @NonNull ImageView imgNotifications,
      @NonNull ImageView imgProfile, @NonNull TextView imgShare, @NonNull ImageView imgVerify,
      @NonNull RecyclerView linksRecycle, @NonNull LinearLayout loginLayout,
      @NonNull AspectImageView qrImage, @NonNull TextView txtBio, @NonNull TextView txtJobTitle,
      @NonNull TextView txtName, @NonNull TextView txtSaveContact,
      @NonNull CardView txtTouchToScan, @NonNull TextView txtUserBusinessName,
      @NonNull TextView txtUserName, @NonNull RelativeLayout userLayout,
      @NonNull LinearLayout wallpaperLayout, @NonNull AspectImageView wallpaperQrImage) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cardList = cardList;
    this.imgHomeUser = imgHomeUser;
    this.imgLockScreen = imgLockScreen;
    this.imgNotifications = imgNotifications;
    this.imgProfile = imgProfile;
    this.imgShare = imgShare;
    this.imgVerify = imgVerify;
    this.linksRecycle = linksRecycle;
    this.loginLayout = loginLayout;
    this.qrImage = qrImage;
    this.txtBio = txtBio;
    this.txtJobTitle = txtJobTitle;
    this.txtName = txtName;
    this.txtSaveContact = txtSaveContact;
    this.txtTouchToScan = txtTouchToScan;
    this.txtUserBusinessName = txtUserBusinessName;
    this.txtUserName = txtUserName;
    this.userLayout = userLayout;
    this.wallpaperLayout = wallpaperLayout;
    this.wallpaperQrImage = wallpaperQrImage;
  }

  /**
   * Returns the same root view that was handed to bind, which is the view inflate produced when
   * inflate was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element have no
   * parent to be resolved against, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent type, but
    // attachToRoot is false; attaching, when wanted, is done separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The caller must supply a non-null parent when attachToParent is true; with a null parent the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as an externally inflated one, so
    // both entry points fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the id that failed.
    // Only when all twenty-one lookups succeed does control reach the return inside the block. For
    // example, if button_layout is found but card_list is not, id holds card_list's id when the
    // block exits.
    missingId: {
      id = com.app.everid.R.id.button_layout;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // this id; the result is assigned to the declared type without further checks.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card_list;
      CardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_home_user;
      CircleImageView imgHomeUser = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeUser == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_lock_screen;
      ImageView imgLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgLockScreen == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_notifications;
      ImageView imgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifications == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_share;
      TextView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_verify;
      ImageView imgVerify = ViewBindings.findChildViewById(rootView, id);
      if (imgVerify == null) {
        break missingId;
      }

      id = com.app.everid.R.id.links_recycle;
      RecyclerView linksRecycle = ViewBindings.findChildViewById(rootView, id);
      if (linksRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.qr_image;
      AspectImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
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

      id = com.app.everid.R.id.txt_save_contact;
      TextView txtSaveContact = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveContact == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_touch_to_scan;
      CardView txtTouchToScan = ViewBindings.findChildViewById(rootView, id);
      if (txtTouchToScan == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_user_business_name;
      TextView txtUserBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserBusinessName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.wallpaper_layout;
      LinearLayout wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.wallpaper_qr_image;
      AspectImageView wallpaperQrImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperQrImage == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a RelativeLayout raises a
      // ClassCastException here even when all children were found.
      return new FragmentHomeBinding((RelativeLayout) rootView, buttonLayout, cardList, imgHomeUser,
          imgLockScreen, imgNotifications, imgProfile, imgShare, imgVerify, linksRecycle,
          loginLayout, qrImage, txtBio, txtJobTitle, txtName, txtSaveContact, txtTouchToScan,
          txtUserBusinessName, txtUserName, userLayout, wallpaperLayout, wallpaperQrImage);
    }
    // Reached only through a break, so id names the first child that was missing. getResourceName
    // turns the numeric id into its package:type/entry form, such as one ending in id/card_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with null fields; the message carries
    // the resource name rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
