/*
 * Declares the view handles and the two bindable variables, a ListGuideModel and a click listener,
 * for the guide dialog layout. ListGuideDialogLayoutBindingImpl fills the view fields from its
 * binding array and implements the setters, which store the value, mark it dirty and request a
 * rebind.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.model.ListGuideModel;
import com.cylavik.framework.core.views.SuperTitleBar;

public abstract class ListGuideDialogLayoutBinding extends ViewDataBinding {
  public final SimpleDraweeView topImage;

  public final ImageView closeButton;

  public final RelativeLayout rootLayout;

  public final LinearLayout infoLayout;

  public final RecyclerView recyclerView;

  public final SuperTitleBar titleBar;

  public final TextView confirmButton;

  public final TextView titleText;

  /**
   * Read by executeBindings to fill the top image and both texts; a null model sends null to all
   * three.
   */
  @Bindable
  protected ListGuideModel mModel;

  /**
   * All three click callbacks in the implementation read this field at click time, so it can be
   * swapped without rebinding any view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only stores the views it is handed. Which inflated view lands in which parameter is set by the
   * casts in ListGuideDialogLayoutBindingImpl, so reordering parameters here means reordering
   * those casts.
   */
  protected ListGuideDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView topImage, ImageView closeButton, RelativeLayout rootLayout,
      LinearLayout infoLayout, RecyclerView recyclerView, SuperTitleBar titleBar,
      TextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.infoLayout = infoLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  public abstract void setModel(ListGuideModel model);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
