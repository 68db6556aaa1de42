/*
 * An abstract data-binding class that exposes four views of a tab layout as public final fields. A
 * generated subclass finds the views and passes them to the constructor, which hands the root view
 * and local field count to ViewDataBinding and then stores each view.
 */
package com.torsavex.cylavik.bl.tab.flutter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;

public abstract class FragmentTabFlutterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerTitleGuide;

  @NonNull
  public final LoginGuideBottomView layoutLoginGuide;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final FrameLayout mainContainer;

  protected FragmentTabFlutterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerTitleGuide, LoginGuideBottomView layoutLoginGuide,
      LinearLayout llLogin, FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitleGuide = containerTitleGuide;
    this.layoutLoginGuide = layoutLoginGuide;
    this.llLogin = llLogin;
    this.mainContainer = mainContainer;
  }
}
