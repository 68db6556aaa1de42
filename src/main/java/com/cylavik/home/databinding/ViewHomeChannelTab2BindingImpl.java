/*
 * Concrete binding for the second channel tab layout, with no variables or observed fields. The
 * public constructor maps nine slots from the inflated tree and passes them to the parent in its
 * parameter order. It then clears the root tag, stores itself on the root and calls invalidateAll.
 * executeBindings only clears the dirty bit, since there are no expressions to apply.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeChannelTab2BindingImpl extends ViewHomeChannelTab2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root row and is found without an id. Slots 1 to 8 come from these ids, so
    // changing an index here means changing the matching cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.channel_tab, 1);
    sViewsWithIds.put(R.id.tab_indicator_hsv, 2);
    sViewsWithIds.put(R.id.tab_indicator_ll, 3);
    sViewsWithIds.put(R.id.iv_indicator, 4);
    sViewsWithIds.put(R.id.top_end_placeholder, 5);
    sViewsWithIds.put(R.id.btn_top_end, 6);
    sViewsWithIds.put(R.id.icon_top_end, 7);
    sViewsWithIds.put(R.id.tv_top_end, 8);
  }

  private long mDirtyFlags = -1L;

  public ViewHomeChannelTab2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the root plus the eight id slots, so the array reaches slot 8, the highest index the
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewHomeChannelTab2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes views in field order, not slot order. For example, btnTopEnd comes first
    // but is slot 6, and llRoot, fifth in the list, is slot 0.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (com.cylavik.home.widget.SelectCheckTabLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.HorizontalScrollView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
