/*
 * View binding for the about bottom sheet layout, holding its root LinearLayout and three text
 * views. inflate() builds the view hierarchy and hands it to bind(), which looks up each required
 * child and either returns a binding with all of them or throws naming the first one not found.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class AboutBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtVersion;

  private AboutBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtTerms, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTerms = txtTerms;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is done
    // separately below; with attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.about_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBottomDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The lookups run in order and break out at the first missing view, so only that view's id
    // reaches the exception below.
    missingId: {
      id = com.app.everid.R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type raises a
      // ClassCastException.
      return new AboutBottomDialogBinding((LinearLayout) rootView, txtPrivacyPolicy, txtTerms,
          txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
