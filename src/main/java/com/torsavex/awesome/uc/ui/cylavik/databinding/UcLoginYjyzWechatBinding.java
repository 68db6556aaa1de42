/*
 * Gives callers a typed handle on the uc_login_yjyz_wechat layout. The inflate overloads build the
 * view tree from R.layout.uc_login_yjyz_wechat, and the bind overloads wrap a view already
 * inflated from it. Apart from exposing wechatIcon, the binding holds no variables, so callers set
 * images or listeners on the icon directly. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.R;

/**
 * Binding for R.layout.uc_login_yjyz_wechat; UcLoginYjyzWechatBindingImpl fills the views.
 */
public abstract class UcLoginYjyzWechatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView wechatIcon;

  protected UcLoginYjyzWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wechatIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wechatIcon = wechatIcon;
  }

  @NonNull
  public static UcLoginYjyzWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UcLoginYjyzWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<UcLoginYjyzWechatBinding>inflateInternal(inflater, R.layout.uc_login_yjyz_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static UcLoginYjyzWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UcLoginYjyzWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<UcLoginYjyzWechatBinding>inflateInternal(inflater, R.layout.uc_login_yjyz_wechat, null, false, component);
  }

  public static UcLoginYjyzWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UcLoginYjyzWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the cast holds because ViewDataBinding picks the
    // binding class by the layout id.
    return (UcLoginYjyzWechatBinding) bind(component, view, R.layout.uc_login_yjyz_wechat);
  }
}
