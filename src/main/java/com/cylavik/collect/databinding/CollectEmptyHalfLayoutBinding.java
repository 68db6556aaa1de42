/*
 * Holds the two view references, an image and a tips text, for an empty-state layout. A concrete
 * subclass finds these views in the inflated layout and passes them up through the protected
 * constructor.
 */
package com.cylavik.collect.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CollectEmptyHalfLayoutBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView tipsText;

  protected CollectEmptyHalfLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tipsText = tipsText;
  }
}
