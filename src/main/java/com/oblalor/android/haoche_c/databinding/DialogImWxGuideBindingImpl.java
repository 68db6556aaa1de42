/*
 * Binds the guide dialog layout so that one listener handles both the close button and the action
 * button. The constructor maps the inflated views into slots, hands them to the parent's fields,
 * and builds two click callbacks with source ids 1 and 2. The first bind, triggered by
 * invalidateAll through bit 0x2, attaches those callbacks to the buttons. Replacing the listener
 * later only stores it and sets bit 0x1, because each callback reads mClickListener at click time
 * in _internalCallbackOnClick.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class DialogImWxGuideBindingImpl extends DialogImWxGuideBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are found by id into slots 3 to 5; slots 0 to 2
        // are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.drawee_bg, 5);
    }
    /**
     * Attached to closeButton in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Attached to wxButton in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback7;

    public DialogImWxGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, one per mapped view; mapBindings walks the inflated tree and fills them
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogImWxGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The number after each cast is that view's slot: 0 root, 1 close button, 2 action button,
        // 3 to 5 the id-mapped views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tag only marked the view for mapping, so it is cleared once the view is captured.
        this.wxButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Each callback is built with this binding and a source id, 1 or 2, matching the cases in
        // _internalCallbackOnClick.
        mCallback6 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings tests to attach the button callbacks, so a
                // full refresh always re-attaches them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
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
            // Unknown variable ids return false so the caller can tell the value was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; no view needs updating, since callbacks
            // read the new listener when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock so a setter running during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x2L) != 0) {
            this.wxButton.setOnClickListener(mCallback7);
            this.closeButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                // A null listener makes the click a no-op; reading the field into a local first
                // keeps the check and the call on the same object.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
