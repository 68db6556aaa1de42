/*
 * Holds the views of the call price item layout and two bindable inputs, a slide item model and a
 * click listener. Static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind methods wrap a view that is already inflated. Both
 * kinds return the binding registered for R.layout.item_call_price_layout. The view fields are
 * final and set once in the constructor. The model and listener are stored in protected fields
 * that this class reads through its getters but never writes itself.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;

/**
 * Binding for R.layout.item_call_price_layout; ItemCallPriceLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemCallPriceLayoutBinding extends ViewDataBinding {
  /**
   * Guidelines only position other children of the constraint layout and draw nothing. Like every
   * view field here, this field is assigned once in the constructor and annotated non-null.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline8;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineHorizontal;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineVertical;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

  /**
   * Both image fields are Fresco SimpleDraweeView instances, so images are shown by giving them a
   * URI rather than a bitmap.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCarImg;

  @NonNull
  public final android.widget.LinearLayout layoutDiscountContainer;

  @NonNull
  public final android.widget.LinearLayout layoutPayment;

  @NonNull
  public final android.widget.LinearLayout layoutPrice;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView backgroundImage;

  @NonNull
  public final android.widget.TextView curPriceLabelText;

  @NonNull
  public final android.widget.TextView carTitleText;

  @NonNull
  public final android.widget.TextView activityLabelText;

  @NonNull
  public final android.widget.TextView financialLabelText;

  /**
   * Null until a subclass sets it, and getPptItem returns whatever was last stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel mPptItem;

  /**
   * Null until a subclass stores a listener, and getClickListener hands back the same reference.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch. The views arrive
   * already found in the inflated tree, and a subclass must pass them in exactly this parameter
   * order, or fields get the wrong views.
   */
  protected ItemCallPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline guideline8,
      androidx.constraintlayout.widget.Guideline guidelineHorizontal,
      androidx.constraintlayout.widget.Guideline guidelineVertical,
      androidx.constraintlayout.widget.ConstraintLayout infoLayout,
      com.facebook.drawee.view.SimpleDraweeView ivCarImg,
      android.widget.LinearLayout layoutDiscountContainer,
      android.widget.LinearLayout layoutPayment,
      android.widget.LinearLayout layoutPrice,
      com.facebook.drawee.view.SimpleDraweeView backgroundImage,
      android.widget.TextView curPriceLabelText,
      android.widget.TextView carTitleText,
      android.widget.TextView activityLabelText,
      android.widget.TextView financialLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline8 = guideline8;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.infoLayout = infoLayout;
    this.ivCarImg = ivCarImg;
    this.layoutDiscountContainer = layoutDiscountContainer;
    this.layoutPayment = layoutPayment;
    this.layoutPrice = layoutPrice;
    this.backgroundImage = backgroundImage;
    this.curPriceLabelText = curPriceLabelText;
    this.carTitleText = carTitleText;
    this.activityLabelText = activityLabelText;
    this.financialLabelText = financialLabelText;
  }

  /**
   * Abstract, so what setting the item does to the views lies in the concrete subclass. The
   * annotation allows null.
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
   * Uses the default component from DataBindingUtil, which is null unless one has been installed.
   */
  @NonNull
      public static ItemCallPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      /**
       * With attachToRoot true the inflated view is added to root. With false, root only supplies
       * layout parameters and the view comes back unattached.
       */
      @NonNull
      public static ItemCallPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCallPriceLayoutBinding>inflateInternal(inflater, R.layout.item_call_price_layout, root, attachToRoot,
            component);
      }

      /**
       * Inflates with no parent, so the layout_ attributes on the item's root have no parent to
       * resolve against.
       */
      @NonNull
      public static ItemCallPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemCallPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCallPriceLayoutBinding>inflateInternal(inflater, R.layout.item_call_price_layout, null, false,
            component);
      }

      /**
       * Expects a view inflated from item_call_price_layout, because the lookup is keyed by that
       * layout id.
       */
      public static ItemCallPriceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemCallPriceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for this view and layout id, and the cast
        // narrows it to this type.
        return (ItemCallPriceLayoutBinding) bind(component, view, R.layout.item_call_price_layout);
      }
    }
