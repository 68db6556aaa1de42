/*
 * Binds search_subscribe_layout: a SearchFoldLayout, a plain View for tvMore, and one bindable
 * HotTagModule variable, plus the static inflate and bind entry points. The variable is kept in
 * the protected mHotTagModule. Reads go through getHotTagModule, and writes through the abstract
 * setHotTagModule, which the subclass implements. Every inflate overload ends in the four-argument
 * form, which inflates the layout and returns the binding.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Binding for R.layout.search_subscribe_layout; SearchSubscribeLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchSubscribeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.torsavex.cylavik.bl.wares.search.view.SearchFoldLayout searchFoldLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View tvMore;

  @Bindable
  protected com.torsavex.cylavik.bls.api.SearchService.SearchSuggestionModel.HotTagModule mHotTagModule;

  protected SearchSubscribeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bl.wares.search.view.SearchFoldLayout searchFoldLayout,
      android.view.View tvMore) {
    // The subclass passes 0 local fields, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchFoldLayout = searchFoldLayout;
    this.tvMore = tvMore;
  }

  /**
   * Implementations store the module in mHotTagModule and request a rebind; null is accepted.
   */
  public abstract void setHotTagModule(@Nullable com.torsavex.cylavik.bls.api.SearchService.SearchSuggestionModel.HotTagModule hotTagModule);

  @Nullable
  public com.torsavex.cylavik.bls.api.SearchService.SearchSuggestionModel.HotTagModule getHotTagModule() {
    // Returns the last stored module, or null if nothing has been set.
    return mHotTagModule;
  }

  @NonNull
  public static SearchSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_subscribe_layout and binds its root in one call.
    return ViewDataBinding.<SearchSubscribeLayoutBinding>inflateInternal(inflater, R.layout.search_subscribe_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, since there is no parent and attachToRoot is false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSubscribeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSubscribeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of search_subscribe_layout, or the cast fails.
    return (SearchSubscribeLayoutBinding) bind(component, view, R.layout.search_subscribe_layout);
  }
}
