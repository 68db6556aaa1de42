/*
 * Declares the binding holder for the ad banner layout: five views exposed as final fields, plus a
 * bindable button URL and click listener kept for a concrete subclass. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding before storing the views,
 * and subclasses must implement setOnClickListener.
 */
package com.torsavex.cylavik.app.ad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.FixImageView;

public abstract class LayoutAdBannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FixImageView button;

  @NonNull
  public final FixImageView image;

  @NonNull
  public final TextView mainBannerSkip;

  @NonNull
  public final LinearLayout mainBannerTime;

  @NonNull
  public final TextView mainBannerTimeText;

  @Bindable
  protected String buttonUrl;

  @Bindable
  protected View.OnClickListener onClickListener;

  protected LayoutAdBannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixImageView button, FixImageView image, TextView mainBannerSkip, LinearLayout mainBannerTime,
      TextView mainBannerTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.mainBannerSkip = mainBannerSkip;
    this.mainBannerTime = mainBannerTime;
    this.mainBannerTimeText = mainBannerTimeText;
  }

  /**
   * Implementations store the listener, which may be null, and request a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
