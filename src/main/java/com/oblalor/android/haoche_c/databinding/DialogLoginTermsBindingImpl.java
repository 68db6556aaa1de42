/*
 * Concrete binding for the login terms dialog that routes both button clicks through one bindable
 * listener. The constructor creates two OnClickListener callbacks with source ids 1 and 2.
 * executeBindings attaches them to the agree and close buttons when bit 0x2 is dirty.
 * onCallbackClick forwards each click to whatever clickListener holds at that moment.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class DialogLoginTermsBindingImpl extends DialogLoginTermsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_content is looked up by id, in slot 3. The buttons and the root, in slots 1, 2
        // and 0, are found by tags that the constructor clears.
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Callback 1 goes on the agree button and callback 2 on the close button; both are made once
     * and reused across rebinds.
     */
    private final android.view.View.OnClickListener mCallback1;

    public DialogLoginTermsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLoginTermsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.agreeButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is what attaches the click callbacks, so this call from the constructor
                // wires the buttons on the first pass.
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 triggers a rebind, but executeBindings acts only on 0x2, so nothing is
            // reattached. onCallbackClick picks up the new listener on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickListener = clickListener;
        // Example: construction leaves 0x2, so the first pass sets both callbacks. A later
        // setClickListener leaves only 0x1, which fails this test and skips the calls.
        if ((dirtyFlags & 0x2L) != 0) {

            this.agreeButton.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Both ids run the same body. The clicked View passed on is how the listener can tell the
        // agree button from the close button, and a null listener drops the click.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
