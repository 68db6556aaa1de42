/*
 * Holds one ObservableBoolean, false at start, that bound views can observe.
 */
package com.cylavik.search.model;

import androidx.databinding.ObservableBoolean;

public class SearchObservableModel {
    public ObservableBoolean observableFlag = new ObservableBoolean(false);
}
