/*
 * Binds one ListGuideModel.ContentModel onto a guide list row: the content and subtitle texts,
 * whether the whole row shows, and whether the subtitle block shows. setContent and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under
 * the lock, derives the values, then applies them together. The row has no click handling.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class ListGuideItemLayoutBindingImpl extends ListGuideItemLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is located by id, at slot 4. Slots 0 to 3 are the root layout, subtitle
        // layout, subtitle text and content text, in the order the private constructor casts them.
        sViewsWithIds.put(R.id.iv_point, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout subTitleLayout;
    private final android.widget.TextView contentView;

    public ListGuideItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListGuideItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleLayout = (android.widget.LinearLayout) bindings[1];
        this.subTitleLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        this.subTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone gives a full refresh because every apply block uses the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This binding answers to BR.model and routes it to setContent, which also notifies
        // BR.model; any other id returns false.
        if (BR.model == variableId) {
            setContent((com.cylavik.buy.model.ListGuideModel.ContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(com.cylavik.buy.model.ListGuideModel.ContentModel Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter running during this pass marks the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.buy.model.ListGuideModel.ContentModel content = mContent;
        boolean contentSubTitleEmpty = false;
        java.lang.String contentSubTitle = null;
        java.lang.String contentContent = null;
        boolean contentNull = false;
        int contentNullViewGONEViewVISIBLE = 0;
        boolean contentNullTrueContentSubTitleEmpty = false;

        // 0x3 is content (0x1) or full invalidate (0x2). The higher bits set below exist only in
        // the local copy; 0x4 marks non-null content and gates the subtitle emptiness check.
        if ((dirtyFlags & 0x3L) != 0) {
                if (content != null) {
                    // read content.subTitle
                    contentSubTitle = content.subTitle;
                    // read content.content
                    contentContent = content.content;
                }


                // read (content) == (null)
                contentNull = (content) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(contentNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read (content) == (null) ? View.GONE : View.VISIBLE
                contentNullViewGONEViewVISIBLE = ((contentNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only for non-null content. For null content contentSubTitleEmpty stays false, which
        // does not matter because the ternary below picks true whenever contentNull is set.
        if ((dirtyFlags & 0x4L) != 0) {
                // read TextUtils.isEmpty(content.subTitle)
                contentSubTitleEmpty = android.text.TextUtils.isEmpty(contentSubTitle);
            if((dirtyFlags & 0x4L) != 0) {
                if(contentSubTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        int contentSubTitleEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read (contentNull) ? (true) : (TextUtils.isEmpty(content.subTitle))
                contentNullTrueContentSubTitleEmpty = ((contentNull) ? (true) : (contentSubTitleEmpty));


                // read (contentNullTrueContentSubTitleEmpty) ? (View.GONE) : (View.VISIBLE)
                contentSubTitleEmptyViewGONEViewVISIBLE = ((contentNullTrueContentSubTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four updates share one flag test. With null content both text views are passed
            // null through the project's TextViewBindingAdapter.
            this.rootLayout.setVisibility(contentNullViewGONEViewVISIBLE);
            this.subTitleLayout.setVisibility(contentSubTitleEmptyViewGONEViewVISIBLE);
            com.cylavik.framework.core.views.TextViewBindingAdapter.setText(this.contentView, contentContent);
            com.cylavik.framework.core.views.TextViewBindingAdapter.setText(this.subTitleView, contentSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
