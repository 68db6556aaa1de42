/*
 * Base type for the image badge binding. The static factories either inflate bar_badge_img_layout
 * or attach to an existing root, both through the default binding component. The concrete subclass
 * supplies the setter for the one image url string held here.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.R;

/**
 * Binding for R.layout.bar_badge_img_layout, included by bar_badge_view_layout; the layout has no bound views or
 * variables.
 */
public abstract class BarBadgeImgLayoutBinding extends ViewDataBinding {

  /**
   * Written only by the subclass setter and read back by getImgUrl; it stays null until something
   * sets it.
   */
  @Nullable
  protected String mImgUrl;

  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected BarBadgeImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BarBadgeImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BarBadgeImgLayoutBinding>inflateInternal(inflater, R.layout.bar_badge_img_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of bar_badge_img_layout.
   */
  public static BarBadgeImgLayoutBinding bind(@NonNull View view) {
    return (BarBadgeImgLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bar_badge_img_layout);
  }
}
