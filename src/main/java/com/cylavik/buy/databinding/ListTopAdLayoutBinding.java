/*
 * Gives typed access to the list_top_ad_layout view tree: five views as public final fields plus
 * two bindable variables, a click listener and an image URL, both typed Object. The static inflate
 * overloads build a new tree through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so only the subclass decides
 * how a new value marks the binding for rebinding. The getters return whatever was last set, or
 * null before any set.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_top_ad_layout; ListTopAdLayoutBindingImpl fills the views and variables.
 */
public abstract class ListTopAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView adCloseIv;

  @NonNull
  public final android.widget.LinearLayout adContainer;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ceilingIv;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.RelativeLayout fixTopRl;

  /**
   * Typed Object, so any value can be stored and nothing in this class casts or checks it.
   */
  @Bindable
  protected Object mClickListener;

  @Bindable
  protected Object mImageUrl;

  /**
   * The subclass supplies the view arguments from its mapped view array, and their order must
   * match this parameter list. _localFieldCount is the number of observable fields the subclass
   * watches.
   */
  protected ListTopAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView adCloseIv,
      android.widget.LinearLayout adContainer,
      com.facebook.drawee.view.SimpleDraweeView ceilingIv,
      android.widget.TextView closeButton,
      android.widget.RelativeLayout fixTopRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCloseIv = adCloseIv;
    this.adContainer = adContainer;
    this.ceilingIv = ceilingIv;
    this.closeButton = closeButton;
    this.fixTopRl = fixTopRl;
  }

  /**
   * Subclasses must store the value in mClickListener so that getClickListener returns it.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ListTopAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With no component given, the default one registered with DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListTopAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListTopAdLayoutBinding>inflateInternal(inflater, R.layout.list_top_ad_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListTopAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListTopAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached, so the caller must add the
    // root view to a parent itself.
    return ViewDataBinding.<ListTopAdLayoutBinding>inflateInternal(inflater, R.layout.list_top_ad_layout, null, false,
        component);
  }

  public static ListTopAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListTopAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (ListTopAdLayoutBinding) bind(component, view, R.layout.list_top_ad_layout);
  }
}
