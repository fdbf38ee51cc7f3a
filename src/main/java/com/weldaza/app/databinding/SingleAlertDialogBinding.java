/*
 * Wraps a layout with a LinearLayout root that holds an image view, a title text view and a
 * button, and exposes all three as final fields. inflate creates the tree and delegates to bind.
 * bind finds the three children in a fixed order and throws, naming the first id it could not
 * find, so a returned binding never holds a null view.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class SingleAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final Button yes;

  private SingleAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView txtTitle, @NonNull Button yes) {
    this.rootView = rootView;
    this.icon = icon;
    this.txtTitle = txtTitle;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout parameters here. It is added to the parent
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.single_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAlertDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup matches whatever integer com.hbb20.R.id.icon holds, so the image in this layout
      // must carry that same id value.
      id = com.hbb20.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.yes;
      // The assignment to Button checks the found view's type, so a plain TextView with this id
      // would raise ClassCastException.
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SingleAlertDialogBinding((LinearLayout) rootView, icon, txtTitle, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
