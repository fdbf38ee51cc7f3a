package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView privacyRecycle;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView txtDescPrivacy;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private ActivityPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView privacyRecycle, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull TextView txtDescPrivacy) {
    this.rootView = rootView;
    this.privacyRecycle = privacyRecycle;
    this.toolbarLayout = toolbarLayout;
    this.txtDescPrivacy = txtDescPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the returned view the layout root for
    // bind, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = com.app.everid.R.id.privacy_recycle;
      RecyclerView privacyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (privacyRecycle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // An exception from the nested bind propagates as is, not through the report below.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.txt_desc_privacy;
      TextView txtDescPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtDescPrivacy == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityPrivacyBinding((RelativeLayout) rootView, privacyRecycle,
          binding_toolbarLayout, txtDescPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
