/*
 * Gives typed access to the online_layout_filter_bar view tree: a container, five text views and a
 * divider line as public final fields, plus two bindable variables. These are a
 * View.OnClickListener and a FilterBarObservableModel. Unlike the other bindings in this package,
 * the variable fields carry no m prefix. The static inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing view. Any overload
 * without a component uses DataBindingUtil.getDefaultComponent(). The setters are abstract, and
 * the getters return the last stored value or null.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.online_layout_filter_bar; OnlineLayoutFilterBarBindingImpl fills the views and variables.
 */
public abstract class OnlineLayoutFilterBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout filterBarLl;

  @NonNull
  public final android.widget.TextView secondTv;

  @NonNull
  public final android.widget.TextView fourthTv;

  @NonNull
  public final android.widget.TextView thirdTv;

  @NonNull
  public final android.widget.TextView firstTv;

  /**
   * Held as a plain View rather than a widget subclass.
   */
  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.TextView fifthTv;

  /**
   * Typed as View.OnClickListener, unlike the Object-typed listeners in the other bindings here,
   * so only a real listener can be stored.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  /**
   * Holds the filter bar model as set. This class reads it only in its getter.
   */
  @Bindable
  protected com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel filterBarModel;

  /**
   * The seven view arguments are assigned in this order, so a subclass must pass them in the same
   * order from its view array.
   */
  protected OnlineLayoutFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout filterBarLl,
      android.widget.TextView secondTv,
      android.widget.TextView fourthTv,
      android.widget.TextView thirdTv,
      android.widget.TextView firstTv,
      android.view.View line,
      android.widget.TextView fifthTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBarLl = filterBarLl;
    this.secondTv = secondTv;
    this.fourthTv = fourthTv;
    this.thirdTv = thirdTv;
    this.firstTv = firstTv;
    this.line = line;
    this.fifthTv = fifthTv;
  }

  /**
   * Subclasses must write the value to clickListener so that getClickListener returns it.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setFilterBarModel(@Nullable com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel filterBarModel);

  @Nullable
  public com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel getFilterBarModel() {
    return filterBarModel;
  }

  @NonNull
      public static OnlineLayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static OnlineLayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // params.
        return ViewDataBinding.<OnlineLayoutFilterBarBinding>inflateInternal(inflater, R.layout.online_layout_filter_bar, root, attachToRoot,
            component);
      }

      @NonNull
      public static OnlineLayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static OnlineLayoutFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false: the returned root view is detached.
        return ViewDataBinding.<OnlineLayoutFilterBarBinding>inflateInternal(inflater, R.layout.online_layout_filter_bar, null, false,
            component);
      }

      public static OnlineLayoutFilterBarBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static OnlineLayoutFilterBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding.
        return (OnlineLayoutFilterBarBinding) bind(component, view, R.layout.online_layout_filter_bar);
      }
    }
