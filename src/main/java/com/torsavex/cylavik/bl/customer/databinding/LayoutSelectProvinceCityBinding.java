/*
 * Abstract binding base for the province/city list layout. It exposes the RecyclerView and the
 * title TextView as final fields that the subclass constructor fills, and it declares no bindable
 * variables.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutSelectProvinceCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView provinceRecyclerView;

  @NonNull
  public final TextView title;

  protected LayoutSelectProvinceCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView provinceRecyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.provinceRecyclerView = provinceRecyclerView;
    this.title = title;
  }
}
