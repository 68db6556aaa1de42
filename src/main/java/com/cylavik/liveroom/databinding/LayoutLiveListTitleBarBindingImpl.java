/*
 * Routes clicks on a title bar's icon, left text and right text to one replaceable listener. The
 * constructor makes three fixed callback objects tagged 1, 2 and 3, and the first rebind attaches
 * them; each click comes back through onItemClick with its tag, which reads the current
 * clickListener and forwards the click. Because the callbacks look the listener up at click time,
 * setClickListener needs no view work, and executeBindings attaches callbacks only on a full
 * rebind.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.BR;

public class LayoutLiveListTitleBarBindingImpl extends LayoutLiveListTitleBarBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // pending rebind bits; all set until the first invalidateAll()
    private long mDirtyFlags = -1L;
    /**
     * The root view, kept privately since the parent type exposes no field for it.
     */
    private final com.cylavik.framework.core.views.SuperTitleBar titleBar;
    /**
     * Each callback carries the id onItemClick switches on: 1 for imageIcon, 2 for textLeft, 3 for
     * textRight, matching the assignments in executeBindings.
     */
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;

    public LayoutLiveListTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLiveListTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.imageIcon.setTag(null);
        this.titleBar = (com.cylavik.framework.core.views.SuperTitleBar) bindings[0];
        this.titleBar.setTag(null);
        this.textLeft.setTag(null);
        this.textRight.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so they exist when the first rebind attaches them.
        callback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        callback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        callback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, the only state in which listeners are attached; 0x1 is
                // set by setClickListener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Setting the listener flags bit 0x1, which executeBindings never tests, since the
        // attached callbacks already read this field on every click.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Runs once after construction and again on each invalidateAll; a listener change alone
        // (dirty bits 0x1) leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageIcon.setOnClickListener(callback1);
            this.textLeft.setOnClickListener(callback2);
            this.textRight.setOnClickListener(callback3);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // all three views forward their clicks to the bound listener
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Each case reads the field once into a local, so the null check and the call see the same
        // value; an id outside 1 to 3 is ignored, and with no listener set the click is dropped.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean hasClickListener = false;
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean hasClickListener = false;
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean hasClickListener = false;
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
}
