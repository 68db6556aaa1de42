package com.oblalor.android.haoche_c.ui.search.model;

/**
 * The observable state of the search page, under the name the old app package uses.
 */
public class SearchObservableModel extends com.cylavik.search.model.SearchObservableModel {
    /**
     * Whether hot searches exist; the search layout shows its suggestion pop only while this is
     * true.
     */
    public android.databinding.ObservableBoolean hasHot = new android.databinding.ObservableBoolean(false);
}
