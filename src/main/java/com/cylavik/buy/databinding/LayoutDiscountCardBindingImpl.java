/*
 * Binds a DiscountMode to the discount card. setDiscountMode or invalidateAll set bit 0x1 or 0x2
 * and request a rebind. executeBindings takes and clears the flags under the lock and reads the
 * coupon title, name, description and icon URL. When either bit was set, it applies these values
 * together with two visibility decisions: the card root is hidden when there is no DiscountMode,
 * and the coupon icon is hidden when its URL is null or empty.
 */
package com.cylavik.buy.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class LayoutDiscountCardBindingImpl extends LayoutDiscountCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The day, day-label, hour, minute and second views have ids but no binding expressions,
        // so they occupy slots 5 to 9 after the five tagged views.
        sViewsWithIds.put(R.id.day_tv, 5);
        sViewsWithIds.put(R.id.day_des, 6);
        sViewsWithIds.put(R.id.hour_tv, 7);
        sViewsWithIds.put(R.id.minute_tv, 8);
        sViewsWithIds.put(R.id.second_tv, 9);
    }
    // views
    private final TextView title;
    private final SimpleDraweeView couponIcon;
    private final TextView tvName;
    private final TextView tvTip;

    public LayoutDiscountCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, title, coupon icon, name and tip in 0 to 4, then the five id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDiscountCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself, which is passed up as rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.couponIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.couponIcon.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[4];
        this.tvTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2; executeBindings checks 0x1 and 0x2 together through
                // the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, signalling that the variable was not handled.
        if (BR.discountMode == variableId) {
            setDiscountMode((com.torsavex.cylavik.bls.common.model.DiscountMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountMode(@Nullable com.torsavex.cylavik.bls.common.model.DiscountMode DiscountMode) {
        // Stored before the dirty bit is set, so the scheduled rebind reads the new value.
        this.discountMode = DiscountMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discountMode);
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
            // Flags are read and cleared in one locked step, so a change made during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.DiscountMode DiscountMode = this.discountMode;
        String couponName;
        String couponTitle;
        String couponDesc;
        String couponIconUrl;
        int couponIconVisibility;
        int rootVisibility;
        if ((dirtyFlags & 0x3L) != 0) {

                if (DiscountMode != null) {
                    couponName = DiscountMode.couponName;
                    couponTitle = DiscountMode.couponTitle;
                    couponDesc = DiscountMode.couponDesc;
                    couponIconUrl = DiscountMode.couponIcon;
                }
                else {
                    couponName = null;
                    couponTitle = null;
                    couponDesc = null;
                    couponIconUrl = null;
                }
            boolean discountModeNull = (DiscountMode == null);
            if((dirtyFlags & 0x3L) != 0) {
                if(discountModeNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                boolean couponIconEmpty = TextUtils.isEmpty(couponIconUrl);
            // Icon visibility starts as GONE (8) and becomes VISIBLE (0) only for a non-empty URL.
            // For example, couponIcon "" leaves it at 8, while the root stays at 0 as long as a
            // DiscountMode exists.
            couponIconVisibility = 8;
            // A null DiscountMode gives rootVisibility 8, hiding the card; its texts and icon URL
            // are then all null.
            if(discountModeNull) {
                    rootVisibility = 8;
            }
            else {
                    rootVisibility = 0;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(couponIconEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if(!couponIconEmpty) {
                    couponIconVisibility = 0;
            }
        }
        else {
            couponName = null;
            couponTitle = null;
            couponDesc = null;
            couponIconUrl = null;
            rootVisibility = 0;
            couponIconVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before the icon load, and the image load still runs with a
            // null or empty URL when the icon is hidden.
            this.rootLayout.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.title, couponTitle);
            this.couponIcon.setVisibility(couponIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.couponIcon, couponIconUrl, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tvName, couponName);
            TextViewBindingAdapter.setText(this.tvTip, couponDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
