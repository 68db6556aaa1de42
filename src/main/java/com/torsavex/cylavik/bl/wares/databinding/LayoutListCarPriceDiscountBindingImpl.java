/*
 * Pushes four strings onto the price-discount row, each controlling one view's visibility and
 * content. The setters for first pay, image URL, arrow icon and description each set their own bit
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears the flags and computes
 * a visibility from TextUtils.isEmpty for each changed value. It then applies images or HTML text
 * only to those views. The full-rebind bit 0x10 sits in every branch mask, so the first pass
 * touches all four views.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class LayoutListCarPriceDiscountBindingImpl extends LayoutListCarPriceDiscountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Dirty bits: 0x1 firstPay, 0x2 imageUrl, 0x4 arrowIcon, 0x8 des, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public LayoutListCarPriceDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views; the private constructor reads slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutListCarPriceDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the arrow image, 0 the container, 1 the main image, 2 the description text and
        // 4 the first-pay text, listed in the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (LinearLayout) bindings[0]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.arrowSdv.setTag(null);
        this.priceDiscountLl.setTag(null);
        this.sdv.setTag(null);
        this.tv.setTag(null);
        this.tvFirstPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-rebind bit; each mask in executeBindings (0x11, 0x12, 0x14,
            // 0x18) contains it.
            mDirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The type is not among the IDs matched here, so only the four bound strings can be set by
        // ID; any other ID returns false.
        if (BR.firstPay == variableId) {
            setFirstPay((String) variable);
        } else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BR.arrowIcon == variableId) {
            setArrowIcon((String) variable);
        } else if (BR.des == variableId) {
            setDes((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstPay(@Nullable String FirstPay) {
        // Field first, then bit, so a pass that picks up 0x1 reads the new first-pay text.
        this.firstPay = FirstPay;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstPay);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setArrowIcon(@Nullable String arrowIcon) {
        this.arrowIcon = arrowIcon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.arrowIcon);
        super.requestRebind();
    }

    @Override
    public void setDes(@Nullable String Des) {
        this.des = Des;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.des);
        super.requestRebind();
    }

    /**
     * Stores the discount type only; no view reads it, so nothing is rebound.
     */
    @Override
    public void setType(@Nullable String type) {
        this.type = type;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a setter running mid-pass marks a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String FirstPay = this.firstPay;
        String imageUrl = this.imageUrl;
        String arrowIcon = this.arrowIcon;
        String Des = this.des;
        boolean firstPayJavaLangStringIsEmpty = false;
        int firstPayImpla = 0;
        boolean imageUrlJavaLangStringIsEmpty = false;
        int imageUrlImpla = 0;
        int arrowIconImpla = 0;
        boolean description2 = false;
        int descriptionImpla = 0;

        // each view is hidden when its bound value is empty
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: setFirstPay("") sets 0x1, 0x1 & 0x11 is nonzero and isEmpty is true, so the
            // first-pay view becomes GONE.
            firstPayJavaLangStringIsEmpty = TextUtils.isEmpty(FirstPay);
            if ((dirtyFlags & 0x11L) != 0) {
                if (firstPayJavaLangStringIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            firstPayImpla = firstPayJavaLangStringIsEmpty ? View.GONE : View.VISIBLE;
        }
        // 0x12 is imageUrl or full rebind; unlike the countdown row, an empty URL here hides the
        // main image.
        if ((dirtyFlags & 0x12L) != 0) {

            imageUrlJavaLangStringIsEmpty = TextUtils.isEmpty(imageUrl);
            if ((dirtyFlags & 0x12L) != 0) {
                if (imageUrlJavaLangStringIsEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            imageUrlImpla = imageUrlJavaLangStringIsEmpty ? View.GONE : View.VISIBLE;
        }
        boolean ArrowIconInt1JavaLangStringIsEmpty = false;
        // 0x14 is arrowIcon or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            ArrowIconInt1JavaLangStringIsEmpty = TextUtils.isEmpty(arrowIcon);
            if ((dirtyFlags & 0x14L) != 0) {
                if (ArrowIconInt1JavaLangStringIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            arrowIconImpla = ArrowIconInt1JavaLangStringIsEmpty ? View.GONE : View.VISIBLE;
        }
        // 0x18 is des or full rebind; null and empty descriptions both hide the text.
        if ((dirtyFlags & 0x18L) != 0) {

            description2 = TextUtils.isEmpty(Des);
            if ((dirtyFlags & 0x18L) != 0) {
                if (description2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            descriptionImpla = description2 ? View.GONE : View.VISIBLE;
        }
        // Visibility is set before the image request, and the adapter is called even when the
        // value is empty and the view is GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            this.arrowSdv.setVisibility(arrowIconImpla);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.arrowSdv, arrowIcon, 0, null, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.sdv.setVisibility(imageUrlImpla);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.sdv, imageUrl, 3, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.tv.setVisibility(descriptionImpla);
            // The description goes through the HTML text adapter rather than plain setText.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tv, Des);
        }
        // Example: after only setFirstPay("10%"), the flags are 0x1, so this is the only block
        // that runs and the other three views keep their state.
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvFirstPay.setVisibility(firstPayImpla);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvFirstPay, FirstPay);
        }
    }
}
