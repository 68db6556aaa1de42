/*
 * Typed handle on the title_layout layout. It exposes the tvAction text view and six bindable
 * variables. Each getter returns its protected field, while the matching abstract setter is left
 * to the subclass, which also marks the value dirty. Instances come from the inflate overloads,
 * which end in inflateInternal with R.layout.title_layout, or from bind.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.title_layout; TitleLayoutBindingImpl fills the views and variables.
 */
public abstract class TitleLayoutBinding extends ViewDataBinding {
  /**
   * Found by the subclass through the tv_action id and handed in through the constructor.
   */
  @NonNull
  public final android.widget.TextView tvAction;

  @Bindable
  protected Object mHandler;

  @Bindable
  protected Object mOnClickListener;

  @Bindable
  protected String mRightText;

  /**
   * This is a primitive, so it reads false until setRightVisible is called; the other variables
   * start null.
   */
  @Bindable
  protected boolean mRightVisible;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Object mViewModel;

  protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
  }

  public abstract void setHandler(@Nullable Object handler);

  @Nullable
  public Object getHandler() {
    return mHandler;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setRightText(@Nullable String rightText);

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  /**
   * Takes a primitive boolean. The subclass's setVariable unboxes a Boolean for it, so a null
   * passed under BR.rightVisible throws NullPointerException.
   */
  public abstract void setRightVisible(boolean rightVisible);

  public boolean getRightVisible() {
    return mRightVisible;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root detached.
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, null, false,
        component);
  }

  public static TitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from title_layout.
    return (TitleLayoutBinding) bind(component, view, R.layout.title_layout);
  }
}
