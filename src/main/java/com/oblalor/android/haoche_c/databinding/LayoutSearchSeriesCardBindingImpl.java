/*
 * Concrete binding for the search series card: a four-slot map holds the root LinearLayout at slot
 * 0 and three id-mapped children at slots 1 to 3. All four go to the base constructor, with the
 * root passed last as searchCardLl, so no private root field is kept. Setting the series model,
 * directly or by setVariable with BR.seriesModel, sets dirty bit 0x1, notifies observers and
 * schedules a rebind; executeBindings only clears the bits.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.BR;

public class LayoutSearchSeriesCardBindingImpl extends LayoutSearchSeriesCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only three child ids are mapped; the root needs no entry because mapBindings always puts it
    // at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_layout, 1);
    sViewsWithIds.put(R.id.iv_video_image, 2);
    sViewsWithIds.put(R.id.score_ll, 3);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutSearchSeriesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutSearchSeriesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]);
    // Works through the base field because this class keeps no separate root field; it clears the
    // mapping marker tag.
    this.searchCardLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 is bit 0x1 for the series model plus bit 0x2 for a full refresh.
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller learns this layout lacks that variable.
    if (BR.seriesModel == variableId) {
      // A value of another type throws ClassCastException at this cast.
      setSeriesModel((com.oblalor.android.network.model.SearchCarSeriesModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSeriesModel(@Nullable com.oblalor.android.network.model.SearchCarSeriesModel seriesModel) {
    this.mSeriesModel = seriesModel;
    synchronized (this) {
      // OR keeps any other pending bit; after a cleared word this yields 0x1.
      mDirtyFlags |= 0x1L;
    }
    // Observers hear the change immediately; the view pass runs later through requestRebind.
    notifyPropertyChanged(BR.seriesModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
