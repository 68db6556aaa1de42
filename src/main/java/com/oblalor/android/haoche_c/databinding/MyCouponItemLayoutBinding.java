/*
 * Binds one coupon row to a MyCouponInfoModel and a MyCouponAdapter. Setting either object, or a
 * change in the model's isValid or isExpend observable, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then reads the model, derives texts, colours, drawables and
 * visibilities, and writes only the views whose bits are set. isValid switches the row between
 * full colours and a grey scheme and makes the copy button clickable or not, while isExpend shows
 * or hides the expanded section. Row and copy-button clicks return through
 * _internalCallbackOnClick and go to whichever adapter is set at click time.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.MyCouponAdapter;
import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.utils.PhoneNumHelper;

public class MyCouponItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView cdkeyView;
    @NonNull
    public final TextView checkView;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final LinearLayout expandLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final RelativeLayout upView;
    @NonNull
    public final TextView usageView;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final TextView validView;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private MyCouponAdapter adapter;
    @Nullable
    private MyCouponInfoModel couponInfo;
    /**
     * Bits: 0x1 isValid, 0x2 isExpend, 0x4 adapter, 0x10 couponInfo, 0x20 full refresh. Higher
     * bits are set only on the local copy in executeBindings, to record which way a condition
     * went.
     */
    private long dirtyFlags = -1L;
    
    static {
        // No included layouts here; the five views found by id go to slots 12 to 16 and keep their
        // tags.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rl_up_view, 12);
        MyCouponItemLayoutBinding.sViewsWithIds.put(R.id.ll, 13);
        MyCouponItemLayoutBinding.sViewsWithIds.put(com.cylavik.startup.R.id.tv_check, 14);
        MyCouponItemLayoutBinding.sViewsWithIds.put(R.id.iv_jiantou, 15);
        MyCouponItemLayoutBinding.sViewsWithIds.put(com.cylavik.startup.R.id.ll_price, 16);
    }
    
    public MyCouponItemLayoutBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two observed slots: 0 is the model's isValid and 1 its isExpend.
        super(dataBindingComponent, view, 2);
        // 17 mapped slots: 0 is the root, 1 to 11 are the tagged views that get bound below, and
        // 12 to 16 are the id-only views.
        final Object[] a = ViewDataBinding.mapBindings(dataBindingComponent, view, 17, MyCouponItemLayoutBinding.sIncludes, MyCouponItemLayoutBinding.sViewsWithIds);
        this.arrowImage = (ImageView)a[15];
        (this.logoImage = (ImageView)a[6]).setTag(null);
        this.contentLayout = (LinearLayout)a[13];
        (this.couponLayout = (LinearLayout)a[0]).setTag(null);
        this.priceLayout = (LinearLayout)a[16];
        (this.expandLayout = (LinearLayout)a[7]).setTag(null);
        this.upView = (RelativeLayout)a[12];
        this.checkView = (TextView)a[14];
        (this.copyButton = (TextView)a[11]).setTag(null);
        (this.usageView = (TextView)a[3]).setTag(null);
        (this.priceView = (TextView)a[4]).setTag(null);
        (this.nameView = (TextView)a[5]).setTag(null);
        (this.validView = (TextView)a[1]).setTag(null);
        (this.detailView = (TextView)a[10]).setTag(null);
        (this.typeView = (TextView)a[8]).setTag(null);
        (this.descriptionView = (TextView)a[9]).setTag(null);
        (this.cdkeyView = (TextView)a[2]).setTag(null);
        this.setRootTag(view);
        // Two reusable listeners: id 2 for the copy button and id 1 for the whole row, both ending
        // in _internalCallbackOnClick.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone refreshes everything because each model mask (0x30, 0x31, 0x32, 0x33)
            // includes it, and it is the only bit that sets the row click listener and the detail
            // text.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    public void setAdapter(@Nullable final MyCouponAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 0x4 is in no update mask. The adapter appears in no view and is read only when a
            // click arrives, so changing it redraws nothing.
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }
    
    public void setCouponInfo(@Nullable final MyCouponInfoModel couponInfo) {
        this.couponInfo = couponInfo;
        synchronized (this) {
            // Bit 0x10 re-reads the whole model: all texts, both observable registrations and
            // everything derived from them.
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is isValid and slot 1 is isExpend, matching the updateRegistration calls in
        // executeBindings.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onIsValidChanged((ObservableBoolean)o, n2);
            }
            case 1: {
                return this.onIsExpendChanged((ObservableBoolean)o, n2);
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // this pass sets new bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MyCouponAdapter adapter = this.adapter;
        final MyCouponInfoModel couponInfo = this.couponInfo;
        int expandVisibility;
        Drawable background;
        Drawable copyBackground;
        boolean valid;
        int usageColor;
        int priceColor;
        String mCdkey;
        boolean hasCdkey;
        int nameColor;
        int validColor;
        int detailColor;
        int cdkeyColor;
        String mPrice;
        String mName;
        String description;
        String validUntil;
        int typeColor;
        int descriptionColor;
        if ((dirtyFlags & 0x33L) != 0L) {
            // Texts are derived only for a new model or a full refresh; an isValid or isExpend
            // change alone leaves them untouched.
            final long textFlags = dirtyFlags & 0x30L;
            if (textFlags != 0L) {
                String mEndTime;
                String mDescription;
                if (couponInfo != null) {
                    mEndTime = couponInfo.mEndTime;
                    mDescription = couponInfo.mDescription;
                    mName = couponInfo.mName;
                    mPrice = couponInfo.mPrice;
                    mCdkey = couponInfo.mCdkey;
                } else {
                    mEndTime = null;
                    mPrice = null;
                    mCdkey = null;
                    mDescription = null;
                    mName = null;
                }
                // With no model or no end time, Java string concatenation gives the prefix
                // followed by the word null.
                validUntil = "有效期至" + mEndTime;
                // TextUtils.isEmpty treats null and "" alike, so either counts as no cdkey; a
                // cdkey made only of spaces still counts as present.
                final boolean empty = TextUtils.isEmpty(mCdkey);
                // Removes every run of spaces, e.g. "Save  10 off" becomes "Save10off"; a null
                // description stays null.
                description = mDescription != null ? mDescription.replaceAll(" +", "") : null;
                hasCdkey = !empty;
                if (textFlags != 0L) {
                    // Records the cdkey case in the local flags so the usage-text logic after this
                    // block can branch on it.
                    if (hasCdkey) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                mPrice = null;
                description = null;
                validUntil = null;
                mCdkey = null;
                hasCdkey = false;
                mName = null;
            }
            final long validFlags = dirtyFlags & 0x31L;
            if (validFlags != 0L) {
                ObservableBoolean isValid;
                if (couponInfo != null) {
                    isValid = couponInfo.isValid;
                } else {
                    isValid = null;
                }
                // Re-registering follows the model: a new model moves the observer to its isValid,
                // and a null model removes it.
                this.updateRegistration(0, isValid);
                if (isValid != null) {
                    // A missing model or field counts as not valid, which selects the grey scheme.
                    valid = isValid.get();
                } else {
                    valid = false;
                }
                dirtyFlags = validFlags != 0L
                        ? valid
                        ? dirtyFlags | 0x80L | 0x200L | 0x800L | 0x20000L | 0x80000L | 0x200000L | 0x800000L | 0x2000000L
                        | 0x20000000L | 0x80000000L | 0x200000000L
                        : dirtyFlags | 0x40L | 0x100L | 0x400L | 0x10000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L
                        | 0x10000000L | 0x40000000L | 0x100000000L : dirtyFlags;
                // Valid rows use the darker colour resources, and invalid rows use the shared grey
                // R.color.color_d7d7d7; each view gets its own value here.
                validColor = valid ? getColorFromResource(this.validView, com.cylavik.discovery.R.color.color_666) : getColorFromResource(this.validView, R.color.color_d7d7d7);
                descriptionColor = valid ? getColorFromResource(this.descriptionView, com.cylavik.discovery.R.color.color_999) : getColorFromResource(this.descriptionView, R.color.color_d7d7d7);
                if (valid) {
                    // The row background and, below, the copy button's background follow the same
                    // flag: the green drawable and the selector when valid, grey drawables when
                    // not.
                    background = getDrawableFromResource(this.couponLayout, R.drawable.coupon_background_green);
                } else {
                    background = getDrawableFromResource(this.couponLayout, R.drawable.coupon_background_grey);
                }
                detailColor = valid ? getColorFromResource(this.detailView, com.cylavik.discovery.R.color.color_999) : getColorFromResource(this.detailView, R.color.color_d7d7d7);
                usageColor = valid ? getColorFromResource(this.usageView, com.cylavik.discovery.R.color.color_999) : getColorFromResource(this.usageView, R.color.color_d7d7d7);
                if (valid) {
                    copyBackground = getDrawableFromResource(this.copyButton, R.drawable.copy_button_selector);
                } else {
                    copyBackground = getDrawableFromResource(this.copyButton, R.drawable.copy_button_gray_bg);
                }
                if (valid) {
                    priceColor = getColorFromResource(this.priceView, 2131099733);
                } else {
                    priceColor = getColorFromResource(this.priceView, R.color.color_d7d7d7);
                }
                if (valid) {
                    cdkeyColor = getColorFromResource(this.cdkeyView, com.cylavik.discovery.R.color.color_999);
                } else {
                    cdkeyColor = getColorFromResource(this.cdkeyView, R.color.color_d7d7d7);
                }
                if (valid) {
                    typeColor = getColorFromResource(this.typeView, com.cylavik.discovery.R.color.color_666);
                } else {
                    typeColor = getColorFromResource(this.typeView, R.color.color_d7d7d7);
                }
                nameColor = valid ? getColorFromResource(this.nameView, 2131099733) : getColorFromResource(this.nameView, R.color.color_d7d7d7);
            } else {
                typeColor = 0;
                descriptionColor = 0;
                nameColor = 0;
                detailColor = 0;
                validColor = 0;
                valid = false;
                usageColor = 0;
                background = null;
                copyBackground = null;
                priceColor = 0;
                cdkeyColor = 0;
            }
            final long expendFlags = dirtyFlags & 0x32L;
            if (expendFlags != 0L) {
                ObservableBoolean isExpend;
                if (couponInfo != null) {
                    isExpend = couponInfo.isExpend;
                } else {
                    isExpend = null;
                }
                this.updateRegistration(1, isExpend);
                boolean expanded;
                if (isExpend != null) {
                    expanded = isExpend.get();
                } else {
                    // A missing model or field counts as collapsed.
                    expanded = false;
                }
                if (expendFlags != 0L) {
                    dirtyFlags = expanded ? dirtyFlags | 0x8000000L : dirtyFlags | 0x4000000L;
                }
                // Expanded gives 0 (View.VISIBLE) for the logo and the expanded section; collapsed
                // gives 8 (View.GONE) for both.
                if (expanded) {
                    expandVisibility = 0;
                } else {
                    expandVisibility = 8;
                }
            } else {
                expandVisibility = 0;
            }
        } else {
            expandVisibility = 0;
            background = null;
            copyBackground = null;
            valid = false;
            usageColor = 0;
            priceColor = 0;
            mCdkey = null;
            hasCdkey = false;
            nameColor = 0;
            validColor = 0;
            detailColor = 0;
            typeColor = 0;
            descriptionColor = 0;
            cdkeyColor = 0;
            mPrice = null;
            mName = null;
            description = null;
            validUntil = null;
        }
        // 0x8000: the coupon has a cdkey, 0x4000: it has none
        final String trimmedCdkey = (dirtyFlags & 0x8000L) != 0L && mCdkey != null ? mCdkey.trim() : null;
        final long noCdkeyFlags = dirtyFlags & 0x4000L;
        String mUsage;
        boolean hasUsage;
        // Without a cdkey the usage text comes from the model's mUsage, and a null or empty value
        // becomes "".
        if (noCdkeyFlags != 0L) {
            if (couponInfo != null) {
                mUsage = couponInfo.mUsage;
            } else {
                mUsage = null;
            }
            hasUsage = !TextUtils.isEmpty(mUsage);
            if (noCdkeyFlags != 0L) {
                dirtyFlags = hasUsage ? dirtyFlags | 0x2000L : dirtyFlags | 0x1000L;
            }
        } else {
            mUsage = null;
            hasUsage = false;
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (!hasUsage) {
                mUsage = "";
            }
        } else {
            mUsage = null;
        }
        final long textFlags = dirtyFlags & 0x30L;
        if (textFlags != 0L) {
            // Final choice for usageView is that a present cdkey wins over mUsage. Example: cdkey
            // " AB12" shows "AB12"; no cdkey and usage "In store" shows "In store"; neither gives
            // "".
            if (hasCdkey) {
                mUsage = trimmedCdkey;
            }
        } else {
            mUsage = null;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.logoImage.setVisibility(expandVisibility);
            this.expandLayout.setVisibility(expandVisibility);
        }
        // Done only on a full refresh: the row click listener and the detail text, which appends
        // the number PhoneNumHelper holds at that moment, so a later number change shows only
        // after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.couponLayout.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setText(this.detailView, "详情联系:" + PhoneNumHelper.getInstance().getPhoneNumber());
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingAdapter.setBackground(this.couponLayout, background);
            ViewBindingAdapter.setBackground(this.copyButton, copyBackground);
            // setOnClick also sets clickable to valid, so an invalid coupon's copy button keeps
            // the listener but is not clickable.
            ViewBindingAdapter.setOnClick(this.copyButton, this.mCallback2, valid);
            this.usageView.setTextColor(usageColor);
            this.priceView.setTextColor(priceColor);
            this.nameView.setTextColor(nameColor);
            this.validView.setTextColor(validColor);
            this.detailView.setTextColor(detailColor);
            this.typeView.setTextColor(typeColor);
            this.descriptionView.setTextColor(descriptionColor);
            this.cdkeyView.setTextColor(cdkeyColor);
        }
        if (textFlags != 0L) {
            // Texts are written only for a new model or a full refresh;
            // TextViewBindingAdapter.setText skips the call when the text has not changed.
            TextViewBindingAdapter.setText(this.usageView, mUsage);
            TextViewBindingAdapter.setText(this.priceView, mPrice);
            TextViewBindingAdapter.setText(this.nameView, mName);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.validView, validUntil);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Dispatches by the id each listener was built with: 2 for the copy button, 1 for the row;
        // with no adapter set the click does nothing.
        switch (n) {
            default:
                break;
            case 2: {
                final MyCouponAdapter adapter = this.adapter;
                final MyCouponInfoModel couponInfo = this.couponInfo;
                if (adapter != null) {
                    // Passes the model current at click time, which can be null.
                    adapter.onCopyClick(couponInfo);
                }
                break;
            }
            case 1: {
                final MyCouponAdapter adapter2 = this.adapter;
                if (adapter2 != null) {
                    adapter2.onItemClick();
                }
                break;
            }
        }
    }
    
    @NonNull
    public static MyCouponItemLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses the default DataBindingComponent; b says whether the new view is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static MyCouponItemLayoutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil.inflate builds the binding for R.layout.my_coupon_item_layout, and the
        // cast relies on that layout producing this class.
        return (MyCouponItemLayoutBinding)DataBindingUtil.inflate(layoutInflater, R.layout.my_coupon_item_layout, viewGroup, b, dataBindingComponent);
    }
    
    private boolean onIsExpendChanged(final ObservableBoolean observableBoolean, final int n) {
        // Only property id 0, a whole-object change, sets bit 0x2; other ids return false and
        // schedule nothing.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }
    
    private boolean onIsValidChanged(final ObservableBoolean observableBoolean, final int n) {
        // Bit 0x1 re-derives every colour, both backgrounds and the copy button's clickable state
        // on the next pass.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a value by its BR id to setAdapter or setCouponInfo and returns false for any
        // other id; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.adapter == variableId) {
            setAdapter((MyCouponAdapter) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.couponInfo == variableId) {
            setCouponInfo((MyCouponInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
