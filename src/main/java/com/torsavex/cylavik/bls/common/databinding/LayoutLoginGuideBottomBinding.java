/*
 * Abstract data-binding base for the login guide bottom layout. It holds the three bindable values
 * and exposes getters that return them as last stored. Setting them is left to the implementation.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_login_guide_bottom: the login guide text model, the click listener and whether
 * one-key login is offered.
 */
public abstract class LayoutLoginGuideBottomBinding extends ViewDataBinding {
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ConfigureModel.ExtendItemConfigModel mModel;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * A Boolean, so it may be null as well as true or false.
   */
  @Bindable
  protected Boolean mQuickLogin;

  protected LayoutLoginGuideBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ConfigureModel.ExtendItemConfigModel model);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.ConfigureModel.ExtendItemConfigModel getModel() {
    return mModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setQuickLogin(@Nullable Boolean quickLogin);

  @Nullable
  public Boolean getQuickLogin() {
    return mQuickLogin;
  }

  /**
   * Inflates layout_login_guide_bottom through DataBindingUtil, which returns the binding for that
   * layout. With attachToRoot false, the view is not added to root.
   */
  @NonNull
  public static LayoutLoginGuideBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.torsavex.cylavik.bls.common.R.layout.layout_login_guide_bottom, root, attachToRoot);
  }
}
