/*
 * Binds the send-voice panel layout by locating its views once and exposing them through the base
 * class fields. The layout declares no variables or expressions, so each bind pass only clears the
 * pending flag.
 */
package com.torsavex.beetle.mp.bsl.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.ai.R;
import com.torsavex.beetle.mp.bsl.ai.view.AiSendWaveView;

public class ViewAiSendVoiceBindingImpl extends ViewAiSendVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is the slot mapBindings fills in the array, and slot 0 is the root
        // FrameLayout; rl_voice_start therefore lands in bindings[1] and becomes rlVoiceStart.
        sViewsWithIds.put(R.id.rl_voice_start, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.ll_wave, 3);
        sViewsWithIds.put(R.id.voice_wave_view, 4);
        sViewsWithIds.put(R.id.tv_show_text, 5);
    }

    public ViewAiSendVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewAiSendVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, ivBg takes
        // slot 2 and tvShowText takes slot 5.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (AiSendWaveView) bindings[4]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.flContainer.setTag(null);
        setRootTag(root);
        // This sets the single pending flag and asks for a rebind, so hasPendingBindings is true
        // until executeBindings runs.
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
            // The method accepts any variable id and returns true, with no state to update.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
