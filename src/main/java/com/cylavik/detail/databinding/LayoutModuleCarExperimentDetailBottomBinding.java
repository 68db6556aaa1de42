/*
 * Declares the views and bindable variables of the experiment car-detail bottom bar without
 * binding anything itself. The constructor passes the component, root and observed-field count to
 * ViewDataBinding, then stores the ten views it receives, and subclasses implement the four
 * setters.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailBottomModel;

public abstract class LayoutModuleCarExperimentDetailBottomBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView mainText;
  @NonNull
  public final SimpleDraweeView collectIcon;
  @NonNull
  public final SimpleDraweeView customServiceIcon;
  @NonNull
  public final LinearLayout customServiceLayout;
  @NonNull
  public final LinearLayout reducePriceLayout;
  @NonNull
  public final LinearLayout collectLayout;
  @NonNull
  public final LinearLayout callLayout;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView askPriceText;
  @NonNull
  public final TextView seeCarText;
  // variables
  @Bindable
  protected String mItemName;
  @Bindable
  protected DetailBottomModel mBottomModel;
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views arrive already resolved, in this parameter order, and the final fields keep them
   * fixed for the life of the binding.
   */
  protected LayoutModuleCarExperimentDetailBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mainText, SimpleDraweeView collectIcon,
      SimpleDraweeView customServiceIcon, LinearLayout customServiceLayout,
      LinearLayout reducePriceLayout, LinearLayout collectLayout, LinearLayout callLayout,
      TextView priceText, TextView askPriceText, TextView seeCarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainText = mainText;
    this.collectIcon = collectIcon;
    this.customServiceIcon = customServiceIcon;
    this.customServiceLayout = customServiceLayout;
    this.reducePriceLayout = reducePriceLayout;
    this.collectLayout = collectLayout;
    this.callLayout = callLayout;
    this.priceText = priceText;
    this.askPriceText = askPriceText;
    this.seeCarText = seeCarText;
  }

  public abstract void setItemName(@Nullable String ItemName);
  public abstract void setBottomModel(@Nullable DetailBottomModel BottomModel);
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
  /**
   * Unlike the other three setters, this one takes a primitive boolean and has no backing field in
   * this class.
   */
  public abstract void setBottomVisible(boolean BottomVisible);
}
