package com.oblalor.android.haoche_c.ui.buylist.filter;

/**
 * The observable state of the buy-list filter bar, under the name the old app package imports.
 */
public class FilterBarObservableModel extends com.cylavik.buy.model.FilterBarObservableModel {
}
