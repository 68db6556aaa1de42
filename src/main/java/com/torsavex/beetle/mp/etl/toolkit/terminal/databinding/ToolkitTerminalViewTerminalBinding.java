/*
 * Exposes the ten views of the terminal layout as typed public final fields: three RadioButtons in
 * a RadioGroup's slot set, two ImageViews, a TextView, the ConstraintLayout page, a plain View and
 * a ViewPager. The subclass finds each view in the inflated tree and hands it to the constructor,
 * which only stores it. The static inflate methods pick the layout resource and return the binding
 * created for it.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

public abstract class ToolkitTerminalViewTerminalBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnLog;

  @NonNull
  public final RadioButton btnNet;

  @NonNull
  public final RadioButton btnTrack;

  @NonNull
  public final RadioGroup groupSelector;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final TextView terminalHint;

  @NonNull
  public final ConstraintLayout terminalPage;

  /**
   * Typed as a plain View, so callers get only the base View API for it.
   */
  @NonNull
  public final View vGuide;

  /**
   * The ViewPager comes from androidx.viewpager, not ViewPager2, so its adapter must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are ordered by field name, so the subclass must line each one up with the right
   * slot. A mismatched cast fails at construction.
   */
  protected ToolkitTerminalViewTerminalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton btnLog, RadioButton btnNet, RadioButton btnTrack,
      RadioGroup groupSelector, ImageView ivClose, ImageView ivMin, TextView terminalHint,
      ConstraintLayout terminalPage, View vGuide, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLog = btnLog;
    this.btnNet = btnNet;
    this.btnTrack = btnTrack;
    this.groupSelector = groupSelector;
    this.ivClose = ivClose;
    this.ivMin = ivMin;
    this.terminalHint = terminalHint;
    this.terminalPage = terminalPage;
    this.vGuide = vGuide;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ToolkitTerminalViewTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolkitTerminalViewTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates toolkit_terminal_view_terminal through inflateInternal with the caller's component,
    // root and attach choice.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_terminal_view_terminal, root, attachToRoot, component);
  }
}
