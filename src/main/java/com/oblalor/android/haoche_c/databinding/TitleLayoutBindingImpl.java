/*
 * Concrete binding for title_layout. The constructor maps the root and the tv_action view, hands
 * tvAction to the parent class and marks everything dirty. Each of the six setters stores its
 * value, ORs its own bit into mDirtyFlags, notifies listeners of its BR id and requests a rebind,
 * and setVariable routes a BR id to the right setter. executeBindings binds no expressions and
 * only clears the mask, so hasPendingBindings is true only between a change and the next pass.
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

public class TitleLayoutBindingImpl extends TitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_action takes slot 1 because slot 0 is the root, which is why mapBindings below is asked
    // for two slots.
    sViewsWithIds.put(R.id.tv_action, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7f sets the six variable bits 0x1 through 0x20, plus 0x40, which only this method sets.
      mDirtyFlags = 0x7fL;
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
    // Ids are compared in turn, and an unmatched id changes nothing and returns false. A value of
    // the wrong type throws ClassCastException at the cast.
    if (BR.handler == variableId) {
      setHandler((Object) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((Object) variable);
    }
    else if (BR.rightText == variableId) {
      setRightText((String) variable);
    }
    else if (BR.rightVisible == variableId) {
      // The unboxing means a null here throws NullPointerException instead of setting false.
      setRightVisible((Boolean) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable Object handler) {
    this.mHandler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    // Notification comes before the rebind request, as in every setter here.
    super.requestRebind();
  }

  public void setOnClickListener(@Nullable Object onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  public void setRightText(@Nullable String rightText) {
    this.mRightText = rightText;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.rightText);
    super.requestRebind();
  }

  public void setRightVisible(boolean rightVisible) {
    this.mRightVisible = rightVisible;
    synchronized (this) {
      // Example: starting from 0, setRightText then setRightVisible leave the mask at 0x4 | 0x8 =
      // 0xc until executeBindings clears it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.rightVisible);
    super.requestRebind();
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  public void setViewModel(@Nullable Object viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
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
