/*
 * Holds the views of the recommendation title row: a divider, the single-title layout and its
 * text, a tab bar and a tab image. It has no bindable variables. The subclass constructor passes
 * each view once, and each is kept in a final field.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.view.TabBarView;

public abstract class ItemRecommendTitleLayoutBinding extends ViewDataBinding {
  public final View divider;

  public final LinearLayout titleLayout;

  public final TabBarView tabBar;

  public final SimpleDraweeView tabImage;

  public final TextView singleTitle;

  protected ItemRecommendTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout titleLayout, TabBarView tabBar,
      SimpleDraweeView tabImage, TextView singleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleLayout = titleLayout;
    this.tabBar = tabBar;
    this.tabImage = tabImage;
    this.singleTitle = singleTitle;
  }
}
