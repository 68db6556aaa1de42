/*
 * Writes three String variables into three TextViews of the plate city hint layout. Each setter
 * stores its value, sets its own dirty bit (subTitle 0x1, title 0x2, cityName 0x4) and requests a
 * rebind. executeBindings then updates only the TextViews whose bit, or the all bit 0x8 from
 * invalidateAll, is set. The root LinearLayout and four id-mapped views fill a five-slot array
 * from mapBindings.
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

public class SearchPlateCityHintLayoutBindingImpl extends SearchPlateCityHintLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the row layout and the three TextViews, in the order the parent
    // constructor takes them. Slot 0 is the root.
    sViewsWithIds.put(R.id.ll_select_city, 1);
    sViewsWithIds.put(R.id.sub_title_text, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.city_name_text, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // flag 0 (0x1L): subTitle
  // flag 1 (0x2L): title
  // flag 2 (0x4L): cityName
  // flag 3 (0x8L): null
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SearchPlateCityHintLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchPlateCityHintLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the all bit, so the first pass after construction writes all three texts, even
      // while they are null.
      mDirtyFlags = 0x8L;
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
    // Dispatch by BR id. Each value is cast to String, so a non-String object throws
    // ClassCastException. Unknown ids return false.
    if (BR.subTitle == variableId) {
      setSubTitle((java.lang.String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.cityName == variableId) {
      setCityName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubTitle(@Nullable java.lang.String SubTitle) {
    // The value is stored before the bit is set, so the pass that sees the bit also reads this
    // value.
    this.mSubTitle = SubTitle;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.subTitle);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setCityName(@Nullable java.lang.String CityName) {
    this.mCityName = CityName;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.cityName);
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
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask under the lock keeps any bit set afterwards for the next
      // pass.
      mDirtyFlags = 0;
    }
    // The variables are read once, after the snapshot, so one pass uses a consistent set of
    // values.
    java.lang.String subTitle = mSubTitle;
    java.lang.String title = mTitle;
    java.lang.String cityName = mCityName;

    // Each mask is one variable bit plus the all bit: 0x9 = 0x1|0x8, 0xa = 0x2|0x8, 0xc = 0x4|0x8.
    // With only setTitle called, the flags are 0x2: 0x2 & 0x9 = 0, 0x2 & 0xa = 0x2 and 0x2 & 0xc =
    // 0, so only titleText is written.
    if ((dirtyFlags & 0x9L) != 0) {
      // read subTitle
      TextViewBindingAdapter.setText(this.subTitleText, subTitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // read title
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // read cityName
      TextViewBindingAdapter.setText(this.cityNameText, cityName);
    }
  }
}
