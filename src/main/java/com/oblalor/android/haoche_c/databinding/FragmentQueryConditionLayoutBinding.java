/*
 * Declares the views and bindable values of a query-condition layout for a subclass to fill: ten
 * views, including an included error-layout binding, plus three observable strings and a click
 * listener. The constructor only stores the views it is handed and registers errorLayout as a
 * contained binding, so the included binding works through this one.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentQueryConditionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Each value is an ObservableField, so its text can change after binding without the setter
   * being called again; the implementation observes the field to catch that.
   */
  @Bindable
  protected ObservableField<String> titleValue;

  @Bindable
  protected ObservableField<String> contentValue;

  @Bindable
  protected ObservableField<String> subtitleValue;

  @Bindable
  protected View.OnClickListener clickListener;

  protected FragmentQueryConditionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, ErrorLayoutBinding errorLayout,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      View loadingLayout, TextView titleText, TextView actionText, TextView contentText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    // This must follow the assignment above, since it registers the stored errorLayout as a child
    // binding of this one.
    setContainedBinding(this.errorLayout);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
    this.actionText = actionText;
    this.contentText = contentText;
    this.subtitleText = subtitleText;
  }
}
