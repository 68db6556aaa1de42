/*
 * Declares the binding for the search title bar layout. It exposes six views with ids as final
 * fields and one bindable click listener. Static factories either inflate the layout or bind an
 * existing view, and return the concrete subclass.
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
 * Binding for R.layout.search_activity_title_bar_layout; SearchActivityTitleBarLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchActivityTitleBarLayoutBinding extends ViewDataBinding {
  /**
   * All six view fields are assigned once in the constructor, from slots 1 to 6, in the order the
   * subclass passes them.
   */
  @NonNull
  public final android.widget.LinearLayout searchContainer;

  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final android.widget.LinearLayout nativeTitleBarLayout;

  @NonNull
  public final android.widget.ImageView ivSearchBack;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.ClearEditText editText;

  @NonNull
  public final android.widget.TextView searchText;

  /**
   * Holds the last listener given to setOnClickListener, and is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected SearchActivityTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout searchContainer,
      android.widget.TextView cancelText,
      android.widget.LinearLayout nativeTitleBarLayout,
      android.widget.ImageView ivSearchBack,
      com.torsavex.cylavik.bls.common.ui.ClearEditText editText,
      android.widget.TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContainer = searchContainer;
    this.cancelText = cancelText;
    this.nativeTitleBarLayout = nativeTitleBarLayout;
    this.ivSearchBack = ivSearchBack;
    this.editText = editText;
    this.searchText = searchText;
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind. That rebind attaches
   * the listener to the cancel and search texts.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static SearchActivityTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActivityTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is true, the new view is also
    // added to root.
    return ViewDataBinding.<SearchActivityTitleBarLayoutBinding>inflateInternal(inflater, R.layout.search_activity_title_bar_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchActivityTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchActivityTitleBarLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchActivityTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from search_activity_title_bar_layout.
    return (SearchActivityTitleBarLayoutBinding) bind(component, view, R.layout.search_activity_title_bar_layout);
  }
}
