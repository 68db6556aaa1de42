/*
 * Typed holder for the ad row of the video list. It exposes its single drawee image view, which
 * the subclass supplies.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemVideoLookListAdBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView adImage;

  protected ItemVideoLookListAdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      SimpleDraweeView adImage) {
    super(bindingComponent, root, localFieldCount);
    this.adImage = adImage;
  }
}
