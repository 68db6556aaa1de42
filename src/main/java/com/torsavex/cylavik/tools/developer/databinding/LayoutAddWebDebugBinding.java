/*
 * Gives typed access to the title and URL edit fields of the add-web-debug form, plus a bindable
 * click listener variable. The inflate methods create the form from R.layout.layout_add_web_debug,
 * and bind wraps a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, which call
 * ViewDataBinding. Setting the listener is left to the subclass's setOnClickListener.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.R;

/**
 * Binding for R.layout.layout_add_web_debug; LayoutAddWebDebugBindingImpl fills the views and variables.
 */
public abstract class LayoutAddWebDebugBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.EditText etUrl;

  /**
   * Holds the listener last passed to a subclass's setOnClickListener, and getOnClickListener
   * returns it. It is null until one is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Both edit fields must already be located in _root. _localFieldCount counts the objects this
   * binding observes.
   */
  protected LayoutAddWebDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etTitle,
      android.widget.EditText etUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.etUrl = etUrl;
  }

  /**
   * Subclasses are expected to store the listener in mOnClickListener so that getOnClickListener
   * returns it.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
      public static LayoutAddWebDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutAddWebDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding creates. attachToRoot true adds the
        // form to root.
        return ViewDataBinding.<LayoutAddWebDebugBinding>inflateInternal(inflater, R.layout.layout_add_web_debug, root, attachToRoot,
            component);
      }

      @NonNull
      public static LayoutAddWebDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutAddWebDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the form's own layout params are dropped and it is not attached
        // anywhere.
        return ViewDataBinding.<LayoutAddWebDebugBinding>inflateInternal(inflater, R.layout.layout_add_web_debug, null, false,
            component);
      }

      public static LayoutAddWebDebugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static LayoutAddWebDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_add_web_debug, because that id decides which binding
        // class is built.
        return (LayoutAddWebDebugBinding) bind(component, view, R.layout.layout_add_web_debug);
      }
    }
