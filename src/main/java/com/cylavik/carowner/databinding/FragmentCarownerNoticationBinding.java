/*
 * Exposes four views of the fragment_carowner_notication layout to fragment code: a RecyclerView
 * list, two plain views and a title TextView. The constructor only stores the views that the
 * subclass located by id. The inflate and bind overloads resolve to the library's inflateInternal
 * or bind for this layout id, using the default component when none is given. Callers read the
 * public fields after inflation; nothing here sets adapters or text.
 */
package com.cylavik.carowner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.carowner.R;

/**
 * Binding for R.layout.fragment_carowner_notication; FragmentCarownerNoticationBindingImpl fills the views and variables.
 */
public abstract class FragmentCarownerNoticationBinding extends ViewDataBinding {
  /**
   * This class sets no adapter or layout manager on the list; the code that owns the binding has
   * to supply both before any rows appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listview;

  @NonNull
  public final android.view.View viewLine;

  @NonNull
  public final android.view.View viewNotication;

  @NonNull
  public final android.widget.TextView viewTitle;

  /**
   * Views arrive in the order the subclass indexes them: list, line, notice view, title. This
   * matches slots 1 to 4 of the subclass's id table.
   */
  protected FragmentCarownerNoticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView listview,
      android.view.View viewLine,
      android.view.View viewNotication,
      android.widget.TextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.viewLine = viewLine;
    this.viewNotication = viewNotication;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static FragmentCarownerNoticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarownerNoticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarownerNoticationBinding>inflateInternal(inflater, R.layout.fragment_carowner_notication, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentCarownerNoticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarownerNoticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller attaches the root.
    return ViewDataBinding.<FragmentCarownerNoticationBinding>inflateInternal(inflater, R.layout.fragment_carowner_notication, null, false,
        component);
  }

  public static FragmentCarownerNoticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCarownerNoticationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCarownerNoticationBinding) bind(component, view, R.layout.fragment_carowner_notication);
  }
}
