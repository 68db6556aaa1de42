/*
 * Binds a LiveOwnerInfoModel, a click listener and an ObservableBoolean follow flag to the views
 * of an anchor info dialog layout. Each setter stores its variable, sets that variable's bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the groups of views whose bits are set. Changes made inside the
 * ObservableBoolean reach the same bit through onFieldChange. Clicks on three views go through
 * numbered listeners to onItemClick, which forwards them to whichever clickHandler is set when the
 * click happens.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class LiveAnchorInfoDialogBindingImpl extends LiveAnchorInfoDialogBinding
        implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found only by their id to their slot in the bindings array; the slots must stay
     * inside the 15 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 9 to 14; slots 0 to 8 hold the views the layout marks for
        // binding, whose tags the constructor clears.
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.ll_btns, 10);
        sViewsWithIds.put(R.id.layout_empty, 11);
        sViewsWithIds.put(R.id.iv_load_failed, 12);
        sViewsWithIds.put(R.id.tv_no_data_one, 13);
        sViewsWithIds.put(R.id.loading_layout, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The two text views in slots 6 and 7 are kept privately here; they show
     * ownerInfo.bottomTextOne and bottomTextTwo.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries a fixed id back to onItemClick, so the ids and the switch there must
     * match.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LiveAnchorInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: indices 0 to 14 across tagged and id-only views. It must grow with
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LiveAnchorInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; followState uses slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.cylavik.framework.core.views.GzLoadingView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag is cleared once the view is captured, and setRootTag then lets the root view
        // lead back to this binding.
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.fansCountText.setTag(null);
        this.tagText.setTag(null);
        this.followCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        // Leaves just the 0x8 bit, which every check in executeBindings includes, so the first
        // pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared between setters, which may run on any thread, and executeBindings,
        // so every read and write of it takes this lock.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setClickHandler, even though
            // executeBindings updates no view for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout doesn't declare, so the caller knows the variable was
     * ignored; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ownerInfo == variableId) {
            setOwnerInfo((com.cylavik.liveroom.model.LiveOwnerInfoModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.followState == variableId) {
            setFollowState((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only replacing the model marks bit 0x2; changing fields on the same LiveOwnerInfoModel
     * object later won't refresh the views unless this setter is called again.
     */
    @Override
    public void setOwnerInfo(@Nullable com.cylavik.liveroom.model.LiveOwnerInfoModel OwnerInfo) {
        this.mOwnerInfo = OwnerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ownerInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested nowhere in executeBindings, because onItemClick reads mClickHandler at
     * click time, so a new handler applies to the next click without any view work.
     */
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Registering in slot 0 makes later set calls on this ObservableBoolean arrive in
     * onFieldChange case 0. Passing a new instance moves the registration to it.
     */
    @Override
    public void setFollowState(@Nullable androidx.databinding.ObservableBoolean FollowState) {
        updateRegistration(0, FollowState);
        this.mFollowState = FollowState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.followState);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class to schedule a rebind; unknown slots return false and
     * change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFollowState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A change made with set on the observable is reported as BR._all, which marks bit 0x1 so the
     * follow button is redrawn.
     */
    private boolean onChangeFollowState(androidx.databinding.ObservableBoolean FollowState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x4 match followState, ownerInfo and clickHandler, and 0x8 asks for everything.
     * Example: after setOwnerInfo alone the flags are 0x2, so only the 0xa checks pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.liveroom.model.LiveOwnerInfoModel ownerInfo = mOwnerInfo;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean followStateGet = false;
        android.graphics.drawable.Drawable mineCareTvBackgroundAndroidDrawableXmlBgAnchorDialogAttentionMineCareTvBackgroundAndroidDrawableXmlBgAnchorDialogIm = null;
        androidx.databinding.ObservableBoolean followState = mFollowState;
        java.lang.String ownerInfoIcon = null;
        java.lang.String ownerInfoBottomTextTwo = null;
        java.lang.String ownerInfoUserName = null;
        java.lang.String ownerInfoFollowNumText = null;
        int mineCareTvTextColorBlackCommonBlackMineCareTvTextColorWhiteInt0 = 0;
        java.lang.String ownerInfoBottomTextOne = null;
        java.lang.String mineCareTvAndroidStringUnfollowMineCareTvAndroidStringFollow = null;

        // 0xa is ownerInfo or the full pass. A null ownerInfo leaves all five strings null, so the
        // texts are cleared and the avatar is loaded with a null icon.
        if ((dirtyFlags & 0xaL) != 0) {



                if (ownerInfo != null) {
                    // read ownerInfo.icon
                    ownerInfoIcon = ownerInfo.icon;
                    // read ownerInfo.bottomTextTwo
                    ownerInfoBottomTextTwo = ownerInfo.bottomTextTwo;
                    // read ownerInfo.userName
                    ownerInfoUserName = ownerInfo.userName;
                    // read ownerInfo.followNumText
                    ownerInfoFollowNumText = ownerInfo.followNumText;
                    // read ownerInfo.bottomTextOne
                    ownerInfoBottomTextOne = ownerInfo.bottomTextOne;
                }
        }
        // 0x9 is followState or the full pass. A null followState counts as false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (followState != null) {
                    // read followState.get()
                    followStateGet = followState.get();
                }
            if((dirtyFlags & 0x9L) != 0) {
                // These extra bits are set on the local copy only and nothing below reads them;
                // the three ternaries choose the values directly.
                if(followStateGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read followStateGet ? @color/common_black : @color/white
                mineCareTvTextColorBlackCommonBlackMineCareTvTextColorWhiteInt0 = followStateGet ? getColorFromResource(followCountText, R.color.common_black) : getColorFromResource(followCountText, R.color.white);
                // read followStateGet ? @string/unfollow : @string/follow
                mineCareTvAndroidStringUnfollowMineCareTvAndroidStringFollow = followStateGet ? followCountText.getResources().getString(R.string.unfollow) : followCountText.getResources().getString(R.string.follow);
                // read followStateGet ? @drawable/bg_anchor_dialog_im : @drawable/bg_anchor_dialog_attention
                mineCareTvBackgroundAndroidDrawableXmlBgAnchorDialogAttentionMineCareTvBackgroundAndroidDrawableXmlBgAnchorDialogIm = followStateGet ? getDrawableFromResource(followCountText, R.drawable.bg_anchor_dialog_im) : getDrawableFromResource(followCountText, R.drawable.bg_anchor_dialog_attention);
        }
        // Only the full pass attaches listeners, because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeIcon.setOnClickListener(mCallback3);
            this.followCountText.setOnClickListener(mCallback2);
            this.tagText.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the reads above, so the views get exactly the strings just read.
        if ((dirtyFlags & 0xaL) != 0) {

            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.avatarView, ownerInfoIcon, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ownerInfoBottomTextOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ownerInfoBottomTextTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ownerInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCountText, ownerInfoFollowNumText);
        }
        // Background, text color and label change together so the button never mixes states.
        // Example: get() returns true, giving bg_anchor_dialog_im, common_black and the unfollow
        // string; false gives bg_anchor_dialog_attention, white and the follow string, all
        // resolved through followCountText's resources.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followCountText, mineCareTvBackgroundAndroidDrawableXmlBgAnchorDialogAttentionMineCareTvBackgroundAndroidDrawableXmlBgAnchorDialogIm);
            this.followCountText.setTextColor(mineCareTvTextColorBlackCommonBlackMineCareTvTextColorWhiteInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followCountText, mineCareTvAndroidStringUnfollowMineCareTvAndroidStringFollow);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClickHandler;



        // 1 is tagText, 2 is followCountText and 3 is closeIcon. All three forward to the same
        // handler with the clicked view, so the handler must tell them apart by the view. A null
        // handler makes clicks do nothing.
        switch(sourceId) {
            case 1: {
                // The handler is read once before the switch, so a setClickHandler call on another
                // thread can't make the null check and the call see different handlers.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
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
        flag 0 (0x1L): followState
        flag 1 (0x2L): ownerInfo
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): followState.get() ? null : @color/white
        flag 5 (0x20L): followState.get() ? @color/common_black : null
        flag 6 (0x40L): followState.get() ? null : @string/follow
        flag 7 (0x80L): followState.get() ? @string/unfollow : null
        flag 8 (0x100L): followState.get() ? null : @drawable/bg_anchor_dialog_attention
        flag 9 (0x200L): followState.get() ? @drawable/bg_anchor_dialog_im : null
    flag mapping end*/
}
