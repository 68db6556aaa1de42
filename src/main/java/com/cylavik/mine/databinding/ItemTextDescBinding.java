/*
 * Gives typed access to the content and item layout views of item_text_desc and holds four
 * bindable values typed as Object: icon, subTitle, subtitle and title. Setters are abstract and
 * left to the concrete subclass, and each getter returns its own field. Every inflate and bind
 * factory passes this layout's resource id to ViewDataBinding.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.item_text_desc; ItemTextDescBindingImpl fills the views and variables.
 */
public abstract class ItemTextDescBinding extends ViewDataBinding {
  /**
   * Typed only as View and assigned once by the constructor, contentView first, so widget calls
   * need a cast.
   */
  @NonNull
  public final android.view.View contentView;

  @NonNull
  public final android.view.View itemLayout;

  @Bindable
  protected Object mIcon;

  /**
   * mSubTitle and mSubtitle are separate variables with separate setters and getters, so writing
   * one leaves the other unchanged.
   */
  @Bindable
  protected Object mSubTitle;

  @Bindable
  protected Object mSubtitle;

  @Bindable
  protected Object mTitle;

  protected ItemTextDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contentView,
      android.view.View itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.itemLayout = itemLayout;
  }

  /**
   * All values are typed as Object, so any value type is accepted and callers must know what the
   * layout expects.
   */
  public abstract void setIcon(@Nullable Object icon);

  @Nullable
  public Object getIcon() {
    return mIcon;
  }

  public abstract void setSubTitle(@Nullable Object subTitle);

  @Nullable
  public Object getSubTitle() {
    return mSubTitle;
  }

  public abstract void setSubtitle(@Nullable Object subtitle);

  @Nullable
  public Object getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable Object title);

  @Nullable
  public Object getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemTextDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegating with the default component keeps three-argument calls on the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<ItemTextDescBinding>inflateInternal(inflater, R.layout.item_text_desc, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemTextDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root.
    return ViewDataBinding.<ItemTextDescBinding>inflateInternal(inflater, R.layout.item_text_desc, null, false,
        component);
  }

  public static ItemTextDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTextDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast assumes it is this type.
    return (ItemTextDescBinding) bind(component, view, R.layout.item_text_desc);
  }
}
