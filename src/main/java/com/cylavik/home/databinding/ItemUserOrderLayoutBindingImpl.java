/*
 * Fills a user-order row from one UserOrderItem. Card title, title and detail button name go into
 * three TextViews, and the image URL goes to the image view through DraweeViewBindingAdapter.
 * setUserOrderItem and invalidateAll mark bits in mDirtyFlags and request a rebind;
 * executeBindings applies every field together whenever either bit is set. A null item sets all
 * three texts to null and passes a null URL to the image adapter.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.entry.UserOrderData;

public class ItemUserOrderLayoutBindingImpl extends ItemUserOrderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll is found by its view id and stored at slot 5, while slots 0 to 4 hold the tagged
        // bound views; that is why mapBindings is asked for six entries.
        sViewsWithIds.put(R.id.ll, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemUserOrderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (SimpleDraweeView) bindings[1]
            );
        // Slot 0 is the root LinearLayout, slot 1 is sdv, and slots 2 to 4 are the TextViews for
        // card title, title and detail button name.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared on each view that mapBindings found by tag; ll was found by id and is
        // not touched here.
        this.sdv.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 0x2, so the first pass binds every view even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false; a value that is not a UserOrderItem throws
        // ClassCastException at the cast.
        if (BR.userOrderItem == variableId) {
            setUserOrderItem((UserOrderData.UserOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserOrderItem(@Nullable UserOrderData.UserOrderItem UserOrderItem) {
        this.mUserOrderItem = UserOrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userOrderItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is read through plain getters and no observable field is registered, so later
        // changes inside the same item appear only after setUserOrderItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and zeroed together under the lock, so a set that arrives during
            // binding is not lost.
            mDirtyFlags = 0;
        }
        UserOrderData.UserOrderItem userOrderItem = mUserOrderItem;
        String userOrderItemDetailButtonName = null;
        String userOrderItemImageUrl = null;
        String userOrderItemTitle = null;
        String userOrderItemCardTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all four strings stay null.
                if (userOrderItem != null) {
                    // read userOrderItem.detailButtonName
                    userOrderItemDetailButtonName = userOrderItem.getDetailButtonName();
                    // read userOrderItem.imageUrl
                    userOrderItemImageUrl = userOrderItem.getImageUrl();
                    // read userOrderItem.title
                    userOrderItemTitle = userOrderItem.getTitle();
                    // read userOrderItem.cardTitle
                    userOrderItemCardTitle = userOrderItem.getCardTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, userOrderItemCardTitle);
            TextViewBindingAdapter.setText(this.mboundView3, userOrderItemTitle);
            TextViewBindingAdapter.setText(this.mboundView4, userOrderItemDetailButtonName);
            // The image goes through the shared DraweeViewBindingAdapter with the URL read above;
            // the other three arguments are fixed for this row.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.sdv,
                    userOrderItemImageUrl, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
