/*
 * Binds the market child-filter popup. The confirm flag decides the submit layout's background,
 * enabled state and clickability. Clicks on the reset and submit layouts come back through
 * _internalCallbackOnClick as source ids 1 and 2 and go to mOnClickListener. Bit 0x2 marks the
 * confirm flag, 0x4 the listener and 0x8 a full invalidation, and mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class PopMarketChildFilterBindingImpl extends PopMarketChildFilterBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 hold the views that have ids but no bindings; slots 0 to 2 are the tagged
        // root, reset and submit layouts.
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.layout_confirm, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PopMarketChildFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopMarketChildFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (TextView) bindings[5]
            );
        this.layoutReset.setTag(null);
        this.layoutSubmit.setTag(null);
        this.rlChildFilter.setTag(null);
        setRootTag(root);
        // The ids 2 (submit) and 1 (reset) match the cases in _internalCallbackOnClick.
        mCallback2 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks that executeBindings tests, so every view is
                // written.
                mDirtyFlags = 0x8L;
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
        if (BR.setBottom == variableId) {
            // The cast to boolean unboxes a Boolean; passing null throws NullPointerException, and
            // any other type throws ClassCastException.
            setBottom((boolean) variable);
        }
        else if (BR.confirmBtnEnabled == variableId) {
            setConfirmBtnEnabled((boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no bit is set and executeBindings never reads mSetBottom.
     */
    public void setBottom(boolean SetBottom) {
        this.mSetBottom = SetBottom;
    }
    @Override
    public void setConfirmBtnEnabled(boolean ConfirmBtnEnabled) {
        this.mConfirmBtnEnabled = ConfirmBtnEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirmBtnEnabled);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings; the listener is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so setters that run during binding flag
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable confirmBtnEnabledSubmitBtnEnabledDefaultCornerButtonDisableFilterCountButtonBg = null;
        boolean confirmBtnEnabled = false;

        // Confirm flag or full rebind. Bits 0x10 and 0x20 only record the branch. Example: true
        // selects filter_count_button_bg; false selects default_corner_button_disable.
        if ((dirtyFlags & 0xaL) != 0) {


            // read confirmBtnEnabled
            confirmBtnEnabled = mConfirmBtnEnabled;
            if((dirtyFlags & 0xaL) != 0) {
                if(confirmBtnEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read confirmBtnEnabled ? @drawable/filter_count_button_bg : @drawable/default_corner_button_disable
                confirmBtnEnabledSubmitBtnEnabledDefaultCornerButtonDisableFilterCountButtonBg = ((confirmBtnEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutSubmit.getContext(), R.drawable.filter_count_button_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutSubmit.getContext(), R.drawable.default_corner_button_disable)));
        }
        // The reset callback is fixed for the life of the binding, so it is attached only on a
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutReset.setOnClickListener(mCallback1);
        }
        // One flag drives the background, setEnabled and the clickable argument of
        // ViewBindingAdapter.setOnClick, so a disabled submit layout is also not clickable.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.layoutSubmit, confirmBtnEnabledSubmitBtnEnabledDefaultCornerButtonDisableFilterCountButtonBg);
            this.layoutSubmit.setEnabled(confirmBtnEnabled);
            ViewBindingAdapter.setOnClick(this.layoutSubmit, mCallback2, confirmBtnEnabled);
        }
    }
    /**
     * Reads the current mOnClickListener at click time; a null listener makes both sources do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;



        // Reset (1) and submit (2) are treated the same: each forwards the clicked view to the
        // shared listener.
        switch(sourceId) {
            case 1: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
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
}
