/*
 * Abstract binding for the dialog_notify_permit layout. It holds final references to the dialog's
 * views, including four included item bindings, plus four bindable variables: title, desc1, desc2
 * and a click listener. The subclass implements the setters that push these variables into the
 * views. inflate builds an instance through ViewDataBinding.inflateInternal.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.R;

public abstract class DialogNotifyPermitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final LinearLayout layoutDialogBody;

  @NonNull
  public final LinearLayout layoutOpenPush;

  @NonNull
  public final TextView openPush;

  @NonNull
  public final ItemNotifyPermitBinding selectItem1;

  @NonNull
  public final ItemNotifyPermitBinding selectItem2;

  @NonNull
  public final ItemNotifyPermitBinding selectItem3;

  @NonNull
  public final ItemNotifyPermitBinding selectItem4;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvSetMsgTimes;

  @NonNull
  public final TextView tvTitle;

  /**
   * These variables are written only by the subclass setters, which also schedule the rebind that
   * copies them into the views.
   */
  @Bindable
  protected String title;

  @Bindable
  protected View.OnClickListener onClickListener;

  @Bindable
  protected String desc2;

  @Bindable
  protected String desc1;

  /**
   * _localFieldCount is the number of observed child objects; the subclass passes 4, one for each
   * included item binding. The view arguments are stored unchanged in the final fields.
   */
  protected DialogNotifyPermitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCloseDialog, LinearLayout layoutDialogBody, LinearLayout layoutOpenPush,
      TextView openPush, ItemNotifyPermitBinding selectItem1, ItemNotifyPermitBinding selectItem2,
      ItemNotifyPermitBinding selectItem3, ItemNotifyPermitBinding selectItem4, TextView tvDesc1,
      TextView tvDesc2, TextView tvSetMsgTimes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDialog = btnCloseDialog;
    this.layoutDialogBody = layoutDialogBody;
    this.layoutOpenPush = layoutOpenPush;
    this.openPush = openPush;
    this.selectItem1 = selectItem1;
    this.selectItem2 = selectItem2;
    this.selectItem3 = selectItem3;
    this.selectItem4 = selectItem4;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvSetMsgTimes = tvSetMsgTimes;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setDesc2(@Nullable String desc2);

  public abstract void setDesc1(@Nullable String desc1);

  @NonNull
  public static DialogNotifyPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotifyPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is not attached
    // anywhere and the caller must add it.
    return ViewDataBinding.<DialogNotifyPermitBinding>inflateInternal(inflater, R.layout.dialog_notify_permit, null, false, component);
  }
}
