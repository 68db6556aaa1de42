/*
 * Declares typed references to every view of the view_marketing_active_title layout, including a
 * CountdownView and the tvDay label. It also declares three bindable inputs: showCountDown, day
 * and desc. The getters return the stored values, which may be null; the setters are abstract, and
 * the concrete binding turns them into view updates. The static bind and inflate overloads all
 * resolve to R.layout.view_marketing_active_title, and they default the binding component when
 * none is given.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;
import com.cylavik.home.R;

public abstract class ViewMarketingActiveTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgTopIcon;

  @NonNull
  public final View bgTopTitle;

  @NonNull
  public final ImageView ivSubTitle;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout layoutCountDown;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CountdownView viewDown;

  /**
   * Null until it is set. The concrete binding treats null as false, which hides both the
   * countdown and the day label.
   */
  @Bindable
  protected Boolean mShowCountDown;

  /**
   * The concrete binding unboxes null to 0. The day label is visible only when this value is
   * greater than 0 and the countdown is shown.
   */
  @Bindable
  protected Integer mDay;

  /**
   * Stored for getDesc. In the concrete binding, setting it schedules no rebind and changes no
   * view.
   */
  @Bindable
  protected String mDesc;

  /**
   * The arguments must follow this order. The concrete subclass supplies them from fixed slots of
   * its mapBindings array.
   */
  protected ViewMarketingActiveTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgTopIcon, View bgTopTitle, ImageView ivSubTitle,
      ImageView ivTitle, LinearLayout layoutCountDown, LinearLayout layoutTitle,
      ConstraintLayout rootLayout, TextView tvDay, TextView tvSubTitle, TextView tvTitle,
      CountdownView viewDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTopIcon = bgTopIcon;
    this.bgTopTitle = bgTopTitle;
    this.ivSubTitle = ivSubTitle;
    this.ivTitle = ivTitle;
    this.layoutCountDown = layoutCountDown;
    this.layoutTitle = layoutTitle;
    this.rootLayout = rootLayout;
    this.tvDay = tvDay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewDown = viewDown;
  }

  /**
   * Attaches to an existing view of this layout using the default binding component.
   */
  public static ViewMarketingActiveTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMarketingActiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The concrete binding stores the value, marks the countdown bit dirty and requests a rebind.
   * Views therefore change on the next binding pass, not during this call.
   */
  public abstract void setShowCountDown(@Nullable Boolean showCountDown);

  @Nullable
  public Boolean getShowCountDown() {
    return mShowCountDown;
  }

  /**
   * The concrete binding stores the value and marks the day bit dirty. Both the day text and the
   * day label's visibility are recomputed on the next pass.
   */
  public abstract void setDay(@Nullable Integer day);

  @Nullable
  public Integer getDay() {
    return mDay;
  }

  /**
   * The concrete binding only stores the value, so no rebind follows.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  @Deprecated
  public static ViewMarketingActiveTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewMarketingActiveTitleBinding)bind(component, view, R.layout.view_marketing_active_title);
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because inflateInternal gets this layout's id and returns its binding.
    return (ViewMarketingActiveTitleBinding)inflateInternal(inflater, R.layout.view_marketing_active_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMarketingActiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is detached.
    return (ViewMarketingActiveTitleBinding)inflateInternal(inflater, R.layout.view_marketing_active_title, null, false, component);
  }
}
