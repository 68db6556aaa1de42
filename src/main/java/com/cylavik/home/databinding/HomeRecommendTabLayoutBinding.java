/*
 * Typed holder for the views of the recommend tab layout, filled by
 * HomeRecommendTabLayoutBindingImpl through the constructor. It declares no bindable variable and
 * no inflate helper.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalor.android.view.MyViewPager;

public abstract class HomeRecommendTabLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final FrameLayout categoryLayout;

  @NonNull
  public final ImageView moveTabImage;

  @NonNull
  public final MyViewPager viewPager;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only stores the views it is given. The subclass passes localFieldCount as 0, meaning no
   * sub-objects are observed.
   */
  protected HomeRecommendTabLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView btnMore, FrameLayout categoryLayout, ImageView moveTabImage, MyViewPager viewPager,
      RadioGroup radioGroup) {
    super(bindingComponent, root, localFieldCount);
    this.btnMore = btnMore;
    this.categoryLayout = categoryLayout;
    this.moveTabImage = moveTabImage;
    this.viewPager = viewPager;
    this.radioGroup = radioGroup;
  }
}
