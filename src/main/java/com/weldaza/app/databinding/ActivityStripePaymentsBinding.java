/*
 * Binds the card payment screen layout: a pay TextView, a CardForm, a back ImageView, a
 * SupportedCardTypesView and a toolbar RelativeLayout under a RelativeLayout root. Either inflate
 * overload inflates the layout and delegates to bind, and bind resolves the five views in
 * declaration order before calling the private constructor. A missing view ends binding with a
 * NullPointerException naming it, so no partly filled binding reaches a caller.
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

import com.braintreepayments.cardform.view.CardForm;
import com.braintreepayments.cardform.view.SupportedCardTypesView;
import com.weldaza.app.R;

public final class ActivityStripePaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final CardForm cardForm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SupportedCardTypesView supportedCardTypes;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Only bind calls this, after checking every looked-up argument for null.
   */
  private ActivityStripePaymentsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull CardForm cardForm, @NonNull ImageView imgBack,
      @NonNull SupportedCardTypesView supportedCardTypes,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardForm = cardForm;
    this.imgBack = imgBack;
    this.supportedCardTypes = supportedCardTypes;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripePaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent,
    // when given, only supplies layout parameters before addView attaches the root.
    View root = inflater.inflate(R.layout.activity_stripe_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripePaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break carries the failing id out of the block; for example a layout lacking both card_form
    // and img_back fails on card_form, the earlier of the two lookups.
    missingId: {
      id = com.app.everid.R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = com.app.everid.R.id.card_form;
      CardForm cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.app.everid.R.id.supported_card_types;
      SupportedCardTypesView supportedCardTypes = ViewBindings.findChildViewById(rootView, id);
      if (supportedCardTypes == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityStripePaymentsBinding((RelativeLayout) rootView, btnPay, cardForm, imgBack,
          supportedCardTypes, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
