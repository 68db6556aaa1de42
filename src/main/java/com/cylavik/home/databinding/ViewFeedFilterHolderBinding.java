/*
 * Abstract data binding for the feed filter holder layout, exposing the container, the assortment
 * zone layout and the filter list as non-null fields. Each static inflate and bind resolves to the
 * data binding library with this layout id. Overloads without a component use DataBindingUtil's
 * default one, and the generated Impl fills the fields.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cylavik.home.R;

public abstract class ViewFeedFilterHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout layoutAssortmentZone;

  @NonNull
  public final RecyclerView rvFilter;

  protected ViewFeedFilterHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout,
      LinearLayout layoutAssortmentZone,
      RecyclerView rvFilter) {
    // The local field count is how many observable fields the subclass watches; the filter Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.layoutAssortmentZone = layoutAssortmentZone;
    this.rvFilter = rvFilter;
  }

  @NonNull
  public static ViewFeedFilterHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedFilterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the filter holder layout, because the library result is cast to
   * this type.
   */
  public static ViewFeedFilterHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedFilterHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedFilterHolderBinding>inflateInternal(inflater, R.layout.view_feed_filter_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedFilterHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view gets no layout params from its layout_ attributes.
    return ViewDataBinding.<ViewFeedFilterHolderBinding>inflateInternal(inflater, R.layout.view_feed_filter_holder, null, false, component);
  }

  @Deprecated
  public static ViewFeedFilterHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedFilterHolderBinding)bind(component, view, R.layout.view_feed_filter_holder);
  }
}
