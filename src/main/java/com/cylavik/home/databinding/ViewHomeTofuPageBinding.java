/*
 * Base type for the tofu page binding. It holds five views (a RecyclerView, three TextViews and a
 * CountdownView) and three bindable values: day, desc and showCountDown. Callers create it through
 * static bind and inflate overloads, which use DataBindingUtil's default component unless one is
 * given and pass R.layout.view_home_tofu_page. Getters read the protected fields directly, while
 * the setters are abstract and left to the concrete subclass.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;
import com.cylavik.home.R;

public abstract class ViewHomeTofuPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCountdownTip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView viewDesc;

  @NonNull
  public final CountdownView viewDown;

  @Bindable
  protected Integer mDay;

  @Bindable
  protected String mDesc;

  @Bindable
  protected Boolean mShowCountDown;

  /**
   * Subclasses supply the five views already found in the inflated tree, in the order of the
   * parameters.
   */
  protected ViewHomeTofuPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvCountdownTip, TextView tvDay, TextView viewDesc,
      CountdownView viewDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCountdownTip = tvCountdownTip;
    this.tvDay = tvDay;
    this.viewDesc = viewDesc;
    this.viewDown = viewDown;
  }

  public static ViewHomeTofuPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTofuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTofuPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeTofuPageBinding)bind(component, view, R.layout.view_home_tofu_page);
  }

  @Deprecated
  @NonNull
  public static ViewHomeTofuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // view_home_tofu_page selects the concrete binding that the result is cast from.
    return (ViewHomeTofuPageBinding)inflateInternal(inflater, R.layout.view_home_tofu_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTofuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTofuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewHomeTofuPageBinding)inflateInternal(inflater, R.layout.view_home_tofu_page, null, false, component);
  }

  /**
   * Returns the last value stored in mDay, or null before any store; it does not read tvDay.
   */
  @Nullable
  public Integer getDay() {
    return mDay;
  }

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @Nullable
  public Boolean getShowCountDown() {
    return mShowCountDown;
  }

  /**
   * Because the getters only return the protected fields, an implementation must store the new
   * value in mDay, mDesc or mShowCountDown for the getters to reflect it.
   */
  public abstract void setDay(@Nullable Integer day);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setShowCountDown(@Nullable Boolean showCountDown);
}
