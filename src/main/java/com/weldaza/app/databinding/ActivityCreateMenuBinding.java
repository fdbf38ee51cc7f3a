/*
 * Holds typed references to the views of the activity_create_menu layout, a RelativeLayout root
 * containing a toolbar, title and description fields, four price fields and a photo area. The
 * inflate overloads build the tree and hand its root to bind. bind looks up eleven children by id
 * in a fixed order. It returns an instance only when all of them are found, and otherwise throws
 * naming the first missing one.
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
import com.weldaza.app.utils.AspectImageView;
import com.weldaza.app.utils.CenterTitleToolbar;

public final class ActivityCreateMenuBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type, which the layout's root
   * element must match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtPriceL;

  @NonNull
  public final EditText edtPriceM;

  @NonNull
  public final EditText edtPriceS;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final AspectImageView menuPhoto;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtSelectTitle;

  /**
   * Private, so only bind builds instances and every field is known to be non-null.
   */
  private ActivityCreateMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtDescription, @NonNull EditText edtPrice, @NonNull EditText edtPriceL,
      @NonNull EditText edtPriceM, @NonNull EditText edtPriceS, @NonNull EditText edtTitle,
      @NonNull AspectImageView menuPhoto, @NonNull LinearLayout photoLayout,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView txtSave,
      @NonNull TextView txtSelectTitle) {
    this.rootView = rootView;
    this.edtDescription = edtDescription;
    this.edtPrice = edtPrice;
    this.edtPriceL = edtPriceL;
    this.edtPriceM = edtPriceM;
    this.edtPriceS = edtPriceS;
    this.edtTitle = edtTitle;
    this.menuPhoto = menuPhoto;
    this.photoLayout = photoLayout;
    this.toolbar = toolbar;
    this.txtSave = txtSave;
    this.txtSelectTitle = txtSelectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. A given parent still shapes the root's layout params, and
    // addView below attaches on request, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_create_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMenuBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    // The four price lookups follow each other, so if edt_price_m and edt_price_s were both
    // missing, the exception would name edt_price_m, the first one reached.
    missingId: {
      id = R.id.edt_description;
      // findChildViewById searches beneath rootView and gives null when the id is absent, which
      // triggers the break below.
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_price_l;
      EditText edtPriceL = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceL == null) {
        break missingId;
      }

      id = R.id.edt_price_m;
      EditText edtPriceM = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceM == null) {
        break missingId;
      }

      id = R.id.edt_price_s;
      EditText edtPriceS = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceS == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.menu_photo;
      AspectImageView menuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (menuPhoto == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The custom toolbar type must match the view declared under this id. A view of another type
      // is not reported as missing: the assignment fails with ClassCastException instead.
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_select_title;
      TextView txtSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; the cast requires a RelativeLayout
      // root.
      return new ActivityCreateMenuBinding((RelativeLayout) rootView, edtDescription, edtPrice,
          edtPriceL, edtPriceM, edtPriceS, edtTitle, menuPhoto, photoLayout, toolbar, txtSave,
          txtSelectTitle);
    }
    // Uses the id left by the failed step and turns it into the view's resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
