/*
 * Applies two variables to the district page's title bar: title goes into tvTitle and backListener
 * onto btnTitleBack. The setters store the value, set bit 0x1 or 0x2 and request a rebind.
 * invalidateAll sets the all bit 0x4. executeBindings snapshots and clears the mask, then updates
 * only the views whose bit or the all bit is set.
 */
package com.cylavik.lbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylavik.lbs.BR;
import com.cylavik.lbs.R;

/**
 * The include of title_layout_city_and_district inside pop_district_and_near; the including
 * binding (PopDistrictAndNearBindingImpl) creates it on the included root view.
 */
public class TitleLayoutCityAndDistrictBindingImpl extends TitleLayoutCityAndDistrictBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root LinearLayout, so the back button and title take slots 1 and 2, and the
    // array size is 3.
    sViewsWithIds.put(R.id.btn_title_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // flag 0 (0x1L): title
  // flag 1 (0x2L): backListener
  // flag 2 (0x4L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TitleLayoutCityAndDistrictBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleLayoutCityAndDistrictBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the all bit, so the first pass after construction writes both the title and the
      // listener, null if unset.
      mDirtyFlags = 0x4L;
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
    // A title value must be a String and a backListener value a View.OnClickListener, or the cast
    // throws ClassCastException. Unknown ids return false.
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.backListener == variableId) {
      setBackListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    // The value is stored before the bit is set, so the pass that sees the bit reads this value.
    this.mTitle = Title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setBackListener(@Nullable android.view.View.OnClickListener BackListener) {
    // Stored and flagged like the title. btnTitleBack only receives it in the next
    // executeBindings.
    this.mBackListener = BackListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.backListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock keeps any bit a setter sets during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    android.view.View.OnClickListener backListener = mBackListener;

    // 0x5 = title bit 0x1 | all bit 0x4. After setBackListener alone the flags are 0x2: 0x2 & 0x5
    // = 0, so the title is left unchanged, and 0x2 & 0x6 = 0x2, so the listener is set.
    if ((dirtyFlags & 0x5L) != 0) {
      // read title
      TextViewBindingAdapter.setText(this.tvTitle, title);
    }
    // 0x6 = listener bit 0x2 | all bit 0x4. After invalidateAll (0x4), both this and the title
    // branch run.
    if ((dirtyFlags & 0x6L) != 0) {
      // read backListener
      this.btnTitleBack.setOnClickListener(backListener);
    }
  }
}
