/*
 * Splash fragment for the /startup/splash route; it inflates fragment_splash without attaching it
 * and keeps the view in splashView.
 */
package com.torsavex.cylavik.app.home.startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;

@Route(path = "/startup/splash")
public class SplashFragment extends GBaseUiFragment {
    private View splashView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        splashView = inflater.inflate(R.layout.fragment_splash, container, false);
        return splashView;
    }

    /**
     * Both slide animation hooks return null rather than an Animation, so the base class receives
     * no slide-in or slide-out animation.
     */
    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }
}
