/*
 * Holds typed handles for a location debug screen: a checkbox, two coordinate edit fields, text
 * views for the city and two actions, a recycler view and the included title binding, plus one
 * bindable click listener. The constructor hands root and local-field count to ViewDataBinding and
 * stores each handle in a final field. Subclasses implement the abstract setter that records the
 * listener.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLocationDebugBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final EditText latTv;

  @NonNull
  public final TextView locationCityTv;

  @NonNull
  public final EditText lonTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final DebugPageTitleLayoutBinding title;

  /**
   * Protected so the subclass can read it when a wired click is dispatched.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected ActivityLocationDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView clearTv, EditText latTv, TextView locationCityTv, EditText lonTv,
      RecyclerView recyclerView, TextView sureTv, DebugPageTitleLayoutBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clearTv = clearTv;
    this.latTv = latTv;
    this.locationCityTv = locationCityTv;
    this.lonTv = lonTv;
    this.recyclerView = recyclerView;
    this.sureTv = sureTv;
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
