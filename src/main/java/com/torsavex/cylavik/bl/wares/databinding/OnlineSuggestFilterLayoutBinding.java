/*
 * Holds the suggest filter layout's two views, a recycler view and the root linear layout, with no
 * bound variables. The static inflate overloads create the binding for
 * online_suggest_filter_layout, and bind attaches it to a view already inflated from that layout.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.online_suggest_filter_layout; OnlineSuggestFilterLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class OnlineSuggestFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Root of the layout itself; the subclass takes it from slot 0 of the view map.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Stores both views; _localFieldCount passes to ViewDataBinding unchanged.
   */
  protected OnlineSuggestFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  /**
   * The default component comes from DataBindingUtil and is null unless the app set one.
   */
  @NonNull
  public static OnlineSuggestFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnlineSuggestFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlineSuggestFilterLayoutBinding>inflateInternal(inflater, R.layout.online_suggest_filter_layout, root, attachToRoot,
        component);
  }

  /**
   * Detached inflate with a null parent and attachToRoot false.
   */
  @NonNull
  public static OnlineSuggestFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OnlineSuggestFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Valid only for a view inflated from this layout; the result is cast to this type.
   */
  public static OnlineSuggestFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnlineSuggestFilterLayoutBinding) bind(component, view, R.layout.online_suggest_filter_layout);
  }
}
