/*
 * Binds the gift dialog's cover image and routes its button and close clicks to one
 * caller-supplied listener. Setters store a value, set its dirty bit and request a rebind: 0x1 is
 * the listener, 0x2 the image URL and 0x4 a full rebind. executeBindings later reads and clears
 * the bits under the lock and updates only the views whose inputs changed. The two click views get
 * fixed callback wrappers on the first full pass, and each wrapper calls back into
 * _internalCallbackOnClick with its source id, which reads the current listener at click time.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcRoomGiftDialogLayoutBindingImpl extends RtcRoomGiftDialogLayoutBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only ll_info is matched by id, taking slot 4; the cover image, close view and button are
        // found through their binding tags in slots 1 to 3.
        sViewsWithIds.put(R.id.ll_info, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RtcRoomGiftDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RtcRoomGiftDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (View) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // mapBindings has already placed these views by their tags, so the tags are cleared here;
        // ll_info, matched by id, is not touched.
        this.buttonClick.setTag(null);
        this.coverImage.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 2 marks the confirm button and id 1 the close view; these ids, not the field
        // names, decide which case in _internalCallbackOnClick runs.
        mCallback1 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the full-rebind bit, which
                // executeBindings treats as both attaching the listeners and loading the image.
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
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Example: setImageUrl("x") after the first pass leaves the flags at 0x2, so the next
            // pass reloads the cover image but skips re-attaching the click wrappers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 falls outside both masks used in executeBindings, so a listener change
            // updates no view; the wrappers fetch mOnClickListener when a click happens.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // Mask 0x6 is nonzero when the URL changed or on a full rebind, the two cases in which the
        // image is reloaded.
        long dirtyFlagsAndImageUrl = dirtyFlags & 0x6L;


        if ((dirtyFlags & 0x4L) != 0) {

            // The wrappers are final for the life of the binding, so they are attached only on the
            // full-rebind pass.
            this.buttonClick.setOnClickListener(mCallback1);
            this.ivClose.setOnClickListener(mCallback2);
        }
        if (dirtyFlagsAndImageUrl != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.coverImage, imageUrl, 0, null, null);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener != null
        onClickListenerJavaLangObjectNull = (mOnClickListener) != (null);
        // Both cases forward to the same listener with the clicked view, so the listener must tell
        // the button from the close view by that argument.
        switch(sourceId) {
            case 2: {
                // when dialog button click
                if (onClickListenerJavaLangObjectNull) {
                    mOnClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // when dialog close
                if (onClickListenerJavaLangObjectNull) {
                    mOnClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
