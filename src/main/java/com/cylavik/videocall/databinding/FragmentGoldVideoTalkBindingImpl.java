/*
 * Binds the gold dealer talk layout: it finds the views, keeps one dirty bit per bindable
 * variable, and on each rebind writes only the affected values into the views. Each setter stores
 * its value, sets its bit under the object lock and calls requestRebind. executeBindings then
 * takes and clears the bits and runs each block whose mask matches. Bit 0x10 means a full refresh
 * and is part of every mask, so after invalidateAll every block runs. Clicks on the left, right
 * and promote rows come back through _internalCallbackOnClick, which forwards them to the current
 * click listener.
 */
package com.cylavik.videocall.databinding;

import android.text.TextUtils;
import android.view.View;

import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

public class FragmentGoldVideoTalkBindingImpl extends FragmentGoldVideoTalkBinding implements com.cylavik.videocall.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so nothing is passed for them to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached by android id, mapped to their slots 17 to 28 in the bindings array. Slots 0
     * to 16 are filled from view tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_banner_container, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.layout_flipper_content, 19);
        sViewsWithIds.put(R.id.flipper_content, 20);
        sViewsWithIds.put(R.id.layout_view_top, 21);
        sViewsWithIds.put(R.id.ll_title, 22);
        sViewsWithIds.put(R.id.iv_close, 23);
        sViewsWithIds.put(R.id.ll_top_avatar_parent, 24);
        sViewsWithIds.put(R.id.rl_top_sale, 25);
        sViewsWithIds.put(R.id.iv_small, 26);
        sViewsWithIds.put(R.id.ll_bottom, 27);
        sViewsWithIds.put(R.id.time, 28);
    }
    // views
    private final android.widget.LinearLayout statusLayout;
    /**
     * Receives the same dealerIcon value as ivDealer.
     */
    private final com.facebook.drawee.view.SimpleDraweeView dealerAvatarView;
    /**
     * Visible only when dealerIcon is empty, the opposite of bannerView.
     */
    private final android.widget.FrameLayout pushContainerFrame;
    /**
     * Shows the dealer title, or the gold_call_waiting_tips string when the title is empty.
     */
    private final android.widget.TextView titleText;
    /**
     * Gets the subtitle or the privacy_tips string, but is hidden whenever the subtitle is empty,
     * so the fallback text is set without being seen.
     */
    private final android.widget.TextView subTitleText;
    /**
     * Forwarder with source id 1, attached to llSessionLeftButton.
     */
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 3, attached to llSessionPromote.
     */
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 2, attached to llSessionRightButton.
     */
    private final android.view.View.OnClickListener mCallback6;

    public FragmentGoldVideoTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 is the number of view slots. mapBindings walks the tree under root once and returns
        // the views indexed as described for sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentGoldVideoTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ViewFlipper) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (com.cylavik.session.view.ShadowRelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The lookup tags have done their job once every slot is filled, so they are cleared.
        this.bannerView.setTag(null);
        this.ivDealer.setTag(null);
        this.layoutBottomButton.setTag(null);
        this.layoutMainContent.setTag(null);
        this.llSessionLeftButton.setTag(null);
        this.llSessionPromote.setTag(null);
        this.llSessionRightButton.setTag(null);
        this.llSessionStatus.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[13];
        this.statusLayout.setTag(null);
        this.dealerAvatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.dealerAvatarView.setTag(null);
        this.pushContainerFrame = (android.widget.FrameLayout) bindings[5];
        this.pushContainerFrame.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.subTitleText = (android.widget.TextView) bindings[8];
        this.subTitleText.setTag(null);
        this.tvGather.setTag(null);
        this.tvPush.setTag(null);
        this.waitingFrame.setTag(null);
        this.webFrame.setTag(null);
        // Tags the root so the binding can later be found again from its view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.cylavik.videocall.generated.callback.OnClickListener(this, 3);
        // These ids select the case in _internalCallbackOnClick.
        mCallback6 = new com.cylavik.videocall.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.cylavik.videocall.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills every view and attaches the button
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing loses nothing: 0x10 alone already matches every
                // block mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 0x8, which no block in executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by BR id. For an id this layout does not declare, nothing changes and the
        // method returns false.
        boolean variableSet = true;
        if (BR.goldDealer == variableId) {
            setGoldDealer((com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel) variable);
        }
        else if (BR.sessionActive == variableId) {
            // The cast unboxes the argument, so it must be a Boolean.
            setSessionActive((boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoldDealer(com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel GoldDealer) {
        this.mGoldDealer = GoldDealer;
        synchronized(this) {
            // Bit 0x1 selects the text, image and dealer-icon visibility blocks (mask 0x11).
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first. requestRebind schedules executeBindings rather than
        // running it inside the setter.
        notifyPropertyChanged(BR.goldDealer);
        super.requestRebind();
    }
    @Override
    public void setSessionActive(boolean SessionActive) {
        this.mSessionActive = SessionActive;
        synchronized(this) {
            // Bit 0x2 selects the session visibility blocks (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sessionActive);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x4 selects the promote styling blocks (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block mask includes bit 0x8. The callbacks read mClickListener when a click
            // happens, so nothing needs to be rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the bits under one lock means a setter running at the same
            // time either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every block in this pass works from the same values.
        com.oblalor.android.network.model.videocall.RtcDetailModel.GoldDealerModel goldDealer = mGoldDealer;
        boolean sessionActive = mSessionActive;
        java.lang.String goldDealerPushText = null;
        java.lang.String goldDealerDealerIcon = null;
        java.lang.String goldDealerTitle = null;
        java.lang.String goldDealerSubTitle = null;
        boolean selected = mSelected;
        android.view.View.OnClickListener clickListener = mClickListener;

        boolean isEmptyGoldDealerSubTitleJavaLangStringObjectNull = false;
        boolean isEmptyGoldDealerPushTextJavaLangStringObjectNull = false;
        boolean isEmptyGoldDealerDealerIconJavaLangStringObjectNull = false;
        boolean isEmptyGoldDealerTitleJavaLangStringObjectNull = false;
        int subTitleVisibility = 0;
        int dealerIconVisibility = 0;
        int defaultIconVisibility = 0;
        int sessionInactiveVisibility = 0;
        int sessionActiveVisibility = 0;
        int colorPushTxt = 0;
        int selectedGoneVisibility = 0;
        android.graphics.drawable.Drawable backgroundPushSell = null;
        java.lang.String goldDealerPushTextGoldPromotSale = null;
        java.lang.String privacyTipsTVAndroidStringPrivacyTips = null;
        java.lang.String goldDealerTitleWaitingTipsTVAndroidStringGoldCallWaitingTips = null;

        if ((dirtyFlags & 0x11L) != 0) {

                // Worked case: with goldDealer null all four strings stay null and each isEmpty
                // check is true. bannerView and subTitleText are then hidden, pushContainerFrame
                // shows, and all three texts fall back to their string resources.
                if (goldDealer != null) {
                    // read goldDealer.subTitle
                    goldDealerSubTitle = goldDealer.subTitle;
                    // read goldDealer.dealerIcon
                    goldDealerDealerIcon = goldDealer.dealerIcon;
                    // read goldDealer.pushText
                    goldDealerPushText = goldDealer.pushText;
                    // read goldDealer.title
                    goldDealerTitle = goldDealer.title;
                }

                // TextUtils.isEmpty treats null and zero-length strings alike.
                isEmptyGoldDealerSubTitleJavaLangStringObjectNull = TextUtils.isEmpty(goldDealerSubTitle);
                isEmptyGoldDealerDealerIconJavaLangStringObjectNull = TextUtils.isEmpty(goldDealerDealerIcon);
                isEmptyGoldDealerPushTextJavaLangStringObjectNull = TextUtils.isEmpty(goldDealerPushText);
                isEmptyGoldDealerTitleJavaLangStringObjectNull = TextUtils.isEmpty(goldDealerTitle);
            if((dirtyFlags & 0x11L) != 0) {
                if(isEmptyGoldDealerSubTitleJavaLangStringObjectNull) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isEmptyGoldDealerDealerIconJavaLangStringObjectNull) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isEmptyGoldDealerPushTextJavaLangStringObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isEmptyGoldDealerTitleJavaLangStringObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            subTitleVisibility = isEmptyGoldDealerSubTitleJavaLangStringObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
            dealerIconVisibility = isEmptyGoldDealerDealerIconJavaLangStringObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // This is the inverse of dealerIconVisibility, so exactly one of bannerView and
            // pushContainerFrame is visible after this block runs.
            defaultIconVisibility = isEmptyGoldDealerDealerIconJavaLangStringObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if((dirtyFlags & 0x12L) != 0) {
                if(sessionActive) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // Example: sessionActive true makes the status and waiting views VISIBLE and the
                // bottom buttons, main content and promote row GONE. False swaps them.
                sessionActiveVisibility = sessionActive ? android.view.View.VISIBLE : android.view.View.GONE;
                sessionInactiveVisibility = sessionActive ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            if((dirtyFlags & 0x14L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                }
            }
                // Colours and drawables come from the named views' resources, looked up again on
                // each pass that touches selection.
                colorPushTxt = selected ? getColorFromResource(tvGather, R.color.main_color) : getColorFromResource(tvGather, R.color.color_ccffffff);
                // With selected true, tvGather uses main_color, tvPush is hidden and the row gets
                // promote_sell_normal_bg. With false, the text is color_ccffffff, tvPush shows and
                // the row gets promote_sell_click_bg.
                selectedGoneVisibility = selected ? android.view.View.GONE : android.view.View.VISIBLE;
                backgroundPushSell = selected ? getDrawableFromResource(llSessionPromote, R.drawable.promote_sell_normal_bg) : getDrawableFromResource(llSessionPromote, R.drawable.promote_sell_click_bg);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // empty values fall back to the default texts
            goldDealerPushTextGoldPromotSale = isEmptyGoldDealerPushTextJavaLangStringObjectNull ? tvGather.getResources().getString(R.string.gold_promot_sale) : goldDealerPushText;
            // Example: a dealer with title "Gold" and no pushText shows Gold in titleText and the
            // gold_promot_sale string in tvGather.
            privacyTipsTVAndroidStringPrivacyTips = isEmptyGoldDealerSubTitleJavaLangStringObjectNull ? subTitleText.getResources().getString(R.string.privacy_tips) : goldDealerSubTitle;
            goldDealerTitleWaitingTipsTVAndroidStringGoldCallWaitingTips = isEmptyGoldDealerTitleJavaLangStringObjectNull ? titleText.getResources().getString(R.string.gold_call_waiting_tips) : goldDealerTitle;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.bannerView.setVisibility(dealerIconVisibility);
            // The same dealerIcon value, possibly null, goes to both ivDealer and
            // dealerAvatarView. The trailing arguments are always the same fixed values.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivDealer, goldDealerDealerIcon, 0, (java.lang.String) null, (java.lang.String) null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.dealerAvatarView, goldDealerDealerIcon, 0, (java.lang.String) null, (java.lang.String) null);
            this.pushContainerFrame.setVisibility(defaultIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goldDealerTitleWaitingTipsTVAndroidStringGoldCallWaitingTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, privacyTipsTVAndroidStringPrivacyTips);
            this.subTitleText.setVisibility(subTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGather, goldDealerPushTextGoldPromotSale);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // llSessionStatus, statusLayout and waitingFrame always take the opposite visibility
            // of these three views.
            this.layoutBottomButton.setVisibility(sessionInactiveVisibility);
            this.layoutMainContent.setVisibility(sessionInactiveVisibility);
            this.llSessionPromote.setVisibility(sessionInactiveVisibility);
            this.llSessionStatus.setVisibility(sessionActiveVisibility);
            this.statusLayout.setVisibility(sessionActiveVisibility);
            this.waitingFrame.setVisibility(sessionActiveVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callbacks never change, so they are attached only when bit 0x10 is set, which
            // the constructor's invalidateAll ensures for the first pass.
            this.llSessionLeftButton.setOnClickListener(mCallback4);
            this.llSessionRightButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llSessionPromote, backgroundPushSell);
            // Sets mCallback5 as the listener and makes the promote row clickable only while
            // selected is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.llSessionPromote, mCallback5, selected);
            this.tvGather.setTextColor(colorPushTxt);
            this.tvPush.setVisibility(selectedGoneVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases forward to whichever listener is current at click time. The listener
        // tells the rows apart by the View it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // A null listener turns the click into a no-op.
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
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
        // No observable objects are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
