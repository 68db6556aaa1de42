/*
 * Binds the video layout's two variables to its views. The setters store a value, set a dirty bit
 * and request a rebind. executeBindings later reads and clears the bits under a lock, then updates
 * only what changed. Clicks on the image and the video view go through two fixed callbacks. Each
 * callback reports its source id to _internalCallbackOnClick, which forwards the click to whatever
 * listener is current at that moment.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener;

public class SuperVideoLayoutBindingImpl extends SuperVideoLayoutBinding implements
        OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Has source id 2 and is attached to ivStart; mCallback1 has id 1 and is attached to
     * videoView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SuperVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array: index 0 is the root, 1 is the video view
        // and 2 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SuperVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
        );
        // Clears the tags the layout used to locate each view, leaving the tags free for other
        // use.
        this.ivStart.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        mCallback0 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets only 0x4, so the first executeBindings both attaches the click callbacks and
        // applies the start button's visibility.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both ids act alike. The listener is read when the click happens, so a listener set later
        // takes effect without reattaching anything, and a null listener simply drops the click.
        if (sourceId == 1) {
            // listener
            android.view.View.OnClickListener onClickListener1 = mOnClickListener;
            // listener != null
            boolean onClickListener1JavaLangObjectNull = (onClickListener1 != null);
            if (onClickListener1JavaLangObjectNull) {
                onClickListener1.onClick(callbackArg_0);
            }
        } else if (sourceId == 2) {
            // listener
            android.view.View.OnClickListener onClickListener1 = mOnClickListener;
            // listener != null
            boolean onClickListener1JavaLangObjectNull = (onClickListener1 != null);
            if (onClickListener1JavaLangObjectNull) {
                onClickListener1.onClick(callbackArg_0);
            }
        }
    }

    /**
     * Sets the variable.
     *
     * @param variableId variable id
     * @param variable   variable value
     * @return {@code true} if the variable is set, {@code false} if the variable is not in the associated
     * layout resource
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches neither variable returns false, which tells the caller this layout
        // has no such variable.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.showStartBtn == variableId) {
            setShowStartBtn((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowStartBtn(boolean ShowStartBtn) {
        this.mShowStartBtn = ShowStartBtn;
        // The lock matches the one in executeBindings, so a flag set while bindings run is not
        // lost when the flags are cleared.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showStartBtn);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final boolean mShowStartBtn = this.mShowStartBtn;
        // View.VISIBLE : View.GONE
        int mShowStartBtnViewVISIBLEViewGONE = 0;

        // 0x6 is 0x2 or 0x4. For example, setShowStartBtn(false) leaves the flags at 0x2, so this
        // block runs and picks View.GONE. The bits 0x10 and 0x8 only record which branch was
        // chosen.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (mShowStartBtn) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            mShowStartBtnViewVISIBLEViewGONE = ((mShowStartBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind. Changing the listener alone sets 0x1, and
        // that needs no view work because the callbacks read mOnClickListener at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivStart.setOnClickListener(this.mCallback0);
            this.videoView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivStart.setVisibility(mShowStartBtnViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed to the superclass is 0, so
        // no field change ever triggers a rebind.
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }
}
