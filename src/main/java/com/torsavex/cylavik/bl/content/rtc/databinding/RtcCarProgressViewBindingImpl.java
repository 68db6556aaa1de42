/*
 * Builds RtcCarProgressViewBinding from the inflated car progress view by mapping four ids to
 * slots 1 to 4 of a five-slot array. The private constructor casts those slots into the two
 * recycler views, the linear layout and the arrow, then tags the root. The layout has no
 * variables, so setVariable rejects every id, and a rebind changes nothing because executeBindings
 * is empty.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Fills RtcCarProgressViewBinding from R.layout.rtc_car_progress_view: the root is slot 0 and the named views follow in the order of
 * sViewsWithIds. Variable setters only keep their value.
 */
public class RtcCarProgressViewBindingImpl extends RtcCarProgressViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor; a changed order would hand the
    // wrong view type to a field and fail the cast.
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.car_status_ll, 2);
    sViewsWithIds.put(R.id.recycler_view_car_status, 3);
    sViewsWithIds.put(R.id.arrow, 4);
  }

  public RtcCarProgressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 5 is the root slot plus the four id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RtcCarProgressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // Lets a later lookup of the binding for this root return this instance.
    setRootTag(root);
    // Only requests a rebind; with no dirty state and an empty executeBindings, the views keep
    // what the layout set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so any id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
