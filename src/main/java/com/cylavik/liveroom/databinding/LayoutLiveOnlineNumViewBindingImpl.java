/*
 * Wires four views of the online-member list layout to one shared click handler, the layout's only
 * bindable variable. Six more views are found by id alone and are only exposed as fields. The four
 * callbacks forward to whatever handler is stored when a click happens, so the listeners are
 * attached once, on the full refresh bit 0x2 set by invalidateAll. Setting the handler later
 * changes no view.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class LayoutLiveOnlineNumViewBindingImpl extends LayoutLiveOnlineNumViewBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        // These views carry an id but no binding expression and take slots 5 to 10 of the bindings
        // array; slots 0 to 4 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bl_refresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.layout_empty, 7);
        sViewsWithIds.put(R.id.iv_load_failed, 8);
        sViewsWithIds.put(R.id.tv_no_data_one, 9);
        sViewsWithIds.put(R.id.loading_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LayoutLiveOnlineNumViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all: five tagged views plus the six id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    private LayoutLiveOnlineNumViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.cylavik.framework.core.views.GzLoadingView) bindings[10]
            , (com.torsavex.cylavik.bls.common.view.NestParentRecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.closeButton.setTag(null);
        this.layoutHeader.setTag(null);
        // The root FrameLayout sits in slot 0. It is kept privately because the base class has no
        // field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout.setTag(null);
        this.userNumView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 is dropped; 0x1 on its own
                // triggers no work anyway.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only clickHandler is accepted; any other id returns false.
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1, so the rebind this schedules updates
            // nothing. The new handler is picked up on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
            // Reads and clears the flags under the lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // Example: the constructor's invalidateAll leaves 0x2, so the first pass attaches
        // closeButton to source 4, layoutHeader to 3, titleLayout to 1 and userNumView to 2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback4);
            this.layoutHeader.setOnClickListener(mCallback3);
            this.titleLayout.setOnClickListener(mCallback1);
            this.userNumView.setOnClickListener(mCallback2);
        }
    }
    // callback impls: every click source forwards to clickHandler
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no handler stored, the click is ignored. The handler is copied to a local first, so
        // a concurrent setter cannot make it null between the check and the call.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // clickHandler
                android.view.View.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
