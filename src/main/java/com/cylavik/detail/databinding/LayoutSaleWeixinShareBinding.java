/*
 * Exposes the thirteen views of the sale share layout and its two variables, a SaleWeixinModel and
 * a View.OnClickListener, whose setters are left to the subclass. Callers get an instance either
 * by inflating the layout or by binding a view already inflated from it. Overloads that lack a
 * component take DataBindingUtil's default one. Unlike the untyped overloads of the other bindings
 * here, these take a DataBindingComponent and inflate through DataBindingUtil.inflate. The getters
 * return whatever field value is currently stored.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.detail.R;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.SaleWeixinModel;

/**
 * Binding for R.layout.layout_sale_weixin_share; LayoutSaleWeixinShareBindingImpl fills the views and variables.
 */
public abstract class LayoutSaleWeixinShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.ImageView capturePic;

  @NonNull
  public final android.widget.RelativeLayout closeImg;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView locationPic;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivSaleAvater;

  @NonNull
  public final android.widget.LinearLayout layoutCaptureView;

  @NonNull
  public final android.widget.LinearLayout layoutSaleName;

  @NonNull
  public final android.widget.LinearLayout sharePrice;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout shareTitleContainer;

  @NonNull
  public final android.widget.TextView saleName;

  @NonNull
  public final android.widget.TextView saleTag;

  @NonNull
  public final android.widget.TextView saleTitle;

  /**
   * Typed model read back by getModel; only the subclass setter writes it.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.SaleWeixinModel mModel;

  /**
   * Kept typed as View.OnClickListener, so callers of getClickListener need no cast.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * After the base class records the component, root and local field count, each view parameter is
   * stored as given into the final field of the same name.
   */
  protected LayoutSaleWeixinShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancel,
      android.widget.ImageView capturePic,
      android.widget.RelativeLayout closeImg,
      com.facebook.drawee.view.SimpleDraweeView locationPic,
      com.facebook.drawee.view.SimpleDraweeView ivSaleAvater,
      android.widget.LinearLayout layoutCaptureView,
      android.widget.LinearLayout layoutSaleName,
      android.widget.LinearLayout sharePrice,
      android.widget.LinearLayout rootLayout,
      android.widget.LinearLayout shareTitleContainer,
      android.widget.TextView saleName,
      android.widget.TextView saleTag,
      android.widget.TextView saleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.capturePic = capturePic;
    this.closeImg = closeImg;
    this.locationPic = locationPic;
    this.ivSaleAvater = ivSaleAvater;
    this.layoutCaptureView = layoutCaptureView;
    this.layoutSaleName = layoutSaleName;
    this.sharePrice = sharePrice;
    this.rootLayout = rootLayout;
    this.shareTitleContainer = shareTitleContainer;
    this.saleName = saleName;
    this.saleTag = saleTag;
    this.saleTitle = saleTitle;
  }

  /**
   * Abstract, so the way a new model reaches the views lives in the subclass.
   */
  public abstract void setModel(@Nullable com.oblalor.android.network.model.detail.SaleWeixinModel model);

  @Nullable
  public com.oblalor.android.network.model.detail.SaleWeixinModel getModel() {
    return mModel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static LayoutSaleWeixinShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleWeixinShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit type argument lets DataBindingUtil.inflate return this binding type without a
    // cast.
    return DataBindingUtil.<LayoutSaleWeixinShareBinding>inflate(inflater, R.layout.layout_sale_weixin_share, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSaleWeixinShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleWeixinShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflate: there is no root and attachToRoot is false, so the caller must add the
    // root view to a parent.
    return DataBindingUtil.<LayoutSaleWeixinShareBinding>inflate(inflater, R.layout.layout_sale_weixin_share, null, false, component);
  }

  @NonNull
  public static LayoutSaleWeixinShareBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSaleWeixinShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Narrows the binding that ViewDataBinding.bind finds for this layout id to this type.
    return (LayoutSaleWeixinShareBinding) bind(component, view, R.layout.layout_sale_weixin_share);
  }
}
