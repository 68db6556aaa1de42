/*
 * Gives typed access to the item_call_che_kuang_layout item. It holds thirteen view references and
 * four variables: a RtcDetailModel.Ppt.PptItemModel, two image URL strings and a click listener.
 * Instances come from the static inflate and bind methods for that layout id. The generated
 * subclass implements the setters and pushes the values into the views, while the getters only
 * return the fields. Unlike the other bindings here, the variable fields have no m prefix, so the
 * subclass's setters and these getters share the names pptItem, outerImageUrl, clickListener and
 * innerImageUrl.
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
import com.oblalor.android.network.model.videocall.RtcDetailModel;

/**
 * Binding for R.layout.item_call_che_kuang_layout; ItemCallCheKuangLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemCallCheKuangLayoutBinding extends ViewDataBinding {
  /**
   * A Guideline is an invisible ConstraintLayout helper. It is exposed as a field only because it
   * has an id in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline7;

  /**
   * The inner and outer image views are SimpleDraweeViews and are kept apart from their labels so
   * each side can be bound on its own.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivInnerImage;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivOuterImage;

  /**
   * The ten TextView fields split into an inner group and an outer group of five each, with the
   * same suffixes on both sides.
   */
  @NonNull
  public final android.widget.TextView tvInnerLabel;

  @NonNull
  public final android.widget.TextView tvInnerNormal;

  @NonNull
  public final android.widget.TextView tvInnerNumalLabel;

  @NonNull
  public final android.widget.TextView tvInnerProblem;

  @NonNull
  public final android.widget.TextView tvInnerProblemLabel;

  @NonNull
  public final android.widget.TextView tvOuterLabel;

  @NonNull
  public final android.widget.TextView tvOuterNormal;

  @NonNull
  public final android.widget.TextView tvOuterNumalLabel;

  @NonNull
  public final android.widget.TextView tvOuterProblem;

  @NonNull
  public final android.widget.TextView tvOuterProblemLabel;

  /**
   * This class never assigns pptItem. getPptItem returns what the subclass's setPptItem stored,
   * and it may be null.
   */
  @Bindable
  protected RtcDetailModel.Ppt.PptItemModel pptItem;

  /**
   * The two image URLs are variables of their own, separate from pptItem, so a caller can set them
   * independently of the item.
   */
  @Bindable
  protected java.lang.String outerImageUrl;

  /**
   * There is one listener for all views in the item; telling them apart is left to the listener.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  @Bindable
  protected java.lang.String innerImageUrl;

  /**
   * The thirteen parameters must follow field order. Ten of them are TextViews, so a swapped pair
   * compiles but binds the wrong text view.
   */
  protected ItemCallCheKuangLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline guideline7,
      com.facebook.drawee.view.SimpleDraweeView ivInnerImage,
      com.facebook.drawee.view.SimpleDraweeView ivOuterImage,
      android.widget.TextView tvInnerLabel,
      android.widget.TextView tvInnerNormal,
      android.widget.TextView tvInnerNumalLabel,
      android.widget.TextView tvInnerProblem,
      android.widget.TextView tvInnerProblemLabel,
      android.widget.TextView tvOuterLabel,
      android.widget.TextView tvOuterNormal,
      android.widget.TextView tvOuterNumalLabel,
      android.widget.TextView tvOuterProblem,
      android.widget.TextView tvOuterProblemLabel) {
    // _localFieldCount lets ViewDataBinding size its table of observed fields for this item.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline7 = guideline7;
    this.ivInnerImage = ivInnerImage;
    this.ivOuterImage = ivOuterImage;
    this.tvInnerLabel = tvInnerLabel;
    this.tvInnerNormal = tvInnerNormal;
    this.tvInnerNumalLabel = tvInnerNumalLabel;
    this.tvInnerProblem = tvInnerProblem;
    this.tvInnerProblemLabel = tvInnerProblemLabel;
    this.tvOuterLabel = tvOuterLabel;
    this.tvOuterNormal = tvOuterNormal;
    this.tvOuterNumalLabel = tvOuterNumalLabel;
    this.tvOuterProblem = tvOuterProblem;
    this.tvOuterProblemLabel = tvOuterProblemLabel;
  }

  /**
   * All four setters are abstract, so only the subclass decides which views each variable updates.
   */
  public abstract void setPptItem(@Nullable RtcDetailModel.Ppt.PptItemModel pptItem);

  @Nullable
  public RtcDetailModel.Ppt.PptItemModel getPptItem() {
    return pptItem;
  }

  public abstract void setOuterImageUrl(@Nullable java.lang.String outerImageUrl);

  @Nullable
  public java.lang.String getOuterImageUrl() {
    return outerImageUrl;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setInnerImageUrl(@Nullable java.lang.String innerImageUrl);

  @Nullable
  public java.lang.String getInnerImageUrl() {
    return innerImageUrl;
  }

  @NonNull
      public static ItemCallCheKuangLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // This passes DataBindingUtil's default component so that globally registered adapters
        // apply to this item too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemCallCheKuangLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // For a list item, pass the parent as root with attachToRoot false, so the layout
        // parameters come from the parent while the parent adds the view itself.
        return ViewDataBinding.<ItemCallCheKuangLayoutBinding>inflateInternal(inflater, R.layout.item_call_che_kuang_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static ItemCallCheKuangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemCallCheKuangLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the item root's layout_ attributes are not applied.
        return ViewDataBinding.<ItemCallCheKuangLayoutBinding>inflateInternal(inflater, R.layout.item_call_che_kuang_layout, null, false,
            component);
      }

      public static ItemCallCheKuangLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemCallCheKuangLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from item_call_che_kuang_layout.
        return (ItemCallCheKuangLayoutBinding) bind(component, view, R.layout.item_call_che_kuang_layout);
      }
    }
