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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityNotificationsPrivacyBinding implements ViewBinding {
  /**
   * Private, returned by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Switches and images are checked in field order, so with both contact_image and email_image
   * absent the message names contact_image only.
   */
  @NonNull
  public final SwitchMaterial cardStatusSwitch;

  /**
   * Must be an ImageView in the layout; a different widget under this id makes the typed
   * assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final SwitchMaterial emailStatusSwitch;

  @NonNull
  public final ImageView numberImage;

  @NonNull
  public final SwitchMaterial numberStatusSwitch;

  @NonNull
  public final ImageView socialImage;

  @NonNull
  public final SwitchMaterial socialStatusSwitch;

  /**
   * A nested binding, not a view: bind finds the included root and passes it to
   * LayoutToolbarBinding.bind, so toolbar children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView txtDescPrivacy;

  /**
   * Private, so every instance is built by bind with arguments already checked non-null.
   */
  private ActivityNotificationsPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial cardStatusSwitch, @NonNull ImageView contactImage,
      @NonNull ImageView emailImage, @NonNull SwitchMaterial emailStatusSwitch,
      @NonNull ImageView numberImage, @NonNull SwitchMaterial numberStatusSwitch,
      @NonNull ImageView socialImage, @NonNull SwitchMaterial socialStatusSwitch,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView txtDescPrivacy) {
    this.rootView = rootView;
    this.cardStatusSwitch = cardStatusSwitch;
    this.contactImage = contactImage;
    this.emailImage = emailImage;
    this.emailStatusSwitch = emailStatusSwitch;
    this.numberImage = numberImage;
    this.numberStatusSwitch = numberStatusSwitch;
    this.socialImage = socialImage;
    this.socialStatusSwitch = socialStatusSwitch;
    this.toolbarLayout = toolbarLayout;
    this.txtDescPrivacy = txtDescPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params without attaching; the
    // explicit addView below keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_notifications_privacy, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsPrivacyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = com.app.everid.R.id.card_status_switch;
      SwitchMaterial cardStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusSwitch == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.email_image;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.email_status_switch;
      SwitchMaterial emailStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailStatusSwitch == null) {
        break missingId;
      }

      id = R.id.number_image;
      ImageView numberImage = ViewBindings.findChildViewById(rootView, id);
      if (numberImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.number_status_switch;
      SwitchMaterial numberStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (numberStatusSwitch == null) {
        break missingId;
      }

      id = R.id.social_image;
      ImageView socialImage = ViewBindings.findChildViewById(rootView, id);
      if (socialImage == null) {
        break missingId;
      }

      id = com.app.everid.R.id.social_status_switch;
      SwitchMaterial socialStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (socialStatusSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates as is, not through the report below.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.txt_desc_privacy;
      TextView txtDescPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtDescPrivacy == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException here after all lookups pass.
      return new ActivityNotificationsPrivacyBinding((RelativeLayout) rootView, cardStatusSwitch,
          contactImage, emailImage, emailStatusSwitch, numberImage, numberStatusSwitch, socialImage,
          socialStatusSwitch, binding_toolbarLayout, txtDescPrivacy);
    }
    // id still holds the value of the failed lookup, since each id is set just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
