/*
 * Renders one car entry in a list by loading the image URL, setting three text views from the
 * model and setting the container margin from the item's position. The margin is 20dp for index 0
 * and 12dp for any other index. setDealCar and setPosition each mark their own dirty bit and
 * request a rebind. executeBindings takes and clears the flags under the lock and recomputes only
 * the parts whose bit, or the full-invalidation bit, is set, so a new position updates the margin
 * without reloading the image.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.buy.BR;

public class ListDealCarInfoItemBindingImpl extends ListDealCarInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 model, 0x2 position, 0x4 full invalidation; 0x8 and 0x10 are set only on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Text views for brandTitle, subTitle and buyerLbs, held here because the base class does not
     * expose them.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ListDealCarInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListDealCarInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            );
        this.container.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.dealCar == variableId) {
            setDealCar((ListPageModel.DealCar) variable);
        }
        else if (BR.position == variableId) {
            // Unboxing cast: a null value throws NullPointerException and a non-Integer value
            // throws ClassCastException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDealCar(@Nullable ListPageModel.DealCar DealCar) {
        this.mDealCar = DealCar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dealCar);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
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
            mDirtyFlags = 0;
        }
        ListPageModel.DealCar dealCar = mDealCar;
        int position = mPosition;
        String dealCarBrandTitle = null;
        String dealCarSubTitle = null;
        String dealCarBuyerLbs = null;
        String dealCarImageUrl = null;
        int margin = 0;
        boolean isFirst = false;

        // 0x5 means a model change (0x1) or full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // A null model leaves all four strings null, so the image loads with no URL and
                // the three texts are cleared.
                if (dealCar != null) {
                    dealCarBrandTitle = dealCar.brandTitle;
                    dealCarSubTitle = dealCar.subTitle;
                    dealCarBuyerLbs = dealCar.buyerLbs;
                    dealCarImageUrl = dealCar.imageUrl;
                }
        }
        // 0x6 means a position change (0x2) or full invalidation (0x4). Example: setPosition(3)
        // alone gives flags 0x2, so only the margin is recomputed and the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
                // Only index 0 counts as first; every other value, including a negative one, gets
                // the 12dp margin.
                isFirst = (position) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                // On the local flags copy, 0x10 marks the first-item branch and 0x8 the other.
                if(isFirst) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the first item gets a wider margin
                margin = DisplayUtil.dpToPx(isFirst ? 20.0F : 12.0F);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: position 0 applies dpToPx(20) pixels and position 5 applies dpToPx(12)
            // pixels through the margin adapter.
            MarginBindingAdapter.setMargin(this.container, margin);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image and all three texts refresh together, so any model change calls loadImage
            // again, even when the URL is unchanged.
            DraweeViewBindingAdapter.loadImage(this.image, dealCarImageUrl, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.mboundView2, dealCarBrandTitle);
            TextViewBindingAdapter.setText(this.mboundView3, dealCarSubTitle);
            TextViewBindingAdapter.setText(this.mboundView4, dealCarBuyerLbs);
        }
    }
}
