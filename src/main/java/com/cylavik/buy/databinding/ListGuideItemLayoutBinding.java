/*
 * Declares the icon and subtitle handles and the bindable ContentModel for one guide list row.
 * ListGuideItemLayoutBindingImpl supplies the remaining views and turns the content into texts and
 * visibility.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.model.ListGuideModel;

public abstract class ListGuideItemLayoutBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView subTitleView;

  @Bindable
  protected ListGuideModel.ContentModel mContent;

  protected ListGuideItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView subTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subTitleView = subTitleView;
  }

  public abstract void setContent(ListGuideModel.ContentModel content);
}
