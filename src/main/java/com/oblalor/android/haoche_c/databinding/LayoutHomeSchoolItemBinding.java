/*
 * Binds one article card: an image, a category label and a title taken from an Article. setArticle
 * stores the article, sets bit 0x1 and requests a rebind, and executeBindings then reads the three
 * fields and pushes them into the views. A null article still runs the view setters, passing null
 * for every value instead of skipping them. Bit 0x2 marks a full rebind, which runs after
 * construction through invalidateAll.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.Article;
import com.oblalor.android.view.BorderTextView;

public class LayoutHomeSchoolItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIdMap = null;
    @NonNull
    public final BorderTextView category;
    @NonNull
    public final SimpleDraweeView image;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private Article article;
    @NonNull
    private final TextView title;

    public LayoutHomeSchoolItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: the root container at 0, the title at 1, the category at 2 and the image at
        // 3; all of them are tagged, so no id map is needed.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, LayoutHomeSchoolItemBinding.includes, LayoutHomeSchoolItemBinding.viewsIdMap);
        this.image = (SimpleDraweeView) bindings[3];
        (this.image).setTag((Object) null);
        this.category = (BorderTextView) bindings[2];
        (this.category).setTag((Object) null);
        (this.container = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.title = (TextView) bindings[1]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes executeBindings refresh all three views whether or not an article has
            // been set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void setArticle(@Nullable final Article article) {
        this.article = article;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Article article = this.article;
        String title = null;
        String categoryText = null;
        String imgUrl = null;
        // The field reads are guarded against a null article, so a null article leaves title,
        // categoryText and imgUrl null.
        if ((dirtyFlags & 0x3L) != 0x0L && article != null) {
            title = article.title;
            categoryText = article.categoryText;
            imgUrl = article.imgUrl;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The image is loaded through DraweeViewBindingAdapter.loadImage with the same fixed
            // extra arguments for every article card, even when imgUrl is null.
            DraweeViewBindingAdapter.loadImage(this.image, imgUrl, 0, "article_home", (String) null);
            TextViewBindingAdapter.setText(this.category, categoryText);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.article == variableId) {
            // Returns false for any variable id other than article; a value of another type throws
            // ClassCastException.
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
