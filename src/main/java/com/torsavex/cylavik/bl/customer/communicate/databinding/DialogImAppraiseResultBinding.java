/*
 * Holds the views and variables of an appraisal-result dialog for Android data binding: final
 * references to a close icon, a content container, two lists and three text views, plus a bindable
 * click listener and appraised flag. A concrete subclass fills the view fields from the inflated
 * layout and decides how the variables reach them.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogImAppraiseResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llAppraiseContent;

    @NonNull
    public final RecyclerView recyclerViewOptions;

    @NonNull
    public final RecyclerView recyclerViewStars;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected View.OnClickListener onClickListener;

    /**
     * Boxed Boolean, so it can be null; the subclass setter only stores it.
     */
    @Bindable
    protected Boolean mIsAppraised;

    /**
     * The view arguments must arrive in this order; the subclass passes 0 as the local field count
     * because none of its variables are observable objects.
     */
    protected DialogImAppraiseResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView ivClose, LinearLayout llAppraiseContent, RecyclerView recyclerViewOptions,
                                            RecyclerView recyclerViewStars, TextView tvContent, TextView tvLevel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llAppraiseContent = llAppraiseContent;
        this.recyclerViewOptions = recyclerViewOptions;
        this.recyclerViewStars = recyclerViewStars;
        this.tvContent = tvContent;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
    }

    /**
     * Only the listener gets an abstract setter here; the subclass forwards close-icon clicks to
     * whatever listener is stored.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
