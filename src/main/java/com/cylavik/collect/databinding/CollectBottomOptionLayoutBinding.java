/*
 * Declares the typed binding for the bottom option layout, exposing two named views, choiceIcon
 * and optionText, and no bindable variables. inflate builds a new view tree from the layout and
 * bind wraps a tree already inflated. Overloads without a component pass the default binding
 * component through.
 */
package com.cylavik.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.R;

/**
 * Binding for R.layout.collect_bottom_option_layout; CollectBottomOptionLayoutBindingImpl fills the views and variables.
 */
public abstract class CollectBottomOptionLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View choiceIcon;

  /**
   * The layout binds no text here; callers set it directly on this view.
   */
  @NonNull
  public final android.widget.TextView optionText;

  /**
   * Receives views already found by the subclass constructor, in slot order choiceIcon then
   * optionText.
   */
  protected CollectBottomOptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View choiceIcon,
      android.widget.TextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceIcon = choiceIcon;
    this.optionText = optionText;
  }

  @NonNull
  public static CollectBottomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectBottomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectBottomOptionLayoutBinding>inflateInternal(inflater, R.layout.collect_bottom_option_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CollectBottomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new tree is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static CollectBottomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CollectBottomOptionLayoutBinding>inflateInternal(inflater, R.layout.collect_bottom_option_layout, null, false,
        component);
  }

  public static CollectBottomOptionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectBottomOptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectBottomOptionLayoutBinding) bind(component, view, R.layout.collect_bottom_option_layout);
  }
}
