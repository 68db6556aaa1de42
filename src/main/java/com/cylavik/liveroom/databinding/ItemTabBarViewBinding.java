/*
 * Declares the typed binding for item_tab_bar_view, with no bindable variables. It exposes seven
 * views from that layout as public final fields: two plain Views, an ImageView, a Fresco
 * SimpleDraweeView, a RecyclerView and two TextViews. Callers use it only for typed view access.
 * The inflate overloads go through inflateInternal and the bind overloads through the library's
 * bind, all with this one layout id. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.item_tab_bar_view; ItemTabBarViewBindingImpl fills the views and variables.
 */
public abstract class ItemTabBarViewBinding extends ViewDataBinding {
  /**
   * Declared only as View, so any layout-specific method needs a cast by the caller.
   */
  @NonNull
  public final android.view.View rootLayout;

  @NonNull
  public final android.view.View selectLine;

  @NonNull
  public final android.widget.ImageView tabIcon;

  /**
   * SimpleDraweeView loads images through Fresco, so Fresco has to be initialized before this
   * layout is inflated.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView tabImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView titleRecyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Views arrive in alphabetical order of their field names. Three share the type View or TextView
   * in neighbouring pairs, so a positional mix-up between them would compile without error.
   */
  protected ItemTabBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View rootLayout,
      android.view.View selectLine,
      android.widget.ImageView tabIcon,
      com.facebook.drawee.view.SimpleDraweeView tabImage,
      androidx.recyclerview.widget.RecyclerView titleRecyclerView,
      android.widget.TextView titleText,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectLine = selectLine;
    this.tabIcon = tabIcon;
    this.tabImage = tabImage;
    this.titleRecyclerView = titleRecyclerView;
    this.titleText = titleText;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemTabBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<ItemTabBarViewBinding>inflateInternal(inflater, R.layout.item_tab_bar_view, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemTabBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view stays detached.
    return ViewDataBinding.<ItemTabBarViewBinding>inflateInternal(inflater, R.layout.item_tab_bar_view, null, false,
        component);
  }

  public static ItemTabBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTabBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_tab_bar_view hierarchy.
    return (ItemTabBarViewBinding) bind(component, view, R.layout.item_tab_bar_view);
  }
}
