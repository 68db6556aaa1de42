/*
 * View binding for the empty feed placeholder layout. It keeps only the root view and looks up no
 * children, so bind has no missing-view case.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylavik.home.R;

/**
 * View binding for R.layout.view_feed_empty_place_holder.
 */
public final class ViewFeedEmptyPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewFeedEmptyPlaceHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedEmptyPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedEmptyPlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, and attaching is done
    // by hand below. With attachToParent true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_feed_empty_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedEmptyPlaceHolderBinding bind(@NonNull View rootView) {
    return new ViewFeedEmptyPlaceHolderBinding(rootView);
  }
}
