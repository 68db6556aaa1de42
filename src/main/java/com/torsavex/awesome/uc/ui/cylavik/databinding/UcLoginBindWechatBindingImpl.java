/*
 * Attaches a click listener to the login button of the title-bar layout. setClickListener stores
 * the listener and marks bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the bits
 * and reapplies the listener when either one is present. No observable fields are registered, so
 * onFieldChange never asks for a rebind.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.BR;
import com.torsavex.awesome.uc.ui.cylavik.R;

public class UcLoginBindWechatBindingImpl extends UcLoginBindWechatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view that carries no binding expression by its id, so mapBindings can still place it
     * in a slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts title_bar_layout in slot 2; slots 0 and 1 are found through binding tags.
        sViewsWithIds.put(R.id.title_bar_layout, 2);
    }

    /**
     * The root LinearLayout from slot 0, separate from the superclass's titleBarLayout in slot 2.
     */
    @NonNull
    private final LinearLayout titleBarLayout2;

    /**
     * Bits: 0x1 click listener, 0x2 full rebind. It stays -1L until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public UcLoginBindWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UcLoginBindWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound in this layout.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.titleBarLayout2 = (LinearLayout) bindings[0];
        this.titleBarLayout2.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.b is the id this layout uses for the click listener; any other id returns false.
        if (BR.b == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is nothing to react to, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.mClickListener;
        // 0x3 covers a listener change or a full rebind. A null listener is passed straight to the
        // button.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginButton.setOnClickListener(clickListener);
        }
    }

}
