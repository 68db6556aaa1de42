/*
 * Gives typed access to the four views of the feed filter holder layout: a frame root, a linear
 * container, an icon image and a name label. Callers get an instance either by inflating the
 * layout or by wrapping a view that is already inflated. The one-argument and three-argument forms
 * pass the default binding component to the deprecated overloads, and those overloads name the
 * layout resource. The concrete subclass supplies the view references through the protected
 * constructor.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.FullHeightAutoWidthImageView;

public abstract class ViewItemFeedFilterHolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout frameContainer;

  @NonNull
  public final FullHeightAutoWidthImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Only a subclass calls this. The base class keeps the component, the root and the field count,
   * and each final view reference stays fixed for the life of the binding.
   */
  protected ViewItemFeedFilterHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerLayout, LinearLayout frameContainer,
      FullHeightAutoWidthImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.frameContainer = frameContainer;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public static ViewItemFeedFilterHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemFeedFilterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemFeedFilterHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library bind, which builds the binding for this view from the layout
    // resource id. The cast relies on that id mapping to a subclass of this type.
    return (ViewItemFeedFilterHolderBinding)bind(component, view, R.layout.view_item_feed_filter_holder);
  }

  @Deprecated
  @NonNull
  public static ViewItemFeedFilterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewItemFeedFilterHolderBinding)inflateInternal(inflater, R.layout.view_item_feed_filter_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemFeedFilterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemFeedFilterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return (ViewItemFeedFilterHolderBinding)inflateInternal(inflater, R.layout.view_item_feed_filter_holder, null, false, component);
  }
}
