/*
 * A minimal splash fragment. It inflates the splash layout as its content and keeps a reference to
 * that view. It returns null from both animation hooks, so it supplies no enter or exit animation.
 * It reports its tag name from the QIDONG entry of the page type enum.
 */
package com.cylavik.startup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.startup.R;

public class SplashFragment extends BaseUiFragment {

    private View splashView;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        splashView = inflater.inflate(R.layout.fragment_splash, container, false);
        return splashView;
    }

    @Override
    protected Animation createEnterAnimation() {
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    @Override
    public String getTagName() {
        return PageType.QIDONG.getPageType();
    }
}
