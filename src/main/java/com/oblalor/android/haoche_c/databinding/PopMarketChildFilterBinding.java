/*
 * Gives typed access to pop_market_child_filter: seven views, including a RecyclerView, and two
 * bindable variables. The views are fixed in the constructor. The click listener is declared as
 * Object, and submitEnabled is a primitive boolean. The setters are abstract, and the getters read
 * the protected fields. All inflate and bind overloads pass the pop_market_child_filter layout id
 * to ViewDataBinding. When no component is given, they use DataBindingUtil's default component.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.pop_market_child_filter; PopMarketChildFilterBindingImpl fills the views and variables.
 */
public abstract class PopMarketChildFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.RelativeLayout header;

  @NonNull
  public final android.widget.LinearLayout layoutConfirm;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.LinearLayout middleLayout;

  /**
   * The list's adapter and layout manager are not set here, so the owner of the binding must
   * attach them before items show.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Declared as Object, so the setter accepts any value and anyone reading it through
   * getOnClickListener must cast it to the type they expect.
   */
  @Bindable
  protected Object mOnClickListener;

  /**
   * A primitive boolean, so it cannot be null and reads false until setSubmitEnabled is called.
   */
  @Bindable
  protected boolean mSubmitEnabled;

  /**
   * The seven views arrive in field order from the concrete subclass.
   */
  protected PopMarketChildFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomLayout,
      android.widget.RelativeLayout header,
      android.widget.LinearLayout layoutConfirm,
      android.view.View line,
      android.widget.LinearLayout middleLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.header = header;
    this.layoutConfirm = layoutConfirm;
    this.line = line;
    this.middleLayout = middleLayout;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Abstract: the concrete binding decides how the value reaches the views. null is accepted.
   */
  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Takes a plain boolean, so there is no null case to handle.
   */
  public abstract void setSubmitEnabled(boolean submitEnabled);

  public boolean getSubmitEnabled() {
    return mSubmitEnabled;
  }

  @NonNull
  public static PopMarketChildFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopMarketChildFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<PopMarketChildFilterBinding>inflateInternal(inflater, R.layout.pop_market_child_filter, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopMarketChildFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopMarketChildFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root's layout_ attributes are not applied.
    return ViewDataBinding.<PopMarketChildFilterBinding>inflateInternal(inflater, R.layout.pop_market_child_filter, null, false,
        component);
  }

  public static PopMarketChildFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopMarketChildFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated pop_market_child_filter, because that id chooses
    // the binding before the cast.
    return (PopMarketChildFilterBinding) bind(component, view, R.layout.pop_market_child_filter);
  }
}
