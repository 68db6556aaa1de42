/*
 * Drives the coupon screen layout from three variables and tracks pending work in one bit mask.
 * The setters and the observable-change callback each set a bit and request a rebind.
 * executeBindings then takes a snapshot of the mask, clears it and updates only the views whose
 * bits are set. Invalidating, checking for pending work and running a pass are all passed on to
 * the included error and title-bar bindings.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;

/**
 * Binding implementation for R.layout.my_coupon_layout: slot 0 is the root, 1 the included error
 * layout, 2 the included title bar, 3 to 7 the id views, 8 to 11 the views that the variables
 * drive: the click listener on back, the coupon field and convert, the label as the title, and
 * convert enabled while showLoading holds.
 */
public class MyCouponLayoutBindingImpl extends MyCouponLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index arrays sized for eight parent views; only index 0, the root, declares includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The two layouts included under the root fill slots 1 and 2 of the bindings array.
    sIncludes.setIncludes(0,
        new String[] {"error_layout", "mine_buy_list_titlebar_layout"},
        new int[] {1, 2},
        new int[] {R.layout.error_layout, R.layout.mine_buy_list_titlebar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 3);
    sViewsWithIds.put(R.id.search_edit, 4);
    sViewsWithIds.put(R.id.footer_view, 5);
    sViewsWithIds.put(R.id.coupon_list, 6);
    sViewsWithIds.put(R.id.tip_text, 7);
    sViewsWithIds.put(R.id.iv_back, 8);
    sViewsWithIds.put(R.id.et_coupon_num, 9);
    sViewsWithIds.put(R.id.tv_convert, 10);
    sViewsWithIds.put(R.id.ftv_title_name, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView8;
  @NonNull
  private final android.widget.EditText mboundView9;
  @NonNull
  private final android.widget.TextView mboundView10;
  @NonNull
  private final android.widget.TextView mboundView11;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MyCouponLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root, two includes and nine id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private MyCouponLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three watched local fields; slot 2 is the showLoading observable, registered in
    // setShowLoading.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[3]
        , (ErrorLayoutBinding) bindings[1]
        , (android.widget.EditText) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.ListView) bindings[6]
        , (MineBuyListTitlebarLayoutBinding) bindings[2]
        , (android.widget.TextView) bindings[7]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView9 = (android.widget.EditText) bindings[9];
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView11 = (android.widget.TextView) bindings[11];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-refresh bit 0x40 is set, and every mask in executeBindings contains it, so
      // one pass rewrites all four bound views.
      mDirtyFlags = 0x40L;
    }
    // The included bindings are invalidated as well, so a full refresh also redraws them.
    errorLayout.invalidateAll();
    titleBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts, so a caller that waits for this binding
    // waits for them as well.
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    if (titleBarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.label == variableId) {
      setLabel((String) variable);
    }
    else if (BR.showLoading == variableId) {
      setShowLoading((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    // Returns false for any id other than the three handled above.
    return variableSet;
  }

  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized (this) {
      // Example: after only setLabel, the mask is 0x8. 0x8 & 0x48 is not zero, so the title text
      // is set, while 0x8 & 0x50 and 0x8 & 0x44 are both zero, so the listener and enabled state
      // are not touched.
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setShowLoading(@Nullable ObservableBoolean showLoading) {
    // Moves observation from any earlier ObservableBoolean to this one, so a later set on it
    // reaches onFieldChange as local field 2.
    updateRegistration(2, showLoading);
    this.mShowLoading = showLoading;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      case 1:
      case 2:
        // Reacts only to whole-object notifications. For field 2, 1L << 2 gives 0x4, the
        // showLoading bit, so changing the boolean runs the setEnabled step again.
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The mask is read and cleared under the lock, so a setter called during the pass sets its
      // bit again for the next pass and the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // The same listener serves the back icon, the coupon field and the convert text, so it must
      // tell them apart by the view it receives.
      this.mboundView8.setOnClickListener(mClickListener);
      this.mboundView9.setOnClickListener(mClickListener);
      this.mboundView10.setOnClickListener(mClickListener);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mLabel);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // Enabled only when showLoading is set and true: with a null observable the convert view is
      // disabled.
      this.mboundView10.setEnabled(mShowLoading != null && mShowLoading.get());
    }
    // The included bindings run on every pass, whether or not this binding's own bits were set.
    ViewDataBinding.executeBindingsOn(errorLayout);
    ViewDataBinding.executeBindingsOn(titleBarLayout);
  }
}
