/*
 * Fills a large single-image article row from an ArticleModel.ArticleItemModel with the first
 * entry of imageList, the category name and the title. setArticleItem records dirty bit 0x1 and
 * invalidateAll records bit 0x2, each followed by a rebind request. The constructor calls
 * invalidateAll, so the first pass binds even with no item. executeBindings copies and clears the
 * flags under the lock, reads fields null-safely and loads index 0 only when the list is
 * non-empty.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.ArticleModel;

public class ItemSingleImgBigViewTypeBindingImpl extends ItemSingleImgBigViewTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSingleImgBigViewTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root LinearLayout (0), title (1), image (2) and category TextView (3). None
        // needs an id lookup, so sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSingleImgBigViewTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: articleItem changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;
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
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setArticleItem(@Nullable ArticleModel.ArticleItemModel ArticleItem) {
        this.articleItem = ArticleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylavik.discovery.BR.articleItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.oblalor.android.network.model.ArticleModel.ArticleItemModel articleItem = this.articleItem;
        boolean articleItemImageListSizeMoreThanZero = false;
        int articleItemImageListSize = 0;
        java.lang.String articleItemImageListGetArticleItemImageListSize0Index0 = null;
        java.util.List<java.lang.String> articleItemImageList = null;
        java.lang.String articleItemTitle = null;
        java.lang.String articleItemCategoryName = null;
        com.oblalor.android.network.model.ArticleModel.ArticleItemModel.Category articleItemCategory = null;
        // variable declarations
        java.lang.String articleItemImageListGetArticleItemImageListSize0Index0JavaLangObjectNull = null;

        // dirty flag values
        long articleItemDirtyFlags = dirtyFlags & 0x3L;
        if (articleItemDirtyFlags != 0) {
                if (articleItem != null) {
                    // read articleItem.title
                    articleItemTitle = articleItem.title;
                    // read articleItem.imageList
                    articleItemImageList = articleItem.imageList;
                    // read articleItem.category
                    articleItemCategory = articleItem.category;
                }

            // null checks
                if (articleItemImageList != null) {
                    // read articleItem.imageList.size()
                    articleItemImageListSize = articleItemImageList.size();
                }
                // null check along path: articleItem.category
                if (articleItemCategory != null) {
                    // read articleItem.category.name
                    articleItemCategoryName = articleItemCategory.name;
                }
            // read articleItem.imageList.size() > 0
            articleItemImageListSizeMoreThanZero = ((articleItemImageListSize) > (0));
            // The branch bit goes into articleItemDirtyFlags, not dirtyFlags, and the later checks
            // read that same variable. For example, a list of three gives 0x8 (read index 0),
            // while an empty or null list gives 0x4.
            if((articleItemDirtyFlags & 0x3L) != 0) {
                // 0x8: read image 0, 0x4: no image
                articleItemDirtyFlags = (articleItemImageListSizeMoreThanZero) ? (articleItemDirtyFlags | 0x8L) : (articleItemDirtyFlags | 0x4L);
            }
        }

        // get(0) runs only with bit 0x8, which requires a size above 0, so an empty list is never
        // indexed.
        if ((articleItemDirtyFlags & 0x8L) != 0) {
            // read articleItem.imageList.get(0)
            if (articleItemImageList == null) {
                articleItemImageListGetArticleItemImageListSize0Index0 = null;
            } else {
                articleItemImageListGetArticleItemImageListSize0Index0 = articleItemImageList.get(0);
            }
        }
        // read articleItem.imageList.size() > 0 ? articleItem.imageList.get(0) : null
        if ((articleItemDirtyFlags & 0x3L) != 0) {

                if (articleItemImageListSizeMoreThanZero) {
                    articleItemImageListGetArticleItemImageListSize0Index0JavaLangObjectNull = articleItemImageListGetArticleItemImageListSize0Index0;
                } else {
                    articleItemImageListGetArticleItemImageListSize0Index0JavaLangObjectNull = null;
                }
        }

        if (articleItemDirtyFlags != 0) {
            // Every load uses the same 0 and "big_img@article_list" arguments. The category name
            // goes to the private mboundView3 and the title to titleView.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, articleItemImageListGetArticleItemImageListSize0Index0JavaLangObjectNull, 0, "big_img@article_list", null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, articleItemCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleItemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Non-matching ids return false, and a value of another type fails the cast.
        if (com.cylavik.discovery.BR.articleItem == variableId) {
            setArticleItem((ArticleModel.ArticleItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
