/*
 * Holds typed references to a thumbnail preview screen: a bottom view, a recycler view, a tab
 * layout and the binding of an included title bar. The protected constructor stores them and
 * registers the title bar binding as contained, so the two bindings are linked. The abstract
 * setter leaves the handling of the click listener to the subclass.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding;
import com.cylavik.detail.view.CarImagePreviewBottomView;

/**
 * Abstract, so only the implementation constructs it; its fields are fixed at construction.
 */
public abstract class CarActivityThumbImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final CarImagePreviewBottomView bottomView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A binding object rather than a view, so the title bar's views are reached through it.
   */
  @NonNull
  public final BuyListTitlebarLayoutBinding titleBarBinding;

  protected CarActivityThumbImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarImagePreviewBottomView bottomView,
      RecyclerView recyclerView, TabLayout tabLayout, BuyListTitlebarLayoutBinding titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleBarBinding = titleBarBinding;
    // Links the included title bar binding to this one in the base class.
    this.setContainedBinding(this.titleBarBinding);
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
