/*
 * Declares the typed binding for layout_live_appointment_status. It has left and right
 * LinearLayouts and four bindable values: a play bean, two booleans and a click listener. Each
 * value lives in a protected field that a public getter reads. The matching setters are abstract,
 * so the concrete subclass writes these fields. Factories inflate or bind this one layout id, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.layout_live_appointment_status; LayoutLiveAppointmentStatusBindingImpl fills the views and variables.
 */
public abstract class LayoutLiveAppointmentStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout leftLayout;

  @NonNull
  public final android.widget.LinearLayout rightLayout;

  /**
   * Stays null until setPlayBean runs, so getPlayBean may return null.
   */
  @Bindable
  protected com.oblalor.android.network.model.video.LiveVideoDetailModel.LivePlayBean playBean;

  /**
   * Defaults to false. It is read through getSubscribed, not through a getter named after the
   * field.
   */
  @Bindable
  protected boolean appointmentFlag;

  /**
   * Null until set, so the layout has no listener to attach before setClickListener runs.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  /**
   * Defaults to false until setStatusFlag runs.
   */
  @Bindable
  protected boolean statusFlag;

  protected LayoutLiveAppointmentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout leftLayout,
      android.widget.LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  public abstract void setPlayBean(@Nullable com.oblalor.android.network.model.video.LiveVideoDetailModel.LivePlayBean playBean);

  @Nullable
  public com.oblalor.android.network.model.video.LiveVideoDetailModel.LivePlayBean getPlayBean() {
    return playBean;
  }

  /**
   * The value has to land in appointmentFlag, because that is the only field getSubscribed reads.
   */
  public abstract void setSubscribed(boolean subscribed);

  /**
   * Returns appointmentFlag, which is false on a new binding.
   */
  public boolean getSubscribed() {
    return appointmentFlag;
  }

  /**
   * The subclass stores the listener in the protected clickListener field, which getClickListener
   * returns.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * getStatusFlag returns the stored value, which is false before the first call.
   */
  public abstract void setStatusFlag(boolean statusFlag);

  public boolean getStatusFlag() {
    return statusFlag;
  }

  /**
   * Same as the four-argument form with the default component.
   */
  @NonNull
      public static LayoutLiveAppointmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutLiveAppointmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<LayoutLiveAppointmentStatusBinding>inflateInternal(inflater, R.layout.layout_live_appointment_status, root, attachToRoot,
            component);
      }

      @NonNull
      public static LayoutLiveAppointmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutLiveAppointmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view comes back detached.
        return ViewDataBinding.<LayoutLiveAppointmentStatusBinding>inflateInternal(inflater, R.layout.layout_live_appointment_status, null, false,
            component);
      }

      public static LayoutLiveAppointmentStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static LayoutLiveAppointmentStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a layout_live_appointment_status hierarchy.
        return (LayoutLiveAppointmentStatusBinding) bind(component, view, R.layout.layout_live_appointment_status);
      }
    }
