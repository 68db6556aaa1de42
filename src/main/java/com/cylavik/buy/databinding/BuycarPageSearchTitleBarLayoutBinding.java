/*
 * Abstract binding for the search title bar layout. It exposes the bar's views and one included
 * search mirror binding as final fields, which the constructor fills once. It holds two bindable
 * variables, a fragment and a SearchTitleBarModel, and leaves their setters to the generated
 * subclass, which reads them when binding and handling clicks.
 */
package com.cylavik.buy.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.LayoutSearchMirrorBinding;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.filter.SearchTitleBarModel;

public abstract class BuycarPageSearchTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final RelativeLayout collectDetailLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView picModeIcon;

  /**
   * Binding of the included search mirror layout, not a plain view; it has its own views and
   * bindings.
   */
  @NonNull
  public final LayoutSearchMirrorBinding searchMirrorBinding;

  @NonNull
  public final RelativeLayout picModeLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final View collectPointView;

  /**
   * In the implementation this fragment receives the bar's four clicks and is read only when a
   * click arrives.
   */
  @Bindable
  protected NativeBuyFragment mNativeBuyFragment;

  /**
   * Supplies the title, picture-mode flag and close flag that the implementation observes and
   * writes into the views.
   */
  @Bindable
  protected SearchTitleBarModel mSearchTitleBarModel;

  protected BuycarPageSearchTitleBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, ImageView cartIcon,
      RelativeLayout collectDetailLayout, ImageView closeIcon, ImageView picModeIcon,
      LayoutSearchMirrorBinding searchMirrorBinding, RelativeLayout picModeLayout,
      TextView locationText, View collectPointView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.cartIcon = cartIcon;
    this.collectDetailLayout = collectDetailLayout;
    this.closeIcon = closeIcon;
    this.picModeIcon = picModeIcon;
    this.searchMirrorBinding = searchMirrorBinding;
    // Marks the included binding as contained by this one, so its rebind requests are routed
    // through this parent.
    setContainedBinding(this.searchMirrorBinding);
    this.picModeLayout = picModeLayout;
    this.locationText = locationText;
    this.collectPointView = collectPointView;
  }

  public abstract void setNativeBuyFragment(@Nullable NativeBuyFragment nativeBuyFragment);

  public abstract void setSearchTitleBarModel(@Nullable SearchTitleBarModel searchTitleBarModel);
}
