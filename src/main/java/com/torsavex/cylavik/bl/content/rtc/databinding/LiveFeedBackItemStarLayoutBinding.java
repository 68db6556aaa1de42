/*
 * Binds live_feed_back_item_star_layout with one string variable, url, and no named child views.
 * The inflate overloads and bind all reach ViewDataBinding with this layout id. They use
 * DataBindingUtil's default component unless one is supplied and return this abstract type, whose
 * subclass implements setUrl.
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
 * Binding for R.layout.live_feed_back_item_star_layout; LiveFeedBackItemStarLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LiveFeedBackItemStarLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setUrl and read back unchanged by getUrl.
   */
  @Bindable
  protected String mUrl;

  protected LiveFeedBackItemStarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass listens to, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static LiveFeedBackItemStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFeedBackItemStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFeedBackItemStarLayoutBinding>inflateInternal(inflater, R.layout.live_feed_back_item_star_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static LiveFeedBackItemStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFeedBackItemStarLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFeedBackItemStarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveFeedBackItemStarLayoutBinding) bind(component, view, R.layout.live_feed_back_item_star_layout);
  }
}
