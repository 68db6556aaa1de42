/*
 * Binds the three title bar variables through dirty flag bits. Each setter stores its value, sets
 * its bit and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * updates only the views whose bit was set. Bit 0x1 is backVisible, 0x2 is titleText and 0x4 is
 * onClickListener. invalidateAll raises all three, so the first rebind writes every view. The
 * constructor maps five views by index, with the root at 0.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.developer.BR;
import com.torsavex.beetle.mp.etl.developer.R;

/**
 * Fills the title bar of the debug pages: the title text, the back button's visibility, and one
 * click listener for the back button and both action views.
 */
public class MpDebugPageTitleLayoutBindingImpl extends MpDebugPageTitleLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 4 match the casts passed to the super constructor; index 0 is the root
    // LinearLayout.
    sViewsWithIds.put(R.id.btn_title_back, 1);
    sViewsWithIds.put(R.id.iv_action, 2);
    sViewsWithIds.put(R.id.tv_action, 3);
    sViewsWithIds.put(R.id.tv_title_name, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 sets every bit until invalidateAll narrows it to the three flags in use.
   */
  private long mDirtyFlags = -1;

  public MpDebugPageTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of mapped views: the root plus the four with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MpDebugPageTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x7 is 0x1 | 0x2 | 0x4, marking all three variables dirty.
      mDirtyFlags = 0x7L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for ids this layout does not use, such as content or extra, so the caller can
    // tell the variable was not bound.
    if (BR.backVisible == variableId) {
      // Needs a non-null Boolean, because the cast value is unboxed into the primitive parameter.
      setBackVisible((Boolean) variable);
    } else if (BR.titleText == variableId) {
      setTitleText((String) variable);
    } else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setBackVisible(boolean BackVisible) {
    this.mBackVisible = BackVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.backVisible);
    super.requestRebind();
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.titleText);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared under the lock. A setter running during the view updates
      // leaves its bit for the next pass instead of losing it.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // GONE rather than INVISIBLE, so a hidden back button takes no space in the bar.
      btnTitleBack.setVisibility(mBackVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      tvTitleName.setText(mTitleText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // One listener serves all three clickable views, so it must tell them apart by view id, as
      // RouterDebugActivity does.
      btnTitleBack.setOnClickListener(mOnClickListener);
      ivAction.setOnClickListener(mOnClickListener);
      tvAction.setOnClickListener(mOnClickListener);
    }
  }
}
