/*
 * Binds a contact list row rooted in a CardView, with a join button and text views for contact
 * name, mail and user. inflate produces the row, and bind resolves the four children in a fixed
 * order, so only the first failing ID is reported. Instances come only from bind through the
 * private constructor, so each field refers to a view that was present.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class LayoutContactListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The button is exposed without a listener, so click handling is set up by whoever holds the
   * binding.
   */
  @NonNull
  public final Button btnJoin;

  @NonNull
  public final TextView txtContactName;

  @NonNull
  public final TextView txtMail;

  @NonNull
  public final TextView txtUser;

  private LayoutContactListItemBinding(@NonNull CardView rootView, @NonNull Button btnJoin,
      @NonNull TextView txtContactName, @NonNull TextView txtMail, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.txtContactName = txtContactName;
    this.txtMail = txtMail;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. The inflater then creates no parent-derived
    // layout params for the root.
    View root = inflater.inflate(R.layout.layout_contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.app.everid.R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_contact_name;
      TextView txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_mail;
      TextView txtMail = ViewBindings.findChildViewById(rootView, id);
      if (txtMail == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point. The cast throws ClassCastException if the
      // root is some other type.
      return new LayoutContactListItemBinding((CardView) rootView, btnJoin, txtContactName, txtMail,
          txtUser);
    }
    // Resolves the failed ID to its resource name for the message. If btn_join is missing, the
    // other three IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
