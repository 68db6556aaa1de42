/*
 * Holds the handle to a fragment layout's PrivacyView child and a bindable click listener. The
 * subclass fills the handle from its binding array and stores the listener.
 */
package com.torsavex.beetle.mp.cbl.startup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.cbl.startup.PrivacyView;

public abstract class MpFragmentPrivacyBinding extends ViewDataBinding {

  @NonNull
  public final PrivacyView perGuideView;

  @Bindable
  protected View.OnClickListener onClickListener;

  protected MpFragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrivacyView perGuideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.perGuideView = perGuideView;
  }
}
