/*
 * Binds the title bar layout R.layout.titlebar. It holds the layout's back, close and right
 * buttons, progress bar, shadow and text views as final fields. Its static inflate and bind
 * methods return a binding for this layout id through ViewDataBinding. The variants without a
 * component argument pass DataBindingUtil's default component.
 */
package com.torsavex.awesome.hybrid.webview.expend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.hybrid.webview.expend.R;
import android.util.SparseIntArray;

/**
 * Binding for R.layout.titlebar; TitlebarBindingImpl fills the views and variables.
 */
public abstract class TitlebarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton back;

  @NonNull
  public final android.widget.ImageButton btnRight;

  @NonNull
  public final android.widget.ImageButton close;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.view.View shadow;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvClose;

  @NonNull
  public final android.widget.TextView tvRight;

  /**
   * Takes views already looked up from the root, and passes the root and the local field count on
   * to ViewDataBinding.
   */
  protected TitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton back,
      android.widget.ImageButton btnRight,
      android.widget.ImageButton close,
      android.widget.ProgressBar progress,
      android.view.View shadow,
      android.widget.TextView title,
      android.widget.TextView tvClose,
      android.widget.TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnRight = btnRight;
    this.close = close;
    this.progress = progress;
    this.shadow = shadow;
    this.title = title;
    this.tvClose = tvClose;
    this.tvRight = tvRight;
  }

  @NonNull
      public static TitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      /**
       * inflateInternal inflates R.layout.titlebar into root, attached only when attachToRoot is
       * true, and returns its binding.
       */
      @NonNull
      public static TitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitlebarBinding>inflateInternal(inflater, R.layout.titlebar, root, attachToRoot,
            component);
      }

      /**
       * Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot()
       * to a view hierarchy. The root's layout_ attributes are not resolved against a parent.
       */
      @NonNull
      public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static TitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TitlebarBinding>inflateInternal(inflater, R.layout.titlebar, null, false,
            component);
      }

      public static TitlebarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      /**
       * Binds a view already inflated from R.layout.titlebar; the cast expects the binding
       * registered for that layout.
       */
      public static TitlebarBinding bind(@NonNull View view, @Nullable Object component) {
        return (TitlebarBinding) bind(component, view, R.layout.titlebar);
      }
    }
