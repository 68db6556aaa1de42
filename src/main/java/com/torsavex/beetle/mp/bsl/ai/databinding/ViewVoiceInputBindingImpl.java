/*
 * Binds the voice-input panel. It locates the views, then wires six clickable views to click
 * wrappers that all funnel into the one bindable onClickListener. The constructor sets flag 0x4
 * and requests a rebind, and executeBindings attaches the wrappers only while that flag is set, so
 * they are attached on the first pass. Later setOnClickListener calls raise flag 0x2, which
 * schedules a pass but attaches nothing, because _internalCallbackOnClick reads the listener field
 * at click time.
 */
package com.torsavex.beetle.mp.bsl.ai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.ai.BR;
import com.torsavex.beetle.mp.bsl.ai.R;
import com.torsavex.beetle.mp.bsl.ai.generated.callback.OnClickListener;
import com.torsavex.beetle.mp.bsl.ai.view.VoiceStartView;
import com.torsavex.beetle.mp.bsl.ai.view.VoiceWaveView;

public class ViewVoiceInputBindingImpl extends ViewVoiceInputBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 17 are filled by id, while slots 1 to 6 hold the clickable views the layout
        // tags directly, whose tags the constructor clears.
        sViewsWithIds.put(R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.rl_edit_state_top, 8);
        sViewsWithIds.put(R.id.fl_edit_container, 9);
        sViewsWithIds.put(R.id.et_voice_input, 10);
        sViewsWithIds.put(R.id.fl_input_state3, 11);
        sViewsWithIds.put(R.id.ll_input_state0, 12);
        sViewsWithIds.put(R.id.voice_wave_view, 13);
        sViewsWithIds.put(R.id.ll_input_state1, 14);
        sViewsWithIds.put(R.id.iv_mic, 15);
        sViewsWithIds.put(R.id.fl_input_state2, 16);
        sViewsWithIds.put(R.id.input_state_start, 17);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewVoiceInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eighteen slots: the root at 0, tagged views at 1 to 6, and id-mapped views at
        // 7 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewVoiceInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order; for example, ibKeyboard is slot 2,
        // ibVoiceInput is slot 5 and tvCollapse is slot 1, matching the wrapper ids used in
        // executeBindings.
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[11]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[5]
            , (VoiceStartView) bindings[17]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (VoiceWaveView) bindings[13]
            );
        // Tags on the root and the six clickable views are cleared once their slots are filled,
        // and then setRootTag marks the root with this binding.
        this.flContainer.setTag(null);
        this.ibKeyboard.setTag(null);
        this.ibVoiceInput.setTag(null);
        this.tvClear.setTag(null);
        this.tvCollapse.setTag(null);
        this.tvSend.setTag(null);
        this.tvState2Send.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Like mCallback2 above, each wrapper keeps its source id (mCallback1 gets 1, mCallback6
        // gets 6) and passes it back with the clicked view to _internalCallbackOnClick.
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 1);
        // This runs after all six wrappers are built, so the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for setup work with no variable behind it; assigning it replaces
                // any earlier bits, including the all-ones start value.
                mDirtyFlags = 0x4L;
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
        // Dispatch is by BR id; any id other than showStart or onClickListener leaves both fields
        // untouched and returns false, so callers can tell the variable does not belong to this
        // layout.
        if (BR.showStart == variableId) {
            setShowStart((Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowStart(@Nullable Boolean showStart) {
        this.showStart = showStart;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // This stores the listener read by every click wrapper, then raises 0x2 under the lock,
        // notifies observers of the property and schedules a pass.
        this.onClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a flag raised while this
            // pass runs stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the setup flag attaches the wrappers; a pass caused by setOnClickListener alone has
        // dirtyFlags 0x2, and 0x2 & 0x4 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            // Wrapper ids map to views as 1 tvCollapse, 2 ibKeyboard, 3 tvClear, 4 tvSend, 5
            // ibVoiceInput and 6 tvState2Send.
            this.ibKeyboard.setOnClickListener(mCallback2);
            this.ibVoiceInput.setOnClickListener(mCallback5);
            this.tvClear.setOnClickListener(mCallback3);
            this.tvCollapse.setOnClickListener(mCallback1);
            this.tvSend.setOnClickListener(mCallback4);
            this.tvState2Send.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All six cases behave the same: they read the current listener into a local and call it
        // with the clicked view only if it is non-null, so clicks before any listener is set do
        // nothing. The listener tells buttons apart by the view argument; for example, a tap on
        // tvSend arrives through mCallback4 as case 4 and calls onClick(tvSend).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                // Reading the field once means a concurrent setOnClickListener cannot make it null
                // between the check and the call.
                View.OnClickListener onClickListener = this.onClickListener;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                View.OnClickListener onClickListener = this.onClickListener;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                View.OnClickListener onClickListener = this.onClickListener;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                View.OnClickListener onClickListener = this.onClickListener;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                View.OnClickListener onClickListener = this.onClickListener;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                View.OnClickListener onClickListener = this.onClickListener;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
