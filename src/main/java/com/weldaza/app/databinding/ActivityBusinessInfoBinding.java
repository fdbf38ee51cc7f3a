/*
 * Holds typed references to the views of the activity_business_info layout so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id in a fixed order and either returns a fully
 * populated instance or throws naming the first view it could not find. Two fields are bindings
 * for included layouts rather than raw views. An instance only stores the references it was built
 * with and does nothing else to the views.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;
import com.weldaza.app.utils.AspectImageView;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ActivityBusinessInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final AspectImageView businessLogo;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final SuperRecyclerView dataRecycle;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView imgBack;

  /**
   * Stored as the included layout's binding type rather than as the View that bind found for
   * layout_progress.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  /**
   * Like layoutProgress, this is the binding built from the view with id no_data_layout, not the
   * view itself.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView timingsRecycle;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtTimings;

  @NonNull
  public final TextView txtWebsite;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * Private, so instances come only from bind after every lookup has passed, which is what makes
   * each field non-null.
   */
  private ActivityBusinessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutLayout, @NonNull AspectImageView businessLogo,
      @NonNull LinearLayout dataLayout, @NonNull SuperRecyclerView dataRecycle,
      @NonNull LinearLayout firstLayout, @NonNull ImageView imgBack,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull LayoutNoDataFoundBinding noDataLayout,
      @NonNull LinearLayout secondLayout, @NonNull RecyclerView timingsRecycle,
      @NonNull TextView txtAddress, @NonNull TextView txtData, @NonNull TextView txtName,
      @NonNull TextView txtNumber, @NonNull TextView txtTimings, @NonNull TextView txtWebsite,
      @NonNull View viewFirst, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.businessLogo = businessLogo;
    this.dataLayout = dataLayout;
    this.dataRecycle = dataRecycle;
    this.firstLayout = firstLayout;
    this.imgBack = imgBack;
    this.layoutProgress = layoutProgress;
    this.noDataLayout = noDataLayout;
    this.secondLayout = secondLayout;
    this.timingsRecycle = timingsRecycle;
    this.txtAddress = txtAddress;
    this.txtData = txtData;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtTimings = txtTimings;
    this.txtWebsite = txtWebsite;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here even when requested. A non-null parent is still used to
    // build the root's layout params, and the manual addView below does the attaching, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessInfoBinding bind(@NonNull View rootView) {
    // Any failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in this order, so when several views are missing only the first is reported. For
    // example, if txt_name and txt_website are both absent, id still holds txt_name's id when the
    // block is left.
    missingId: {
      id = R.id.about_layout;
      // findChildViewById searches beneath rootView rather than rootView itself, and yields null
      // instead of throwing when nothing has the id.
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.business_logo;
      AspectImageView businessLogo = ViewBindings.findChildViewById(rootView, id);
      if (businessLogo == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.data_recycle;
      SuperRecyclerView dataRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Found as a plain View because it is an included layout; the typed wrapper is made from it
      // on the next step.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included no-data layout gets the same treatment, so the field holds its binding
      // object.
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.timings_recycle;
      RecyclerView timingsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (timingsRecycle == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_timings;
      TextView txtTimings = ViewBindings.findChildViewById(rootView, id);
      if (txtTimings == null) {
        break missingId;
      }

      id = R.id.txt_website;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.view_second;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout, which is a different error from the missing-view one.
      return new ActivityBusinessInfoBinding((LinearLayout) rootView, aboutLayout, businessLogo,
          dataLayout, dataRecycle, firstLayout, imgBack, binding_layoutProgress,
          binding_noDataLayout, secondLayout, timingsRecycle, txtAddress, txtData, txtName,
          txtNumber, txtTimings, txtWebsite, viewFirst, viewSecond);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no exception, and a layout lacking a required view fails at the
    // point of binding rather than at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
