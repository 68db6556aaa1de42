/*
 * Builds a splash feature page whose view is only the inflated layout, with no click handling and
 * no use of saved state.
 */
package com.oblalor.android.haoche_c.ui.splash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.R;

public class FeatureFragmentPage3 extends FeatureBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.feature_page3_layout, null);
    }
}
