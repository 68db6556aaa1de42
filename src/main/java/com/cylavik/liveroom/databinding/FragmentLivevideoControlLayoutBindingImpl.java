/*
 * Turns the six bindable variables into view state for the live-video control layout, tracking
 * changes in a bit mask so each binding pass writes only the views whose inputs changed. A setter
 * stores its value, ORs in its bit under the object lock and requests a rebind; executeBindings
 * later snapshots and clears the mask, derives texts, colors, drawables and visibilities, writes
 * them, and finally runs the four included bindings. Bits 0x1 to 0x8 stand for the included
 * bindings, 0x10 imageUrl, 0x20 relativeCar, 0x80 clickListener, 0x100 tabIndex, 0x200 prizeModel
 * and 0x400 everything; higher bits are set only inside executeBindings to record which branch a
 * test took. Nine views share one click path that ends in the bound listener.
 */
package com.cylavik.liveroom.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.liveroom.LivePrizeListModel;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.im.ui.base.widget.FetchUpRecyclerView;
import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.generated.callback.OnClickListener;
import com.cylavik.liveroom.view.FlutteringLayout;
import com.cylavik.liveroom.view.HorizatalNoticeTextView;
import com.cylavik.liveroom.view.LikeView;

/**
 * Implementing the callback interface lets each per-view OnClickListener call back here with its
 * numeric source id.
 */
public class FragmentLivevideoControlLayoutBindingImpl extends FragmentLivevideoControlLayoutBinding implements OnClickListener.Listener {

    /**
     * 44 slots: indices 0 to 21 hold views reached by position, 22 to 25 the included bindings,
     * and 26 to 43 views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(44);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two layouts are included directly under the root (index 0) into slots 24 and 25, and two
        // under popContainer (index 1) into slots 22 and 23; the constructor casts those slots to
        // their binding types.
        sIncludes.setIncludes(0, 
            new String[] {"layout_live_pop", "layout_live_bubble_coupon"},
            new int[] {24, 25},
            new int[] {R.layout.layout_live_pop,
                R.layout.layout_live_bubble_coupon});
        sIncludes.setIncludes(1, 
            new String[] {"item_enter_live_room", "item_get_coupon"},
            new int[] {22, 23},
            new int[] {R.layout.item_enter_live_room,
                R.layout.item_get_coupon});
        // Views with ids but no bound expressions are found by id and stored at slots 26 to 43;
        // they reach the base class only as plain references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 26);
        sViewsWithIds.put(R.id.rl_bottom_bg, 27);
        sViewsWithIds.put(R.id.live_fluter_view, 28);
        sViewsWithIds.put(R.id.rl_left_container, 29);
        sViewsWithIds.put(R.id.move_up_container, 30);
        sViewsWithIds.put(R.id.chat_recycler_view, 31);
        sViewsWithIds.put(R.id.btn_scroll_bottom, 32);
        sViewsWithIds.put(R.id.comment_guide_ll, 33);
        sViewsWithIds.put(R.id.bottom_ll, 34);
        sViewsWithIds.put(R.id.tv_car_num, 35);
        sViewsWithIds.put(R.id.send_msg, 36);
        sViewsWithIds.put(R.id.tv_send, 37);
        sViewsWithIds.put(R.id.ll_right_container, 38);
        sViewsWithIds.put(R.id.fl_image, 39);
        sViewsWithIds.put(R.id.tv_tag_text, 40);
        sViewsWithIds.put(R.id.layout_float_excitation, 41);
        sViewsWithIds.put(R.id.countdown_view, 42);
        sViewsWithIds.put(R.id.fiveText, 43);
    }
    // variables
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout popContainer;
    /**
     * Shows the car title.
     */
    private final TextView tvFirstText;
    /**
     * Shows the price line: the price text, a space, then the first-pay text when there is one.
     */
    private final TextView tvSecondText;
    /**
     * Its visibility follows the prepay tip rule worked out in executeBindings.
     */
    private final FrameLayout couponFrame;
    // click callbacks, named after the view they are attached to
    private final View.OnClickListener couponContainerClickListener;
    private final View.OnClickListener bottomRlClickListener;
    private final View.OnClickListener moveUpImageClickListener;
    private final View.OnClickListener followImageClickListener;
    private final View.OnClickListener topContainerClickListener;
    private final View.OnClickListener likeViewClickListener;
    private final View.OnClickListener closeImageClickListener;
    private final View.OnClickListener muteImageClickListener;
    private final View.OnClickListener shareImageClickListener;

    /**
     * mapBindings walks the inflated tree once and fills the 44-slot array that the private
     * constructor reads by index.
     */
    public FragmentLivevideoControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the count of observed local fields, one per included binding.
     */
    private FragmentLivevideoControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[32]
            , (SimpleDraweeView) bindings[11]
            , (FetchUpRecyclerView) bindings[31]
            , (LinearLayout) bindings[33]
            , (SimpleDraweeView) bindings[2]
            , (ImageView) bindings[7]
            , (CountdownView) bindings[42]
            , (SimpleDraweeView) bindings[8]
            , (SimpleDraweeView) bindings[9]
            , (ItemEnterLiveRoomBinding) bindings[22]
            , (HorizatalNoticeTextView) bindings[43]
            , (FrameLayout) bindings[39]
            , (ItemGetCouponBinding) bindings[23]
            , (SimpleDraweeView) bindings[20]
            , (SimpleDraweeView) bindings[18]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[41]
            , (LayoutLivePopBinding) bindings[24]
            , (LayoutLiveBubbleCouponBinding) bindings[25]
            , (LikeView) bindings[4]
            , (FlutteringLayout) bindings[28]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[30]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[29]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[37]
            , (AppCompatTextView) bindings[40]
            , (View) bindings[26]
            , (LinearLayout) bindings[12]
            );
        // Each bound view's tag is reset to null once its slot has been read.
        this.llTopContainer.setTag(null);
        this.carImage.setTag(null);
        this.headImage.setTag(null);
        this.closeImage.setTag(null);
        this.shareImage.setTag(null);
        this.followImage.setTag(null);
        this.rewardIconImage.setTag(null);
        this.prepayTipImage.setTag(null);
        this.topRl.setTag(null);
        this.couponContainer.setTag(null);
        this.likeView.setTag(null);
        this.muteImage.setTag(null);
        this.moveUpImage.setTag(null);
        this.popContainer = (FrameLayout) bindings[1];
        this.popContainer.setTag(null);
        this.tvFirstText = (TextView) bindings[13];
        this.tvFirstText.setTag(null);
        this.tvSecondText = (TextView) bindings[14];
        this.tvSecondText.setTag(null);
        this.couponFrame = (FrameLayout) bindings[17];
        this.couponFrame.setTag(null);
        this.bottomRl.setTag(null);
        this.rewardButton.setTag(null);
        this.prepayText.setTag(null);
        this.prepayTipText.setTag(null);
        this.bottomPrepayLl.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ids 1 to 9 come back as sourceId in _internalCallbackOnClick; every id reaches the same
        // bound listener, so the id only tells the callbacks apart.
        this.couponContainerClickListener = new OnClickListener(this, 1);
        this.bottomRlClickListener = new OnClickListener(this, 9);
        this.moveUpImageClickListener = new OnClickListener(this, 4);
        this.followImageClickListener = new OnClickListener(this, 7);
        this.topContainerClickListener = new OnClickListener(this, 8);
        this.likeViewClickListener = new OnClickListener(this, 2);
        this.closeImageClickListener = new OnClickListener(this, 5);
        this.muteImageClickListener = new OnClickListener(this, 3);
        this.shareImageClickListener = new OnClickListener(this, 6);
        // Schedules the first binding pass with everything dirty, replacing the initial -1 mask
        // with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone is enough: each variable's mask tested in executeBindings includes
                // it, so every bound view is rewritten.
                mDirtyFlags = 1024L;
        }
        // Included bindings keep their own flags, so they must be invalidated separately.
        enterLiveRoomItem.invalidateAll();
        getCouponItem.invalidateAll();
        livePopItem.invalidateAll();
        bubbleCouponItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this mask or any included binding has pending work; the lock
            // guards only the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (enterLiveRoomItem.hasPendingBindings()) {
            return true;
        }
        if (getCouponItem.hasPendingBindings()) {
            return true;
        }
        if (livePopItem.hasPendingBindings()) {
            return true;
        }
        if (bubbleCouponItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout doesn't declare, so a caller can tell the variable was
        // not applied.
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.relativeCar == variableId) {
            setRelativeCar((LiveRelatedCarListModel.RelativeLiveCar) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.tabIndex == variableId) {
            // Unboxing means a null value for tabIndex throws NullPointerException here.
            setTabIndex(((Integer) variable).intValue());
        }
        else if (BR.prizeModel == variableId) {
            setPrizeModel((LivePrizeListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        // The field is written before the locked bit update, so a binding pass that takes the lock
        // and sees 0x10 also sees the new URL.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells observers of this binding about BR.imageUrl; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setRelativeCar(LiveRelatedCarListModel.RelativeLiveCar RelativeCar) {
        // Sets bit 0x20, which drives every car-derived text, image, color and visibility.
        this.mRelativeCar = RelativeCar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.relativeCar);
        super.requestRebind();
    }
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Sets bit 0x80; the nine forwarded clicks don't need it, since they read the field at
        // click time, but getCouponItem receives the listener only during a pass.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTabIndex(int TabIndex) {
        // Sets bit 0x100, which recomputes the reward button's text, visibility and background.
        this.mTabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.tabIndex);
        super.requestRebind();
    }
    @Override
    public void setPrizeModel(LivePrizeListModel PrizeModel) {
        // Sets bit 0x200, which reloads rewardIconImage.
        this.mPrizeModel = PrizeModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.prizeModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner so any lifecycle-bound observers in them start and
        // stop together with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        enterLiveRoomItem.setLifecycleOwner(lifecycleOwner);
        getCouponItem.setLifecycleOwner(lifecycleOwner);
        livePopItem.setLifecycleOwner(lifecycleOwner);
        bubbleCouponItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId maps to 0 livePopItem, 1 getCouponItem, 2 bubbleCouponItem, 3
        // enterLiveRoomItem; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLivePopItem((LayoutLivePopBinding) object, fieldId);
            case 1 :
                return onChangeGetCouponItem((ItemGetCouponBinding) object, fieldId);
            case 2 :
                return onChangeBubbleCouponItem((LayoutLiveBubbleCouponBinding) object, fieldId);
            case 3 :
                return onChangeEnterLiveRoomItem((ItemEnterLiveRoomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLivePopItem(LayoutLivePopBinding object, int fieldId) {
        // Only a whole-binding change (BR._all) counts; it sets bit 0x1 and returns true so the
        // base class requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGetCouponItem(ItemGetCouponBinding object, int fieldId) {
        // Same rule as above, for bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBubbleCouponItem(LayoutLiveBubbleCouponBinding object, int fieldId) {
        // Same rule, for bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnterLiveRoomItem(ItemEnterLiveRoomBinding object, int fieldId) {
        // Same rule, for bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock means a setter called during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once into locals so the whole pass works from one set of values.
        String headImageUrl = mImageUrl;
        LiveRelatedCarListModel.RelativeLiveCar relativeCar = mRelativeCar;
        View.OnClickListener clickListener = mClickListener;
        int tabIndex = mTabIndex;
        LivePrizeListModel prizeModel = mPrizeModel;
        // 0x420 is relativeCar (0x20) or everything (0x400).
        long carDirty = dirtyFlags & 0x420L;
        String prepayText;
        String prepayTipBgImg;
        String prepayTipText;
        int prepayStatus;
        boolean firstPayEmpty;
        boolean prepayTipEmpty;
        int prepayTextVisibility;
        int sourceStatusZero;
        String firstPayText;
        int prepayTextColor;
        String title;
        String priceWithSpace;
        String carImageUrl;
        // When the car isn't dirty, these locals get placeholder values that no write below uses,
        // because every car-based write is gated on the same 0x420 mask.
        if (carDirty != 0L) {
            int carSourceStatus;
            String priceText;
            if (relativeCar != null) {
                prepayText = relativeCar.prepayText;
                carSourceStatus = relativeCar.mCarSourceStatus;
                firstPayText = relativeCar.firstPayText;
                prepayTipBgImg = relativeCar.prepayTipBgImg;
                carImageUrl = relativeCar.imageUrl;
                prepayTipText = relativeCar.prepayTipText;
                prepayStatus = relativeCar.prepayStatus;
                title = relativeCar.title;
                priceText = relativeCar.priceText;
            } else {
                // A null car is treated as empty texts and images with source status 0 and prepay
                // status 0.
                carImageUrl = null;
                prepayTipText = null;
                priceText = null;
                title = null;
                prepayText = null;
                firstPayText = null;
                prepayTipBgImg = null;
                prepayStatus = 0;
                carSourceStatus = 0;
            }
            boolean prepayTextEmpty = TextUtils.isEmpty(prepayText);
            // sourceStatusZero is 1 when the car's source status is 0, including when the car is
            // null.
            if (carSourceStatus == 0) {
                sourceStatusZero = 1;
            } else {
                sourceStatusZero = 0;
            }
            firstPayEmpty = TextUtils.isEmpty(firstPayText);
            prepayTipEmpty = TextUtils.isEmpty(prepayTipText);
            int prepayStatusZero;
            if (prepayStatus == 0) {
                prepayStatusZero = 1;
            } else {
                prepayStatusZero = 0;
            }
            priceWithSpace = priceText + " ";
            if (carDirty != 0L) {
                // These high bits record which branch each test took; of them only 0x1000000
                // (source status 0) and 0x200000 (tip text present) are read again, in the prepay
                // test below.
                dirtyFlags |= prepayTextEmpty ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= sourceStatusZero != 0 ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= firstPayEmpty ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= prepayTipEmpty ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= prepayStatusZero != 0 ? 65536L : 32768L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so empty prepay text hides bottomRl.
            prepayTextVisibility = prepayTextEmpty ? 8 : 0;
            // Prepay status 0 picks common_black_light6 and any other status live_cars_text_gray;
            // the color is resolved against the prepayText view.
            prepayTextColor = getColorFromResource(this.prepayText,
                    prepayStatusZero != 0 ? R.color.common_black_light6 : R.color.live_cars_text_gray);
        } else {
            carImageUrl = null;
            prepayTipText = null;
            priceWithSpace = null;
            prepayText = null;
            title = null;
            prepayTipBgImg = null;
            firstPayText = null;
            prepayTextVisibility = 0;
            prepayStatus = 0;
            prepayTextColor = 0;
            sourceStatusZero = 0;
            firstPayEmpty = false;
            prepayTipEmpty = false;
        }
        // 0x500 is tabIndex (0x100) or everything (0x400).
        long tabDirty = dirtyFlags & 0x500L;
        int rewardButtonVisibility;
        String rewardButtonText;
        Drawable rewardButtonBackground;
        if (tabDirty != 0L) {
            int tabIsOne;
            // Example: tabIndex 2 gives tabIsOne 0, so picked text; tabIsZero 0, so visible;
            // tabIsTwo 1, so the gray oval background.
            if (tabIndex == 1) {
                tabIsOne = 1;
            } else {
                tabIsOne = 0;
            }
            int tabIsZero;
            if (tabIndex == 0) {
                tabIsZero = 1;
            } else {
                tabIsZero = 0;
            }
            int tabIsTwo;
            if (tabIndex == 2) {
                tabIsTwo = 1;
            } else {
                tabIsTwo = 0;
            }
            if (tabDirty != 0L) {
                dirtyFlags |= tabIsOne != 0 ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x500L) != 0L) {
                dirtyFlags |= tabIsZero != 0 ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x500L) != 0L) {
                dirtyFlags |= tabIsTwo != 0 ? 4096L : 2048L;
            }
            Resources resources;
            int textRes;
            if (tabIsOne != 0) {
                resources = rewardButton.getResources();
                textRes = R.string.can_pick;
            } else {
                resources = rewardButton.getResources();
                textRes = R.string.picked;
            }
            rewardButtonText = resources.getString(textRes);
            if (tabIsZero != 0) {
                rewardButtonVisibility = 8;
            } else {
                rewardButtonVisibility = 0;
            }
            TextView view;
            int backgroundRes;
            if (tabIsTwo != 0) {
                view = rewardButton;
                backgroundRes = R.drawable.shape_gray_disable_oval;
            } else {
                view = rewardButton;
                backgroundRes = R.drawable.shape_gradient_reward_button;
            }
            rewardButtonBackground = getDrawableFromResource(view, backgroundRes);
        } else {
            rewardButtonBackground = null;
            rewardButtonText = null;
            rewardButtonVisibility = 0;
        }
        String rewardIcon;
        // 0x600 is prizeModel (0x200) or everything; a null model leaves rewardIcon null.
        if ((dirtyFlags & 0x600L) != 0L && prizeModel != null) {
            rewardIcon = prizeModel.rewardIcon;
        } else {
            rewardIcon = null;
        }
        long priceDirty = dirtyFlags & 0x420L;
        String priceLine;
        if (priceDirty != 0L) {
            // Example: price "12.8" and first-pay "3" give "12.8 3"; an empty first-pay text gives
            // "12.8 ".
            priceLine = priceWithSpace + (firstPayEmpty ? "" : firstPayText);
        } else {
            priceLine = null;
        }
        int hideTipFrame;
        int showBottomPrepay;
        // 0x1200000 is set when the car's source status is 0 or its tip text is non-empty; only
        // then can prepay status 1 turn showBottomPrepay on.
        if ((dirtyFlags & 0x1200000L) != 0L) {
            hideTipFrame = 1;
            if (prepayStatus == 1) {
                showBottomPrepay = 1;
            } else {
                showBottomPrepay = 0;
            }
        } else {
            hideTipFrame = 1;
            showBottomPrepay = 0;
        }
        int tipFrameVisibility;
        int bottomPrepayVisibility;
        if (priceDirty != 0L) {
            // Result: the tip frame shows only when tip text is present and prepay status isn't 1,
            // and the bottom prepay strip shows only when source status is 0 and prepay status is
            // 1. Example: source status 0, prepay status 1, tip "x" gives frame GONE and strip
            // VISIBLE.
            if (!prepayTipEmpty) {
                hideTipFrame = showBottomPrepay;
            }
            // A non-zero source status always hides the bottom prepay strip, whatever the prepay
            // status.
            if (sourceStatusZero == 0) {
                showBottomPrepay = 0;
            }
            if (priceDirty != 0L) {
                dirtyFlags |= hideTipFrame != 0 ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x420L) != 0L) {
                dirtyFlags |= showBottomPrepay != 0 ? 67108864L : 33554432L;
            }
            tipFrameVisibility = hideTipFrame != 0 ? 8 : 0;
            bottomPrepayVisibility = showBottomPrepay != 0 ? 0 : 8;
        } else {
            tipFrameVisibility = 0;
            bottomPrepayVisibility = 0;
        }
        // Listeners are attached only when everything is dirty; they never need replacing, because
        // each forwards to whatever mClickListener holds at click time.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.llTopContainer.setOnClickListener(topContainerClickListener);
            this.closeImage.setOnClickListener(closeImageClickListener);
            this.shareImage.setOnClickListener(shareImageClickListener);
            this.followImage.setOnClickListener(followImageClickListener);
            this.couponContainer.setOnClickListener(couponContainerClickListener);
            this.likeView.setOnClickListener(likeViewClickListener);
            this.muteImage.setOnClickListener(muteImageClickListener);
            this.moveUpImage.setOnClickListener(moveUpImageClickListener);
            this.bottomRl.setOnClickListener(bottomRlClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            // All car-derived views are written together whenever the car or everything is dirty,
            // using the values worked out above.
            DraweeViewBindingAdapter.loadImage(this.carImage, carImageUrl, 0, (String) null, (String) null);
            DraweeViewBindingAdapter.loadImage(this.prepayTipImage, prepayTipBgImg, 2, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tvFirstText, title);
            TextViewBindingAdapter.setText(this.tvSecondText, priceLine);
            this.couponFrame.setVisibility(tipFrameVisibility);
            // bottomRl's visibility depends only on whether the prepay text is empty.
            this.bottomRl.setVisibility(prepayTextVisibility);
            TextViewBindingAdapter.setText(this.prepayText, prepayText);
            this.prepayText.setTextColor(prepayTextColor);
            TextViewBindingAdapter.setText(this.prepayTipText, prepayTipText);
            this.bottomPrepayLl.setVisibility(bottomPrepayVisibility);
        }
        if ((0x410L & dirtyFlags) != 0L) {
            // 0x410 is imageUrl (0x10) or everything.
            DraweeViewBindingAdapter.loadImage(this.headImage, headImageUrl, 3, (String) null, (String) null);
        }
        if ((0x480L & dirtyFlags) != 0L) {
            // 0x480 is clickListener (0x80) or everything; getCouponItem gets the listener as its
            // own variable, apart from the nine clicks forwarded here.
            this.getCouponItem.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            // Runs when the prize model or everything is dirty; a null icon URL is passed through
            // as is.
            DraweeViewBindingAdapter.loadImage(this.rewardIconImage, rewardIcon, 0, (String) null, (String) null);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            // Background, text and visibility are always written together, from the tab values
            // derived in one block.
            ViewBindingAdapter.setBackground(this.rewardButton, rewardButtonBackground);
            TextViewBindingAdapter.setText(this.rewardButton, rewardButtonText);
            this.rewardButton.setVisibility(rewardButtonVisibility);
        }
        // Included bindings run their pending work last, inside this pass, after this layout's own
        // views are updated.
        executeBindingsOn(enterLiveRoomItem);
        executeBindingsOn(getCouponItem);
        executeBindingsOn(livePopItem);
        executeBindingsOn(bubbleCouponItem);
    }

    // every click source forwards to the bound click listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id given at construction: 1 couponContainer, 2 likeView, 3 muteImage, 4
        // moveUpImage, 5 closeImage, 6 shareImage, 7 followImage, 8 llTopContainer, 9 bottomRl.
        // Each case copies mClickListener into a local once, so a change made between the null
        // check and the call can't cause a NullPointerException.
        switch(sourceId) {
            case 1: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 7: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 8: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 9: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
}
