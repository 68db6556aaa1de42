/*
 * Fills two text rows from two articles. Each row shows "category | title" and is hidden when
 * either part is empty, and a tap on a row sends that row's article to the fragment. Setters set
 * bits 0x1 (first article), 0x2 (second article) or 0x4 (fragment) in mDirtyFlags and request a
 * rebind, while 0x8 marks a full pass. executeBindings takes and clears the bits, recomputes only
 * the rows whose article changed and then writes the views. Two listeners with source ids 1 and 2
 * select the article, and the fragment and articles are read at click time.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.network.model.home.Article;
import com.cylavik.home.BR;
import com.cylavik.home.HomeChannelFragment;
import com.cylavik.home.generated.callback.OnClickListener;

public class LayoutHomeChannelAdBindingImpl extends LayoutHomeChannelAdBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id here, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public LayoutHomeChannelAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root layout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeChannelAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies the masks 0x9, 0xa and 0x8, so the first pass fills both rows and
                // attaches both click listeners.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false, and values are cast without checks.
        boolean variableSet = true;
        if (BR.article == variableId) {
            setArticle((Article) variable);
        }
        else if (BR.secondArticle == variableId) {
            setSecondArticle((Article) variable);
        }
        else if (BR.channelFragment == variableId) {
            setChannelFragment((HomeChannelFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    @Override
    public void setSecondArticle(Article SecondArticle) {
        this.mSecondArticle = SecondArticle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondArticle);
        super.requestRebind();
    }
    @Override
    public void setChannelFragment(HomeChannelFragment ChannelFragment) {
        this.mChannelFragment = ChannelFragment;
        synchronized(this) {
            // No binding block tests 0x4, so setting the fragment changes no view; the fragment is
            // read only when a row is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.channelFragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so bits set during the pass wait for the
            // next one.
            mDirtyFlags = 0;
        }
        Article article = mArticle;
        Article secondArticle = mSecondArticle;
        HomeChannelFragment channelFragment = mChannelFragment;
        String articleTitle = null;
        String articleCategoryText = null;
        String articleCategoryTextArticleTitle = null;
        int articleVisibility = 0;
        String secondArticleTitle = null;
        String secondArticleCategoryText = null;
        String secondArticleCategoryTextSecondArticleTitle = null;
        int secondArticleVisibility = 0;

        // Runs when the first article changed or on a full pass; a null article leaves both parts
        // null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (article != null) {
                    articleCategoryText = article.categoryText;
                    articleTitle = article.title;
                }

                // For example, category "News" and title "Launch" give the row text "News |
                // Launch".
                String articleCategoryPrefix = articleCategoryText + " | ";
                boolean articleCategoryTextEmpty = TextUtils.isEmpty(articleCategoryText);
                boolean articleTitleEmpty = TextUtils.isEmpty(articleTitle);
                articleCategoryTextArticleTitle = articleCategoryPrefix + articleTitle;
                // the line is hidden when either part is missing
                boolean articleHidden = articleCategoryTextEmpty | articleTitleEmpty;
            if((dirtyFlags & 0x9L) != 0) {
                if(articleHidden) {
                        // High bits set here stay in the local copy and steer nothing below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // GONE also frees the row's space in the layout, not just its pixels.
                articleVisibility = articleHidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (secondArticle != null) {
                    secondArticleTitle = secondArticle.title;
                    secondArticleCategoryText = secondArticle.categoryText;
                }

                boolean secondArticleTitleEmpty = TextUtils.isEmpty(secondArticleTitle);
                boolean secondArticleCategoryTextEmpty = TextUtils.isEmpty(secondArticleCategoryText);
                String secondArticleCategoryPrefix = secondArticleCategoryText + " | ";
                // The same rule applies as for the first row: an empty title or an empty category
                // hides the second row.
                boolean secondArticleHidden = secondArticleTitleEmpty | secondArticleCategoryTextEmpty;
                secondArticleCategoryTextSecondArticleTitle = secondArticleCategoryPrefix + secondArticleTitle;
            if((dirtyFlags & 0xaL) != 0) {
                if(secondArticleHidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                secondArticleVisibility = secondArticleHidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full pass, because both callback objects are fixed
            // after construction.
            this.titleTv.setOnClickListener(mCallback2);
            this.subtitleTv.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A row's text and visibility change together, and only when its own article bit or
            // the full-pass bit is set.
            TextViewBindingAdapter.setText(this.titleTv, articleCategoryTextArticleTitle);
            this.titleTv.setVisibility(articleVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTv, secondArticleCategoryTextSecondArticleTitle);
            this.subtitleTv.setVisibility(secondArticleVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId selects the row: 1 is titleTv with the first article, and 2 is subtitleTv with
        // the second.
        switch(sourceId) {
            case 2: {
                HomeChannelFragment channelFragment = mChannelFragment;
                Article secondArticle = mSecondArticle;
                boolean channelFragmentJavaLangObjectNull = false;
                channelFragmentJavaLangObjectNull = (channelFragment) != (null);
                // With a null fragment the click is dropped. The article itself may be null and is
                // passed on as it is.
                if (channelFragmentJavaLangObjectNull) {
                    channelFragment.onArticleClick(secondArticle);
                }
                break;
            }
            case 1: {
                HomeChannelFragment channelFragment = mChannelFragment;
                boolean channelFragmentJavaLangObjectNull = false;
                Article article = mArticle;
                channelFragmentJavaLangObjectNull = (channelFragment) != (null);
                if (channelFragmentJavaLangObjectNull) {
                    channelFragment.onArticleClick(article);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
