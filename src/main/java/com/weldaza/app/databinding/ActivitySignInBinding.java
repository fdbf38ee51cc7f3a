/*
 * Holds typed references to the views of the sign-in screen layout, so callers reach them without
 * separate id lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or by calling bind directly on a view tree already inflated
 * from that layout. bind resolves fifteen child views in a fixed order and only then calls the
 * private constructor, so every instance it returns has all fields set. The first missing view
 * aborts binding with a NullPointerException naming that view's resource id.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.AspectImageView;
import com.facebook.login.widget.LoginButton;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The root of the inflated layout, cast to RelativeLayout in bind and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View appleView;

  @NonNull
  public final RelativeLayout btnApple;

  @NonNull
  public final RelativeLayout btnFacebook;

  @NonNull
  public final RelativeLayout btnGoogle;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final CheckBox checkTerms;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final View fbView;

  @NonNull
  public final View googleView;

  @NonNull
  public final ImageView icApple;

  @NonNull
  public final ImageView icFb;

  @NonNull
  public final ImageView icGoogle;

  @NonNull
  public final AspectImageView im;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private, so bind is the only way to build an instance; it stores the references unchecked and
   * relies on bind having rejected any null.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull View appleView,
      @NonNull RelativeLayout btnApple, @NonNull RelativeLayout btnFacebook,
      @NonNull RelativeLayout btnGoogle, @NonNull LinearLayout centerLayout,
      @NonNull CheckBox checkTerms, @NonNull LoginButton fbLoginButton, @NonNull View fbView,
      @NonNull View googleView, @NonNull ImageView icApple, @NonNull ImageView icFb,
      @NonNull ImageView icGoogle, @NonNull AspectImageView im, @NonNull LinearLayout topLayout,
      @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.appleView = appleView;
    this.btnApple = btnApple;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.centerLayout = centerLayout;
    this.checkTerms = checkTerms;
    this.fbLoginButton = fbLoginButton;
    this.fbView = fbView;
    this.googleView = googleView;
    this.icApple = icApple;
    this.icFb = icFb;
    this.icGoogle = icGoogle;
    this.im = im;
    this.topLayout = topLayout;
    this.txtTerms = txtTerms;
  }

  /**
   * Returns the view passed to bind, which for inflate is the inflated layout root rather than any
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the layout root and bind would then search the wrong view; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException if a
   * required view is missing.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the id of the view not
    // found; lookups run in field order, so if both btn_google and txt_terms are absent the
    // message names btn_google.
    missingId: {
      id = R.id.apple_view;
      View appleView = ViewBindings.findChildViewById(rootView, id);
      if (appleView == null) {
        break missingId;
      }

      id = com.app.everid.R.id.btn_apple;
      RelativeLayout btnApple = ViewBindings.findChildViewById(rootView, id);
      if (btnApple == null) {
        break missingId;
      }

      id = com.app.everid.R.id.btn_facebook;
      RelativeLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = com.app.everid.R.id.btn_google;
      RelativeLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.check_terms;
      CheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = com.app.everid.R.id.fb_login_button;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.fb_view;
      View fbView = ViewBindings.findChildViewById(rootView, id);
      if (fbView == null) {
        break missingId;
      }

      id = R.id.google_view;
      View googleView = ViewBindings.findChildViewById(rootView, id);
      if (googleView == null) {
        break missingId;
      }

      id = R.id.ic_apple;
      ImageView icApple = ViewBindings.findChildViewById(rootView, id);
      if (icApple == null) {
        break missingId;
      }

      id = R.id.ic_fb;
      ImageView icFb = ViewBindings.findChildViewById(rootView, id);
      if (icFb == null) {
        break missingId;
      }

      id = R.id.ic_google;
      ImageView icGoogle = ViewBindings.findChildViewById(rootView, id);
      if (icGoogle == null) {
        break missingId;
      }

      id = R.id.im;
      AspectImageView im = ViewBindings.findChildViewById(rootView, id);
      if (im == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast runs last, so a wrongly typed
      // root is reported only when no view is missing.
      return new ActivitySignInBinding((RelativeLayout) rootView, appleView, btnApple, btnFacebook,
          btnGoogle, centerLayout, checkTerms, fbLoginButton, fbView, googleView, icApple, icFb,
          icGoogle, im, topLayout, txtTerms);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, and
    // itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
