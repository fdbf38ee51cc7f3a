/*
 * Holds the seminar item layout, a CardView with a share icon, a members text, a plain View, date,
 * organizer and title texts, and a CircleImageView for the user picture. The two inflate overloads
 * build the tree and delegate to bind. bind can also wrap a view the caller already has. bind
 * checks the seven children in declaration order and throws on the first absent one, so an
 * instance exists only when all seven were found.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSeminarItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgShareData;

  @NonNull
  public final TextView joinMembers;

  /**
   * Kept as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOrganizer;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final CircleImageView userImage;

  private LayoutSeminarItemBinding(@NonNull CardView rootView, @NonNull ImageView imgShareData,
      @NonNull TextView joinMembers, @NonNull View tempView, @NonNull TextView txtDate,
      @NonNull TextView txtOrganizer, @NonNull TextView txtTitle,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.imgShareData = imgShareData;
    this.joinMembers = joinMembers;
    this.tempView = tempView;
    this.txtDate = txtDate;
    this.txtOrganizer = txtOrganizer;
    this.txtTitle = txtTitle;
    this.userImage = userImage;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeminarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result stands alone and the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeminarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout parameters matching that
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_seminar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeminarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the child that failed. For example, with temp_view absent the search
    // ends there, txt_date and later views are never looked up, and the exception names temp_view.
    missingId: {
      id = com.app.everid.R.id.img_share_data;
      ImageView imgShareData = ViewBindings.findChildViewById(rootView, id);
      if (imgShareData == null) {
        break missingId;
      }

      id = com.app.everid.R.id.join_members;
      TextView joinMembers = ViewBindings.findChildViewById(rootView, id);
      if (joinMembers == null) {
        break missingId;
      }

      id = com.app.everid.R.id.temp_view;
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_organizer;
      TextView txtOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (txtOrganizer == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.user_image;
      // The generic lookup means a child with this id that is not a CircleImageView throws
      // ClassCastException at this assignment.
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new LayoutSeminarItemBinding((CardView) rootView, imgShareData, joinMembers, tempView,
          txtDate, txtOrganizer, txtTitle, userImage);
    }
    // getResourceName renders the id as a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
