/*
 * Binds an article item to a text-only row with a title view and a category view inside a linear
 * layout. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, reads the title and the category name with null
 * checks, and writes both to the text views.
 */
package com.cylavik.discovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.ArticleModel;
import com.cylavik.discovery.BR;

public class ItemTextViewTypeBindingImpl extends ItemTextViewTypeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView categoryView;

    public ItemTextViewTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves three tagged views: index 0 root, 1 title (handed to the
        // superclass), 2 category.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTextViewTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryView = (android.widget.TextView) bindings[2];
        this.categoryView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so both text views get the null item's text even before setItem
        // is called.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the whole-binding bit; together with the item bit 0x1 it forms the 0x3 mask
            // tested in executeBindings.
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
    public void setItem(@Nullable ArticleModel.ArticleItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing inside the lock means a setItem that runs during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.ArticleModel.ArticleItemModel item = this.mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemCategoryName = null;
        com.oblalor.android.network.model.ArticleModel.ArticleItemModel.Category itemCategory = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or a null category leaves the strings null, so the text views are
                // set to null instead of keeping the text they showed before.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.category
                    itemCategory = item.category;
                }


                if (itemCategory != null) {
                    // read item.category.name
                    itemCategoryName = itemCategory.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, itemCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item id is handled; other ids return false, and the value is cast without a
        // type check.
        boolean variableSet = true;
        if (com.cylavik.discovery.BR.item == variableId) {
            setItem((ArticleModel.ArticleItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
