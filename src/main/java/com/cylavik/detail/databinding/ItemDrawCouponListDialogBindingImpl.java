/*
 * Binds one coupon row of a dialog from a SpecialCouponItemModel. setItem stores the item, sets
 * dirty bit 1 and requests a rebind. executeBindings copies and clears the bits, then recomputes
 * every view together, because each step tests mask 3 (the item bit or the full-refresh bit 2 from
 * invalidateAll). mStatus drives the look: 1 and 3 grey the texts, 2 picks the not-started icon,
 * 1, 2 and 3 show the status icon, and only 0 can show the draw text. Empty strings hide their
 * text views, and a null item acts as all-empty with status 0.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.SpecialCouponModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ItemDrawCouponListDialogBindingImpl extends ItemDrawCouponListDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final SimpleDraweeView mboundView6;

    /**
     * Eight views are mapped: slot 0 is the root layout, 1 the background image, 2 title, 3 price,
     * 4 remark, 5 time, 6 status icon and 7 drawTextView.
     */
    public ItemDrawCouponListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDrawCouponListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // drawTextView comes from slot 7 and is the only view passed up to the base class; the
        // other seven stay private fields here.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.drawTextView.setTag(null);

        this.setRootTag(root);
        // The first pass gets bit 2, which matches mask 3, so every bound view is written once
        // after inflation.
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable SpecialCouponModel.SpecialCouponItemModel item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 alone is enough, since every step of executeBindings checks mask 3, so a new
            // item rewrites all bound child views.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing it; bit 2 falls inside mask 3 just like bit 1.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // =================================
        //        set new value
        // =================================

        long mDirtyCopyFlags;
        // Copy and clear happen under the same lock the setters use, so a bit set during this pass
        // survives for the next one.
        synchronized (this) {
            mDirtyCopyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SpecialCouponModel.SpecialCouponItemModel itemModel = this.mItem;
        long itemFlags = mDirtyCopyFlags & 3L;

        String itemDrawText;
        String itemRemark;
        String itemPrice;
        String itemTitle;
        String itemTime;
        String itemImage;

        // coupon status
        int status;
        boolean drawing;
        boolean canDraw;
        boolean hasDrawText;

        int titleVisible;
        int remarkVisible;
        int priceVisible;
        int timeVisible;

        // A null item gives null strings and status 0, which hides every text view and the status
        // icon.
        if (itemFlags != 0L) {
            // get item fields
            if (itemModel != null) {
                itemDrawText = itemModel.mDrawText;
                status = itemModel.mStatus;
                itemTitle = itemModel.mTitle;
                itemImage = itemModel.mBackgroundUrl;
                itemTime = itemModel.mTime;
                itemRemark = itemModel.mRemark;
                itemPrice = itemModel.mPrice;
            } else {
                itemPrice = null;
                itemTime = null;
                itemRemark = null;
                itemDrawText = null;
                status = 0;
                itemTitle = null;
                itemImage = null;
            }
            // check empty
            boolean drawTextEmpty = TextUtils.isEmpty(itemDrawText);
            // Only statuses 1 and 2 are named here; status 3 is checked later as disabled, and
            // status 0 gates the draw text.
            drawing = status == 1;
            canDraw = status == 2;
            boolean titleEmpty = TextUtils.isEmpty(itemTitle);
            boolean timeEmpty = TextUtils.isEmpty(itemTime);
            boolean remarkEmpty = TextUtils.isEmpty(itemRemark);
            boolean priceEmpty = TextUtils.isEmpty(itemPrice);

            // The bits ORed into the local copy from here on stay local. Of them, later steps read
            // 16384, 131072, 268435456 and 4294967296.
            if (itemFlags != 0L) {
                if (drawing) {
                    mDirtyCopyFlags |= 32768L;
                    mDirtyCopyFlags |= 2097152L;
                } else {
                    mDirtyCopyFlags |= 16384L;
                    mDirtyCopyFlags |= 1048576L;
                }
            }
            if ((mDirtyCopyFlags & 3L) != 0L) {
                if (canDraw) {
                    mDirtyCopyFlags |= 8589934592L;
                } else {
                    mDirtyCopyFlags |= 4294967296L;
                }
            }
            if ((mDirtyCopyFlags & 3L) != 0L) {
                if (titleEmpty) {
                    mDirtyCopyFlags |= 524288L;
                } else {
                    mDirtyCopyFlags |= 262144L;
                }
            }
            if ((mDirtyCopyFlags & 3L) != 0L) {
                if (timeEmpty) {
                    mDirtyCopyFlags |= 134217728L;
                } else {
                    mDirtyCopyFlags |= 67108864L;
                }
            }
            if ((mDirtyCopyFlags & 3L) != 0L) {
                if (remarkEmpty) {
                    mDirtyCopyFlags |= 32L;
                } else {
                    mDirtyCopyFlags |= 16L;
                }
            }
            if ((mDirtyCopyFlags & 3L) != 0L) {
                if (priceEmpty) {
                    mDirtyCopyFlags |= 128L;
                } else {
                    mDirtyCopyFlags |= 64L;
                }
            }

            hasDrawText = !drawTextEmpty;
            // TextUtils.isEmpty treats null and "" alike, so a missing or empty title, time,
            // remark or price makes its view GONE.
            titleVisible = titleEmpty ? View.GONE : View.VISIBLE;
            timeVisible = timeEmpty ? View.GONE : View.VISIBLE;
            remarkVisible = remarkEmpty ? View.GONE : View.VISIBLE;
            priceVisible = priceEmpty ? View.GONE : View.VISIBLE;

            if ((mDirtyCopyFlags & 3L) != 0L) {
                if (hasDrawText) {
                    mDirtyCopyFlags |= 131072L;
                } else {
                    mDirtyCopyFlags |= 65536L;
                }
            }
        } else {
            itemPrice = null;
            timeVisible = 0;
            itemRemark = null;
            hasDrawText = false;
            remarkVisible = 0;
            itemDrawText = null;
            status = 0;
            priceVisible = 0;
            itemTitle = null;
            itemImage = null;
            drawing = false;
            canDraw = false;
            titleVisible = 0;
            itemTime = null;
        }

        // status icon
        Drawable statusDrawable;
        boolean disabled;
        // 4294983680 is bit 16384 (not drawing) plus bit 4294967296 (not canDraw). Status cannot
        // be 1 and 2 at once, so one of these is set on every pass with mask 3, and disabled is
        // then always computed.
        if ((mDirtyCopyFlags & 4294983680L) != 0L) {
            disabled = status == 3;
            if ((mDirtyCopyFlags & 4294967296L) != 0L) {
                if (disabled) {
                    mDirtyCopyFlags |= 2048L;
                } else {
                    mDirtyCopyFlags |= 1024L;
                }
            }
            // When not canDraw, the icon is icon_coupon_item_disabled for status 3 and
            // icon_coupon_list_item_drawed otherwise. For canDraw it is null here and replaced in
            // the colour step.
            statusDrawable = (mDirtyCopyFlags & 4294967296L) != 0L
                    ? disabled ? ViewDataBinding.getDrawableFromResource(this.mboundView6, R.drawable.icon_coupon_item_disabled)
                    : ViewDataBinding.getDrawableFromResource(this.mboundView6, R.drawable.icon_coupon_list_item_drawed) : null;
        } else {
            statusDrawable = null;
            disabled = false;
        }

        // Draw text can show only when it is non-empty (bit 131072) and status is 0.
        boolean showDrawText = (mDirtyCopyFlags & 131072L) != 0L && status == 0;

        // isOne
        long stateFlags = mDirtyCopyFlags & 3L;
        boolean isOne;
        if (stateFlags != 0L) {
            // isOne is true for status 1 or 2, and later forces the status icon visible.
            isOne = drawing || canDraw;

            if (stateFlags != 0L) {
                if (isOne) {
                    mDirtyCopyFlags |= 536870912L;
                } else {
                    mDirtyCopyFlags |= 268435456L;
                }
            }
        } else {
            isOne = false;
        }

        long colorFlags = mDirtyCopyFlags & 3L;
        int drawTextVisible;
        int remarkTextColor;
        int priceTextColor;
        int timeTextColor;
        int titleTextColor;
        // grayed is drawing || disabled, that is status 1 or 3. Those statuses use
        // common_black_light3 on title, price, remark and time; otherwise the title is
        // common_black, the price main_orange, and remark and time common_black_light2.
        if (colorFlags != 0L) {
            // grey text for drawing or disabled coupons
            boolean grayed = drawing || disabled;
            if (!hasDrawText) {
                showDrawText = false;
            }
            // Status 2 overrides the drawable chosen above with icon_coupon_item_not_start.
            if (canDraw) {
                statusDrawable = ViewDataBinding.getDrawableFromResource(this.mboundView6, R.drawable.icon_coupon_item_not_start);
            }
            if (colorFlags != 0L) {
                if (grayed) {
                    mDirtyCopyFlags |= 512L;
                    mDirtyCopyFlags |= 8192L;
                    mDirtyCopyFlags |= 8388608L;
                    mDirtyCopyFlags |= 2147483648L;
                } else {
                    mDirtyCopyFlags |= 256L;
                    mDirtyCopyFlags |= 4096L;
                    mDirtyCopyFlags |= 4194304L;
                    mDirtyCopyFlags |= 1073741824L;
                }
            }
            if ((mDirtyCopyFlags & 3L) != 0L) {
                if (showDrawText) {
                    mDirtyCopyFlags |= 33554432L;
                } else {
                    mDirtyCopyFlags |= 16777216L;
                }
            }

            // remarkTextColor
            remarkTextColor = grayed ? ViewDataBinding.getColorFromResource(this.mboundView4, R.color.common_black_light3)
                    : ViewDataBinding.getColorFromResource(this.mboundView4, R.color.common_black_light2);
            // titleTextColor
            titleTextColor = ViewDataBinding.getColorFromResource(this.mboundView2, grayed ? R.color.common_black_light3 : R.color.common_black);
            // timeTextColor
            timeTextColor = grayed ? ViewDataBinding.getColorFromResource(this.mboundView5, R.color.common_black_light3)
                    : ViewDataBinding.getColorFromResource(this.mboundView5, R.color.common_black_light2);
            // priceTextColor
            priceTextColor = grayed ? ViewDataBinding.getColorFromResource(this.mboundView3, R.color.common_black_light3)
                    : ViewDataBinding.getColorFromResource(this.mboundView3, R.color.main_orange);

            // For example, status 0 with non-empty draw text gives VISIBLE; status 0 with empty
            // text, or any other status, gives GONE.
            drawTextVisible = showDrawText ? View.VISIBLE : View.GONE;
        } else {
            timeTextColor = 0;
            priceTextColor = 0;
            remarkTextColor = 0;
            titleTextColor = 0;
            statusDrawable = null;
            drawTextVisible = 0;
        }

        // When isOne is false, disabled is recomputed as status == 3, the same value as before.
        if ((mDirtyCopyFlags & 268435456L) != 0L) {
            disabled = status == 3;
            if ((mDirtyCopyFlags & 4294967296L) != 0L) {
                if (disabled) {
                    mDirtyCopyFlags |= 2048L;
                } else {
                    mDirtyCopyFlags |= 1024L;
                }
            }
        }

        long iconFlags = mDirtyCopyFlags & 3L;
        int statusIconVisible;
        if (iconFlags != 0L) {
            // The status icon shows for statuses 1, 2 and 3: isOne covers 1 and 2, and disabled
            // covers 3. Status 0 leaves it GONE even though the drawed drawable was chosen.
            if (isOne) {
                disabled = true;
            }
            if (iconFlags != 0L) {
                if (disabled) {
                    mDirtyCopyFlags |= 8L;
                } else {
                    mDirtyCopyFlags |= 4L;
                }
            }
            statusIconVisible = disabled ? View.VISIBLE : View.GONE;
        } else {
            statusIconVisible = 0;
        }

        // Text, colour and visibility of each view are applied in this one block, so an item
        // change cannot leave any of them stale.
        if ((mDirtyCopyFlags & 3L) != 0L) {
            // background
            DraweeViewBindingAdapter.loadImage(this.mboundView1, itemImage, 2, null, null);

            // title
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            this.mboundView2.setTextColor(titleTextColor);
            this.mboundView2.setVisibility(titleVisible);

            // price
            this.mboundView3.setTextColor(priceTextColor);
            this.mboundView3.setVisibility(priceVisible);
            // Price text goes through the project's own setPriceText adapter, unlike the other
            // texts, which use the standard TextViewBindingAdapter.
            com.oblalor.android.view.binding.TextViewBindingAdapter.setPriceText(this.mboundView3, itemPrice);
            // remark
            TextViewBindingAdapter.setText(this.mboundView4, itemRemark);
            this.mboundView4.setTextColor(remarkTextColor);
            this.mboundView4.setVisibility(remarkVisible);
            // time
            TextViewBindingAdapter.setText(this.mboundView5, itemTime);
            this.mboundView5.setTextColor(timeTextColor);
            this.mboundView5.setVisibility(timeVisible);

            // statusDrawable can be non-null while the icon is GONE, as with status 0.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, statusDrawable);
            this.mboundView6.setVisibility(statusIconVisible);

            // draw
            TextViewBindingAdapter.setText(this.drawTextView, itemDrawText);
            // drawTextView gets its text even when its visibility is GONE.
            this.drawTextView.setVisibility(drawTextVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a SpecialCouponItemModel throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((SpecialCouponModel.SpecialCouponItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
