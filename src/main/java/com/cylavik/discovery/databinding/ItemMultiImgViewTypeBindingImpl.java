/*
 * Fills a multi-image article row from an ArticleModel.ArticleItemModel with up to three images
 * from imageList, the category name and the title. setArticleItem stores the item, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets 0x2 and runs from the constructor so the first
 * pass always binds. executeBindings copies and clears the flags and reads the item's fields
 * null-safely. It then sets extra bits that decide which list indexes are read, so an index is
 * fetched only when the list's size exceeds it.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.ArticleModel;
import com.cylavik.discovery.R;

public class ItemMultiImgViewTypeBindingImpl extends ItemMultiImgViewTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_img is located by id rather than by a binding tag. It lands in slot 6 of the 7 slots,
        // after the root (0), title (1), three images (2 to 4) and category text (5).
        sViewsWithIds.put(R.id.ll_img, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemMultiImgViewTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMultiImgViewTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the category TextView, which is private, so only this class writes to it.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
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
        java.util.List<java.lang.String> articleItemImageList = null;
        // Locals start as null, 0 or false, so any branch that is not taken binds an empty value.
        int articleItemImageListSize = 0;
        boolean articleItemImageListSizeMoreThanTwo = false;
        boolean articleItemImageListSizeMoreThanZero = false;
        boolean articleItemImageListSizeMoreThanOne = false;
        java.lang.String articleItemImageListGet0 = null;
        java.lang.String articleItemImageListGet1 = null;
        java.lang.String articleItemImageListGet2 = null;
        java.lang.String articleItemCategoryName = null;
        com.oblalor.android.network.model.ArticleModel.ArticleItemModel.Category articleItemCategory = null;
        com.oblalor.android.network.model.ArticleModel.ArticleItemModel articleItem = this.articleItem;
        java.lang.String articleItemTitle = null;

        // dirty flag values
        long articleItemDirtyFlags = dirtyFlags & 0x3L;
        if (articleItemDirtyFlags != 0) {
                // A null item leaves list, category and title null, so the size stays 0 and every
                // image and text is bound to null.
                if (articleItem != null) {
                    // read articleItem.imageList
                    articleItemImageList = articleItem.imageList;
                    // read articleItem.category
                    articleItemCategory = articleItem.category;
                    // read articleItem.title
                    articleItemTitle = articleItem.title;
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
            // Each size test chooses one branch bit. For example, a list of two images gives size
            // 2, so 0x80 and 0x8 are set (read indexes 0 and 1) while 0x10 records that index 2 is
            // not read.
            articleItemImageListSizeMoreThanTwo = articleItemImageListSize > 2;
            articleItemImageListSizeMoreThanZero = articleItemImageListSize > 0;
            articleItemImageListSizeMoreThanOne = articleItemImageListSize > 1;
            // Inside this block these 0x3 checks always pass, since only higher bits are ever
            // added to dirtyFlags here; they just gate the choice of branch bits.
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x20: read image 2, 0x10: no image 2
                dirtyFlags = (articleItemImageListSizeMoreThanTwo) ? (dirtyFlags | 0x20L) : (dirtyFlags | 0x10L);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x80: read image 0, 0x40: no image 0
                dirtyFlags = (articleItemImageListSizeMoreThanZero) ? (dirtyFlags | 0x80L) : (dirtyFlags | 0x40L);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8: read image 1, 0x4: no image 1
                dirtyFlags = (articleItemImageListSizeMoreThanOne) ? (dirtyFlags | 0x8L) : (dirtyFlags | 0x4L);
            }
        }

        // Each get runs only when its branch bit is set, and that bit is set only when the size
        // exceeds the index; the null check covers a null list.
        if ((dirtyFlags & 0x80L) != 0) {
            if (articleItemImageList != null) {
                // read articleItem.imageList.get(0)
                articleItemImageListGet0 = articleItemImageList.get(0);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (articleItemImageList != null) {
                // read articleItem.imageList.get(2)
                articleItemImageListGet2 = articleItemImageList.get(2);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (articleItemImageList != null) {
                // read articleItem.imageList.get(1)
                articleItemImageListGet1 = articleItemImageList.get(1);
            }
        }

        // Any index whose size test failed is reset to null, so a short list passes null to
        // loadImage for the missing images.
        if (articleItemDirtyFlags != 0) {
                if (!articleItemImageListSizeMoreThanOne) {
                    articleItemImageListGet1 = null;
                }
                if (!articleItemImageListSizeMoreThanTwo) {
                    articleItemImageListGet2 = null;
                }
                if (!articleItemImageListSizeMoreThanZero) {
                    articleItemImageListGet0 = null;
                }
        }

        // All five views are rebound on any item change, and each image load uses the same 0 and
        // "multi_img@article_list" arguments.
        if (articleItemDirtyFlags != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageFirst, articleItemImageListGet0, 0, "multi_img@article_list", null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageSecond, articleItemImageListGet2, 0, "multi_img@article_list", null);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageThird, articleItemImageListGet1, 0, "multi_img@article_list", null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, articleItemCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleItemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.articleItem is accepted; other ids return false and leave the row unchanged.
        if (com.cylavik.discovery.BR.articleItem == variableId) {
            setArticleItem((ArticleModel.ArticleItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
