/*
 * Drives the microphone settings dialog: fills the title and content text views from bound strings
 * and sends clicks on the close button to the bound listener. Setters store their value, set one
 * bit in mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and
 * updates only the views whose mask matches, with 0x8 forcing every update. The switch row and
 * toggle button are only exposed as fields, and no value is bound to them here.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcMicSetDialogBindingImpl extends RtcMicSetDialogBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry no binding expressions, so mapBindings places them by id into
        // slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.ll_switch, 4);
        sViewsWithIds.put(R.id.tb_status, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.TextView mContentView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;

    public RtcMicSetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RtcMicSetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ToggleButton) bindings[5]
            );
        this.close.setTag(null);
        // Slot 0 is the root, slot 1 the title and slot 3 the content; each view's tag is cleared
        // once it has been found.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mContentView = (android.widget.TextView) bindings[3];
        this.mContentView.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which is part of every mask in
                // executeBindings, so the next pass refreshes all three views.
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
        if (BR.micContent == variableId) {
            setMicContent((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.micTitle == variableId) {
            setMicTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMicContent(@Nullable String MicContent) {
        this.mMicContent = MicContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.micContent);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2; the close callback reads mOnClickListener on
            // each click, so a new listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setMicTitle(@Nullable String MicTitle) {
        this.mMicTitle = MicTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.micTitle);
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String micContent = mMicContent;
        java.lang.String micTitle = mMicTitle;

        if ((dirtyFlags & 0x8L) != 0) {
            this.close.setOnClickListener(mCloseCallback);
        }
        // 0xc means micTitle or a full refresh. After setMicTitle alone the flags are 0x4: 0x4 &
        // 0xc is nonzero, so the title updates, and 0x4 & 0x9 is zero, so the content is left
        // alone.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, micTitle);
        }
        // 0x9 means micContent or a full refresh; a null string clears the content text.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContentView, micContent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // onClickListener != null
        boolean hasClickListener = false;
        // Read once into a local so the null check and the call see the same listener; with no
        // listener the click does nothing.
        android.view.View.OnClickListener onClickListener = mOnClickListener;


        hasClickListener = (onClickListener) != (null);
        if (hasClickListener) {


            onClickListener.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): micContent
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): micTitle
        flag 3 (0x8L): null
        flag mapping end*/
}
