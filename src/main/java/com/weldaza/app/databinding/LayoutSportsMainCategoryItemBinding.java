/*
 * Holds the sports category layout, a LinearLayout with a RecyclerView for the category's items
 * and a title text view. inflate creates the tree and passes it to bind, which finds both children
 * by id and throws on the first one missing. This type only holds the RecyclerView and does not
 * set it up.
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

public final class LayoutSportsMainCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sportsItemRecycle;

  @NonNull
  public final TextView txtMainTitle;

  private LayoutSportsMainCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sportsItemRecycle, @NonNull TextView txtMainTitle) {
    this.rootView = rootView;
    this.sportsItemRecycle = sportsItemRecycle;
    this.txtMainTitle = txtMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportsMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is used for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportsMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.layout_sports_main_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportsMainCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // If sports_item_recycle is missing, the break happens with id still holding it, so
    // txt_main_title is never searched and the message names the RecyclerView.
    missingId: {
      id = com.app.everid.R.id.sports_item_recycle;
      RecyclerView sportsItemRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sportsItemRecycle == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_main_title;
      TextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutSportsMainCategoryItemBinding((LinearLayout) rootView, sportsItemRecycle,
          txtMainTitle);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
