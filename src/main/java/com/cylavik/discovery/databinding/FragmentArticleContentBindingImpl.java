/*
 * Binds an article's author and title, a like count and a like state into the content layout, and
 * forwards like-icon clicks to a listener the caller supplies. Setters mark bits in dirtyFlags
 * (0x1 like count, 0x2 like state, 0x4 article, 0x8 click listener, 0x10 full invalidate) and
 * request a rebind, and executeBindings updates views grouped by mask. The two observable
 * variables are also registered as local fields 0 and 1, so a later value change reaches
 * onFieldChange, sets the same bits and rebinds without the setter being called. The click
 * listener is read only at click time, in onCallbackClick.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cylavik.discovery.BR;
import com.cylavik.discovery.R;

public class FragmentArticleContentBindingImpl extends FragmentArticleContentBinding implements com.cylavik.discovery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the view with R.id.recycler_view in slot 5 of the mapped array; it has no
        // expression and is only exposed as a field.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final TextView likeCountView;

    public FragmentArticleContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 for the bound views and 5 for the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentArticleContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding tracks, matching the registration slots
        // 0 and 1 used by the observable setters.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.likeIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.likeCountView = (android.widget.TextView) bindings[4];
        this.likeCountView.setTag(null);
        this.authorView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.cylavik.discovery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit remains; every mask in executeBindings includes 0x10,
            // so this refreshes all views.
            dirtyFlags = 0x10L;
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
    public void setLikeCount(@Nullable android.databinding.ObservableField<java.lang.Integer> LikeCount) {
        // Registers this binding as an observer of the field in slot 0, replacing any field
        // registered there before; onFieldChange maps slot 0 to onChangeLikeCount.
        this.updateRegistration(0, LikeCount);
        this.likeCount = LikeCount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.likeCount);
        super.requestRebind();
    }

    @Override
    public void setLikeState(@Nullable android.databinding.ObservableBoolean LikeState) {
        this.updateRegistration(1, LikeState);
        this.likeState = LikeState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.likeState);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No mask in executeBindings tests 0x8, because the listener is only read when a click
            // happens.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * @return true if the field data is invalidated. False if not.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for likeCount and 1 for
        // likeState.
        switch (localFieldId) {
            case 0 :
                return onChangeLikeCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLikeState((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLikeCount(android.databinding.ObservableField<java.lang.Integer> LikeCount, int fieldId) {
        // Only a BR._all notification invalidates, which is the id these observables report when
        // their value is set.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLikeState(android.databinding.ObservableBoolean LikeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setArticle(@Nullable com.oblalor.android.network.model.ArticleDetailModel.Article Article) {
        this.article = Article;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer likeCountGet = null;
        android.databinding.ObservableField<java.lang.Integer> likeCount = this.likeCount;
        com.oblalor.android.network.model.ArticleDetailModel.Article article = this.article;
        java.lang.String likeCountText = null;
        java.lang.String articleAuthor = null;
        java.lang.String articleTitle = null;
        android.graphics.drawable.Drawable likeDrawable = null;
        android.databinding.ObservableBoolean likeState = this.likeState;
        boolean likeStateGetBoolean = false;
        boolean likeStateNotGet = false;

        // 0x11 covers the like count or a full invalidate. A count of 12 gives "12" followed by
        // the suffix, and a null field or null value gives "null" followed by it.
        if ((dirtyFlags & 0x11L) != 0) {
            // read likeCount.get()
            if (likeCount != null) {
                likeCountGet = likeCount.get();
            }
            // read likeCount.get() + "\u4eba\u559c\u6b22"
            likeCountText = java.lang.String.valueOf(likeCountGet) + "\u4eba\u559c\u6b22";
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // With article null, author and title stay null and both text views are set to
                // null.
                if (article != null) {
                    // read article.author
                    articleAuthor = article.author;
                    // read article.title
                    articleTitle = article.title;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read likeState.get()
            if (likeState != null) {
                likeStateGetBoolean = likeState.get();
            }
            if (likeStateGetBoolean) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            // read !likeState.get()
            likeStateNotGet = !likeStateGetBoolean;
            // read likeState.get() ? like_select : like_unselected
            likeDrawable = ViewDataBinding.getDrawableFromResource(likeIcon, likeStateGetBoolean ? R.drawable.like_select : R.drawable.like_unselected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.likeIcon, likeDrawable);
            // setOnClick installs the callback together with the clickable state taken from
            // likeStateNotGet.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.likeIcon, mCallback5, likeStateNotGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, likeCountText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, articleAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A click with no listener set does nothing.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell the variable was not applied.
        boolean variableSet = true;
        if (com.cylavik.discovery.BR.likeCount == variableId) {
            setLikeCount((android.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (com.cylavik.discovery.BR.likeState == variableId) {
            setLikeState((android.databinding.ObservableBoolean) variable);
        }
        else if (com.cylavik.discovery.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.cylavik.discovery.BR.article == variableId) {
            setArticle((com.oblalor.android.network.model.ArticleDetailModel.Article) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
