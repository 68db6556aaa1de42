package com.oblalor.android.haoche_c.ui.search.model;

/**
 * The observable state of the search page, under the name the old app package uses.
 */
public class SearchObservableModel extends com.cylavik.search.model.SearchObservableModel {
}
