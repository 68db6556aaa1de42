/*
 * Base binding for the intention collection layout. It exposes eleven views plus two bindable
 * variables, a click listener and an IntentionCollectionCalServiceModel. The constructor only
 * stores the views passed to it. Each variable is set through an abstract setter that a concrete
 * subclass implements; that subclass maps the view tree and decides what a rebind writes to the
 * views.
 */
package com.cylavik.startup.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Being abstract, this class is never created directly; a concrete subclass supplies the views and
 * implements both setters.
 */
public abstract class FragmentIntentionCollectionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView actionButton;
    /**
     * One of two recycler views in this layout; questionList is the other.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView optionList;
    @NonNull
    public final android.widget.LinearLayout optionContainer;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Uses the module's own MaxHeightScrollView type rather than a platform scroll view.
     */
    @NonNull
    public final com.cylavik.startup.view.MaxHeightScrollView scrollContainer;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.LinearLayout footerContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView questionList;
    @NonNull
    public final android.widget.TextView footerText;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * The second bound variable, read by a subclass when it rebinds.
     */
    @Bindable
    protected com.oblalor.android.network.model.startup.IntentionCollectionCalServiceModel mCalServiceModel;

    /**
     * The views must be passed in exactly this parameter order, since each one is stored into the
     * field of the same position. _localFieldCount tells the base class how many observable fields
     * to track.
     */
    protected FragmentIntentionCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionButton
        , android.support.v7.widget.RecyclerView optionList
        , android.widget.LinearLayout optionContainer
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , com.cylavik.startup.view.MaxHeightScrollView scrollContainer
        , android.widget.TextView hintView
        , android.widget.LinearLayout footerContainer
        , android.support.v7.widget.RecyclerView questionList
        , android.widget.TextView footerText
        ) {
        // The base class is set up with the root and field count before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.optionList = optionList;
        this.optionContainer = optionContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.scrollContainer = scrollContainer;
        this.hintView = hintView;
        this.footerContainer = footerContainer;
        this.questionList = questionList;
        this.footerText = footerText;
    }

    /**
     * A concrete subclass stores the listener and schedules a rebind. Passing null is allowed by
     * the annotation.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    /**
     * Accepts null, as marked. A concrete subclass decides which views read this model.
     */
    public abstract void setCalServiceModel(@Nullable com.oblalor.android.network.model.startup.IntentionCollectionCalServiceModel calServiceModel);
}
