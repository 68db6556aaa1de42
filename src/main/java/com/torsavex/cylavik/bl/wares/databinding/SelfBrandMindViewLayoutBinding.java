/*
 * Declares the binding for the self-brand section. It combines a nested store-info binding, an
 * outer LinearLayout and a RecyclerView for description items. It holds a SelfBrandMindModel and a
 * click listener as bindable values, set through abstract setters that the concrete subclass
 * implements.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.wares.model.SelfBrandMindModel;

public abstract class SelfBrandMindViewLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its store row, text and image are reached through it.
   */
  @NonNull
  public final SelfBrandMindStoreLayoutBinding layoutStoreInfo;

  @NonNull
  public final LinearLayout llSelfBrandMind;

  @NonNull
  public final RecyclerView recyclerViewDesc;

  @Bindable
  protected SelfBrandMindModel mModel;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected SelfBrandMindViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelfBrandMindStoreLayoutBinding layoutStoreInfo,
      LinearLayout llSelfBrandMind, RecyclerView recyclerViewDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStoreInfo = layoutStoreInfo;
    this.llSelfBrandMind = llSelfBrandMind;
    this.recyclerViewDesc = recyclerViewDesc;
  }

  public abstract void setModel(@Nullable SelfBrandMindModel model);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
