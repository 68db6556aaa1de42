package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the refresh header layout: a progress image and a static image inside the
 * root rlContent. strImg is the configured refresh image.
 */
public abstract class LayoutSmartRefreshheaderViewAprilBinding extends ViewDataBinding {
  @NonNull
  public final ImageView progressView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView showStaticView;

  @Bindable
  protected String strImg;

  protected LayoutSmartRefreshheaderViewAprilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView progressView, RelativeLayout rlContent,
      ImageView showStaticView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.rlContent = rlContent;
    this.showStaticView = showStaticView;
  }

  public abstract void setStrImg(@Nullable String strImg);
}
