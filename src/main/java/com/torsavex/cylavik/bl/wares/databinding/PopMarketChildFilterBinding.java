/*
 * Declares the base binding for the market child-filter popup. It holds the confirm, reset and
 * submit layouts, the recycler list, the root container and the submit text. The subclass passes
 * those views in and implements the two abstract setters. It also keeps the bindable confirm flag,
 * bottom flag and click listener.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PopMarketChildFilterBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout layoutConfirm;
  @NonNull
  public final android.widget.LinearLayout layoutReset;
  @NonNull
  public final android.widget.LinearLayout layoutSubmit;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.LinearLayout rlChildFilter;
  @NonNull
  public final TextView tvSubmit;
  /**
   * Decides whether the submit layout is enabled and which background it uses.
   */
  @Bindable
  protected boolean mConfirmBtnEnabled;
  @Bindable
  protected boolean mSetBottom;
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected PopMarketChildFilterBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.LinearLayout layoutConfirm
    , android.widget.LinearLayout layoutReset
    , android.widget.LinearLayout layoutSubmit
    , androidx.recyclerview.widget.RecyclerView recyclerView
    , android.widget.LinearLayout rlChildFilter
    , TextView tvSubmit
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutConfirm = layoutConfirm;
    this.layoutReset = layoutReset;
    this.layoutSubmit = layoutSubmit;
    this.recyclerView = recyclerView;
    this.rlChildFilter = rlChildFilter;
    this.tvSubmit = tvSubmit;
  }
  /**
   * Each subclass records this flag and refreshes the submit layout's state from it.
   */
  public abstract void setConfirmBtnEnabled(boolean ConfirmBtnEnabled);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
}
