/*
 * Exposes the views of the flaw item layout and the same two bindable inputs as the price item: a
 * slide item model and a click listener. The views are an image, a bottom description row and
 * three text views. Callers create the binding through the static inflate or bind methods, then
 * pass the model and listener to the abstract setters. The concrete subclass decides how those
 * values reach the views.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.item_flaw_layout; ItemFlawLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemFlawLayoutBinding extends ViewDataBinding {
  /**
   * A Fresco SimpleDraweeView, so the image is set from a URI rather than a bitmap.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCarImg;

  @NonNull
  public final android.widget.LinearLayout llBottomDesc;

  @NonNull
  public final android.widget.TextView text1View;

  @NonNull
  public final android.widget.TextView text3View;

  @NonNull
  public final android.widget.TextView text2View;

  /**
   * Null until a subclass stores it. Its type matches the price item binding's, so the same model
   * type can feed either layout.
   */
  @Bindable
  protected com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel mPptItem;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Views must arrive in the order ivCarImg, llBottomDesc, text1View, text3View, text2View. The
   * text views are not in numeric order, so a positional mistake here swaps which TextView each
   * field names.
   */
  protected ItemFlawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivCarImg,
      android.widget.LinearLayout llBottomDesc,
      android.widget.TextView text1View,
      android.widget.TextView text3View,
      android.widget.TextView text2View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarImg = ivCarImg;
    this.llBottomDesc = llBottomDesc;
    this.text1View = text1View;
    this.text3View = text3View;
    this.text2View = text2View;
  }

  /**
   * Abstract, and the annotation accepts null.
   */
  public abstract void setPptItem(@Nullable com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel pptItem);

  @Nullable
  public com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel getPptItem() {
    return mPptItem;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Falls back to the default component from DataBindingUtil, which may be null.
   */
  @NonNull
      public static ItemFlawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      /**
       * attachToRoot true adds the view to root. False uses root only for layout parameters.
       */
      @NonNull
      public static ItemFlawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFlawLayoutBinding>inflateInternal(inflater, R.layout.item_flaw_layout, root, attachToRoot,
            component);
      }

      /**
       * Inflates without a parent, so no layout parameters are taken from a container.
       */
      @NonNull
      public static ItemFlawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemFlawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFlawLayoutBinding>inflateInternal(inflater, R.layout.item_flaw_layout, null, false,
            component);
      }

      /**
       * The view must come from item_flaw_layout, because the lookup is keyed by that layout id.
       */
      public static ItemFlawLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemFlawLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFlawLayoutBinding) bind(component, view, R.layout.item_flaw_layout);
      }
    }
