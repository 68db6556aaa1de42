/*
 * Holds the four-button and five-button bottom bar bindings included in this layout, and links
 * each one to this binding with setContainedBinding so this binding is their container.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class LayoutModuleCarNewDetailBottomBinding extends ViewDataBinding {

  @NonNull
  public final LayoutNewDetailBottomFiveBtnBinding fiveBtnBinding;

  @NonNull
  public final LayoutNewDetailBottomFourBtnBinding fourBtnBinding;

  protected LayoutModuleCarNewDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LayoutNewDetailBottomFiveBtnBinding fiveBtnBinding, LayoutNewDetailBottomFourBtnBinding fourBtnBinding
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiveBtnBinding = fiveBtnBinding;
    setContainedBinding(this.fiveBtnBinding);
    this.fourBtnBinding = fourBtnBinding;
    setContainedBinding(this.fourBtnBinding);
  }

}
