/*
 * Binds the web debug layout. A 7-slot lookup fills the views, the root LinearLayout includes the
 * title bar, and ivSwitch, openUrl and qrcode each get a numbered click callback. All three
 * callbacks forward to the one OnClickListener passed to setOnClickListener, which tells them
 * apart by the View it receives. The dirty bits in mDirtyFlags, guarded by synchronized(this), are
 * 0x1 for a title change, 0x2 for a new listener and 0x4 for a full rebind, and only 0x4 attaches
 * the listeners.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.beetle.mp.etl.developer.BR;
import com.torsavex.beetle.mp.etl.developer.R;

public class MpActivityWebDebugBindingImpl extends MpActivityWebDebugBinding implements com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the include, and the title's binding goes into slot 4 of the 7
        // slots. web_url and recycler_view are found by id and placed in slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"mp_debug_page_title_layout"},
            new int[] {4},
            new int[] {com.torsavex.beetle.mp.etl.developer.R.layout.mp_debug_page_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_url, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Field numbers do not match callback ids here: mCallback3 carries id 1 for ivSwitch,
     * mCallback4 id 2 for openUrl, and mCallback5 id 3 for qrcode.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public MpActivityWebDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a field count of 1 for the title binding. Slots 5 and 6 get no tag clearing and no
     * listener, so webUrl and recyclerView are only exposed as references.
     */
    private MpActivityWebDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding) bindings[4]
            , (com.torsavex.beetle.mp.cbl.common.ui.ClearEditText) bindings[5]
            );
        this.ivSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openUrl.setTag(null);
        this.qrcode.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // listeners
        mCallback4 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 1);
        // Called after the callbacks exist, because the pass it schedules attaches them. It
        // replaces the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onClickListener is accepted and any other id returns false. A value that is not
        // a View.OnClickListener throws ClassCastException.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBindingChanged((com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all from the title sets 0x1 and returns true. Bit 0x1 is never tested, but
     * executeBindingsOn(title) runs on every pass anyway.
     */
    private boolean onTitleBindingChanged(com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under one lock, so bits set during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: construction leaves the flags at 0x4, so the first pass attaches all three
        // listeners. A later setOnClickListener gives 0x2, and 0x2 & 0x4 is 0, so the listeners
        // stay as they were.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivSwitch.setOnClickListener(mCallback3);
            this.openUrl.setOnClickListener(mCallback4);
            this.qrcode.setOnClickListener(mCallback5);
        }
        executeBindingsOn(title);
    }
    /**
     * Each of the three ids reads mOnClickListener once and calls it with the clicked view if it
     * is not null. An unknown id, or no listener, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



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
