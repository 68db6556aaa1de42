/*
 * Gives typed access to the two text views of the video-car question dialog and one bindable click
 * listener typed as Object. The subclass implements setClickListener, and getClickListener reads
 * back the protected field. The inflate overloads without a component use DataBindingUtil's
 * default, and all of them reach inflateInternal with the layout id. The bind overloads do the
 * same for a view that is already inflated.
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

import com.cylavik.detail.R;

/**
 * Binding for R.layout.dialog_detail_video_car_question; DialogDetailVideoCarQuestionBindingImpl fills the views and variables.
 */
public abstract class DialogDetailVideoCarQuestionBinding extends ViewDataBinding {
  /**
   * Text views of the dialog, fixed once the constructor has run.
   */
  @NonNull
  public final android.widget.TextView maxText;

  @NonNull
  public final android.widget.TextView questionEditText;

  /**
   * Null until setClickListener stores a value. Any object type is accepted.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Both views have the same type, so swapping the two arguments would compile but put each view
   * in the other field.
   */
  protected DialogDetailVideoCarQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView maxText,
      android.widget.TextView questionEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxText = maxText;
    this.questionEditText = questionEditText;
  }

  /**
   * Abstract, so callers reach the concrete subclass's version.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    // Returns the last stored value without casting it.
    return mClickListener;
  }

  @NonNull
  public static DialogDetailVideoCarQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDetailVideoCarQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, so with attachToRoot true the root view is added
    // to the given parent.
    return ViewDataBinding.<DialogDetailVideoCarQuestionBinding>inflateInternal(inflater, R.layout.dialog_detail_video_car_question, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogDetailVideoCarQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDetailVideoCarQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller decides where the view goes.
    return ViewDataBinding.<DialogDetailVideoCarQuestionBinding>inflateInternal(inflater, R.layout.dialog_detail_video_car_question, null, false,
        component);
  }

  public static DialogDetailVideoCarQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDetailVideoCarQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_detail_video_car_question, because the binder is found by
    // that layout id.
    return (DialogDetailVideoCarQuestionBinding) bind(component, view, R.layout.dialog_detail_video_car_question);
  }
}
