/*
 * Generated binding that connects the share dialog's views to one click listener. The constructor
 * resolves the views from a seven-slot bindings array and creates three callbacks with source ids
 * 1 to 3, then schedules a rebind. executeBindings attaches those callbacks once. Each click goes
 * through _internalCallbackOnAction to whatever mClickListener holds at that moment. Dirty flags
 * guarded by synchronized(this) record pending work between setters and the rebind.
 */
package com.torsavex.cylavik.mp.socialize.databinding;

import android.view.View;

import com.torsavex.cylavik.mp.socialize.BR;
import com.torsavex.cylavik.mp.socialize.R;

public class ShareDialogLayoutNewBindingImpl extends ShareDialogLayoutNewBinding implements com.torsavex.cylavik.mp.socialize.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id and go into slots 4 to 6. mapBindings fills the
        // remaining slots 0 to 3 from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle_baseline, 4);
        sViewsWithIds.put(R.id.ll_share_wechat, 5);
        sViewsWithIds.put(R.id.ll_share_friends_circle, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    // callbacks
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;

    public ShareDialogLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array: three id-mapped views plus four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareDialogLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are bound. Slot 1 becomes
        // closeIcon.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once each view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torsavex.cylavik.mp.socialize.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torsavex.cylavik.mp.socialize.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.torsavex.cylavik.mp.socialize.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set here, and that flag is what makes executeBindings attach
                // the three callbacks.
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
        // BR.bindingId is the only variable this binding accepts. Any other id returns false so
        // the caller knows it was not applied.
        if (BR.bindingId == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Flag 0x1 does not trigger rewiring in executeBindings. A new listener still takes
            // effect because the callbacks read mClickListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bindingId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during binding
            // marks new work and does not get lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView2 gets source 2, mboundView3 gets source 3, and closeIcon gets source 1.
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback2);
            this.closeIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnAction(int sourceId , android.view.View callbackArg_0) {
        // only the three known click sources forward to the click listener
        switch(sourceId) {
            // Ids 1 to 3 share one path, and any other id is ignored.
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // If no listener is set, the click is dropped silently.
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
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
