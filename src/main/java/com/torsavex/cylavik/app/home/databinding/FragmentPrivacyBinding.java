package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.startup.PrivacyView;

/**
 * Holds the privacy fragment views: layoutBasic, which hosts the basic-service page after a
 * refusal, and perGuideView, which asks for consent. It declares no bindable variables.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutBasic;

  @NonNull
  public final PrivacyView perGuideView;

  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutBasic, PrivacyView perGuideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBasic = layoutBasic;
    this.perGuideView = perGuideView;
  }
}
