/*
 * Holds handles to a footer made of a RelativeLayout containing a SimpleDraweeView, plus a
 * bindable image string. The subclass loads that string into the image view whenever it is set or
 * the binding is fully invalidated.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutFootViewAprilBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView bottomImgView;

  @NonNull
  public final RelativeLayout rlContent;

  @Bindable
  protected String strImg;


  protected LayoutFootViewAprilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView bottomImgView, RelativeLayout rlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImgView = bottomImgView;
    this.rlContent = rlContent;
  }

  /**
   * Implementations also notify observers and request a rebind.
   */
  public abstract void setStrImg(@Nullable String strImg);

}
