/*
 * Base type for the top-banner layout binding: it exposes the LinearLayout container and holds the
 * bindable image URL that subclasses render through setImageUrl.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutListCarTopBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected String mImageUrl;

  protected LayoutListCarTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implementations store the URL and schedule a rebind.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
