/*
 * View binding for the energy footer holder layout, holding its root and one content text. inflate
 * builds the tree, adds it to the parent by hand if asked, and passes it to bind, which finds the
 * text by id.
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
 * View binding for R.layout.view_feed_energy_footer_holder.
 */
public final class ViewFeedEnergyFooterHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final android.widget.TextView tvContent;

  private ViewFeedEnergyFooterHolderBinding(@NonNull View rootView, @NonNull android.widget.TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedEnergyFooterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedEnergyFooterHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only gives layout params. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_feed_energy_footer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedEnergyFooterHolderBinding bind(@NonNull View rootView) {
    android.widget.TextView tvContent = rootView.findViewById(R.id.tv_content);
    // Throws NullPointerException naming the layout if tv_content is absent, so tvContent is never
    // null.
    if (tvContent == null) {
      throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.view_feed_energy_footer_holder));
    }
    return new ViewFeedEnergyFooterHolderBinding(rootView, tvContent);
  }
}
