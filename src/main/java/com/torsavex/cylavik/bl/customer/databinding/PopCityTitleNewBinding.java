/*
 * Abstract base for a title-row binding. It exposes the row's LinearLayout and TextView and holds
 * one bindable boolean, isRecommend, which subclasses update through setRecommend so the row can
 * be rebound.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopCityTitleNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected boolean isRecommend;

  protected PopCityTitleNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.title = title;
  }

  public abstract void setRecommend(boolean isRecommend);
}
