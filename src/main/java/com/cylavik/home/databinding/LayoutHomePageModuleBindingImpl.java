/*
 * Binds one boolean, visible, to the visibility of a single child view inside a LinearLayout root.
 * setVisible and setVariable store the value, record a dirty bit under the object lock and request
 * a rebind. executeBindings later takes and clears those bits and applies View.VISIBLE or
 * View.GONE. Bit 0x1 marks a changed visible value and 0x2 marks a full invalidation, which the
 * constructor triggers so the first pass always runs.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;

public class LayoutHomePageModuleBindingImpl extends LayoutHomePageModuleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.View mboundView1;

    public LayoutHomePageModuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the two bound views into an array: index 0 is the LinearLayout
        // exposed as moduleLayout, and index 1 is the child whose visibility is driven.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomePageModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.moduleLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.visible == variableId) {
            // The argument is unboxed, so a value for BR.visible must be a non-null Boolean; any
            // other id returns false to show that the variable is not part of this layout.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {

        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    /**
     * 执行 View 赋值的地方
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered, so nothing marks this binding dirty
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = this.visible;
        int bVisibility = 0;

        // Mask 0x3 covers both the visible bit and the invalidation bit. For example, after
        // setVisible(false) the snapshot is 0x1, 0x1 & 0x3 is non-zero, and the child is set to
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= visible ? 0x8L : 0x4L;
            }
            // 如果当前的值是true 当成visiable来处理 不然都用gone来处理
            bVisibility = visible? View.VISIBLE : View.GONE;
        }
        // 赋值
        if ((dirtyFlags & 0x3L) != 0) {
            // 给控件赋值
            this.mboundView1.setVisibility(bVisibility);
        }
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): visible false
        flag 3 (0x8L): visible true
    flag mapping end*/
}
