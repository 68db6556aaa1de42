/*
 * Inflates the last splash feature page and wires its start button from the inherited
 * isFromSetting flag. When the flag is set the button is hidden; otherwise a click opens
 * SelectCityActivity and finishes the hosting activity.
 */
package com.oblalor.android.haoche_c.ui.splash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.SelectCityActivity;

public class FeatureFragmentPage4 extends FeatureBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.feature_page4_layout, null);
        View btnView = getStartButton(v);
        // INVISIBLE rather than GONE, so the hidden button still keeps its space in the layout.
        if (isFromSetting && btnView != null) {
            btnView.setVisibility(View.INVISIBLE);
        }
        if (btnView != null && !isFromSetting) {
            btnView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent i_main = new Intent(getActivity(), SelectCityActivity.class);
                    startActivity(i_main);
                    // Finishing the host after starting the next screen means Back from city
                    // selection does not return to these pages.
                    mActivity.finish();
                }
            });
        }
        return v;
    }

    /**
     * Returns null when the page is null or has no feature_start view, which is why both callers'
     * checks test for null.
     */
    private View getStartButton(View page) {
        View startBtn = null;
        if (page != null) {
            startBtn = page.findViewById(R.id.feature_start);
        }
        return startBtn;
    }
}
