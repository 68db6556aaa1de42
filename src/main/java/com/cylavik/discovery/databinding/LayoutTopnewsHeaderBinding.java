/*
 * Declares the abstract binding for the top news header layout; its constructor hands the
 * component, the root view and the local field count to ViewDataBinding.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.youth.banner.Banner;

public abstract class LayoutTopnewsHeaderBinding extends ViewDataBinding {

  protected LayoutTopnewsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, HorizontalScrollView hsLabel, LinearLayout layoutLabel) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
