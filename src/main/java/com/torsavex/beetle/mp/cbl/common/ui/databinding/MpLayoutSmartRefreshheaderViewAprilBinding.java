/*
 * Abstract binding for the refresh-header layout: it holds non-null references to three views of
 * that layout and one bindable string, and leaves change tracking and binding execution to its
 * subclass.
 */
package com.torsavex.beetle.mp.cbl.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MpLayoutSmartRefreshheaderViewAprilBinding extends ViewDataBinding {
  @NonNull
  public final ImageView progressView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView showStaticView;

  /**
   * Bindable image string; this class only declares it, and the subclass assigns it through
   * setStrImg.
   */
  @Bindable
  protected String strImg;

  /**
   * Stores the given view references after the base constructor has registered the root and the
   * local field count.
   */
  protected MpLayoutSmartRefreshheaderViewAprilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView progressView, RelativeLayout rlContent,
      ImageView showStaticView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.rlContent = rlContent;
    this.showStaticView = showStaticView;
  }
}
