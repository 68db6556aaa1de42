/*
 * Two data-binding flags, both starting false, for whether suggestions and history exist.
 */
package com.torsavex.cylavik.bl.wares.search.model;

import androidx.databinding.ObservableBoolean;

public class SearchObservableModel {
    public ObservableBoolean mHasSuggestion = new ObservableBoolean(false);

    public ObservableBoolean mHasHistory = new ObservableBoolean(false);
}
