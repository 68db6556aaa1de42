/*
 * Holds data-binding observables for a subscribe control: a visibility flag, an integer status
 * starting at 0, and two button labels.
 */
package com.torsavex.cylavik.bl.wares.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class SubscribeObservableModel {
    public ObservableBoolean mIsShow = new ObservableBoolean(false);

    public ObservableInt mSubscribeStatus = new ObservableInt(0);

    public ObservableField<String> mSelectTopBtn = new ObservableField<>("订阅");

    public ObservableField<String> mUnSelectTopBtn = new ObservableField<>("已订阅");
}
