/*
 * Typed handle for the flex dialog layout: it exposes the content frame and the parent container
 * and one bindable click-listener variable. The inflate overloads create it from a LayoutInflater,
 * and the bind overloads attach it to an already inflated view. Each path ends in the data binding
 * library call for this layout's id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.dialog_home_flex_layout; DialogHomeFlexLayoutBindingImpl fills the views and variables.
 */
public abstract class DialogHomeFlexLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.RelativeLayout rlParent;

  /**
   * Held as a plain Object, so the layout's expressions decide how it is used; only the subclass
   * setter assigns it.
   */
  @Bindable
  protected Object mOnClickListener;

  /**
   * The subclass finds the views once and stores them in final fields, so they stay valid for the
   * binding's lifetime.
   */
  protected DialogHomeFlexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContent,
      android.widget.RelativeLayout rlParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rlParent = rlParent;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * When no DataBindingComponent is given, the default one registered with DataBindingUtil is
   * used, which is null unless the app set one.
   */
  @NonNull
  public static DialogHomeFlexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeFlexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeFlexLayoutBinding>inflateInternal(inflater, R.layout.dialog_home_flex_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogHomeFlexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static DialogHomeFlexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeFlexLayoutBinding>inflateInternal(inflater, R.layout.dialog_home_flex_layout, null, false,
        component);
  }

  public static DialogHomeFlexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to build for view.
   */
  public static DialogHomeFlexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeFlexLayoutBinding) bind(component, view, R.layout.dialog_home_flex_layout);
  }
}
