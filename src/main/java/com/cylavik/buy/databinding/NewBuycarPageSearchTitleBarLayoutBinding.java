/*
 * Gives typed access to the new_buycar_page_search_title_bar_layout view tree: a badge container
 * and a collect point view as public final fields, plus two bindable variables. The fragment
 * variable is an untyped Object, while the search model is typed as SearchTitleBarModel. The
 * inflate overloads build a new tree and the bind overloads wrap an existing one, each falling
 * back to DataBindingUtil.getDefaultComponent() when no component is passed. The setters are
 * abstract and the getters return the last stored value, or null before any set.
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
 * Binding for R.layout.new_buycar_page_search_title_bar_layout; NewBuycarPageSearchTitleBarLayoutBindingImpl fills the views and variables.
 */
public abstract class NewBuycarPageSearchTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout badgeContainer;

  /**
   * Held as a plain View, so any subclass-specific method needs a cast.
   */
  @NonNull
  public final android.view.View collectPoint;

  /**
   * Typed Object, so anything can be stored and nothing here checks its type.
   */
  @Bindable
  protected Object mFragment;

  /**
   * Typed field. Values arriving through setVariable are cast to this type before they are stored.
   */
  @Bindable
  protected com.cylavik.buy.filter.SearchTitleBarModel mSearchModel;

  /**
   * The subclass passes the two id'd views in this order, taken from its mapped view array.
   */
  protected NewBuycarPageSearchTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout badgeContainer,
      android.view.View collectPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.collectPoint = collectPoint;
  }

  public abstract void setFragment(@Nullable Object fragment);

  @Nullable
  public Object getFragment() {
    return mFragment;
  }

  /**
   * Subclasses must store the value in mSearchModel so that getSearchModel returns it.
   */
  public abstract void setSearchModel(@Nullable com.cylavik.buy.filter.SearchTitleBarModel searchModel);

  @Nullable
  public com.cylavik.buy.filter.SearchTitleBarModel getSearchModel() {
    return mSearchModel;
  }

  @NonNull
  public static NewBuycarPageSearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewBuycarPageSearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewBuycarPageSearchTitleBarLayoutBinding>inflateInternal(inflater, R.layout.new_buycar_page_search_title_bar_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static NewBuycarPageSearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewBuycarPageSearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent: the root is returned detached and no parent layout params are
    // applied.
    return ViewDataBinding.<NewBuycarPageSearchTitleBarLayoutBinding>inflateInternal(inflater, R.layout.new_buycar_page_search_title_bar_layout, null, false,
        component);
  }

  public static NewBuycarPageSearchTitleBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewBuycarPageSearchTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding type returned for this layout id.
    return (NewBuycarPageSearchTitleBarLayoutBinding) bind(component, view, R.layout.new_buycar_page_search_title_bar_layout);
  }
}
