/*
 * Binds the anchor info dialog layout. The constructor locates the views in the inflated root, and
 * the setters store the anchor info, seller QR code and click listener and mark a dirty bit.
 * executeBindings later copies values into the views for whichever bits are set. The bits are 0x1
 * anchor info, 0x2 QR code, 0x4 click listener and 0x8 full refresh; the masks 0x9 and 0xa let a
 * full refresh redo both value groups. Two generated click callbacks route through onItemClick to
 * the one stored listener.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class DialogAnchorInfoBindingImpl extends DialogAnchorInfoBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no binding expressions, mapped to slots 7 to 10 of the 11-entry
     * array that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_loading, 9);
        sViewsWithIds.put(R.id.iv_placeholder, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x8, so the
     * first pass sets up every view.
     */
    private long mDirtyFlags = -1L;

    public DialogAnchorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogAnchorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.ivClose.setTag(null);
        this.ivCopy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sdvQrCode.setTag(null);
        this.tvAnchorWeixin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.anchorInfo == variableId) {
            setAnchorInfo((com.oblalor.android.network.model.video.LiveAnchorInfo) variable);
        }
        else if (BR.sellerQrCode == variableId) {
            setSellerQrCode((com.oblalor.android.network.model.video.SellerQrCodeModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than the three variables, so the caller can tell that
            // this layout does not use it.
            return variableSet;
    }

    @Override
    public void setAnchorInfo(com.oblalor.android.network.model.video.LiveAnchorInfo AnchorInfo) {
        this.mAnchorInfo = AnchorInfo;
        // A setter only records the change; the views update on the next executeBindings pass,
        // which requestRebind schedules.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.anchorInfo);
        super.requestRebind();
    }
    @Override
    public void setSellerQrCode(com.oblalor.android.network.model.video.SellerQrCodeModel SellerQrCode) {
        this.mSellerQrCode = SellerQrCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sellerQrCode);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, because the listener is read at click time in
            // onItemClick rather than set on a view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Flags are copied and cleared under the lock, so a setter called while binding runs
            // marks a new bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.video.LiveAnchorInfo anchorInfo = mAnchorInfo;
        com.oblalor.android.network.model.video.SellerQrCodeModel sellerQrCode = mSellerQrCode;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String anchorInfoAvater = null;
        java.lang.String anchorInfoNickName = null;
        java.lang.String anchorInfoWeixinNum = null;
        java.lang.String sellerQrCodeQrCode = null;

        // A null anchorInfo leaves all three strings null, so the avatar image, nickname and
        // weixinNum views are bound with null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (anchorInfo != null) {
                    // read anchorInfo.avater
                    anchorInfoAvater = anchorInfo.avater;
                    // read anchorInfo.nickName
                    anchorInfoNickName = anchorInfo.nickName;
                    // read anchorInfo.weixinNum
                    anchorInfoWeixinNum = anchorInfo.weixinNum;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (sellerQrCode != null) {
                    // read sellerQrCode.mQrCode
                    sellerQrCodeQrCode = sellerQrCode.mQrCode;
                }
        }
        // Runs only on a full refresh; the callbacks are fixed objects, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivClose.setOnClickListener(mCallback1);
            this.ivCopy.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView2, anchorInfoAvater, 0, (java.lang.String)null, (java.lang.String)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, anchorInfoNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnchorWeixin, anchorInfoWeixinNum);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.sdvQrCode, sellerQrCodeQrCode, 0, (java.lang.String)null, (java.lang.String)null);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickListenerNotNull = false;
        android.view.View.OnClickListener clickListener = mClickListener;



        // Both ids forward the clicked view to the same listener, which must tell the two views
        // apart by the view itself; when no listener is set, a click does nothing.
        switch(sourceId) {
            case 1: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
