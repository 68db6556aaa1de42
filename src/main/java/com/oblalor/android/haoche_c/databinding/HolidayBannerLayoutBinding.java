/*
 * Declares the views and bindable values of a banner layout: an image, its RelativeLayout
 * container and a text view, plus a click listener and a HolidayObservableModel. The constructor
 * only stores the three views it is handed. The two setters are abstract, so a subclass decides
 * how each new value reaches the views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.ui.holiday.viewmodel.HolidayObservableModel;

public abstract class HolidayBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  /**
   * Holds the last value given to the setter; this class reads neither value itself.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected HolidayObservableModel viewModel;

  protected HolidayBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, RelativeLayout bannerLayout, TextView bannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setViewModel(@Nullable HolidayObservableModel viewModel);
}
