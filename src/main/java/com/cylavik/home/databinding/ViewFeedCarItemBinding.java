/*
 * Declares the typed view handles and the FeedCarData variable for the view_feed_car_item layout,
 * and offers factories that build an instance. The inflate overloads all go through
 * inflateInternal with that layout id, and the bind overloads wrap a view that has already been
 * inflated. The overloads without a component fetch DataBindingUtil's default component and pass
 * it on. A subclass must supply every view to the protected constructor and implement setData,
 * which is the only writer of mData the API exposes.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.FeedCarData;

public abstract class ViewFeedCarItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView draweeIcon;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LinearLayout flSkuPicContainer;

  @NonNull
  public final ImageView ivBottomEndTag;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final SimpleDraweeView ivExclusivePriceCountdown;

  @NonNull
  public final SimpleDraweeView ivLeftImage;

  @NonNull
  public final SimpleDraweeView ivPriceCenter;

  @NonNull
  public final ImageView ivSurveyClose;

  @NonNull
  public final FrameLayout layoutCarSurvey;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutContentBottom;

  @NonNull
  public final FlowLayoutWithFixdCellHeight layoutDoublePrice;

  @NonNull
  public final LinearLayout layoutExclusivePriceCountdown;

  @NonNull
  public final FlowLayoutWithFixdCellHeight layoutFinanceTag;

  @NonNull
  public final FunctionTagsLayout layoutFunctionTag;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutPriceBehind;

  @NonNull
  public final LinearLayout layoutSurveyContent;

  @NonNull
  public final FlowLayoutWithFixdCellHeight layoutTag;

  @NonNull
  public final FunctionTagsLayout layoutTagBottomLeft;

  @NonNull
  public final FunctionTagsLayout layoutTagTopRight;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final View rightSpace;

  @NonNull
  public final TextView tvBatteryLifeDesc;

  @NonNull
  public final TextView tvCombinedInfo;

  @NonNull
  public final TextView tvExclusivePriceCountdownStatus;

  @NonNull
  public final TextView tvExclusivePriceCountdownTime;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvPriceBehind;

  @NonNull
  public final AppCompatTextView tvPriceFirst;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vSplit;

  @Bindable
  protected FeedCarData mData;

  /**
   * The views are taken strictly by position. A subclass must pass them in exactly this order,
   * because two arguments of the same type, such as two FrameLayouts, would be swapped silently if
   * reordered.
   */
  protected ViewFeedCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView draweeIcon, FrameLayout flBottom, LinearLayout flSkuPicContainer,
      ImageView ivBottomEndTag, ImageView ivCollect, SimpleDraweeView ivExclusivePriceCountdown,
      SimpleDraweeView ivLeftImage, SimpleDraweeView ivPriceCenter, ImageView ivSurveyClose,
      FrameLayout layoutCarSurvey, LinearLayout layoutContent,
      ConstraintLayout layoutContentBottom, FlowLayoutWithFixdCellHeight layoutDoublePrice,
      LinearLayout layoutExclusivePriceCountdown, FlowLayoutWithFixdCellHeight layoutFinanceTag,
      FunctionTagsLayout layoutFunctionTag, ConstraintLayout layoutPrice,
      LinearLayout layoutPriceBehind, LinearLayout layoutSurveyContent,
      FlowLayoutWithFixdCellHeight layoutTag, FunctionTagsLayout layoutTagBottomLeft,
      FunctionTagsLayout layoutTagTopRight, View leftSpace, View rightSpace, TextView tvBatteryLifeDesc,
      TextView tvCombinedInfo, TextView tvExclusivePriceCountdownStatus,
      TextView tvExclusivePriceCountdownTime, TextView tvLeftText, TextView tvMainTitle,
      AppCompatTextView tvPrice, TextView tvPriceBehind, AppCompatTextView tvPriceFirst,
      TextView tvPriceUnit, TextView tvText, View vSplit) {
    // The local field count goes to ViewDataBinding unchanged, before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored without null checks, so the @NonNull on each field relies on the caller
    // passing real views.
    this.draweeIcon = draweeIcon;
    this.flBottom = flBottom;
    this.flSkuPicContainer = flSkuPicContainer;
    this.ivBottomEndTag = ivBottomEndTag;
    this.ivCollect = ivCollect;
    this.ivExclusivePriceCountdown = ivExclusivePriceCountdown;
    this.ivLeftImage = ivLeftImage;
    this.ivPriceCenter = ivPriceCenter;
    this.ivSurveyClose = ivSurveyClose;
    this.layoutCarSurvey = layoutCarSurvey;
    this.layoutContent = layoutContent;
    this.layoutContentBottom = layoutContentBottom;
    this.layoutDoublePrice = layoutDoublePrice;
    this.layoutExclusivePriceCountdown = layoutExclusivePriceCountdown;
    this.layoutFinanceTag = layoutFinanceTag;
    this.layoutFunctionTag = layoutFunctionTag;
    this.layoutPrice = layoutPrice;
    this.layoutPriceBehind = layoutPriceBehind;
    this.layoutSurveyContent = layoutSurveyContent;
    this.layoutTag = layoutTag;
    this.layoutTagBottomLeft = layoutTagBottomLeft;
    this.layoutTagTopRight = layoutTagTopRight;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.tvBatteryLifeDesc = tvBatteryLifeDesc;
    this.tvCombinedInfo = tvCombinedInfo;
    this.tvExclusivePriceCountdownStatus = tvExclusivePriceCountdownStatus;
    this.tvExclusivePriceCountdownTime = tvExclusivePriceCountdownTime;
    this.tvLeftText = tvLeftText;
    this.tvMainTitle = tvMainTitle;
    this.tvPrice = tvPrice;
    this.tvPriceBehind = tvPriceBehind;
    this.tvPriceFirst = tvPriceFirst;
    this.tvPriceUnit = tvPriceUnit;
    this.tvText = tvText;
    this.vSplit = vSplit;
  }

  /**
   * The subclass implements this, and it is expected to store the value in mData so that getData
   * returns it. Null is allowed by the annotation.
   */
  public abstract void setData(@Nullable FeedCarData data);

  @Nullable
  public FeedCarData getData() {
    return mData;
  }

  @NonNull
  public static ViewFeedCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses whatever default component DataBindingUtil holds, which may be null when none has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached. Layout params from a future
    // parent are therefore not applied until the caller adds the root somewhere.
    return ViewDataBinding.<ViewFeedCarItemBinding>inflateInternal(inflater, R.layout.view_feed_car_item, null, false, component);
  }

  @NonNull
  public static ViewFeedCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root during
    // inflation. The binding is returned either way.
    return ViewDataBinding.<ViewFeedCarItemBinding>inflateInternal(inflater, R.layout.view_feed_car_item, root, attachToRoot, component);
  }

  public static ViewFeedCarItemBinding bind(@NonNull View view) {
    // This is for a view that was already inflated from view_feed_car_item, for example one reused
    // by a holder. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedCarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding select the matching concrete binding. The result is
    // narrowed to this abstract type by the cast.
    return (ViewFeedCarItemBinding)bind(component, view, R.layout.view_feed_car_item);
  }
}
