/*
 * Holds two observable Boolean flags, showSubscribe and showLogin, both null until set.
 */
package com.oblalor.android.haoche_c.ui.main.model;

import androidx.databinding.ObservableField;

public class MainObservableModel {

    public final ObservableField<Boolean> showSubscribe = new ObservableField<>();

    public final ObservableField<Boolean> showLogin = new ObservableField<>();

}
