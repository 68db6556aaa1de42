/*
 * Exposes the four views of the fragment_feed_assortment_page layout as typed final fields: two
 * FrameLayout containers, a GzLoadingFrameView and a GZNestedChildRecyclerView. It also holds one
 * @Bindable Integer variable, margin, read through a getter and written through an abstract setter
 * that the concrete subclass implements. The overloads without a component pass DataBindingUtil's
 * default. All of them route to ViewDataBinding with R.layout.fragment_feed_assortment_page, which
 * builds the matching concrete subclass.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.GzLoadingFrameView;
import com.cylavik.home.widget.nested.GZNestedChildRecyclerView;

public abstract class FragmentFeedAssortmentPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout feedPageContainer;

  @NonNull
  public final FrameLayout feedPageErrorContainer;

  @NonNull
  public final GzLoadingFrameView loadingFrame;

  @NonNull
  public final GZNestedChildRecyclerView recyclerView;

  /**
   * Boxed, so it can hold null and is null until set; code that unboxes it must check first.
   */
  @Bindable
  protected Integer mMargin;

  /**
   * Views arrive in field-name order; the subclass must pass each one in that order.
   */
  protected FragmentFeedAssortmentPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout feedPageContainer, FrameLayout feedPageErrorContainer,
      GzLoadingFrameView loadingFrame, GZNestedChildRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedPageContainer = feedPageContainer;
    this.feedPageErrorContainer = feedPageErrorContainer;
    this.loadingFrame = loadingFrame;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFeedAssortmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedAssortmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedAssortmentPageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Integer getMargin() {
    // Returns the stored value as is, null included.
    return mMargin;
  }

  /**
   * Abstract, so whether a write triggers a rebind depends on the subclass.
   */
  public abstract void setMargin(@Nullable Integer margin);

  @Deprecated
  @NonNull
  public static FragmentFeedAssortmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedAssortmentPageBinding>inflateInternal(inflater, R.layout.fragment_feed_assortment_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedAssortmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentFeedAssortmentPageBinding>inflateInternal(inflater, R.layout.fragment_feed_assortment_page, null, false, component);
  }

  @Deprecated
  public static FragmentFeedAssortmentPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FragmentFeedAssortmentPageBinding)bind(component, view, R.layout.fragment_feed_assortment_page);
  }
}
