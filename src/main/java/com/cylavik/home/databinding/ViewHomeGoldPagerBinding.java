/*
 * Data-binding base for the view_home_gold_pager layout. It holds four id-bearing child views as
 * final fields and two bindable string variables, content and url, whose setters the concrete
 * subclass supplies. Every static inflate or bind overload ends up calling ViewDataBinding's
 * inflateInternal or bind with this layout id, using either the default component or one the
 * caller passes in.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.HorIndicator2;
import com.cylavik.home.R;
import com.cylavik.home.widget.goldpage.GoldPagerView;

/**
 * Subclasses get the resolved child views through the constructor and must implement both setters.
 * The getters here only return the protected fields.
 */
public abstract class ViewHomeGoldPagerBinding extends ViewDataBinding {
  @NonNull
  public final HorIndicator2 horIndicator;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final GoldPagerView recyclerView;

  @NonNull
  public final RelativeLayout rlIndicator;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mUrl;

  protected ViewHomeGoldPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorIndicator2 horIndicator, LinearLayout llContent, GoldPagerView recyclerView,
      RelativeLayout rlIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horIndicator = horIndicator;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rlIndicator = rlIndicator;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ViewHomeGoldPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if the app never set one. The four-argument overload
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeGoldPagerBinding>inflateInternal(inflater, R.layout.view_home_gold_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeGoldPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached and its XML layout
    // params are not applied. The caller must add it to a hierarchy.
    return ViewDataBinding.<ViewHomeGoldPagerBinding>inflateInternal(inflater, R.layout.view_home_gold_pager, null, false, component);
  }

  public static ViewHomeGoldPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeGoldPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against this layout id. Its result is cast to this type.
    return (ViewHomeGoldPagerBinding)bind(component, view, R.layout.view_home_gold_pager);
  }
}
