/*
 * Data-binding base class for the bubble popup layout. It exposes the arrow image, the container
 * and the content text as final fields, which the implementation class fills from the inflated
 * view tree.
 */
package com.cylavik.detail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PopBubbleBinding extends ViewDataBinding {
  public final ImageView ivArrow;

  public final LinearLayout container;

  public final TextView tvContent;

  protected PopBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, LinearLayout container, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.container = container;
    this.tvContent = tvContent;
  }
}
