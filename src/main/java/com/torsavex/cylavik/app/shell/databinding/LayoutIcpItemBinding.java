/*
 * Declares the typed view fields and the two bindable variables of R.layout.layout_icp_item,
 * together with the static ways to get a binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those inflate through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an already inflated view in the same
 * way. The setters are abstract so that the concrete binding can record dirty bits and schedule a
 * rebind, while the getters return the stored fields.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.shell.R;

/**
 * One licence row of the about page: its title, and an arrow when it opens a link.
 */
public abstract class LayoutIcpItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View arrow;

  @NonNull
  public final android.widget.TextView title;

  /**
   * This field is written by the subclass's setModel, and the getter returns whatever was last
   * set, which may be null.
   */
  @Bindable
  protected com.torsavex.cylavik.app.shell.set.model.SetItemModel mModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected LayoutIcpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View arrow,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    // The views are assigned once here and are final, so they stay the same views for the
    // binding's lifetime.
    this.title = title;
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.app.shell.set.model.SetItemModel model);

  @Nullable
  public com.torsavex.cylavik.app.shell.set.model.SetItemModel getModel() {
    return mModel;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutIcpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIcpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root can still supply
    // layout parameters but the view is not attached.
    return ViewDataBinding.<LayoutIcpItemBinding>inflateInternal(inflater, R.layout.layout_icp_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIcpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIcpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the inflated row detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutIcpItemBinding>inflateInternal(inflater, R.layout.layout_icp_item, null, false, component);
  }

  public static LayoutIcpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIcpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_icp_item, because the result is cast to this class.
    return (LayoutIcpItemBinding)bind(component, view, R.layout.layout_icp_item);
  }
}
