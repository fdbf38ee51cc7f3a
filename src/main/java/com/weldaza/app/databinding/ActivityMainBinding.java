/*
 * Gives typed access to the views of the activity_main layout, whose root is a RelativeLayout.
 * Both inflate overloads build the tree and hand its root to bind. bind finds nine child views by
 * id, among them Material BottomNavigationView and FloatingActionButton widgets, and constructs
 * the instance only when every one is present. The first lookup that returns null ends the search
 * with a NullPointerException naming that resource, so an existing instance never holds a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCodeImage;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout mainContain;

  @NonNull
  public final RelativeLayout noProfileLayout;

  @NonNull
  public final TextView txtOk;

  /**
   * Only bind calls this, after all nine views have passed their null checks.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView btnShare,
      @NonNull FloatingActionButton floatingButton, @NonNull ImageView imgClose,
      @NonNull ImageView imgCodeImage, @NonNull ImageView imgScan,
      @NonNull LinearLayout mainContain, @NonNull RelativeLayout noProfileLayout,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnShare = btnShare;
    this.floatingButton = floatingButton;
    this.imgClose = imgClose;
    this.imgCodeImage = imgCodeImage;
    this.imgScan = imgScan;
    this.mainContain = mainContain;
    this.noProfileLayout = noProfileLayout;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent while still returning the root itself, which bind needs. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The checks run top to bottom; once one breaks, the views after it are never looked up.
    missingId: {
      id = com.app.everid.R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = com.app.everid.R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = com.app.everid.R.id.floating_button;
      // Assigned as a FloatingActionButton, so the view with floating_button's id must be of that
      // class or this assignment throws a ClassCastException.
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_code_image;
      ImageView imgCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.main_contain;
      LinearLayout mainContain = ViewBindings.findChildViewById(rootView, id);
      if (mainContain == null) {
        break missingId;
      }

      id = com.app.everid.R.id.no_profile_layout;
      RelativeLayout noProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProfileLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type; a root of another
      // class fails here.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, btnShare,
          floatingButton, imgClose, imgCodeImage, imgScan, mainContain, noProfileLayout, txtOk);
    }
    // For example, with every view present except txt_ok, the break comes at the last check and
    // the message names txt_ok's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
