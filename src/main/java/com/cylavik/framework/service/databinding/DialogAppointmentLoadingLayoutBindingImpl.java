/*
 * Shows or hides the loading container from a nullable Boolean using two dirty bits: 1 is set by
 * setVisible and 2 by invalidateAll. executeBindings takes and clears both under the lock and,
 * when either was set, writes the container's visibility, treating null as hidden.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.framework.service.BR;
import com.cylavik.framework.service.R;

/**
 * 布局文件生成的 DataBinding 类。
 */
public class DialogAppointmentLoadingLayoutBindingImpl
    extends DialogAppointmentLoadingLayoutBinding {
  private final static int VISIBILITY_VISIBLE = View.VISIBLE;
  private final static int VISIBILITY_GONE = View.GONE;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // There are no included layouts. The icon and the text are found by id and placed in slots 1
    // and 2; slot 0 is the root container.
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iv_loading, 1);
    viewsWithIds.put(R.id.tv_loading, 2);
  }

  // 脏标志
  private long dirtyFlags = -1;
  public DialogAppointmentLoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private DialogAppointmentLoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this layout observes no fields, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.loadingContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // 接口
  @Override
  public void setVisible(@Nullable Boolean visible) {
    // Bit 1 is covered by mask 3 in executeBindings, so the next pass rewrites the container's
    // visibility.
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  // 刷新
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 2, which mask 3 also covers. The constructor's call
      // therefore makes the first pass set visibility, and because visible is still null at that
      // point, the container starts out GONE.
      dirtyFlags = 2;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean visible = this.visible;
    int loadingContainerVisibility = 0;

    if ((dirtyFlags & 3) != 0) {
      // safeUnbox turns null into false. Example: setVisible(null) sets bit 1, 1 & 3 is nonzero,
      // and the container becomes GONE.
      boolean safeUnboxVisible = safeUnbox(visible);
      if ((dirtyFlags & 3) != 0) {
        if (safeUnboxVisible) {
          dirtyFlags |= 8;
        } else {
          dirtyFlags |= 4;
        }
      }
      // 读取 visible ? VISIBLE : GONE
      loadingContainerVisibility = safeUnboxVisible ? VISIBILITY_VISIBLE : VISIBILITY_GONE;
    }

    if ((dirtyFlags & 3) != 0) {
      // 可见性赋值
      this.loadingContainer.setVisibility(loadingContainerVisibility);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.visible. A value that is not a Boolean throws on
        // the cast.
        if (com.cylavik.framework.service.BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
