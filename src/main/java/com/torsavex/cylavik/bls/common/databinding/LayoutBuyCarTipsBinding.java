/*
 * Holds handles to a tips bar: a text view, a close image and the LinearLayout containing them. No
 * values are bound, so callers set text and click handling on these views directly.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBuyCarTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectTv;

  @NonNull
  public final ImageView tipsClose;

  @NonNull
  public final LinearLayout tipsLl;


  protected LayoutBuyCarTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectTv, ImageView tipsClose, LinearLayout tipsLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectTv = selectTv;
    this.tipsClose = tipsClose;
    this.tipsLl = tipsLl;
  }

}
