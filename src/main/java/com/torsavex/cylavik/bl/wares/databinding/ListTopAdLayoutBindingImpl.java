/*
 * Binds the top strip. The ceiling URL decides whether the fixTopRl container is shown and is also
 * handed to an image adapter for ceilingIv. Clicks on ceilingIv and adCloseIv are forwarded to the
 * current bindable listener. Setters record change bits in mDirtyFlags under the lock and request
 * a rebind, and executeBindings copies and clears them. Both click callbacks go through
 * _internalCallbackOnClick with source ids 1 and 2.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener;

public class ListTopAdLayoutBindingImpl extends ListTopAdLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views and no includes, mapBindings fills the three slots with fixTopRl
        // at 0, ceilingIv at 1 and adCloseIv at 2.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ListTopAdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListTopAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.adCloseIv.setTag(null);
        this.ceilingIv.setTag(null);
        this.fixTopRl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Callback 1 is attached to ceilingIv and callback 2 to adCloseIv; both are created once
        // here, so replacing the listener later needs no reattachment.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and is the only bit that attaches the click
                // callbacks, so they are set up once after construction.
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
        if (BR.ceilingUrl == variableId) {
            setCeilingUrl((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCeilingUrl(@Nullable String CeilingUrl) {
        this.mCeilingUrl = CeilingUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ceilingUrl);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // executeBindings never tests bit 0x2; the callbacks read mOnClickListener when a
            // click happens, so a new listener takes effect without a rebind.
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
        // The dirty bits are copied and cleared in one locked step, so a setter called during
        // binding sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int fixTopRlVISIBLEGONECeilingUrl = 0;
            boolean ceilingUrlEmpty = false;
            java.lang.String ceilingUrl = mCeilingUrl;

        // This runs when the URL changed (0x1) or on a full invalidation (0x4). Example: a null or
        // empty URL makes TextUtils.isEmpty true and gives View.GONE; any non-empty URL gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


                // read TextUtils.isEmpty(ceilingUrl)
                ceilingUrlEmpty = android.text.TextUtils.isEmpty(ceilingUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(ceilingUrlEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read TextUtils.isEmpty(ceilingUrl) ? View.GONE : View.VISIBLE
                fixTopRlVISIBLEGONECeilingUrl = ((ceilingUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.adCloseIv.setOnClickListener(mCallback2);
            this.ceilingIv.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The whole fixTopRl container, close button included, is hidden when the URL is empty.
            this.fixTopRl.setVisibility(fixTopRlVISIBLEGONECeilingUrl);
            // The URL goes to the image adapter even when it is empty, since this call does not
            // depend on the visibility result.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ceilingIv, ceilingUrl, 2, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean onClickListenerListenerJavaLangObjectNullViewNull;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Source id 1 is the ceilingIv click and id 2 the adCloseIv click. Both go to the same
        // listener, so it must tell them apart by the View argument. A null listener turns the
        // click into a no-op, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                onClickListenerListenerJavaLangObjectNullViewNull = (onClickListener) != (null);
                if (onClickListenerListenerJavaLangObjectNullViewNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                onClickListenerListenerJavaLangObjectNullViewNull = (onClickListener) != (null);
                if (onClickListenerListenerJavaLangObjectNullViewNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ceilingUrl
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(ceilingUrl) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(ceilingUrl) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
