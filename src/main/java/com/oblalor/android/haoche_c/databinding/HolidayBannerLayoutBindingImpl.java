/*
 * Binds the holiday banner layout. It has an ImageView, a RelativeLayout and a TextView looked up
 * by id, a root LinearLayout, and two variables: a click listener and a view model. setVariable
 * routes a BR id to the matching setter. Each setter stores the value, sets its dirty bit,
 * notifies observers of the property and requests a rebind.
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

public class HolidayBannerLayoutBindingImpl extends HolidayBannerLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_image, 1);
    sViewsWithIds.put(R.id.banner_layout, 2);
    sViewsWithIds.put(R.id.banner_text, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HolidayBannerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HolidayBannerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 sets the clickListener bit 0x1, the viewModel bit 0x2 and a third bit 0x4 that neither
      // setter uses.
      mDirtyFlags = 0x7L;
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
    // Unknown ids fall through to the else branch and return false, which tells the caller the
    // variable does not belong to this layout. A value of the wrong type for a known id throws
    // ClassCastException in the cast.
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.oblalor.android.haoche_c.ui.holiday.viewmodel.HolidayObservableModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // The OR keeps any bits already pending. For example, a pending 0x2 from the view model
      // becomes 0x3 before the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners before the rebind request, using the same BR id that setVariable
    // matches on.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.oblalor.android.haoche_c.ui.holiday.viewmodel.HolidayObservableModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      mDirtyFlags = 0;
    }
  }
}
