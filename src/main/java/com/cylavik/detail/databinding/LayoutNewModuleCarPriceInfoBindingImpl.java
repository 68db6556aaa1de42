/*
 * Binds a price-and-coupon card: most setters store a value, set one dirty bit under the object
 * lock and request a rebind, and executeBindings later turns the marked values into text,
 * visibility, drawables and backgrounds on the card's views. The flag word is shared between the
 * setters and the binding pass, so every read or write of it holds the lock. Bit 0x20000 means
 * everything is stale; invalidateAll sets it. Several views depend on two inputs, such as the
 * icon's visibility on strikeVisible and countdownVisible, so their masks combine both setters'
 * bits. Five click callbacks, each tagged with a source id, all go through
 * _internalCallbackOnClick to the single listener in mClickListener.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.detail.DetailCouponModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the callback objects call back into this binding with
 * their source id.
 */
public class LayoutNewModuleCarPriceInfoBindingImpl extends LayoutNewModuleCarPriceInfoBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound expressions to slots 18 to 29 of the bindings array;
     * the bound views occupy slots 0 to 17, and the superclass constructor receives several slots
     * from both ranges.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_price, 18);
        sViewsWithIds.put(R.id.layout_rich_price_new, 19);
        sViewsWithIds.put(R.id.layout_price_tag_container, 20);
        sViewsWithIds.put(R.id.tv_price_label, 21);
        sViewsWithIds.put(R.id.tv_price, 22);
        sViewsWithIds.put(R.id.tv_price_wan, 23);
        sViewsWithIds.put(R.id.tv_new_price, 24);
        sViewsWithIds.put(R.id.iv_price_desc, 25);
        sViewsWithIds.put(R.id.tv_reduce_price_label, 26);
        sViewsWithIds.put(R.id.tv_reduce_price_text, 27);
        sViewsWithIds.put(R.id.ll_draw_coupon_name, 28);
        sViewsWithIds.put(R.id.ll_draw_coupon, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These four views are not among the superclass constructor arguments, so this class keeps
     * them itself; rootLayout is slot 0 and only has its tag cleared.
     */
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.LinearLayout couponLayout2;
    @NonNull
    private final android.widget.TextView statusText;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback wraps this binding with a source id that _internalCallbackOnClick switches on;
     * ids 1 to 5 belong to infoLayout, ruleText, titleText, countdownLayout and flipperContainer,
     * as attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated view tree into a 30-slot array, and the private constructor
     * then distributes the slots.
     */
    public LayoutNewModuleCarPriceInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LayoutNewModuleCarPriceInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor exactly; the 0 is the count of
        // observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.countdown.CountdownView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ViewFlipper) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clearing the tags removes the markers mapBindings used to locate the views.
        this.countdownView.setTag(null);
        this.countdownLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[10];
        this.iconImage.setTag(null);
        this.couponLayout2 = (android.widget.LinearLayout) bindings[4];
        this.couponLayout2.setTag(null);
        this.statusText = (android.widget.TextView) bindings[6];
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.oldPriceText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.hintText.setTag(null);
        this.ruleText.setTag(null);
        this.buttonText.setTag(null);
        this.footerText.setTag(null);
        this.priceFlipper.setTag(null);
        this.flipperContainer.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Until here mDirtyFlags holds -1; invalidateAll replaces it with only the full-refresh
        // bit 0x20000 and schedules a pass, so the first pass sets every view even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops individual bits, which loses nothing because
                // every mask that writes a view in executeBindings includes 0x20000.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including one set by a setter since the last pass, means a pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCouponVisible(boolean CouponVisible) {
        // The setters share this pattern: store the value, set its bit under the lock, notify
        // observers of the BR id, then request a rebind that runs executeBindings later. Bit 0x2
        // drives couponLayout2, which is hidden when this value is true.
        this.mCouponVisible = CouponVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponVisible);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // Bit 0x40; the subtitle is written to buttonText, not to subtitleText.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setPriceLabel(@Nullable java.lang.String PriceLabel) {
        // Bit 0x1; the label goes to dateText through setHtmlText of the app's own adapter class.
        this.mPriceLabel = PriceLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.priceLabel);
        super.requestRebind();
    }
    @Override
    public void setTagVisible(boolean TagVisible) {
        // Bit 0x4 picks the icon drawable: true gives icon_c_subsidy, false gives icon_red_packet.
        this.mTagVisible = TagVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tagVisible);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        // No view of the layout reads the enabled state, so storing it needs no rebind.
        this.mEnabled = Enabled;
    }
    @Override
    public void setOriginalPrice(@Nullable java.lang.String OriginalPrice) {
        // The layout shows no original price, so storing it needs no rebind.
        this.mOriginalPrice = OriginalPrice;
    }
    @Override
    public void setCountdownText(@Nullable java.lang.String CountdownText) {
        // Bit 0x80; the text is shown in statusText.
        this.mCountdownText = CountdownText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.countdownText);
        super.requestRebind();
    }
    @Override
    public void setFlagVisible(boolean FlagVisible) {
        // Bit 0x1000 matters only together with priceVisible: countdownLayout is visible only when
        // both are true.
        this.mFlagVisible = FlagVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.flagVisible);
        super.requestRebind();
    }
    @Override
    public void setStrikeVisible(boolean StrikeVisible) {
        // Bit 0x800; iconImage is visible only when this is true and countdownVisible is false.
        this.mStrikeVisible = StrikeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.strikeVisible);
        super.requestRebind();
    }
    @Override
    public void setCountDownModel(@Nullable com.oblalor.android.network.model.detail.DetailCouponModel.CountDownModel CountDownModel) {
        // Bit 0x10; the model's mTitle goes to subtitleText and oldPriceText, and an empty
        // mCountdown hides countdownView.
        this.mCountDownModel = CountDownModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.countDownModel);
        super.requestRebind();
    }
    @Override
    public void setCountdownVisible(boolean CountdownVisible) {
        // Bit 0x200 affects two views: the countdownLayout background, and, together with
        // strikeVisible, the iconImage visibility.
        this.mCountdownVisible = CountdownVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.countdownVisible);
        super.requestRebind();
    }
    @Override
    public void setDiscountVisible(boolean DiscountVisible) {
        // Bit 0x8 switches two views in opposite directions: true hides infoLayout and shows
        // statusText.
        this.mDiscountVisible = DiscountVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.discountVisible);
        super.requestRebind();
    }
    @Override
    public void setCouponText(@Nullable java.lang.String CouponText) {
        // Bit 0x400; the same text goes to both timeText and hintText.
        this.mCouponText = CouponText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.couponText);
        super.requestRebind();
    }
    @Override
    public void setPriceVisible(boolean PriceVisible) {
        // Bit 0x4000; combined with flagVisible to decide countdownLayout visibility.
        this.mPriceVisible = PriceVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.priceVisible);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x20; written to titleText, which also carries click callback 3.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setTabIndex(int TabIndex) {
        // Bit 0x8000; only the value 3 is special, showing oldPriceText and hiding priceFlipper,
        // and any other index does the reverse.
        this.mTabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.tabIndex);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The click callbacks read this field at click time, so a new listener applies from the
        // next click on, and null makes all five clicks do nothing.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCouponModel(@Nullable com.oblalor.android.network.model.detail.DetailCouponModel CouponModel) {
        // Bit 0x10000; the model's status picks both the footer text and the flipperContainer
        // background.
        this.mCouponModel = CouponModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.couponModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor), so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during this pass marks
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once, so every use within this pass sees the same value even if a
        // setter runs meanwhile.
        java.lang.String priceLabel = mPriceLabel;
        boolean couponVisible = mCouponVisible;
        boolean tagVisible = mTagVisible;
        boolean countdownVisible = mCountdownVisible;
        com.oblalor.android.network.model.detail.DetailCouponModel.CountDownModel countDownModel = mCountDownModel;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String countdownText = mCountdownText;
        boolean flagVisible = mFlagVisible;
        java.lang.String couponText = mCouponText;
        boolean strikeVisible = mStrikeVisible;
        boolean discountVisible = mDiscountVisible;
        boolean priceVisible = mPriceVisible;
        int tabIndex = mTabIndex;
        com.oblalor.android.network.model.detail.DetailCouponModel couponModel = mCouponModel;

        // Each of these is written to a view only under the same mask that computes it, so the
        // zero and null defaults never reach a view.
        int couponLayoutVisibility = 0;
        Drawable iconImageDrawable = null;
        int infoLayoutVisibility = 0;
        int statusTextVisibility = 0;
        java.lang.String countDownModelTitle = null;
        int countdownViewVisibility = 0;
        Drawable countdownLayoutBackground = null;
        int oldPriceTextVisibility = 0;
        int priceFlipperVisibility = 0;
        int couponModelStatus = 0;
        boolean couponModelStatus3 = false;
        java.lang.String couponModelReceivedTitle = null;
        boolean countdownHidden = false;
        java.lang.String footerTextValue = null;
        Drawable flipperContainerBackground = null;
        int countdownLayoutVisibility = 0;
        int iconImageVisibility = 0;

        // The extra high bits set in branches like these record which side of a condition was
        // taken; later tests in this method read some of them, such as 0x200000000000 and
        // 0x800000000000.
        if ((dirtyFlags & 0x20002L) != 0) {
            if ((dirtyFlags & 0x20002L) != 0) {
                if (couponVisible) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // Inverted: true gives GONE, false gives VISIBLE.
            couponLayoutVisibility = ((couponVisible) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            if ((dirtyFlags & 0x20004L) != 0) {
                if (tagVisible) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Both drawables are loaded from iconImage's resources on every pass where this bit is
            // set.
            iconImageDrawable = ((tagVisible) ? (ViewDataBinding.getDrawableFromResource(iconImage, R.drawable.icon_c_subsidy)) : (ViewDataBinding.getDrawableFromResource(iconImage, R.drawable.icon_red_packet)));
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            if ((dirtyFlags & 0x20008L) != 0) {
                if (discountVisible) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // infoLayout and statusText always get opposite visibility; for example,
            // discountVisible true gives infoLayout GONE and statusText VISIBLE.
            infoLayoutVisibility = ((discountVisible) ? (View.GONE) : (View.VISIBLE));
            statusTextVisibility = ((discountVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            java.lang.String countDownModelCountdown = null;
            // A null model leaves the title and countdown null, so both texts are cleared and
            // countdownView is hidden.
            if (countDownModel != null) {
                // read countDownModel.mTitle
                countDownModelTitle = countDownModel.mTitle;
                // read countDownModel.mCountdown
                countDownModelCountdown = countDownModel.mCountdown;
            }
            // TextUtils.isEmpty treats null and zero-length strings alike, so either one hides
            // countdownView.
            boolean countdownEmpty = TextUtils.isEmpty(countDownModelCountdown);
            if ((dirtyFlags & 0x20010L) != 0) {
                if (countdownEmpty) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            countdownViewVisibility = ((countdownEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            if ((dirtyFlags & 0x20200L) != 0) {
                if (countdownVisible) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            // Only the background resource id depends on the flag; the drawable is loaded from
            // countdownLayout's resources.
            countdownLayoutBackground = ViewDataBinding.getDrawableFromResource(this.countdownLayout, (countdownVisible) ? (R.drawable.bg_button_subsidy_drawed_new) : (R.drawable.bg_button_subsidy_undraw_new));
        }
        if ((dirtyFlags & 0x20a00L) != 0) {
            if ((dirtyFlags & 0x20a00L) != 0) {
                // A true strikeVisible marks 0x800000000000, which lets the later block derive
                // countdownHidden; when strikeVisible is false that block is skipped and the icon
                // stays hidden.
                if (strikeVisible) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x25000L) != 0) {
            if ((dirtyFlags & 0x25000L) != 0) {
                if (priceVisible) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            // read tabIndex == 3
            boolean tabIndex3 = (tabIndex) == (3);
            if ((dirtyFlags & 0x28000L) != 0) {
                if (tabIndex3) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000000L;
                }
            }
            // For example, tabIndex 3 gives oldPriceText VISIBLE and priceFlipper GONE, while 0 or
            // any other value gives the opposite.
            oldPriceTextVisibility = ((tabIndex3) ? (View.VISIBLE) : (View.GONE));
            priceFlipperVisibility = ((tabIndex3) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // A null couponModel leaves the status at 0, which matches neither 1 nor 3, so the
            // footer gets a null name and the undrawn background.
            if (couponModel != null) {
                // read couponModel.mStatus
                couponModelStatus = couponModel.mStatus;
            }
            // read couponModel.mStatus == 3
            couponModelStatus3 = (couponModelStatus) == (3);
            if ((dirtyFlags & 0x30000L) != 0) {
                // Status 3 sets 0x200000000000 so the received title is read below; any other
                // status sets 0x40000 and 0x100000000000, so the status-1 test and the mName read
                // run instead.
                if (couponModelStatus3) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000000000L;
                }
            }
        }
        // Reached only for status 3; a null mReceived leaves the footer text null.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            DetailCouponModel.CountDownModel couponModelReceived = null;
            if (couponModel != null) {
                // read couponModel.mReceived
                couponModelReceived = couponModel.mReceived;
            }
            if (couponModelReceived != null) {
                // read couponModel.mReceived.mTitle
                couponModelReceivedTitle = couponModelReceived.mTitle;
            }
        }
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if ((dirtyFlags & 0x20200L) != 0) {
                if (countdownVisible) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            // countdownHidden is needed only when strikeVisible is true; for example,
            // strikeVisible true with countdownVisible false gives true, and the icon is shown.
            countdownHidden = !countdownVisible;
        }
        // read couponModel.mStatus == 1
        boolean couponModelStatus1 = ((dirtyFlags & 0x40000L) != 0) && ((couponModelStatus) == (1));
        // read couponModel.mName
        java.lang.String couponModelName = (((dirtyFlags & 0x100000000000L) != 0) && (couponModel != null)) ? (couponModel.mName) : (null);
        // Worked cases: status 3 gives the drawn background and mReceived.mTitle in the footer;
        // status 1 gives the drawn background with mName; any other status, a null model included,
        // gives the undrawn background with mName, which is null for a null model.
        if ((dirtyFlags & 0x30000L) != 0) {
            boolean couponDrawn = ((couponModelStatus3) ? (true) : (couponModelStatus1));
            footerTextValue = ((couponModelStatus3) ? (couponModelReceivedTitle) : (couponModelName));
            if ((dirtyFlags & 0x30000L) != 0) {
                if (couponDrawn) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            flipperContainerBackground = ViewDataBinding.getDrawableFromResource(flipperContainer, (couponDrawn) ? (R.drawable.bg_button_subsidy_drawed_new) : (R.drawable.bg_button_subsidy_undraw_new));
        }
        if ((dirtyFlags & 0x25000L) != 0) {
            // The ternary acts as a logical AND: countdownLayout shows only if both priceVisible
            // and flagVisible are true.
            boolean priceAndFlagVisible = ((priceVisible) ? (flagVisible) : (false));
            if ((dirtyFlags & 0x25000L) != 0) {
                if (priceAndFlagVisible) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            countdownLayoutVisibility = ((priceAndFlagVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x20a00L) != 0) {
            // Also an AND: strikeVisible true with countdownVisible false, through
            // countdownHidden, shows iconImage, and every other combination hides it.
            boolean iconImageShown = ((strikeVisible) ? (countdownHidden) : (false));
            if ((dirtyFlags & 0x20a00L) != 0) {
                if (iconImageShown) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            iconImageVisibility = ((iconImageShown) ? (View.VISIBLE) : (View.GONE));
        }

        // Writes follow, each under the mask that computed its value; the same countdown title
        // goes to both subtitleText and oldPriceText.
        if ((dirtyFlags & 0x20010L) != 0) {
            this.countdownView.setVisibility(countdownViewVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, countDownModelTitle);
            TextViewBindingAdapter.setText(this.oldPriceText, countDownModelTitle);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            ViewBindingAdapter.setBackground(this.countdownLayout, countdownLayoutBackground);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Listeners are attached only on a full refresh because the callback objects are
            // final; a changed mClickListener is picked up inside them at click time.
            this.countdownLayout.setOnClickListener(mCallback4);
            this.infoLayout.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback3);
            this.ruleText.setOnClickListener(mCallback2);
            this.flipperContainer.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x25000L) != 0) {
            this.countdownLayout.setVisibility(countdownLayoutVisibility);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            this.infoLayout.setVisibility(infoLayoutVisibility);
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageDrawable);
        }
        if ((dirtyFlags & 0x20a00L) != 0) {
            this.iconImage.setVisibility(iconImageVisibility);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            this.couponLayout2.setVisibility(couponLayoutVisibility);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, countdownText);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            this.oldPriceText.setVisibility(oldPriceTextVisibility);
            this.priceFlipper.setVisibility(priceFlipperVisibility);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // This goes through the app's own adapter class rather than the platform
            // TextViewBindingAdapter used for the plain texts.
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.dateText, priceLabel);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.timeText, couponText);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.hintText, couponText);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            TextViewBindingAdapter.setText(this.buttonText, subtitle);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // The footer text and the flipperContainer background always change together because
            // both come from the same couponModel status.
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
            ViewBindingAdapter.setBackground(this.flipperContainer, flipperContainerBackground);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id from 1 to 5 does the same thing: it forwards the clicked view to the
        // current listener, or does nothing if the listener is null, and any other id is ignored.
        // The listener receives the clicked view itself, so it must tell the five sources apart by
        // that view.
        switch(sourceId) {
            case 4: {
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
            case 5: {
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
            case 1: {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sets a variable by its BR id and returns true if the id belongs to this layout; unknown
        // ids return false and change nothing. Boolean and Integer values are unboxed by the
        // setters, so null for those ids throws NullPointerException, and a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (BR.couponVisible == variableId) {
            setCouponVisible((java.lang.Boolean) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.priceLabel == variableId) {
            setPriceLabel((java.lang.String) variable);
        }
        else if (BR.tagVisible == variableId) {
            setTagVisible((java.lang.Boolean) variable);
        }
        else if (BR.countdownText == variableId) {
            setCountdownText((java.lang.String) variable);
        }
        else if (BR.flagVisible == variableId) {
            setFlagVisible((java.lang.Boolean) variable);
        }
        else if (BR.strikeVisible == variableId) {
            setStrikeVisible((java.lang.Boolean) variable);
        }
        else if (BR.countDownModel == variableId) {
            setCountDownModel((com.oblalor.android.network.model.detail.DetailCouponModel.CountDownModel) variable);
        }
        else if (BR.countdownVisible == variableId) {
            setCountdownVisible((java.lang.Boolean) variable);
        }
        else if (BR.discountVisible == variableId) {
            setDiscountVisible((java.lang.Boolean) variable);
        }
        else if (BR.couponText == variableId) {
            setCouponText((java.lang.String) variable);
        }
        else if (BR.priceVisible == variableId) {
            setPriceVisible((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.tabIndex == variableId) {
            setTabIndex((java.lang.Integer) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.couponModel == variableId) {
            setCouponModel((com.oblalor.android.network.model.detail.DetailCouponModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
