/*
 * Shows or hides one divider view based on an ObservableField<Boolean>. setVisible registers the
 * field as observed local field 0, so later set() calls come through onFieldChange, mark dirty bit
 * 0x1 and trigger a rebind. executeBindings then reads the value and sets the view's visibility.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutHomeIntervalLineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The watched field; while registered, its changes reach onChangeVisible.
     */
    @Nullable
    private ObservableField<Boolean> visible;
    @NonNull
    private final View intervalLine;
    /**
     * Bit 0x1 means the visible field changed and 0x2 means a full rebind; the value stays -1
     * until invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public LayoutHomeIntervalLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds);
        intervalLine = (View) bindings[0];
        this.intervalLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.cylavik.home.BR.visible == variableId) {
            setVisible((ObservableField<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisible(@Nullable ObservableField<Boolean> visible) {
        // Registration comes before the field is stored, so the old field stops being watched and
        // the new one is observed; passing null only removes the old observer.
        updateRegistration(0, visible);
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisible(ObservableField<Boolean> visible, int fieldId) {
        // Field id 0 means the whole field changed, and returning true makes the base class
        // schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visibleGet = null;
        ObservableField<Boolean> visible = this.visible;
        boolean visibleBoolean = false;
        int visibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (visible != null) {
                    // read visible.get()
                    visibleGet = visible.get();
                }


                // unbox visible.get(), null counts as false
                visibleBoolean = ViewDataBinding.safeUnbox(visibleGet);
            if((dirtyFlags & 0x3L) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read visible.get() ? View.GONE : View.VISIBLE
                visibleViewGONEViewVISIBLE = ((visibleBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.intervalLine.setVisibility(visibleViewGONEViewVISIBLE);
        }
    }
}
