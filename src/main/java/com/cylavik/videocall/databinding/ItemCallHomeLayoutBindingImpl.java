package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

public class ItemCallHomeLayoutBindingImpl extends ItemCallHomeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, new String[] {"layout_call_home_optional", "layout_call_home_optional", "layout_call_home_optional", "layout_call_home_optional"},
        new int[] {13, 14, 15, 16},
        new int[] {R.layout.layout_call_home_optional, R.layout.layout_call_home_optional, R.layout.layout_call_home_optional, R.layout.layout_call_home_optional});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline1, 1);
    sViewsWithIds.put(R.id.guideline2, 2);
    sViewsWithIds.put(R.id.guideline3, 3);
    sViewsWithIds.put(R.id.guideline4, 4);
    sViewsWithIds.put(R.id.iv_badge, 5);
    sViewsWithIds.put(R.id.iv_image1, 6);
    sViewsWithIds.put(R.id.iv_image2, 7);
    sViewsWithIds.put(R.id.iv_mark, 8);
    sViewsWithIds.put(R.id.ll_container, 9);
    sViewsWithIds.put(R.id.tv_first, 10);
    sViewsWithIds.put(R.id.tv_second, 11);
    sViewsWithIds.put(R.id.view_divider, 12);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCallHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ItemCallHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (LayoutCallHomeOptionalBinding) bindings[13]
        , (LayoutCallHomeOptionalBinding) bindings[14]
        , (LayoutCallHomeOptionalBinding) bindings[15]
        , (LayoutCallHomeOptionalBinding) bindings[16]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    optionalOne.invalidateAll();
    optionalTwo.invalidateAll();
    optionalThree.invalidateAll();
    optionalFour.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (optionalOne.hasPendingBindings()) {
      return true;
    }
    if (optionalTwo.hasPendingBindings()) {
      return true;
    }
    if (optionalThree.hasPendingBindings()) {
      return true;
    }
    if (optionalFour.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.firstText == variableId) {
      setFirstText((String) variable);
    } else if (BR.secondText == variableId) {
      setSecondText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFirstText(@Nullable String FirstText) {
    this.mFirstText = FirstText;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.firstText);
    super.requestRebind();
  }

  @Override
  public void setSecondText(@Nullable String SecondText) {
    this.mSecondText = SecondText;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.secondText);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    optionalOne.setLifecycleOwner(lifecycleOwner);
    optionalTwo.setLifecycleOwner(lifecycleOwner);
    optionalThree.setLifecycleOwner(lifecycleOwner);
    optionalFour.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeOptionalOne((LayoutCallHomeOptionalBinding) object, fieldId);
      case 1:
        return onChangeOptionalTwo((LayoutCallHomeOptionalBinding) object, fieldId);
      case 2:
        return onChangeOptionalThree((LayoutCallHomeOptionalBinding) object, fieldId);
      case 3:
        return onChangeOptionalFour((LayoutCallHomeOptionalBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeOptionalOne(LayoutCallHomeOptionalBinding OptionalOne, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOptionalTwo(LayoutCallHomeOptionalBinding OptionalTwo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOptionalThree(LayoutCallHomeOptionalBinding OptionalThree, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOptionalFour(LayoutCallHomeOptionalBinding OptionalFour, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the code reads the variables it sets
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(optionalOne);
    executeBindingsOn(optionalTwo);
    executeBindingsOn(optionalThree);
    executeBindingsOn(optionalFour);
  }
  /* flag mapping
      flag 0 (0x1L): optionalOne
      flag 1 (0x2L): optionalTwo
      flag 2 (0x4L): optionalThree
      flag 3 (0x8L): optionalFour
      flag 4 (0x10L): firstText
      flag 5 (0x20L): secondText
      flag 6 (0x40L): null
  flag mapping end*/
}
