/*
 * Binds a module wrapper whose divider is shown or hidden by one boolean. setVisible stores the
 * flag, sets bit 0x1 and requests a rebind; executeBindings then makes the divider VISIBLE when
 * the flag is true and GONE when it is false. A full rebind uses bit 0x2, so the divider is set
 * once after construction even if setVisible is never called, and it starts GONE because visible
 * starts false.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutHomePageModuleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIdMap = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final View divider;
    private long dirtyFlags;
    private boolean visible;

    public LayoutHomePageModuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Two slots: the root container at 0 and the divider at 1; no id map is needed because
        // both views are tagged.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsIdMap);
        (this.divider = (View) bindings[1]).setTag((Object) null);
        this.container = (LinearLayout) bindings[0];
        (this.container).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit; it sits above the single variable bit 0x1.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean visible = this.visible;
        int dividerVisibility = 0;
        // Mask 0x3 matches a visible change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (visible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            int visibility = 0;
            // For example, visible false gives visibility 8 (View.GONE) and visible true keeps 0
            // (View.VISIBLE).
            if (!visible) {
                visibility = 8;
            }
            dividerVisibility = visibility;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.visible == variableId) {
            // A null Boolean throws NullPointerException here when it is unboxed for the primitive
            // parameter.
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
