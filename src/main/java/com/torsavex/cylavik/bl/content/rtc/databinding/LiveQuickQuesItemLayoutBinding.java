/*
 * Declares the binding type for R.layout.live_quick_ques_item_layout. It holds references to three
 * views and two bindable string values. Every static inflate and bind overload ends in the same
 * layout id and returns this abstract type, whose concrete subclass fills the views. The value
 * setters are abstract, while the getters just return the stored fields.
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
 * Binding for one quick question: its text and right icon.
 */
public abstract class LiveQuickQuesItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout llQucikQues;

  @NonNull
  public final android.widget.TextView tvQues;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView viewRight;

  /**
   * Written by setQues in the subclass and read back by getQues; it stays null until a value is
   * set.
   */
  @Bindable
  protected String mQues;

  /**
   * Written by setRightIcon and returned by getRightIcon, with null before the first call.
   */
  @Bindable
  protected String mRightIcon;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 0, and the view arguments must come in this order.
   */
  protected LiveQuickQuesItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llQucikQues,
      android.widget.TextView tvQues,
      com.facebook.drawee.view.SimpleDraweeView viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQucikQues = llQucikQues;
    this.tvQues = tvQues;
    this.viewRight = viewRight;
  }

  public abstract void setQues(@Nullable String ques);

  @Nullable
  public String getQues() {
    return mQues;
  }

  public abstract void setRightIcon(@Nullable String rightIcon);

  @Nullable
  public String getRightIcon() {
    return mRightIcon;
  }

  @NonNull
  public static LiveQuickQuesItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component registered with DataBindingUtil, so callers need no component
    // of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveQuickQuesItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout under root and returns its binding; when
    // attachToRoot is true the new view is also added to root.
    return ViewDataBinding.<LiveQuickQuesItemLayoutBinding>inflateInternal(inflater, R.layout.live_quick_ques_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveQuickQuesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveQuickQuesItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the view unattached, and no parent layout params are applied
    // to its root.
    return ViewDataBinding.<LiveQuickQuesItemLayoutBinding>inflateInternal(inflater, R.layout.live_quick_ques_item_layout, null, false, component);
  }

  public static LiveQuickQuesItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveQuickQuesItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout, because the lookup is keyed by
    // R.layout.live_quick_ques_item_layout.
    return (LiveQuickQuesItemLayoutBinding)bind(component, view, R.layout.live_quick_ques_item_layout);
  }
}
