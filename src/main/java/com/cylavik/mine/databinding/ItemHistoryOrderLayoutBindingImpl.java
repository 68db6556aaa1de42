/*
 * Binds a history-order list row: a car-source model fills an image, title, price and selling
 * time, and a separate subtitle string fills one more text. The two setters store a value, set its
 * bit in a shared dirty mask under the object's lock and request a rebind. executeBindings later
 * takes and clears the mask and updates only the views whose inputs changed. Bit 0x1 is the model,
 * 0x2 the subtitle and 0x4 a full refresh, so a new or invalidated binding redraws every view.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;
import com.cylavik.mine.BR;

public class ItemHistoryOrderLayoutBindingImpl extends ItemHistoryOrderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-refresh bit before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    public ItemHistoryOrderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from the inflated layout into an array by binding index;
        // index 0 is the root and indexes 1 to 5 go to the abstract binding's constructor. No
        // included layouts or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray));
    }

    private ItemHistoryOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        // Clears the binding index tags that the layout puts on bound views for mapBindings;
        // setRootTag then links this binding to the root view.
        this.carImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.sellingTimeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because the full-refresh bit already covers both
            // variables.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by BR id; any other id returns false, so the caller learns this layout has no
        // such variable. A value of the wrong type fails at the cast with ClassCastException.
        if (BR.carSourceModel == variableId) {
            setCarSourceModel((BaseCarSourceModel) variable);
        } else if (BR.orderSubtitle == variableId) {
            setOrderSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarSourceModel(@Nullable BaseCarSourceModel CarSourceModel) {
        this.carSourceModel = CarSourceModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to observers, and requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.carSourceModel);
        super.requestRebind();
    }

    @Override
    public void setOrderSubtitle(@Nullable String OrderSubtitle) {
        this.orderSubtitle = OrderSubtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderSubtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the mask in one locked block means a setter that runs during
            // this pass sets its bit again and gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BaseCarSourceModel CarSourceModel = this.carSourceModel;
        final String OrderSubtitle = this.orderSubtitle;
        int carSourceModelSellingTimeIsEmptyViewGoneViewVisible = 0;
        String carSourceModelImageUrl = null;
        String carSourceModelPrice = null;
        String carSourceModelTitle = null;
        String carSourceModelSellingTime = null;
        boolean carSourceModelSellingTimeIsEmpty = false;

        // Mask 0x5 means the model changed or everything is invalid. A null model leaves all four
        // strings null, so the texts are cleared and the selling time counts as empty.
        if ((dirtyFlags & 0x5L) != 0) {
            if (CarSourceModel != null) {
                carSourceModelImageUrl = CarSourceModel.imageUrl;
                carSourceModelPrice = CarSourceModel.price;
                carSourceModelTitle = CarSourceModel.title;
                carSourceModelSellingTime = CarSourceModel.sellingTime;
            }
            carSourceModelSellingTimeIsEmpty = TextUtils.isEmpty(carSourceModelSellingTime);
            if ((dirtyFlags & 0x5L) != 0) {
                if (carSourceModelSellingTimeIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: a selling time of "" or null gives GONE, which removes the line from the
            // row; "3 days" gives VISIBLE.
            carSourceModelSellingTimeIsEmptyViewGoneViewVisible = carSourceModelSellingTimeIsEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.carImage, carSourceModelImageUrl, 0, "owner_deal_record@list", null);
            TextViewBindingAdapter.setText(this.titleText, carSourceModelTitle);
            TextViewBindingAdapter.setText(this.priceText, carSourceModelPrice);
            TextViewBindingAdapter.setText(this.sellingTimeText, carSourceModelSellingTime);
            this.sellingTimeText.setVisibility(carSourceModelSellingTimeIsEmptyViewGoneViewVisible);
        }
        // Mask 0x6 means the subtitle changed or everything is invalid; changing only the model
        // leaves this text as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, OrderSubtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so there is nothing to react to and no change is
        // claimed.
        return false;
    }

}
