/*
 * Abstract binding for msg_title_layout that holds the back-arrow ImageView handed in by the
 * subclass constructor. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, using the default
 * DataBindingComponent unless one is passed. The click listener field lives here, while its setter
 * is left to the subclass.
 */
package com.torsavex.cylavik.bl.mc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.mc.R;

/**
 * Binding for R.layout.msg_title_layout; MsgTitleLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MsgTitleLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view with id iv_back; it is the view the subclass
   * attaches the listener to.
   */
  @NonNull
  public final android.widget.ImageView ivBack;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected MsgTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static MsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgTitleLayoutBinding>inflateInternal(inflater, R.layout.msg_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the view up against msg_title_layout and casts the result to this type.
   */
  public static MsgTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MsgTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgTitleLayoutBinding) bind(component, view, R.layout.msg_title_layout);
  }
}
