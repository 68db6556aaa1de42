/*
 * Gives typed access to live_feed_back_item_image_layout and to two string variables, url and
 * name. A caller gets an instance either by inflating the layout with an inflate overload or by
 * wrapping an already inflated view with bind. Both routes reach ViewDataBinding with this layout
 * id, and they use DataBindingUtil's default component when none is given. The subclass implements
 * the setters, and the getters here only read the protected fields that those setters write.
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
 * Binding for R.layout.live_feed_back_item_image_layout; LiveFeedBackItemImageLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LiveFeedBackItemImageLayoutBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setUrl and stays null until a value is set.
   */
  @Bindable
  protected String mUrl;

  @Bindable
  protected String mName;

  protected LiveFeedBackItemImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LiveFeedBackItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload and passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFeedBackItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFeedBackItemImageLayoutBinding>inflateInternal(inflater, R.layout.live_feed_back_item_image_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static LiveFeedBackItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is not attached to any parent and
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFeedBackItemImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LiveFeedBackItemImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is built for the view, and the cast assumes
    // the view came from this layout.
    return (LiveFeedBackItemImageLayoutBinding) bind(component, view, R.layout.live_feed_back_item_image_layout);
  }
}
