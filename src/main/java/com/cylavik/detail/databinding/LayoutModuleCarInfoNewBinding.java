/*
 * Exposes the views of a vehicle information module: a divider, six row layouts, a horizontal
 * scroll view, a header text and a footer layout. It declares setters for a title and a click
 * listener. The constructor fixes the view references once. A subclass implements the setters to
 * push the title and listener into those views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only two bindable values, mClickListener and mTitle, both nullable. Everything else on this type
 * is a view reference.
 */
public abstract class LayoutModuleCarInfoNewBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mTitle;
    /**
     * Typed as a plain View, so only View-level operations such as visibility are available on it
     * without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final LinearLayout rowSix;
    /**
     * The six rows are separate final fields rather than a collection, so code that walks the rows
     * must name each one.
     */
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Several arguments, among them spareText and footerText, are not stored, so only footerLayout
     * of the footer views is reachable here. Arguments are positional and must follow this order.
     */
    protected LayoutModuleCarInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, LinearLayout rowOne, LinearLayout rowTwo
        , LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive
        , LinearLayout rowSix, HorizontalScrollView scrollView, AppCompatTextView headerText
        , TextView spareText, TextView footerText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
    }
    /**
     * Both setters accept null; the effect of clearing a value is decided by the subclass.
     */
    public abstract void setTitle(@Nullable String title);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
