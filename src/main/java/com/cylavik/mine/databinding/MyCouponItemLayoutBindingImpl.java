/*
 * Binds one coupon model and its owning adapter to a coupon list row, and reacts to two observable
 * flags on the model. Setting the coupon sets bit 0x8 and fills the name, price, description,
 * valid-until and usage texts. The model's isExpend and isValid ObservableBoolean fields are
 * registered as local fields 0 and 1. A later change to either sets bit 0x1 or 0x2 through
 * onFieldChange and reruns only the visibility or only the styling. isValid chooses between two
 * sets of colors and backgrounds, and decides whether the copy button is clickable. Clicks on the
 * container and the copy button reach the adapter through onItemClick, which reads the adapter and
 * coupon at click time.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import com.oblalor.android.service.DefaultPhoneService;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.generated.callback.OnClickListener;

public class MyCouponItemLayoutBindingImpl extends MyCouponItemLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and placed at indices 12 to 16 of the
     * 17-slot bindings array, after the tagged views at 0 to 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_up_view, 12);
        sViewsWithIds.put(R.id.ll, 13);
        sViewsWithIds.put(R.id.tv_check, 14);
        sViewsWithIds.put(R.id.iv_jiantou, 15);
        sViewsWithIds.put(R.id.ll_price, 16);
    }

    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 isExpend changed, 0x2 isValid changed, 0x4 adapter, 0x8 coupon, 0x20 full rebind.
     * Higher bits are set only inside executeBindings, to pick which lazily computed values are
     * needed.
     */
    private long mDirtyFlags = -1L;


    public MyCouponItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MyCouponItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the slots that updateRegistration uses for isExpend
        // (0) and isValid (1).
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
        );
        this.expandIcon.setTag(null);
        this.couponContainer.setTag(null);
        this.expandedContent.setTag(null);
        this.copyButton.setTag(null);
        this.usageText.setTag(null);
        this.priceText.setTag(null);
        this.priceUnitText.setTag(null);
        this.nameText.setTag(null);
        this.contactText.setTag(null);
        this.ruleText.setTag(null);
        this.descriptionText.setTag(null);
        this.validTimeText.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // The initial full rebind attaches the container click and sets the contact text; no other
        // path does either.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask that executeBindings tests against the incoming flags, so
            // it refreshes the whole row.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the adapter, coupon and click-listener ids are accepted, and any other id returns
        // false. An object of the wrong type fails with ClassCastException at the cast.
        if (BR.adapter == variableId) {
            setAdapter((com.cylavik.mine.adapter.MyCouponAdapter) variable);
        } else if (BR.couponInfo == variableId) {
            setCouponInfo((com.oblalor.android.network.model.MyCouponInfoModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(com.cylavik.mine.adapter.MyCouponAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // No mask in executeBindings includes 0x4, so a new adapter changes no view; it is
            // used only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setCouponInfo(com.oblalor.android.network.model.MyCouponInfoModel CouponInfo) {
        this.mCouponInfo = CouponInfo;
        synchronized (this) {
            // A new coupon sets 0x8, which falls inside masks 0x28, 0x29 and 0x2a. Texts,
            // expansion and styling are all recomputed, and the two observable slots are
            // registered against the new coupon's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.couponInfo);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings. Returning true tells
        // the base class to schedule a rebind for the bit just set.
        switch (localFieldId) {
            case 0:
                return onExpendChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onValidChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onExpendChanged(androidx.databinding.ObservableBoolean CouponInfoExpend, int fieldId) {
        // BR._all is the id sent when an ObservableBoolean's value changes. Any change to isExpend
        // therefore sets bit 0x1, and the next pass reruns only the expansion visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onValidChanged(androidx.databinding.ObservableBoolean CouponInfoValid, int fieldId) {
        // Same pattern for isValid: it sets bit 0x2, so only the valid or invalid styling and the
        // copy button's clickability are redone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.mine.adapter.MyCouponAdapter adapter = mAdapter;
        java.lang.String CouponInfoEndTimeJavaLangStringEndTime = null;
        boolean couponInfoIsValid_get = false;
        boolean couponInfoIsExpend_get = false;
        boolean couponInfoIsEmptyCouponInfoCdkey = false;
        boolean couponInfoHasCdkey = false;
        boolean couponInfoHasUsage = false;
        int couponInfoIsExpendViewVISIBLEViewGONE = 0;
        com.oblalor.android.network.model.MyCouponInfoModel couponInfo = mCouponInfo;
        int contactTextAndroidColorColor999ContactTextAndroidColorColorD7d7d7 = 0;
        int usageTextAndroidColorColor999UsageTextAndroidColorColorD7d7d7 = 0;
        int nameTextAndroidColorColor666NameTextAndroidColorColorD7d7d7 = 0;
        int descriptionTextAndroidColorColor999DescriptionTextAndroidColorColorD7d7d7 = 0;
        android.graphics.drawable.Drawable copyButtonAndroidGraphicsDrawableDrawableCopyButtonSelectorCopyButtonAndroidGraphicsDrawableDrawableCopyButtonGrayBg = null;
        java.lang.String couponInfoUsage = null;
        int priceTextAndroidColorColor22ac38PriceTextAndroidColorColorD7d7d7 = 0;
        int validTimeTextAndroidColorColor999ValidTimeTextAndroidColorColorD7d7d7 = 0;
        java.lang.String couponInfoName = null;
        java.lang.String couponInfoDescriptioncouponInfoMDescription = null;
        int ruleTextAndroidColorColor666RuleTextAndroidColorColorD7d7d7 = 0;
        android.graphics.drawable.Drawable drawableContainerAndroidGraphicsDrawableDrawableCouponBackgroundGreenDrawableContainerAndroidGraphicsDrawableDrawableCouponBackgroundGrey = null;
        int priceUnitTextAndroidColorColor22ac38PriceUnitTextAndroidColorColorD7d7d7 = 0;
        androidx.databinding.ObservableBoolean couponInfoIsExpend = null;
        java.lang.String couponInfoEndTime = null;
        java.lang.String couponInfoDescription = null;
        java.lang.String couponInfoCdkey = null;
        java.lang.String couponInfoCdkeyTrimCouponInfoCdkeyJavaLangStringTrim = null;
        java.lang.String CouponInfoUsageJavaLangStringEmpty = null;
        java.lang.String couponInfoPrice = null;
        androidx.databinding.ObservableBoolean couponInfoIsValid = null;

        // 0x2b matches a full rebind, a new coupon, isExpend or isValid. An adapter-only change
        // skips all of this computation.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x28L) != 0) {

                    // A null coupon leaves these five strings null. Below, the valid-until text is
                    // a fixed prefix plus the end time, and every run of spaces in the description
                    // is removed, e.g. "Save 5 now" becomes "Save5now".
                    if (couponInfo != null) {
                        // read CouponInfo.endTime
                        couponInfoEndTime = couponInfo.mEndTime;
                        // read CouponInfo.description
                        couponInfoDescription = couponInfo.mDescription;
                        // read CouponInfo.name
                        couponInfoName = couponInfo.mName;
                        // read CouponInfo.price
                        couponInfoPrice = couponInfo.mPrice;
                        // read CouponInfo.cdkey
                        couponInfoCdkey = couponInfo.mCdkey;
                    }


                    // read ("\u6709\u6548\u671f\u81f3" + CouponInfo.endTime)
                    CouponInfoEndTimeJavaLangStringEndTime = ("\u6709\u6548\u671f\u81f3" + couponInfoEndTime);
                // read CouponInfo.cdkey.isEmpty()
                couponInfoIsEmptyCouponInfoCdkey = android.text.TextUtils.isEmpty(couponInfoCdkey);
                // read CouponInfo.description.replaceAll(" +", "")
                couponInfoDescriptioncouponInfoMDescription = (couponInfoDescription != null) ? couponInfoDescription.replaceAll(" +", "") : null;
                // read !CouponInfo.cdkey.isEmpty()
                couponInfoHasCdkey = !couponInfoIsEmptyCouponInfoCdkey;
                // Exactly one high bit is set here. 0x80000000 means the cdkey is non-empty, so
                // only its trimmed form is computed; 0x40000000 means only the usage field is
                // read. TextUtils.isEmpty counts null as empty.
                if((dirtyFlags & 0x28L) != 0) {
                    if(couponInfoHasCdkey) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {

                    // read CouponInfo != null ? CouponInfo.isExpend : null
                    couponInfoIsExpend = ((couponInfo) != (null)) ? couponInfo.isExpend : null;
                    // Registers slot 0 on the current coupon's isExpend, so a later change to it
                    // sets 0x1. With a null coupon the flag reads as false and both expansion
                    // views become GONE.
                    updateRegistration(0, couponInfoIsExpend);

                    // read CouponInfo.isExpend.get()
                    couponInfoIsExpend_get = (couponInfoIsExpend != null) ? couponInfoIsExpend.get() : false;
                if((dirtyFlags & 0x29L) != 0) {
                    if(couponInfoIsExpend_get) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read CouponInfo.isExpend.get() ? View.VISIBLE : View.GONE
                    couponInfoIsExpendViewVISIBLEViewGONE = ((couponInfoIsExpend_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x2aL) != 0) {

                    // read CouponInfo != null ? CouponInfo.isValid : null
                    couponInfoIsValid = ((couponInfo) != (null)) ? couponInfo.isValid : null;
                    // Runs for mask 0x2a (full rebind, coupon or isValid). Slot 1 follows isValid
                    // the same way as slot 0. A null coupon or flag counts as invalid, which gives
                    // the grey style and an unclickable copy button.
                    updateRegistration(1, couponInfoIsValid);

                    // read CouponInfo.isValid.get()
                    couponInfoIsValid_get = (couponInfoIsValid != null) ? couponInfoIsValid.get() : false;
                if((dirtyFlags & 0x2aL) != 0) {
                    if(couponInfoIsValid_get) {
                            dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x800000L | 0x2000000L | 0x8000000L | 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x400000L | 0x1000000L | 0x4000000L | 0x100000000L;
                    }
                }


                    // Each view gets one resource when valid, and color_d7d7d7 or the grey or gray
                    // drawable when invalid. Every resource is resolved against that view's own
                    // context.
                    contactTextAndroidColorColor999ContactTextAndroidColorColorD7d7d7 = couponInfoIsValid_get ? getColorFromResource(contactText, R.color.color_999) : getColorFromResource(contactText, R.color.color_d7d7d7);
                    usageTextAndroidColorColor999UsageTextAndroidColorColorD7d7d7 = couponInfoIsValid_get ? getColorFromResource(usageText, R.color.color_999) : getColorFromResource(usageText, R.color.color_d7d7d7);
                    nameTextAndroidColorColor666NameTextAndroidColorColorD7d7d7 = couponInfoIsValid_get ? getColorFromResource(nameText, R.color.color_666) : getColorFromResource(nameText, R.color.color_d7d7d7);
                    descriptionTextAndroidColorColor999DescriptionTextAndroidColorColorD7d7d7 = couponInfoIsValid_get ? getColorFromResource(descriptionText, R.color.color_999) : getColorFromResource(descriptionText, R.color.color_d7d7d7);
                    copyButtonAndroidGraphicsDrawableDrawableCopyButtonSelectorCopyButtonAndroidGraphicsDrawableDrawableCopyButtonGrayBg = couponInfoIsValid_get ? getDrawableFromResource(copyButton, R.drawable.copy_button_selector) : getDrawableFromResource(copyButton, R.drawable.copy_button_gray_bg);
                    priceTextAndroidColorColor22ac38PriceTextAndroidColorColorD7d7d7 = couponInfoIsValid_get ? getColorFromResource(priceText, R.color.color_22ac38) : getColorFromResource(priceText, R.color.color_d7d7d7);
                    validTimeTextAndroidColorColor999ValidTimeTextAndroidColorColorD7d7d7 = couponInfoIsValid_get ? getColorFromResource(validTimeText, R.color.color_999) : getColorFromResource(validTimeText, R.color.color_d7d7d7);
                    ruleTextAndroidColorColor666RuleTextAndroidColorColorD7d7d7 = couponInfoIsValid_get ? getColorFromResource(ruleText, R.color.color_666) : getColorFromResource(ruleText, R.color.color_d7d7d7);
                    drawableContainerAndroidGraphicsDrawableDrawableCouponBackgroundGreenDrawableContainerAndroidGraphicsDrawableDrawableCouponBackgroundGrey = couponInfoIsValid_get ? getDrawableFromResource(couponContainer, R.drawable.coupon_background_green) : getDrawableFromResource(couponContainer, R.drawable.coupon_background_grey);
                    priceUnitTextAndroidColorColor22ac38PriceUnitTextAndroidColorColorD7d7d7 = couponInfoIsValid_get ? getColorFromResource(priceUnitText, R.color.color_22ac38) : getColorFromResource(priceUnitText, R.color.color_d7d7d7);
            }
        }
        if ((dirtyFlags & 0x80000000L) != 0) {

            // Computed only when the cdkey is non-empty, e.g. " AB12 " becomes "AB12".
            couponInfoCdkeyTrimCouponInfoCdkeyJavaLangStringTrim = (couponInfoCdkey != null) ? couponInfoCdkey.trim() : null;
        }
        if ((dirtyFlags & 0x40000000L) != 0) {

                // Reached only when the cdkey is empty. A null or empty usage becomes an empty
                // string below.
                if (couponInfo != null) {
                    // read CouponInfo.usage
                    couponInfoUsage = couponInfo.mUsage;
                }
                // read !CouponInfo.usage.isEmpty()
                couponInfoHasUsage = !android.text.TextUtils.isEmpty(couponInfoUsage);
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (couponInfoHasUsage) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0x40000000L) != 0) {

            // With an empty cdkey, a usage of "In store only" is kept as is, while a null or empty
            // usage becomes "", which clears the usage view.
            CouponInfoUsageJavaLangStringEmpty = couponInfoHasUsage ? couponInfoUsage : "";
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // a non-empty cdkey is shown instead of the usage text
            CouponInfoUsageJavaLangStringEmpty = couponInfoHasCdkey ? couponInfoCdkeyTrimCouponInfoCdkeyJavaLangStringTrim : CouponInfoUsageJavaLangStringEmpty;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The expand icon and the expanded content share one visibility, so they show or hide
            // together.
            this.expandIcon.setVisibility(couponInfoIsExpendViewVISIBLEViewGONE);
            this.expandedContent.setVisibility(couponInfoIsExpendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The container click and the contact text are set only on a full rebind. The contact
            // line joins a fixed prefix with DefaultPhoneService's cached phone as read at that
            // moment, so a later change to that phone appears only after invalidateAll.
            this.couponContainer.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, "\u8be6\u60c5\u8054\u7cfb:"
                    + DefaultPhoneService.getInstance().getCachedPhone());
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.couponContainer, drawableContainerAndroidGraphicsDrawableDrawableCouponBackgroundGreenDrawableContainerAndroidGraphicsDrawableDrawableCouponBackgroundGrey);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.copyButton, copyButtonAndroidGraphicsDrawableDrawableCopyButtonSelectorCopyButtonAndroidGraphicsDrawableDrawableCopyButtonGrayBg);
            // ViewBindingAdapter.setOnClick also sets clickable to the isValid value, so the copy
            // button ignores taps while the coupon is invalid.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.copyButton, mCallback2, couponInfoIsValid_get);
            this.usageText.setTextColor(usageTextAndroidColorColor999UsageTextAndroidColorColorD7d7d7);
            this.priceText.setTextColor(priceTextAndroidColorColor22ac38PriceTextAndroidColorColorD7d7d7);
            this.priceUnitText.setTextColor(priceUnitTextAndroidColorColor22ac38PriceUnitTextAndroidColorColorD7d7d7);
            this.nameText.setTextColor(nameTextAndroidColorColor666NameTextAndroidColorColorD7d7d7);
            this.contactText.setTextColor(contactTextAndroidColorColor999ContactTextAndroidColorColorD7d7d7);
            this.ruleText.setTextColor(ruleTextAndroidColorColor666RuleTextAndroidColorColorD7d7d7);
            this.descriptionText.setTextColor(descriptionTextAndroidColorColor999DescriptionTextAndroidColorColorD7d7d7);
            this.validTimeText.setTextColor(validTimeTextAndroidColorColor999ValidTimeTextAndroidColorColorD7d7d7);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Texts are rewritten only when the coupon changes or on a full rebind. An isValid
            // change restyles these views without touching their text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usageText, CouponInfoUsageJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, couponInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, couponInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, couponInfoDescriptioncouponInfoMDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validTimeText, CouponInfoEndTimeJavaLangStringEndTime);
        }
    }

    // 1: click on the coupon container, 2: click on the copy button
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // The adapter and coupon are read when the click happens, so a row rebound to another
        // coupon copies that coupon's code. With a null adapter, both clicks do nothing.
        switch (sourceId) {
            case 1: {
                com.cylavik.mine.adapter.MyCouponAdapter adapter = mAdapter;
                if (adapter != null) {
                    adapter.trackCouponClick();
                }
                break;
            }
            case 2: {
                com.cylavik.mine.adapter.MyCouponAdapter adapter = mAdapter;
                com.oblalor.android.network.model.MyCouponInfoModel couponInfo = mCouponInfo;
                if (adapter != null) {
                    adapter.copyCode(couponInfo);
                }
                break;
            }
        }
    }
}
