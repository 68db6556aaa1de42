/*
 * Binds the anchor info layout: name text, avatar, mic visibility, the llAddWechat panel with its
 * placeholder, and two click areas. Each setter stores its value, ORs a bit into mDirtyFlags under
 * synchronized(this), notifies and requests a rebind. executeBindings then snapshots and clears
 * the flags and updates only the views whose masks match. Bits: 0x2 listener, 0x4 anchor name, 0x8
 * avatar, 0x10 wechat model, 0x20 showMic, 0x40 full refresh. Clicks on rlAnchorInfo and
 * llAddWechat pass through two callback objects into _internalCallbackOnClick, which forwards them
 * to the current listener.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torsavex.cylavik.bl.content.rtc.BR;

public class LiveAnchorInfoViewLayoutBindingImpl extends LiveAnchorInfoViewLayoutBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry no binding expression, so they are found by id and placed in slots
        // 8 and 9 of the ten-slot bindings array.
        sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.ll_rl_anchor_info_group_b, 8);
        sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.iv_dealer_mic_volume, 9);
    }

    private long mDirtyFlags = -1L;

    // views
    @NonNull

    private final View mboundView5;

    /**
     * Two click wrappers, built with source ids 2 and 1. The refresh pass installs id 2 on
     * llAddWechat and id 1 on rlAnchorInfo.
     */
    @Nullable
    private final View.OnClickListener mcallback4;

    @Nullable
    private final View.OnClickListener mcallback3;

    public LiveAnchorInfoViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LiveAnchorInfoViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        );
        this.ivDealerMic.setTag(null);
        this.llAddWechat.setTag(null);
        // Slot 5 has no public field; it is the view shown while no wechat model is set.
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.rlAnchorInfo.setTag(null);
        this.rlDealerMic.setTag(null);
        this.tvName.setTag(null);
        this.viewAvatarB.setTag(null);
        this.wechatImage.setTag(null);
        setRootTag(root);
        // listeners
        mcallback4 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 2);
        mcallback3 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        // The callbacks are created before invalidateAll so that the refresh pass it triggers has
        // them to install.
        invalidateAll();
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model) {
        this.model = model;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2. The listener is read at click time in
            // _internalCallbackOnClick, so a new one applies from the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowMic(boolean showMic) {
        this.mShowMic = showMic;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showMic);
        super.requestRebind();
    }

    @Override
    public void setAddWechatModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.WxDataModel addWechatModel) {
        this.mAddWechatModel = addWechatModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.addWechatModel);
        super.requestRebind();
    }

    @Override
    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }

    @Override
    public void setAnchorName(@Nullable java.lang.String anchorName) {
        this.mAnchorName = anchorName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.anchorName);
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
            // The flags are copied and zeroed under the lock, so a setter that runs during the
            // pass sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String anchorNameValue = mAnchorName;
        java.lang.String anchorAvatarValue = mAvatarUrl;
        com.torsavex.cylavik.bl.content.rtc.model.WxDataModel addWeChatValue = mAddWechatModel;
        boolean showMicValue = mShowMic;
        boolean anchorNameValueIsEmpty = false;
        int anchorNameValueVISIBLEVISIBLEGONE = 0;

        // Mask 0x44 is the name bit 0x4 plus the refresh bit. Example: setAnchorName(null) makes
        // isEmpty true, so tvName gets null text and GONE; a name such as "live" gives VISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {
            anchorNameValueIsEmpty = android.text.TextUtils.isEmpty(anchorNameValue);
            if((dirtyFlags & 0x44L) != 0) {
                if(anchorNameValueIsEmpty) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if (anchorNameValueIsEmpty) {
                anchorNameValueVISIBLEVISIBLEGONE = android.view.View.GONE;
            } else {
                anchorNameValueVISIBLEVISIBLEGONE = android.view.View.VISIBLE;
            }
        }
        int addWeChatValueIsEmptyAddWeViewEmptyWeItemsVISIBLEGONE = 0;
        java.lang.String addWeChatValuePictureUrl = null;
        int addWeChatValueIsEmptyWeItemsVISIBLEGONE = 0;
        boolean addWeChatValueIsEmpty = false;
        boolean addWeChatValueIsEmptyAddWeView = false;

        // Mask 0x50 is the wechat bit 0x10 plus refresh, and addWeChatValueIsEmpty holds model !=
        // null. With a model, llAddWechat is VISIBLE, mboundView5 is GONE and wechatImage loads
        // pictureUrl. With null, llAddWechat is GONE, mboundView5 is VISIBLE and wechatImage gets
        // a null URL.
        if ((dirtyFlags & 0x50L) != 0) {


            if (addWeChatValue != null) {
                // read addWeChatValue.pictureUrl
                addWeChatValuePictureUrl = addWeChatValue.pictureUrl;
            }

            addWeChatValueIsEmpty = (addWeChatValue) != (null);
            if((dirtyFlags & 0x50L) != 0) {
                if(addWeChatValueIsEmpty) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if (addWeChatValueIsEmpty) {
                addWeChatValueIsEmptyAddWeView = !addWeChatValueIsEmpty;
                addWeChatValueIsEmptyWeItemsVISIBLEGONE = android.view.View.VISIBLE;
            } else {
                addWeChatValueIsEmptyAddWeView = !addWeChatValueIsEmpty;
                addWeChatValueIsEmptyWeItemsVISIBLEGONE = android.view.View.GONE;
            }
            if (addWeChatValueIsEmptyAddWeView) {
                addWeChatValueIsEmptyAddWeViewEmptyWeItemsVISIBLEGONE = android.view.View.VISIBLE;
            } else {
                addWeChatValueIsEmptyAddWeViewEmptyWeItemsVISIBLEGONE = android.view.View.GONE;
            }
        }
        int showMicValueVISIBLEVISIBLEGONE7 = 0;

        // Mask 0x60 is the showMic bit 0x20 plus refresh. false maps to GONE, so rlDealerMic takes
        // no space in the layout.
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(showMicValue) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if (showMicValue) {
                showMicValueVISIBLEVISIBLEGONE7 = android.view.View.VISIBLE;
            } else {
                showMicValueVISIBLEVISIBLEGONE7 = android.view.View.GONE;
            }
        }

        // Only the full refresh reaches this block. It loads ivDealerMic with a null URL and
        // installs both click callbacks, so single-property setters never repeat this work.
        if ((dirtyFlags & 0x40L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivDealerMic, (java.lang.String) null, 4, null, null);
            this.llAddWechat.setOnClickListener(mcallback4);
            this.rlAnchorInfo.setOnClickListener(mcallback3);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.llAddWechat.setVisibility(addWeChatValueIsEmptyWeItemsVISIBLEGONE);
            this.mboundView5.setVisibility(addWeChatValueIsEmptyAddWeViewEmptyWeItemsVISIBLEGONE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.wechatImage, addWeChatValuePictureUrl, 4, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.rlDealerMic.setVisibility(showMicValueVISIBLEVISIBLEGONE7);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, anchorNameValue);
            this.tvName.setVisibility(anchorNameValueVISIBLEVISIBLEGONE);
        }
        // Mask 0x48 is the avatar bit 0x8 plus the refresh bit.
        if ((dirtyFlags & 0x48L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewAvatarB, anchorAvatarValue, 0, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit is set, including the initial -1L before invalidateAll replaces
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x40, which matches every mask in executeBindings, so the next pass
                // rebinds all views and reinstalls the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is cast to its type. showMic is unboxed from Boolean, so a null value for it
        // throws NullPointerException. Unknown ids return false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.anchorName == variableId) {
            setAnchorName((String) variable);
        }
        else if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (BR.addWechatModel == variableId) {
            setAddWechatModel((com.torsavex.cylavik.bl.content.rtc.model.WxDataModel) variable);
        }
        else if (BR.showMic == variableId) {
            setShowMic((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from rlAnchorInfo and id 2 from llAddWechat. Both pass the clicked
        // view to the same mOnClickListener, which has to tell the views apart itself; when the
        // listener is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener onClickListener1 = mOnClickListener;
                boolean onClickListener1JavaLangObjectNull = false;
                // onClickListener != null
                onClickListener1JavaLangObjectNull = (onClickListener1) != (null);
                if (onClickListener1JavaLangObjectNull) {




                    onClickListener1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onClickListener2 = mOnClickListener;
                boolean onClickListener2JavaLangObjectNull = false;
                // onClickListener != null
                onClickListener2JavaLangObjectNull = (onClickListener2) != (null);
                if (onClickListener2JavaLangObjectNull) {




                    onClickListener2.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
