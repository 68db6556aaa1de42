/*
 * Creates the concrete binding for the live room float layout. mapBindings fills six slots, and
 * slots 1 to 5 become the parent's view fields. A long field, mDirtyFlags, records whether a
 * rebind is pending. invalidateAll sets the flag, hasPendingBindings reads it and executeBindings
 * clears it, each under a lock on this instance.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Keeps the variables of live_room_float_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class LiveRoomFloatLayoutBindingImpl extends LiveRoomFloatLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.ll_voice, 2);
        sViewsWithIds.put(R.id.rl_mic_layout, 3);
        sViewsWithIds.put(R.id.tv_mic_status, 4);
        sViewsWithIds.put(R.id.iv_volume, 5);
    }

    public LiveRoomFloatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root plus five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LiveRoomFloatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView) bindings[5]
            );
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value with 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0; any nonzero value counts as pending in hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use for writes, so
            // a caller never sees a half-done update.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the only work; after it, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones before invalidateAll sets it to 0x1; after one executeBindings it is 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
