/*
 * Declares the abstract binding for an appraisal star item, exposing its star image view for
 * direct use; it declares no bindable variables.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImAppraiseStarBinding extends ViewDataBinding {
  public final ImageView ivStar;

  protected ItemImAppraiseStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
  }
}
