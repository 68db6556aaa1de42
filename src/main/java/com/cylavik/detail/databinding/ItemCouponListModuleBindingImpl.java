/*
 * Shows a titled coupon list whose title and list visibility depend on the bound values. setTitle
 * raises bit 0x1, setItems raises 0x2 and invalidateAll raises 0x4. executeBindings then sets the
 * title text on 0x1 or 0x4, the recycler visibility on 0x2 or 0x4, and the title visibility on any
 * bit. The list is hidden when empty, and the title is hidden when either the list or the title is
 * empty, so a heading never shows above an empty list.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.framework.core.utils.Utils;

import java.util.List;

public class ItemCouponListModuleBindingImpl extends ItemCouponListModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;

    public ItemCouponListModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the title view and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCouponListModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 forces all three writes below, because each of their masks includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable List Items) {
        this.items = Items;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        List items = this.items;
        boolean titleIsEmpty = false;
        boolean itemsIsListEmpty = false;
        int itemsIsListEmptyViewGONEViewVISIBLE = 0;
        int titleViewVisibility = 0;
        // The list check runs for any dirty bit, because both visibilities depend on it.
        if ((dirtyFlags & 0x7L) != 0) {


            // read Utils.isListEmpty(items)
            itemsIsListEmpty = Utils.isListEmpty(items);
            // 0x20 marks a non-empty list, which means the title still has to be checked; 0x40
            // marks an empty list.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemsIsListEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A second pair, 0x80 and 0x100, records the same result for the recycler branch.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemsIsListEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read Utils.isListEmpty(items) ? View.GONE : View.VISIBLE
                itemsIsListEmptyViewGONEViewVISIBLE = ((itemsIsListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The title is tested only when the list is non-empty (0x20); when the list is empty, the
        // list alone decides the answer.
        if ((dirtyFlags & 0x20L) != 0) {
                // read TextUtils.isEmpty(title)
                titleIsEmpty = TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // An empty list forces the title hidden whatever its text. For example, empty
                // items with title "Coupons" gives GONE, non-empty items with a null title gives
                // GONE, and non-empty items with "Coupons" gives VISIBLE.
                if(itemsIsListEmpty) {
                    titleIsEmpty = true;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(titleIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Utils.isListEmpty(items) || TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                titleViewVisibility = ((titleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The title text is written on a title change or a full refresh, even when the title view
        // is about to be hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Title visibility depends on both variables, so any of the three bits rewrites it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
        // RecyclerView visibility depends only on the items, so the title bit is not part of this
        // mask.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setVisibility(itemsIsListEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.items == variableId) {
            setItems((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
