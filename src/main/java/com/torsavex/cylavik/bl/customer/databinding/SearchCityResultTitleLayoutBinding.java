/*
 * Abstract binding for search_city_result_title_layout, the title bar that
 * SearchCityLayoutBindingImpl takes in as its included binding. It holds five views with ids and a
 * bindable click listener. Its static factories inflate or bind this layout and fill in the
 * default component when none is passed. The subclass implements the setter and puts the listener
 * on llBack.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.R;

/**
 * Binding for R.layout.search_city_result_title_layout; SearchCityResultTitleLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchCityResultTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout containerLayout;

  @NonNull
  public final android.widget.LinearLayout nativeTitleBarLayout;

  @NonNull
  public final android.widget.ImageView ivSearchBack;

  @NonNull
  public final com.oblalor.android.view.ClearEditText editText;

  @NonNull
  public final android.widget.LinearLayout llBack;

  /**
   * Written only by setOnClickListener and null until then. It is read back by getOnClickListener
   * and by the subclass's binding pass.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected SearchCityResultTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout containerLayout,
      android.widget.LinearLayout nativeTitleBarLayout,
      android.widget.ImageView ivSearchBack,
      com.oblalor.android.view.ClearEditText editText,
      android.widget.LinearLayout llBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.nativeTitleBarLayout = nativeTitleBarLayout;
    this.ivSearchBack = ivSearchBack;
    this.editText = editText;
    this.llBack = llBack;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind. llBack receives it on
   * that pass, not during this call.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static SearchCityResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCityResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the view joins root only when attachToRoot is true.
    return ViewDataBinding.<SearchCityResultTitleLayoutBinding>inflateInternal(inflater, R.layout.search_city_result_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchCityResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchCityResultTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchCityResultTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_city_result_title_layout layout, because the lookup
    // uses that layout id before the cast.
    return (SearchCityResultTitleLayoutBinding) bind(component, view, R.layout.search_city_result_title_layout);
  }
}
