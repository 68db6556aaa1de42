/*
 * Binds the voice-start layout. mapBindings fills five slots, four of which become the base class
 * fields, while slot 0, the root, stays in a private field. No variables exist, so each bind pass
 * only clears the pending flag.
 */
package com.torsavex.beetle.mp.bsl.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.ai.R;

public class ViewVoiceStartBindingImpl extends ViewVoiceStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot, so drawee_top goes to slot 2 and becomes draweeTop.
        sViewsWithIds.put(R.id.rl_voice_start, 1);
        sViewsWithIds.put(R.id.drawee_top, 2);
        sViewsWithIds.put(R.id.fl_close, 3);
        sViewsWithIds.put(R.id.tv_start, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ViewVoiceStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewVoiceStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // The root is kept as mboundView0 instead of a public field, and its tag is cleared before
        // setRootTag marks it with this binding.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves flag 0x1 pending, so hasPendingBindings is true until the scheduled pass
        // runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables to hold, any id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
