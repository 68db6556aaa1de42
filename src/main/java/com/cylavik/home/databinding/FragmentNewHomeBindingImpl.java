/*
 * Concrete binding for fragment_new_home. The constructor maps seven slots, the root plus six
 * id-mapped views, and passes the six views to the base class. clickListener uses dirty bit 0x1
 * and a full invalidation sets 0x3. The layout binds no expressions, so executeBindings only
 * clears the flags, and setting clickListener only stores it, notifies observers and schedules a
 * rebind.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.BR;

public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 follow the parameter order of the base constructor; a change here must match
    // the casts in the private constructor.
    sViewsWithIds.put(R.id.floating_view, 1);
    sViewsWithIds.put(R.id.imHookView, 2);
    sViewsWithIds.put(R.id.location_city_hint_layout, 3);
    sViewsWithIds.put(R.id.recommendView, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.refresh_layout, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root at index 0 plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.oblalor.android.view.FloatingView) bindings[1]
        , (com.oblalor.android.view.imHook.ImHookView) bindings[2]
        , (android.view.View) bindings[3]
        , (com.cylavik.home.recommend.RecommendView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.oblalor.android.view.FixSmartRefreshLayout) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 combines the clickListener bit 0x1 with the full-refresh bit 0x2.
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
    if (BR.clickListener == variableId) {
      // Any object is accepted for BR.clickListener; any other id returns false so the caller
      // learns the variable is not declared by this layout.
      setClickListener((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable Object clickListener) {
    // The field is written before the flag and the notification, so observers that call
    // getClickListener see the new value.
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    // The rebind is requested after observers are notified and runs later, when executeBindings
    // clears the flags.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Clears the flags under the lock, which ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
