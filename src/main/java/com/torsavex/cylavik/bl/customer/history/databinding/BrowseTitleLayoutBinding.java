/*
 * Declares the title bar's four views and six bindable fields: two strings for the title and
 * action text, one click listener, and three flags for showing the action text, hiding the back
 * button and showing the action image. Only four setters are declared here; setNotShowBackView and
 * setShowActionImg are defined in BrowseTitleLayoutBindingImpl and reachable through that type or
 * setVariable.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrowseTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTitleBack;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitleName;

  @Bindable
  protected String mTitleName;

  @Bindable
  protected String mActionName;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected boolean mIsShowActionView;

  @Bindable
  protected boolean mNotShowBackView;

  @Bindable
  protected boolean mIsShowActionImg;

  protected BrowseTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTitleBack, ImageView ivAction, TextView tvAction, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitleBack = btnTitleBack;
    this.ivAction = ivAction;
    this.tvAction = tvAction;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setActionName(@Nullable String actionName);

  public abstract void setShowActionView(boolean isShowActionView);

  public abstract void setTitleName(@Nullable String titleName);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
