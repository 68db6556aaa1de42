/*
 * Declares the typed view holder for the grid navigation item layout. It exposes the layout's
 * seven views as final fields and keeps three bindable inputs: the grid item, an image-load
 * listener and a left offset. Their setters are abstract, so a concrete subclass turns each change
 * into a rebind. Instances come only from the static inflate and bind factories, which all route
 * into ViewDataBinding with the same layout resource. The overloads without a binding component
 * pass the library's default component.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.GridNavigationData;

public abstract class HomeGridNavigationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView draweeBubble;

  @NonNull
  public final SimpleDraweeView draweeIcon;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RelativeLayout rlBubble;

  @NonNull
  public final RelativeLayout rlGridItem;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvDesc;

  /**
   * Item shown by the views, assigned by setData in the subclass; it stays null until the first
   * setData and is returned as is by getData.
   */
  @Bindable
  protected GridNavigationData.GridItem mData;

  /**
   * Callback that receives the final image size; the getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected FrescoControllerListener.OnImageLoadedListener mOnLoadListener;

  /**
   * Boxed so that an unset offset stays null; the getter returns it without unboxing.
   */
  @Bindable
  protected Integer mPaddingLeft;

  /**
   * Stores the view references the subclass resolved from the inflated layout; _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  protected HomeGridNavigationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView draweeBubble, SimpleDraweeView draweeIcon,
      LinearLayout llOption, RelativeLayout rlBubble, RelativeLayout rlGridItem, TextView tvBubble,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeBubble = draweeBubble;
    this.draweeIcon = draweeIcon;
    this.llOption = llOption;
    this.rlBubble = rlBubble;
    this.rlGridItem = rlGridItem;
    this.tvBubble = tvBubble;
    this.tvDesc = tvDesc;
  }

  public abstract void setData(@Nullable GridNavigationData.GridItem data);

  @Nullable
  public GridNavigationData.GridItem getData() {
    return mData;
  }

  public abstract void setOnLoadListener(
      @Nullable FrescoControllerListener.OnImageLoadedListener onLoadListener);

  @Nullable
  public FrescoControllerListener.OnImageLoadedListener getOnLoadListener() {
    return mOnLoadListener;
  }

  public abstract void setPaddingLeft(@Nullable Integer paddingLeft);

  @Nullable
  public Integer getPaddingLeft() {
    return mPaddingLeft;
  }

  /**
   * Inflates a detached instance. With no parent, the root's layout params from XML are not
   * resolved until the view is added to a container.
   */
  @NonNull
  public static HomeGridNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeGridNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HomeGridNavigationItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_grid_navigation_item_layout, null, false, bindingComponent);
  }

  /**
   * Pass the container here so the root's layout params can be resolved; with attachToParent
   * false, adding the view is left to the caller.
   */
  @NonNull
  public static HomeGridNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeGridNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (HomeGridNavigationItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        com.cylavik.home.R.layout.home_grid_navigation_item_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * Wraps a view already inflated from home_grid_navigation_item_layout, using the default binding
   * component; the cast relies on that layout.
   */
  public static HomeGridNavigationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGridNavigationItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HomeGridNavigationItemLayoutBinding)bind(bindingComponent, view, com.cylavik.home.R.layout.home_grid_navigation_item_layout);
  }
}
