/*
 * Finds the views of the article detail layout and tracks the binding's dirty state, with no
 * expression that writes to any view. The root scroll view and the content layout come from
 * mapBindings. executeBindings only clears dirtyFlags, so hasPendingBindings returns false after
 * each pass.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.discovery.R;

public class FragmentArticleDetailBindingImpl extends FragmentArticleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the view with R.id.layout_article_detail, which becomes contentLayout.
        sViewsWithIds.put(R.id.layout_article_detail, 1);
    }

    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public FragmentArticleDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root NestedScrollView and 1 for the content layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentArticleDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single full-invalidate bit forces one executeBindings pass, and that pass clears
            // it.
            dirtyFlags = 0x2L;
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
    public void setArticle(@Nullable com.oblalor.android.network.model.ArticleDetailModel.Article Article) {
    }

    /**
     * @return true if the field data is invalidated. False if not.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes never invalidate this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The article id is matched here and returns true, so callers see the variable as set.
        if (com.cylavik.discovery.BR.article == variableId) {
            setArticle((com.oblalor.android.network.model.ArticleDetailModel.Article) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
