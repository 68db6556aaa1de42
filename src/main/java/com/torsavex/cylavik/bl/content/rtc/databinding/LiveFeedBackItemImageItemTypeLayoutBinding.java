/*
 * Declares a binding with one view, recyclerView, and one bindable String variable, title. title
 * is read by getTitle and written through the abstract setTitle. The static inflate and bind
 * methods create or attach an instance for R.layout.live_feed_back_item_image_item_type_layout,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for R.layout.live_feed_back_item_image_item_type_layout; LiveFeedBackItemImageItemTypeLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LiveFeedBackItemImageItemTypeLayoutBinding extends ViewDataBinding {
  /**
   * Non-null and final; set once in the constructor from the mapped view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setTitle is called.
   */
  @Bindable
  protected String mTitle;

  /**
   * The recyclerView argument is stored as given; the base constructor receives the component, the
   * root and the local field count.
   */
  protected LiveFeedBackItemImageItemTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LiveFeedBackItemImageItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFeedBackItemImageItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFeedBackItemImageItemTypeLayoutBinding>inflateInternal(inflater, R.layout.live_feed_back_item_image_item_type_layout, root, attachToRoot,
        component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated view is detached and the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static LiveFeedBackItemImageItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFeedBackItemImageItemTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  public static LiveFeedBackItemImageItemTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveFeedBackItemImageItemTypeLayoutBinding) bind(component, view, R.layout.live_feed_back_item_image_item_type_layout);
  }
}
