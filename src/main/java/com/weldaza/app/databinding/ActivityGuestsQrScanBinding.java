/*
 * Binds the activity_guests_qr_scan layout to typed fields under a LinearLayout root. The fields
 * cover a logo, two lists for menu and timings, progress and empty-state sections, a toolbar, a
 * side container and six text labels. The inflate methods create the view tree and pass its root
 * to bind. bind resolves all thirteen lookups in a fixed order and builds the two included
 * sections into nested bindings. It returns a binding with every field filled, or throws on the
 * first required view absent. A binding never changes after construction and refers only to views
 * inside the one tree it was built from.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.AspectImageView;
import com.weldaza.app.utils.CenterTitleToolbar;

public final class ActivityGuestsQrScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectImageView businessLogo;

  /**
   * A nested binding over the included progress layout; its own bind has already checked that
   * layout's required views.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView menuRecycle;

  /**
   * A nested binding over the included empty-state layout, built the same way as layoutProgress.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView timingsRecycle;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtTimings;

  @NonNull
  public final TextView txtWebsite;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked as
   * non-null, so no field here is ever null.
   */
  private ActivityGuestsQrScanBinding(@NonNull LinearLayout rootView,
      @NonNull AspectImageView businessLogo, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView menuRecycle, @NonNull LayoutNoDataFoundBinding noDataLayout,
      @NonNull LinearLayout rightLayout, @NonNull RecyclerView timingsRecycle,
      @NonNull CenterTitleToolbar toolbar, @NonNull TextView txtAddress,
      @NonNull TextView txtBusinessName, @NonNull TextView txtMenu, @NonNull TextView txtNumber,
      @NonNull TextView txtTimings, @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.businessLogo = businessLogo;
    this.layoutProgress = layoutProgress;
    this.menuRecycle = menuRecycle;
    this.noDataLayout = noDataLayout;
    this.rightLayout = rightLayout;
    this.timingsRecycle = timingsRecycle;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtBusinessName = txtBusinessName;
    this.txtMenu = txtMenu;
    this.txtNumber = txtNumber;
    this.txtTimings = txtTimings;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestsQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built without a parent, so the caller must attach it, for example as
    // the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestsQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned binding built on the layout root.
    // A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_guests_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestsQrScanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break, so the error path always reports
    // the first missing view in the order below.
    missingId: {
      id = com.app.everid.R.id.business_logo;
      AspectImageView businessLogo = ViewBindings.findChildViewById(rootView, id);
      if (businessLogo == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included layout lacks a required child, and
      // that happens before the menu list and later views are looked up.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.menu_recycle;
      RecyclerView menuRecycle = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Same as for the progress section: a failure inside the included empty-state layout throws
      // from the nested binding before right_layout is searched.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.timings_recycle;
      RecyclerView timingsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (timingsRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_business_name;
      TextView txtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessName == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      TextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_timings;
      TextView txtTimings = ViewBindings.findChildViewById(rootView, id);
      if (txtTimings == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_website;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException after every child lookup has already succeeded.
      return new ActivityGuestsQrScanBinding((LinearLayout) rootView, businessLogo,
          binding_layoutProgress, menuRecycle, binding_noDataLayout, rightLayout, timingsRecycle,
          toolbar, txtAddress, txtBusinessName, txtMenu, txtNumber, txtTimings, txtWebsite);
    }
    // Example: if every view up to txt_menu is present but txt_number is absent, id holds the
    // txt_number id and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
