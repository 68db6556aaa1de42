/*
 * Holds handles to a bubble layout: a LinearLayout, two ViewStubProxy wrappers around stubs that
 * inflate lazily, and a bindable content string.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class LayoutBuyBubbleBinding extends ViewDataBinding {


  @Bindable
  protected String content;



      @NonNull
      public final LinearLayout imHookLl;

      /**
       * The wrapped stub inflates only when asked. Until then, the proxy has no inflated view and
       * no nested binding.
       */
      @NonNull
      public final ViewStubProxy viewstubImHookImage1;

      @NonNull
      public final ViewStubProxy viewstubImHookImage2;



  protected LayoutBuyBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout imHookLl
    , ViewStubProxy viewstubImHookImage1
    , ViewStubProxy viewstubImHookImage2
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imHookLl = imHookLl;
    this.viewstubImHookImage1 = viewstubImHookImage1;
    this.viewstubImHookImage2 = viewstubImHookImage2;
  }

}
