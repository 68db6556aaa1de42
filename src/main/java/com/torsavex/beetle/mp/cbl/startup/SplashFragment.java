/*
 * Routed fragment that only inflates the splash layout as its content and returns null for both
 * slide animations.
 */
package com.torsavex.beetle.mp.cbl.startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.cbl.common.base.GBaseUiFragment;

@Route(path = "/beetle_startup/splash")
public class SplashFragment extends GBaseUiFragment {

    /**
     * Holds the inflated splash root, assigned each time createContentView runs.
     */
    private View rootView;

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.mp_fragment_splash, viewGroup, false);
        return rootView;
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }
}
