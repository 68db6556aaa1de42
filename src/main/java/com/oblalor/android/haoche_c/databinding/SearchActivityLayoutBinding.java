/*
 * Declares the search screen binding: one bindable search model, references to the root, scroll
 * view, content layout and pop-up RecyclerView, and five nested section bindings. The constructor
 * stores each nested binding and registers it with setContainedBinding right away. The subclass
 * supplies setSearchModel and the view updates.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblalor.android.haoche_c.ui.search.model.SearchObservableModel;

public abstract class SearchActivityLayoutBinding extends ViewDataBinding {
    @Bindable
    protected SearchObservableModel mSearchModel;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * hotSectionTop and hotSectionBottom share one binding type but are separate instances, each
     * registered on its own.
     */
    @NonNull
    public final SearchHotSectionLayoutBinding hotSectionTop;
    @NonNull
    public final SearchHotSectionLayoutBinding hotSectionBottom;
    @NonNull
    public final SearchWatchingSectionLayoutBinding watchingSection;
    @NonNull
    public final RecyclerView popList;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SearchActivityTitleBarLayoutBinding titleBar;
    @NonNull
    public final SearchSuggestionPopLayoutBinding suggestionPop;

    /**
     * Like PopCityTitleNewBinding, this type builds on the android.databinding and support library
     * packages, while the other popup bindings shown use androidx.
     */
    protected SearchActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, SearchHotSectionLayoutBinding hotSectionTop, SearchHotSectionLayoutBinding hotSectionBottom, SearchWatchingSectionLayoutBinding watchingSection, RecyclerView popList, LinearLayout contentLayout, NestedScrollView scrollView, SearchActivityTitleBarLayoutBinding titleBar, SearchSuggestionPopLayoutBinding suggestionPop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.hotSectionTop = hotSectionTop;
        setContainedBinding(this.hotSectionTop);
        this.hotSectionBottom = hotSectionBottom;
        setContainedBinding(this.hotSectionBottom);
        this.watchingSection = watchingSection;
        setContainedBinding(this.watchingSection);
        this.popList = popList;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.suggestionPop = suggestionPop;
        setContainedBinding(this.suggestionPop);
    }
    /**
     * Abstract; the subclass decides how the model's values reach the views.
     */
    public abstract void setSearchModel(@Nullable SearchObservableModel searchModel);
}
