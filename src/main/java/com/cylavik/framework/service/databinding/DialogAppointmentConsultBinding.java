/*
 * Declares what the appointment consultation dialog layout exposes to callers: public final
 * references to its views, including the nested loading-layout binding, plus five bindable
 * variables with abstract setters. DialogAppointmentConsultBindingImpl implements those setters
 * and writes the views. Callers get an instance from inflateView, add its root view to a
 * container, and then push data through the setters.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.cylavik.framework.service.R;
import com.cylavik.framework.service.appointment.ModelDetailAppointment;

/**
 * 布局文件生成的绑定类。
 */
abstract public class DialogAppointmentConsultBinding extends ViewDataBinding {
  /**
   * Stores the view references that the subclass has already located in the public final fields.
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields.
   */
  protected DialogAppointmentConsultBinding(
          /* package */Object _bindingComponent
          , /* package */View _root
          , /* package */int _localFieldCount
          , /* package */android.widget.ImageView closeIcon
          , /* package */com.facebook.drawee.view.SimpleDraweeView headImage
          , /* package */android.widget.LinearLayout actionLayout
          , /* package */android.widget.LinearLayout subTitleLayout
          , /* package */android.widget.LinearLayout timeRangeContainer
          , /* package */DialogAppointmentLoadingLayoutBinding loadingLayout
          , /* package */android.support.v7.widget.RecyclerView recyclerView
          , /* package */android.widget.TextView submitButton
          , /* package */android.widget.TextView locationLabel
          , /* package */android.widget.TextView locationSubLabel
            ) {

    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.headImage = headImage;
    this.actionLayout = actionLayout;
    this.subTitleLayout = subTitleLayout;
    this.timeRangeContainer = timeRangeContainer;
    this.loadingLayout = loadingLayout;
    // Registers the nested loading binding with this one, so the child's rebind requests are
    // routed through this binding and run as part of its pass. It reads this.loadingLayout, so it
    // must come after that assignment.
    setContainedBinding(this.loadingLayout);
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.locationLabel = locationLabel;
    this.locationSubLabel = locationSubLabel;
  }

  // 变量
  @Bindable
  protected View.OnClickListener clickListener;
  @Bindable
  protected ModelDetailAppointment appointment;
  @Bindable
  protected boolean locationSelected;
  @Bindable
  protected boolean timeRangeShown;
  @Bindable
  protected boolean loading;

  // 控件
  /* package */ @NonNull
  public final android.widget.ImageView closeIcon;
  /* package */ @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView headImage;
  /* package */ @NonNull
  public final android.widget.LinearLayout actionLayout;
  /* package */ @NonNull
  public final android.widget.LinearLayout subTitleLayout;
  /* package */ @NonNull
  public final android.widget.LinearLayout timeRangeContainer;
  /* package */ @NonNull
  public final DialogAppointmentLoadingLayoutBinding loadingLayout;
  /* package */ @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  /* package */ @NonNull
  public final android.widget.TextView submitButton;
  /* package */ @NonNull
  public final android.widget.TextView locationLabel;
  /* package */ @NonNull
  public final android.widget.TextView locationSubLabel;

  // 接口
  abstract public void setClickListener(@Nullable View.OnClickListener clickListener);
  abstract public void setAppointment(@Nullable ModelDetailAppointment appointment);
  abstract public void setLocationSelected(boolean locationSelected);
  abstract public void setTimeRangeShown(boolean timeRangeShown);
  /**
   * Only timeRangeShown has a getter here. It returns the last value stored by setTimeRangeShown,
   * which is false before the first call because boolean fields start false.
   */
  public boolean getTimeRangeShown() {
    return timeRangeShown;
  }
  abstract public void setLoading(boolean loading);
  @NonNull
  public static DialogAppointmentConsultBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, so any custom binding adapters registered there
    // apply to this layout.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogAppointmentConsultBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates dialog_appointment_consult with a null parent and attachToParent false. The
    // returned root is detached, and the caller must add getRoot() to a window or container,
    // because no parent layout params are applied during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_appointment_consult, null, false, bindingComponent);
  }
}
