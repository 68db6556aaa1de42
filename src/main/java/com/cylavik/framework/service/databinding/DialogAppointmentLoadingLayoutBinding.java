/*
 * Declares what the loading overlay layout exposes: references to its container and icon views,
 * and a nullable Boolean visible variable whose abstract setter a subclass implements to show or
 * hide the container.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 布局文件生成的绑定类。
 */
abstract public class DialogAppointmentLoadingLayoutBinding extends ViewDataBinding {
  protected DialogAppointmentLoadingLayoutBinding(
          /* package */Object _bindingComponent
          , /* package */View _root
          , /* package */int _localFieldCount
          , /* package */android.widget.LinearLayout loadingContainer
          , /* package */android.widget.ImageView loadingIcon
          , /* package */android.widget.TextView loadingText
            ) {

    // Keeps the container and icon references located by the subclass in the public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.loadingIcon = loadingIcon;
  }

  // 变量
  @Bindable
  protected Boolean visible;

  // 控件
  /* package */ @NonNull
  public final android.widget.LinearLayout loadingContainer;
  /* package */ @NonNull
  public final android.widget.ImageView loadingIcon;

  // 接口
  abstract public void setVisible(@Nullable Boolean visible);
}
