/*
 * Holds a title TextView, two RecyclerViews and a NestedRightMoreLayout, plus two bindable values,
 * a Boolean ObservableField and a click listener, which the implementation class sets and reads.
 * The constructor only stores the four views; both bindable fields start as null.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

@SuppressWarnings("unchecked")
public abstract class LayoutNewHomeCarRecommendBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView autoScrollList;
    @NonNull
    public final com.oblalor.android.view.NestedRightMoreLayout nestScrollLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Set through setFlag in the implementation, which also registers it for change notices.
     */
    @Bindable
    protected androidx.databinding.ObservableField<Boolean> mFlag;
    /**
     * Stored by setClickListener without any dirty bit or rebind request.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    protected LayoutNewHomeCarRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView autoScrollList
        , com.oblalor.android.view.NestedRightMoreLayout nestScrollLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoScrollList = autoScrollList;
        this.nestScrollLayout = nestScrollLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
