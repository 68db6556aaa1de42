/*
 * Abstract binding for the call-tip view that exposes the tip container and its text view as final
 * fields, plus a bindable tipText. The inflate overloads without a component fetch
 * DataBindingUtil's default component and then call their twin, and both twins end in
 * inflateInternal with the tip layout id. The overloads without a parent inflate with a null
 * parent and never attach. bind goes through the base class lookup for that layout and casts the
 * result, so the view must come from this layout. A subclass supplies setTipText, which must store
 * the value that getTipText returns.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for R.layout.rtc_user_call_tip_view; RtcUserCallTipViewBindingImpl fills the views and variables.
 */
public abstract class RtcUserCallTipViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout tipRl;

  @NonNull
  public final android.widget.TextView tipTv;

  /**
   * Marked bindable so that setting it can notify the layout; only the subclass setter writes it.
   */
  @Bindable
  protected java.lang.String tipText;

  protected RtcUserCallTipViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout tipRl,
      android.widget.TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipRl = tipRl;
    this.tipTv = tipTv;
  }

  public abstract void setTipText(@Nullable java.lang.String tipText);

  @Nullable
  public java.lang.String getTipText() {
    // Returns whatever the last setTipText stored; it is null until a value is set.
    return tipText;
  }

  @NonNull
      public static RtcUserCallTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static RtcUserCallTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; with a null root the view is returned
        // unattached.
        return ViewDataBinding.<RtcUserCallTipViewBinding>inflateInternal(inflater, R.layout.rtc_user_call_tip_view, root, attachToRoot,
            component);
      }

      @NonNull
      public static RtcUserCallTipViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static RtcUserCallTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so any layout params that depend on a parent are not applied.
        return ViewDataBinding.<RtcUserCallTipViewBinding>inflateInternal(inflater, R.layout.rtc_user_call_tip_view, null, false,
            component);
      }

      public static RtcUserCallTipViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static RtcUserCallTipViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the call-tip layout.
        return (RtcUserCallTipViewBinding) bind(component, view, R.layout.rtc_user_call_tip_view);
      }
    }
