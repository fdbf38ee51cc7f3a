package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOnBoardProfileInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final CircleImageView imUser;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final RelativeLayout userImageLayout;

  /**
   * Private, reached only from bind once every lookup has succeeded.
   */
  private ActivityOnBoardProfileInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editUserName, @NonNull CircleImageView imUser,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull RelativeLayout userImageLayout) {
    this.rootView = rootView;
    this.editUserName = editUserName;
    this.imUser = imUser;
    this.toolbarLayout = toolbarLayout;
    this.userImageLayout = userImageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false prevents attaching, so bind gets the layout
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_on_board_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardProfileInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // With both edit_user_name and im_user absent, only edit_user_name is reported, as lookups
    // stop at the first miss.
    missingId: {
      id = com.app.everid.R.id.edit_user_name;
      EditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = com.app.everid.R.id.im_user;
      CircleImageView imUser = ViewBindings.findChildViewById(rootView, id);
      if (imUser == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // An exception from the nested bind propagates unchanged rather than through the report
      // below.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = com.app.everid.R.id.user_image_layout;
      RelativeLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another type throws ClassCastException
      // here.
      return new ActivityOnBoardProfileInfoBinding((RelativeLayout) rootView, editUserName, imUser,
          binding_toolbarLayout, userImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
