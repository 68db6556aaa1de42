/*
 * Declares the view references and two bindable variables of layout_near_car, the layout that
 * ItemPriceCutIncludeBindingImpl includes in slot 12. The constructor stores the views handed over
 * from the binding slots, and ViewDataBinding handles everything else.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNearCarBinding extends ViewDataBinding {
  public final View rootView;

  public final ImageView imageView;

  public final LinearLayout tagContainer;

  public final RelativeLayout carInfoLayout;

  public final HorizontalScrollView scrollView;

  public final TextView priceView;

  public final TextView nameView;

  public final TextView locationView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected LayoutNearCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ImageView imageView, LinearLayout tagContainer, RelativeLayout carInfoLayout,
      HorizontalScrollView scrollView, TextView priceView, TextView nameView,
      TextView locationView) {
    // The local field count is handed to the base class, which sizes its table of field observers
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.imageView = imageView;
    this.tagContainer = tagContainer;
    this.carInfoLayout = carInfoLayout;
    this.scrollView = scrollView;
    this.priceView = priceView;
    this.nameView = nameView;
    this.locationView = locationView;
  }
}
