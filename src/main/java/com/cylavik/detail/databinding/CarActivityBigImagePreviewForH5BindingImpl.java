/*
 * Fills CarActivityBigImagePreviewForH5Binding from an inflated tree and tracks its one variable
 * with dirty bits. The views reach the superclass through a slot array built by mapBindings.
 * setClickListener stores the value, marks bit 0x1 and asks for a rebind, but executeBindings only
 * clears the bits, so this class changes no view after construction.
 */
package com.cylavik.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;
import com.cylavik.detail.BR;

public class CarActivityBigImagePreviewForH5BindingImpl extends CarActivityBigImagePreviewForH5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids 1 to 10 give each view's slot and match the parameter order of the superclass
    // constructor. Slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_layout, 1);
    sViewsWithIds.put(R.id.desc_layout, 2);
    sViewsWithIds.put(R.id.iv_car_img, 3);
    sViewsWithIds.put(R.id.ll_desc, 4);
    sViewsWithIds.put(R.id.preview_bottom, 5);
    sViewsWithIds.put(R.id.tab_layout, 6);
    sViewsWithIds.put(R.id.tv_desc, 7);
    sViewsWithIds.put(R.id.tv_img_page, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.view_pager, 10);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CarActivityBigImagePreviewForH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array needs 11 slots: the root plus the ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CarActivityBigImagePreviewForH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (com.oblalor.android.view.photodraweeview.PhotoDraweeView) bindings[3]
        , (android.view.View) bindings[4]
        , (com.cylavik.detail.view.CarImagePreviewBottomForH5View) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[10]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This uses the same scheme as ActivityDetailVideoPicBindingImpl: 0x1 is the clickListener
      // bit, and 0x3 sets it together with 0x2. hasPendingBindings reports true until
      // executeBindings runs.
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
    // clickListener, 19, is the only variable; any other id returns false.
    if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 19 still hear of the change, even though no view in this binding
    // reacts to it.
    notifyPropertyChanged(BR.clickListener);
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
      // Clearing the bits is all a rebind does here, so hasPendingBindings turns false without any
      // view being touched.
      mDirtyFlags = 0;
    }
  }
}
