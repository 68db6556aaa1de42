/*
 * Binds one article item to a small-image row: an image view, a title text view and a category
 * text view inside a relative layout root. Setting the item or invalidating raises bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock. It then reads the title, the category name and the first image URL from the item
 * and pushes them into the views. The first image URL is read only when the image list has at
 * least one entry; otherwise a null URL goes to the image loader.
 */
package com.cylavik.discovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.ArticleModel;
import com.cylavik.discovery.BR;

public class ItemSingleImgSmallViewTypeBindingImpl extends ItemSingleImgSmallViewTypeBinding  {

    /**
     * Both tables are null, so mapBindings resolves every view from its binding tag and none by
     * resource id.
     */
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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView categoryView;

    public ItemSingleImgSmallViewTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views, which the private constructor casts in order:
        // 0 root layout, 1 image, 2 title, 3 category.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSingleImgSmallViewTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once it has been resolved from the bindings
        // array.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryView = (android.widget.TextView) bindings[3];
        this.categoryView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills the views even before an item is set.
        invalidateAll();
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2, the bit that
     * forces a full bind.
     */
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
            // A nonzero mask means a set or an invalidate has happened since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setArticleItem(@Nullable ArticleModel.ArticleItemModel ArticleItem) {
        this.articleItem = ArticleItem;
        synchronized(this) {
            // Bit 0x1 records the item change; it is ORed in so a pending 0x2 bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset inside the lock, so a set that arrives during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleItemModelImageListGetImageList0 = null;
        java.lang.String articleItemModelTitle = null;
        java.lang.String articleItemModelCategoryName = null;
        ArticleModel.ArticleItemModel articleItem = this.articleItem;
        java.lang.String articleItemModelCategoryImageImageList0;
        int articleItemModelImageListSize = 0;
        ArticleModel.ArticleItemModel.Category articleItemModelCategory = null;
        java.util.List<java.lang.String> articleItemModelImageList = null;
        boolean articleItemModelImageListSizeGreaterThanEqual1 = false;

        // Mask 0x3 covers both the item bit and the invalidate bit, so either one rereads the
        // item. A null item leaves title, category and image list null, and the size stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (articleItem != null) {
                    // read articleItem.imageList
                    articleItemModelImageList = articleItem.imageList;
                    // read articleItem.title
                    articleItemModelTitle = articleItem.title;
                    // read articleItem.category
                    articleItemModelCategory = articleItem.category;
                }


                if (articleItemModelImageList != null) {
                    // read articleItem.imageList.size()
                    articleItemModelImageListSize = articleItemModelImageList.size();
                }
                if (articleItemModelCategory != null) {
                    // read articleItem.category.name
                    articleItemModelCategoryName = articleItemModelCategory.name;
                }


                // read articleItem.imageList.size() >= 1
                articleItemModelImageListSizeGreaterThanEqual1 = (articleItemModelImageListSize) >= (1);
            // The size test picks one of two local bits: 0x8 when the list has an entry, 0x4 when
            // it is empty or missing. Only 0x8 leads to get(0). Example: a list of three URLs
            // gives size 3 and bit 0x8, so the first URL is loaded; an empty list gives 0x4 and a
            // null URL.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleItemModelImageListSizeGreaterThanEqual1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The image list is read again here because this block runs only after 0x8 was set in the
        // step above.
        if (((dirtyFlags & 0x8L) != 0)) {

                if (articleItem != null) {
                    // read articleItem.imageList
                    articleItemModelImageList = articleItem.imageList;
                }


                if (articleItemModelImageList != null) {
                    // read articleItem.imageList.get(0)
                    articleItemModelImageListGetImageList0 = articleItemModelImageList.get(0);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

                // read articleItem.imageList.size() >= 1 ? articleItem.imageList.get(0) : null
                articleItemModelCategoryImageImageList0 = ((articleItemModelImageListSizeGreaterThanEqual1) ? (articleItemModelImageListGetImageList0) : (null));
        }
        else {

                // read null
                articleItemModelCategoryImageImageList0 = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The chosen URL is null when the list is empty or the item is null. The category and
            // title go to TextViewBindingAdapter.setText, so null fields reach the views as null.
            DraweeViewBindingAdapter.loadImage(this.imageView, articleItemModelCategoryImageImageList0, 0, "small_img@article_list", null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, articleItemModelCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleItemModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): articleItem
        flag 1 (0x2L): null
        flag 2 (0x4L): articleItem.imageList.size() >= 1 ? articleItem.imageList.get(0) : null
        flag 3 (0x8L): articleItem.imageList.size() >= 1 ? articleItem.imageList.get(0) : null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the articleItem id is accepted, and the value is cast without a type check. Any
        // other id returns false, telling the caller that the variable was not handled.
        boolean variableSet = true;
        if (com.cylavik.discovery.BR.articleItem == variableId) {
            setArticleItem((ArticleModel.ArticleItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
