/*
 * Declares the search screen's binding: references to the root layout, the ranking list and its
 * title, the results list, the search card area, the series card, the suggestion scroll view and
 * three included layouts' bindings, plus one bindable SearchObservableModel. The concrete subclass
 * supplies these from its binding slots and reacts to the model's flag.
 */
package com.cylavik.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.search.model.SearchObservableModel;

public abstract class SearchActivityLayoutBinding extends ViewDataBinding {

    @Bindable
    protected SearchObservableModel observableModel;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SearchHotSectionLayoutBinding hotSectionBinding;

    @NonNull
    public final RecyclerView rankRecyclerView;

    @NonNull
    public final TextView rankTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout searchCardLayout;

    @NonNull
    public final com.oblalor.android.view.SearchSeriesCardView seriesCardView;

    @NonNull
    public final NestedScrollView scrollSuggestion;

    @NonNull
    public final SearchActivityTitleBarLayoutBinding titleBarBinding;

    @NonNull
    public final SearchSuggestionPopLayoutBinding suggestionPopBinding;

    /**
     * Parameter order differs from field order: scrollSuggestion comes seventh and seriesCardView
     * eighth, so callers must pass them in that order.
     */
    protected SearchActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RelativeLayout rootLayout, SearchHotSectionLayoutBinding hotSectionBinding, RecyclerView rankRecyclerView, TextView rankTitle, RecyclerView recyclerView, LinearLayout searchCardLayout, NestedScrollView scrollSuggestion, com.oblalor.android.view.SearchSeriesCardView seriesCardView, SearchActivityTitleBarLayoutBinding titleBarBinding, SearchSuggestionPopLayoutBinding suggestionPopBinding) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.hotSectionBinding = hotSectionBinding;
        // Each included binding is registered as contained in this one; the title bar, hot section
        // and suggestion pop are all handled the same way.
        setContainedBinding(this.hotSectionBinding);
        this.rankRecyclerView = rankRecyclerView;
        this.rankTitle = rankTitle;
        this.recyclerView = recyclerView;
        this.searchCardLayout = searchCardLayout;
        this.scrollSuggestion = scrollSuggestion;
        this.seriesCardView = seriesCardView;
        this.titleBarBinding = titleBarBinding;
        setContainedBinding(this.titleBarBinding);
        this.suggestionPopBinding = suggestionPopBinding;
        setContainedBinding(this.suggestionPopBinding);
    }

    /**
     * Setting the model lets the subclass show or hide the suggestion pop from the model's
     * observableFlag.
     */
    public abstract void setObservableModel(@Nullable SearchObservableModel observableModel);
}
