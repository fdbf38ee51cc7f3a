/*
 * Binds the alert dialog layout, whose LinearLayout root holds an ImageView, a TextView and two
 * Buttons, to final fields. Both inflate methods inflate the layout detached, add it to a parent
 * only on request, and hand the root to bind. bind looks up the four views in order and throws a
 * NullPointerException naming the first absent id.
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

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final Button yes;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull Button no, @NonNull TextView txtTitle, @NonNull Button yes) {
    this.rootView = rootView;
    this.icon = icon;
    this.no = no;
    this.txtTitle = txtTitle;
    this.yes = yes;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run icon, no, txt_title, yes; the first null result stops the block.
      id = com.hbb20.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.app.everid.R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new AlertDialogBinding((LinearLayout) rootView, icon, no, txtTitle, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
