/*
 * Loads the ad image from a URL and sends taps on it to a listener that can be replaced at any
 * time. The setters and invalidateAll set bits 0x1 (URL), 0x2 (listener) and 0x4 (full rebind).
 * executeBindings loads the image under mask 0x5 and attaches the click callback only under 0x4.
 * The callback path reads the listener field when a tap arrives, so a new listener needs no view
 * update.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListMiddleAdLayoutBindingImpl extends ListMiddleAdLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Built once with this binding and source id 1 and attached to the image, so the same callback
     * object serves every pass.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ListMiddleAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListMiddleAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundingViews) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) boundingViews[1]
                , (RelativeLayout) boundingViews[0]
        );
        this.imageAd.setTag(null);
        this.middleAdLl.setTag(null);
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first pass, which
        // carries bit 0x4, has a callback to attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adImageUrl == variableId) {
            setAdImageUrl((String) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdImageUrl(@Nullable String AdImageUrl) {
        this.adImageUrl = AdImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adImageUrl);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized (this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a pass after only this setter
            // changes no view, and the new listener is read on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String AdImageUrl = this.adImageUrl;

        // Attached only on a full rebind, which the constructor's invalidateAll ensures for the
        // first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageAd.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when the URL bit or the full-rebind bit is set. Example: setAdImageUrl(u) gives
            // 0x1, 0x1 & 0x5 is nonzero so the image loads u, and 0x1 & 0x4 is zero so the
            // callback is not attached again.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.imageAd, AdImageUrl, 2, "ad@list", (java.lang.String) null);
        }
    }

    // forwards clicks on the ad image to the bound listener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        View.OnClickListener onClickListener = this.onClickListener;
        // With a null listener, taps are ignored.
        if (onClickListener != null) {
            onClickListener.onClick(callbackArg_0);
        }
    }
}
