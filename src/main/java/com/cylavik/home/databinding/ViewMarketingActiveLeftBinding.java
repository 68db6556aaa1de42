/*
 * Declares the binding for the marketing active left layout, exposing a title view and an
 * auto-height view pager. The inflate and bind overloads return instances; the short forms pass
 * the default binding component to the deprecated forms, which carry the layout resource id. The
 * root view is held only by the subclass, so callers reach it through getRoot.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.marketing.AutoHeightViewPager;
import com.cylavik.home.widget.marketing.MarketingActiveTitleView;

public abstract class ViewMarketingActiveLeftBinding extends ViewDataBinding {
  @NonNull
  public final AutoHeightViewPager contentPage;

  @NonNull
  public final MarketingActiveTitleView viewTitle;

  /**
   * Only a subclass calls this. The two references are final, so the title and the pager stay
   * fixed for the life of the binding.
   */
  protected ViewMarketingActiveLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoHeightViewPager contentPage, MarketingActiveTitleView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPage = contentPage;
    this.viewTitle = viewTitle;
  }

  public static ViewMarketingActiveLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMarketingActiveLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMarketingActiveLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library bind for this layout id; the cast relies on that id mapping to a
    // subclass of this type.
    return (ViewMarketingActiveLeftBinding)bind(component, view, R.layout.view_marketing_active_left);
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewMarketingActiveLeftBinding)inflateInternal(inflater, R.layout.view_marketing_active_left, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMarketingActiveLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return (ViewMarketingActiveLeftBinding)inflateInternal(inflater, R.layout.view_marketing_active_left, null, false, component);
  }
}
