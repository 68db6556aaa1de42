/*
 * Data-binding implementation for a layout whose root LinearLayout holds one image view. It keeps
 * dirty bits for the click listener and the image URL, and on rebind applies only the changed
 * values to that image. Setters record a bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock and pushes the values to the view.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.BR;
import com.torsavex.cylavik.bls.common.R;

public class LayoutImHookImageBindingImpl extends LayoutImHookImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps the image view's id to slot 1 of the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.im_hook_anim_iv, 1);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to the full-rebind
   * bit 0x8.
   */
  private long mDirtyFlags = -1L;

  public LayoutImHookImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the one view listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutImHookImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Dispatches on the BR id. An id this layout doesn't know returns false, and a value of the
    // wrong type fails the cast.
    if (BR.onClickListener == variableId) {
      setOnClickListener((OnInterceptMultiClickListener) variable);
    }
    else if (BR.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClickListener(@Nullable OnInterceptMultiClickListener onClickListener) {
    this.onClickListener = onClickListener;
    synchronized (this) {
      // Bit 0x1 marks the listener. It is set under the same lock that executeBindings uses to
      // take the bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  /**
   * Only stores the value. executeBindings never reads title.
   */
  public void setTitle(@Nullable String title) {
    this.title = title;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The bits are copied and cleared in one locked step, so a setter that runs after this marks
      // its bit again and requests a fresh rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnInterceptMultiClickListener onClickListener = this.onClickListener;
    String imageUrl = this.imageUrl;
    // 0x9 = onClickListener 0x1 or full rebind 0x8.
    if ((dirtyFlags & 0x9L) != 0) {
      this.imHookAnimIv.setOnClickListener(onClickListener);
    }
    // 0xa = imageUrl 0x2 or full rebind 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
      this.imHookAnimIv.setImageURI(imageUrl);
    }
  }
}
