/*
 * Fills a school-article item from an Article: its image URL goes to the image view, its category
 * text to the bordered text view and its title to a text view in the root layout. setArticle and
 * setVariable mark bit 0x1 and request a rebind, and invalidateAll marks bit 0x2. executeBindings
 * copies and clears the bits under the lock, then reads the article once and writes all three
 * views.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;

public class LayoutHomeSchoolItemBindingImpl extends LayoutHomeSchoolItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public LayoutHomeSchoolItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views are located: index 0 is the root LinearLayout, 1 the title TextView, 2
        // the category view and 3 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeSchoolItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.oblalor.android.view.BorderTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.categoryView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. The cast throws if a non-Article object is passed for
        // BR.article, while null is accepted and clears the views on the next pass.
        if (BR.article == variableId) {
            setArticle((com.oblalor.android.network.model.home.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(com.oblalor.android.network.model.home.Article Article) {

        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    /**
     * 执行 View 赋值的地方
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are registered, so nothing marks this binding dirty
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.home.Article article = this.article;
        java.lang.String articleTitle = null;
        java.lang.String articleCategoryText = null;
        java.lang.String articleImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null article all three strings stay null, so the image loader gets a null
                // URL and both text views are given null text.
                if (article != null) {
                    // read article.title
                    articleTitle = article.title;
                    // read article.categoryText
                    articleCategoryText = article.categoryText;
                    // read article.imgUrl
                    articleImgUrl = article.imgUrl;
                }
        }
        // Either bit in mask 0x3 refreshes every view; for example, a new article gives a snapshot
        // of 0x1, and all three views are written.
        if ((dirtyFlags & 0x3L) != 0) {
                    com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, articleImgUrl,
                            0, "article_home", (java.lang.String) null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, articleCategoryText);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, articleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
