/*
 * Defines the shape of the content-count row binding: three views supplied by the concrete binding
 * and two bindable variables, a ContentNumInfo model and a click listener. Only the model setter
 * is abstract here.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MineProfileSubItemBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.ContentNumInfo mContentNumInfo;
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  // views
  @NonNull
  public final android.widget.LinearLayout layoutContentRow;
  @NonNull
  public final android.widget.TextView tvConent1;
  @NonNull
  public final android.widget.TextView tvConent2;

  // variable setters

  public abstract void setContentNumInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.ContentNumInfo Model);


  /**
   * Hands the root and local field count to ViewDataBinding, then stores the three views, which
   * are final and stay fixed for the life of the binding.
   */
  protected MineProfileSubItemBinding(Object bindingComponent, android.view.View root, int localFieldCount
    , android.widget.LinearLayout layoutContentRow
    , android.widget.TextView tvConent1
    , android.widget.TextView tvConent2
  ) {
    super(bindingComponent, root, localFieldCount);
    this.layoutContentRow = layoutContentRow;
    this.tvConent1 = tvConent1;
    this.tvConent2 = tvConent2;
  }
}
