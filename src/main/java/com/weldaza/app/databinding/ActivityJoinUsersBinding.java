/*
 * Gives typed access to the views of the activity_join_users layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id in a fixed
 * order, wraps the two included sub-layouts in their own binding objects, and only then constructs
 * an instance. The first view not found ends the search with a NullPointerException naming its id,
 * so any instance that exists has every field set.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class ActivityJoinUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgExportFile;

  @NonNull
  public final ImageView imgShareEmail;

  @NonNull
  public final ImageView imgSms;

  /**
   * Holds a nested binding for the included sub-layout rather than a plain View, so that
   * sub-layout's children are reached through it.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LayoutNoDataFoundBinding noDataLayout;

  @NonNull
  public final TextView txtName;

  private ActivityJoinUsersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRecycle, @NonNull LinearLayout endLayout,
      @NonNull ImageView imgAdd, @NonNull ImageView imgBack, @NonNull ImageView imgExportFile,
      @NonNull ImageView imgShareEmail, @NonNull ImageView imgSms,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull LayoutNoDataFoundBinding noDataLayout,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.dataRecycle = dataRecycle;
    this.endLayout = endLayout;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgExportFile = imgExportFile;
    this.imgShareEmail = imgShareEmail;
    this.imgSms = imgSms;
    this.layoutProgress = layoutProgress;
    this.noDataLayout = noDataLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent, not the
    // layout root that bind needs. The parent is still passed so the root gets layout params from
    // it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_join_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup. Success returns from
    // inside, so reaching the code after the block always means a view is missing.
    missingId: {
      id = com.app.everid.R.id.data_recycle;
      RecyclerView dataRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dataRecycle == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_export_file;
      ImageView imgExportFile = ViewBindings.findChildViewById(rootView, id);
      if (imgExportFile == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_share_email;
      ImageView imgShareEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgShareEmail == null) {
        break missingId;
      }

      id = com.app.everid.R.id.img_sms;
      ImageView imgSms = ViewBindings.findChildViewById(rootView, id);
      if (imgSms == null) {
        break missingId;
      }

      id = com.app.everid.R.id.layout_progress;
      // Taken as a plain View and handed to LayoutProgressBinding.bind, which wraps it in the
      // nested binding stored in layoutProgress.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = com.app.everid.R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_noDataLayout = LayoutNoDataFoundBinding.bind(noDataLayout);

      id = com.app.everid.R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ActivityJoinUsersBinding((LinearLayout) rootView, dataRecycle, endLayout, imgAdd,
          imgBack, imgExportFile, imgShareEmail, imgSms, binding_layoutProgress,
          binding_noDataLayout, txtName);
    }
    // For example, if data_recycle and end_layout are found but img_add is not, id still holds
    // img_add's id. The later views are never searched, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
