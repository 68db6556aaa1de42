/*
 * Binds an image URL and a click listener to a layout made of llGif, the root rlGif and the
 * SimpleDraweeView sdvImage. The URL decides whether rlGif is shown (GONE when empty) and is
 * handed to the shared image-loading adapter. The listener is never set on the view directly.
 * Instead, one forwarding callback, mCallback1, is installed once, and on click it calls whatever
 * listener is current, or does nothing if it is null. Dirty bits: 0x1 image URL, 0x2 listener, 0x4
 * full refresh.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.BR;

public class BarGifViewLayoutBindingImpl extends BarGifViewLayoutBinding implements com.torsavex.cylavik.app.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BarGifViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: [0] is rlGif (the root), [1] llGif, [2] sdvImage. No include or id tables
        // are needed because all three views are tagged by the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BarGifViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.llGif.setTag(null);
        this.rlGif.setTag(null);
        this.sdvImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torsavex.cylavik.app.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x5 mask and also opens the listener install, so a full
                // refresh reapplies the URL and the click callback.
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
            if (BR.onClickListener == variableId) {
                setOnClickListener((android.view.View.OnClickListener) variable);
            }
            else if (BR.imageUrl == variableId) {
                setImageUrl((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            // executeBindings never tests 0x2 on its own: the forwarding callback reads
            // onClickListener when clicked, so swapping the listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        int imageUrlIsEmptyViewGONEViewVISIBLE = 0;
        boolean imageUrlIsEmpty = false;

        // 0x5 is imageUrl (0x1) together with "any" (0x4). For example, imageUrl "" gives isEmpty
        // true and rlGif becomes GONE, while a non-empty URL gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // read TextUtils.isEmpty(imageUrl)
            imageUrlIsEmpty = TextUtils.isEmpty(imageUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(imageUrlIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE
                imageUrlIsEmptyViewGONEViewVISIBLE = ((imageUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full refresh; because of the forwarding, later listener changes
            // take effect without reinstalling.
            this.llGif.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rlGif.setVisibility(imageUrlIsEmptyViewGONEViewVISIBLE);
            // The URL reaches the loader adapter even when empty, while rlGif is hidden in that
            // case.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.sdvImage, imageUrl, 0, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local once, so the null test and the call use the same reference even if the
        // setter runs in between.
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        boolean onClickListenerJavaLangObjectNull = false;

        // onClickListener != null
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): any
        flag 3 (0x8L): TextUtils.isEmpty(imageUrl) is false
        flag 4 (0x10L): TextUtils.isEmpty(imageUrl) is true
    flag mapping end*/
}
