/*
 * View binding for the energy empty holder layout, whose root is a LinearLayout holding a content
 * text and a recommend title text. inflate builds the tree and hands it to bind. bind casts the
 * root, finds both texts by id and builds the holder, so every field is non-null once the holder
 * exists.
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
 * View binding for R.layout.view_feed_energy_empty_holder.
 */
public final class ViewFeedEnergyEmptyHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.LinearLayout containerLayout;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvRecommendTitle;

  private ViewFeedEnergyEmptyHolderBinding(@NonNull View rootView, @NonNull android.widget.LinearLayout containerLayout, @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvContent = tvContent;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedEnergyEmptyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedEnergyEmptyHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. With attachToParent true,
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_feed_energy_empty_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedEnergyEmptyHolderBinding bind(@NonNull View rootView) {
    // The root itself is the container, so a root of another type throws ClassCastException here,
    // before the null check is reached.
    android.widget.LinearLayout containerLayout = (android.widget.LinearLayout) rootView;
    android.widget.TextView tvContent = rootView.findViewById(R.id.tv_content);
    android.widget.TextView tvRecommendTitle = rootView.findViewById(R.id.tv_recommend_title);
    // A missing text id throws NullPointerException with the layout's resource name in the
    // message.
    if (containerLayout == null || tvContent == null || tvRecommendTitle == null) {
      throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.view_feed_energy_empty_holder));
    }
    return new ViewFeedEnergyEmptyHolderBinding(rootView, containerLayout, tvContent, tvRecommendTitle);
  }
}
