/*
 * Declares what another appointment dialog layout exposes: final references to fifteen views plus
 * a nested loading-layout binding, and six bindable variables covering a click listener,
 * appointment data and four boolean switches. Only the setters are abstract, so a concrete
 * subclass decides how each variable reaches the views. timeRangeShown and detailsShown also have
 * getters that return the last stored value.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.framework.service.appointment.ModelDetailAppointment;

/**
 * 布局文件生成的绑定类。
 */
abstract public class DialogAppointmentNewBinding extends ViewDataBinding {
  /**
   * Receives view references located by a subclass and stores them in the public final fields. The
   * parameter order must match the subclass's super call, since the views are matched by position.
   */
  protected DialogAppointmentNewBinding(
          /* package */Object _bindingComponent
          , /* package */View _root
          , /* package */int _localFieldCount
          , /* package */android.widget.ImageView closeIcon
          , /* package */com.facebook.drawee.view.SimpleDraweeView headImage
          , /* package */android.widget.ImageView locationIcon
          , /* package */android.widget.FrameLayout rootLayout
          , /* package */android.widget.LinearLayout headerLayout
          , /* package */android.widget.LinearLayout subTitleLayout
          , /* package */android.widget.LinearLayout timeRangeLayout
          , /* package */android.widget.LinearLayout confirmLayout
          , /* package */DialogAppointmentLoadingLayoutBinding loadingLayout
          , /* package */android.widget.TextView titleText
          , /* package */android.widget.TextView timeSubText
          , /* package */android.widget.TextView cityLabelText
          , /* package */android.widget.TextView citySubLabelText
          , /* package */android.widget.TextView timeLabelText
          , /* package */android.widget.TextView appointTimeText
          , /* package */android.widget.TextView submitText
            ) {

    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.headImage = headImage;
    this.locationIcon = locationIcon;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.subTitleLayout = subTitleLayout;
    this.timeRangeLayout = timeRangeLayout;
    this.confirmLayout = confirmLayout;
    this.loadingLayout = loadingLayout;
    // Links the nested loading binding to this one, so its rebind requests go through this
    // binding. It reads the field, so it must follow the assignment above.
    setContainedBinding(this.loadingLayout);
    this.titleText = titleText;
    this.timeSubText = timeSubText;
    this.cityLabelText = cityLabelText;
    this.citySubLabelText = citySubLabelText;
    this.timeLabelText = timeLabelText;
    this.appointTimeText = appointTimeText;
    this.submitText = submitText;
  }

  // 变量
  @Bindable
  protected View.OnClickListener clickListener;
  @Bindable
  protected ModelDetailAppointment appointment;
  @Bindable
  protected boolean actionEnabled;
  @Bindable
  protected boolean timeRangeShown;
  @Bindable
  protected boolean detailsShown;
  @Bindable
  protected boolean payEnabled;

  // 控件
  /* package */ @NonNull
  public final android.widget.ImageView closeIcon;
  /* package */ @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView headImage;
  /* package */ @NonNull
  public final android.widget.ImageView locationIcon;
  /* package */ @NonNull
  public final android.widget.FrameLayout rootLayout;
  /* package */ @NonNull
  public final android.widget.LinearLayout headerLayout;
  /* package */ @NonNull
  public final android.widget.LinearLayout subTitleLayout;
  /* package */ @NonNull
  public final android.widget.LinearLayout timeRangeLayout;
  /* package */ @NonNull
  public final android.widget.LinearLayout confirmLayout;
  /* package */ @NonNull
  public final DialogAppointmentLoadingLayoutBinding loadingLayout;
  /* package */ @NonNull
  public final android.widget.TextView titleText;
  /* package */ @NonNull
  public final android.widget.TextView timeSubText;
  /* package */ @NonNull
  public final android.widget.TextView cityLabelText;
  /* package */ @NonNull
  public final android.widget.TextView citySubLabelText;
  /* package */ @NonNull
  public final android.widget.TextView timeLabelText;
  /* package */ @NonNull
  public final android.widget.TextView appointTimeText;
  /* package */ @NonNull
  public final android.widget.TextView submitText;

  // 接口
  public boolean getTimeRangeShown() {
    // Returns false until a subclass setter has stored a value, because boolean fields start
    // false.
    return timeRangeShown;
  }
  public boolean getDetailsShown() {
    // Uses the same default of false for detailsShown.
    return detailsShown;
  }
  /**
   * actionEnabled and payEnabled have no getter in this class, so code outside the package and its
   * subclasses cannot read those values back from the binding.
   */
  abstract public void setClickListener(@Nullable View.OnClickListener clickListener);
  abstract public void setAppointment(@Nullable ModelDetailAppointment appointment);
  abstract public void setActionEnabled(boolean actionEnabled);
  abstract public void setTimeRangeShown(boolean timeRangeShown);
  abstract public void setDetailsShown(boolean detailsShown);
  abstract public void setPayEnabled(boolean payEnabled);
}
