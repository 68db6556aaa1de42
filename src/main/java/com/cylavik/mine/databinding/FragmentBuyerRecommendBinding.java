/*
 * Declares the binding type for the buyer recommendation layout. It exposes an image view, a list
 * view and the included module-title binding, and holds four bindable variables. Its factories
 * inflate or bind R.layout.fragment_buyer_recommend. The include is registered as contained, so
 * its rebinds pass through this binding. The subclass supplies the setters and the pass that runs
 * the include's bindings.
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
 * Binding for R.layout.fragment_buyer_recommend; FragmentBuyerRecommendBindingImpl fills the views and variables.
 */
public abstract class FragmentBuyerRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View imageView;

  /**
   * This is the child binding of the included module-title layout, not a View; its own root sits
   * inside this layout.
   */
  @NonNull
  public final com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding includeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * imageUrl and isEmpty are typed Object, so any value is accepted for them. All four variables
   * are null until their setters run.
   */
  @Bindable
  protected Object mImageUrl;

  @Bindable
  protected Object mIsEmpty;

  @Bindable
  protected String mLicenseInfo;

  @Bindable
  protected com.oblalor.android.network.model.owner.BaseCarSourceModel mModel;

  protected FragmentBuyerRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View imageView,
      com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding includeTitle,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.includeTitle = includeTitle;
    // Links the include to this binding, so any rebind the include requests is routed through this
    // one.
    setContainedBinding(this.includeTitle);
    this.recyclerView = recyclerView;
  }

  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  public abstract void setIsEmpty(@Nullable Object isEmpty);

  @Nullable
  public Object getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setLicenseInfo(@Nullable String licenseInfo);

  @Nullable
  public String getLicenseInfo() {
    return mLicenseInfo;
  }

  public abstract void setModel(@Nullable com.oblalor.android.network.model.owner.BaseCarSourceModel model);

  @Nullable
  public com.oblalor.android.network.model.owner.BaseCarSourceModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBuyerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then inflateInternal with this layout id, like the other
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyerRecommendBinding>inflateInternal(inflater, R.layout.fragment_buyer_recommend, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentBuyerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root is detached and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<FragmentBuyerRecommendBinding>inflateInternal(inflater, R.layout.fragment_buyer_recommend, null, false,
        component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentBuyerRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBuyerRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuyerRecommendBinding) bind(component, view, R.layout.fragment_buyer_recommend);
  }
}
