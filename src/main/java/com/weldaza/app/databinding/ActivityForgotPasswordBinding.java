/*
 * Binds the activity_forgot_password layout: a center container, an email input, the toolbar and a
 * send label under a RelativeLayout root. inflate creates the tree, and bind then resolves the
 * four views in a fixed order. bind returns a binding only when every view exists; otherwise it
 * throws with the name of the first missing one. Fields are final and checked, so they stay
 * non-null for the binding's life.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.CenterTitleToolbar;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView txtSend;

  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout center, @NonNull EditText edtEmail, @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.center = center;
    this.edtEmail = edtEmail;
    this.toolbar = toolbar;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the returned root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id left at
    // the id of the view that was not found.
    missingId: {
      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      // A missing toolbar stops the search here, so txt_send is not checked and is not named in
      // the error.
      id = com.app.everid.R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose root is another type throws
      // ClassCastException.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, center, edtEmail, toolbar,
          txtSend);
    }
    // Builds the message from the resource name of id, for example the package:id/edt_email form
    // when the email field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
