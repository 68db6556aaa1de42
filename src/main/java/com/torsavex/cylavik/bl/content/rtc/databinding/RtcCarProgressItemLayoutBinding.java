/*
 * Declares the binding type for one check-car progress item,
 * R.layout.rtc_car_progress_item_layout. It exposes three views, a SimpleDraweeView, a TextView
 * and a plain View. It also carries two bindable values, a ProgressModel and an int position,
 * whose setters are abstract and whose getters return the stored fields. All inflate and bind
 * overloads resolve to the same layout id.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for one step of the check-car progress: icon, title and the line to the next step.
 */
public abstract class RtcCarProgressItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdv;

  @NonNull
  public final android.widget.TextView tv;

  /**
   * Typed as a plain View, so any view class in the layout is accepted for it.
   */
  @NonNull
  public final android.view.View lineView;

  /**
   * Returned by getProgressItemModel; null until setProgressItemModel stores a value.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.ProgressModel mProgressItemModel;

  /**
   * A primitive that reads 0 until setPos is called.
   */
  @Bindable
  protected int mPos;

  /**
   * The view arguments are assigned in the order sdv, tv, lineView, and a subclass must pass them
   * that way.
   */
  protected RtcCarProgressItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView sdv,
      android.widget.TextView tv,
      android.view.View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdv = sdv;
    this.tv = tv;
    this.lineView = lineView;
  }

  /**
   * Left to the concrete subclass, which decides how the value is stored.
   */
  public abstract void setProgressItemModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.ProgressModel progressItemModel);

  @Nullable
  public com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.ProgressModel getProgressItemModel() {
    return mProgressItemModel;
  }

  /**
   * Abstract like the model setter; getPos returns mPos.
   */
  public abstract void setPos(int pos);

  public int getPos() {
    return mPos;
  }

  @NonNull
  public static RtcCarProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCarProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<RtcCarProgressItemLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_progress_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RtcCarProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCarProgressItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the item is returned unattached and without parent layout params.
    return ViewDataBinding.<RtcCarProgressItemLayoutBinding>inflateInternal(inflater, R.layout.rtc_car_progress_item_layout, null, false, component);
  }

  public static RtcCarProgressItemLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as a reused row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcCarProgressItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from rtc_car_progress_item_layout.
    return (RtcCarProgressItemLayoutBinding)bind(component, view, R.layout.rtc_car_progress_item_layout);
  }
}
