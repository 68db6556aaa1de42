/*
 * Gives typed access to the single star ImageView of R.layout.rtc_feed_back_item_star_layout and
 * provides static inflate and bind entry points. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that pass this layout id to
 * ViewDataBinding. The view reaches the final ivStar field only through the constructor.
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
 * Binding for R.layout.rtc_feed_back_item_star_layout; RtcFeedBackItemStarLayoutBindingImpl fills the views and variables.
 */
public abstract class RtcFeedBackItemStarLayoutBinding extends ViewDataBinding {
  /**
   * Final: it keeps referring to the view passed at creation for the binding's whole life.
   */
  @NonNull
  public final android.widget.ImageView ivStar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected RtcFeedBackItemStarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
  }

  /**
   * Uses the default component; with attachToRoot false, a non-null root only lends its layout
   * parameters.
   */
  @NonNull
      public static RtcFeedBackItemStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Passes root and attachToRoot through unchanged; with attachToRoot true the inflated view
       * is added to root.
       */
      @NonNull
      public static RtcFeedBackItemStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RtcFeedBackItemStarLayoutBinding>inflateInternal(inflater, R.layout.rtc_feed_back_item_star_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static RtcFeedBackItemStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Root-less variant: passes null and false, so the view is returned without a parent.
       */
      @NonNull
      public static RtcFeedBackItemStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RtcFeedBackItemStarLayoutBinding>inflateInternal(inflater, R.layout.rtc_feed_back_item_star_layout, null, false,
            component);
      }

      /**
       * Binds a view already inflated from this layout, using the default component.
       */
      public static RtcFeedBackItemStarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      /**
       * The cast assumes the layout id maps to this binding class.
       */
      public static RtcFeedBackItemStarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RtcFeedBackItemStarLayoutBinding) bind(component, view, R.layout.rtc_feed_back_item_star_layout);
      }
    }
