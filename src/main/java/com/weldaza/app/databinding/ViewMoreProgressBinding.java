/*
 * Wraps a layout whose root is itself a ProgressBar with no children to look up. bind therefore
 * only checks the root and casts it, and getRoot returns that same ProgressBar.
 */
package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldaza.app.R;

import java.util.Objects;

public final class ViewMoreProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewMoreProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_more_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreProgressBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is "rootView", before
    // the cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a ProgressBar fails here with ClassCastException.
    return new ViewMoreProgressBinding((ProgressBar) rootView);
  }
}
