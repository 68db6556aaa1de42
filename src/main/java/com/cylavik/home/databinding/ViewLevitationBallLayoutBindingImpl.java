/*
 * Implements the levitation ball binding, where the image URL is the only value that reaches a
 * view. setImageUrl stores the URL, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x8. executeBindings takes and clears the flags under the lock, then loads the image
 * into imHookAnimIv if either bit was set. The title and click listener are only stored for their
 * getters.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewLevitationBallLayoutBindingImpl extends ViewLevitationBallLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views with ids get entries here. Slot 0 (the root) and slot 1 (the animated image view)
    // are found by their layout tags, which gives seven slots in all.
    sViewsWithIds.put(R.id.fl, 2);
    sViewsWithIds.put(R.id.floatView, 3);
    sViewsWithIds.put(R.id.tv, 4);
    sViewsWithIds.put(R.id.closeButtonLayout, 5);
    sViewsWithIds.put(R.id.close_iv, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewLevitationBallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewLevitationBallLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[2]
        , (com.cylavik.home.view.FloatAnimationView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the lookup tags on the two views found by tag, links the root to this binding, and
    // schedules the first pass with bit 0x8.
    this.imHookAnimIv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Routes the id to its typed setter. An unknown id changes nothing and returns false, and a
      // value of the wrong type throws ClassCastException at the cast.
      if (BR.imageUrl == variableId) {
        setImageUrl((String) variable);
      }
      else if (BR.title == variableId) {
        setTitle((String) variable);
      }
      else if (BR.onClickListener == variableId) {
        setOnClickListener((OnInterceptMultiClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable OnInterceptMultiClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags in one locked step, so a change that arrives during this pass
      // sets fresh bits and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageUrl = mImageUrl;
    // rebind the image when the url changed or everything is invalidated
    if ((dirtyFlags & 0x9L) != 0) {
      // Example: right after construction the flags are 0x8, and 0x8 & 0x9 is nonzero, so the
      // image loads. A setTitle call sets no bit, so this branch is skipped.
      com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.imHookAnimIv, imageUrl, 0, null, null);
    }
  }
  // 0x1L: imageUrl changed, 0x8L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
