/*
 * Extends QtsBaseActivity to report a launch event, type 3, with its simple class name after the
 * base onCreate has run.
 */
package com.torsavex.awesome.push.activity;

import android.os.Bundle;

import com.valnozo.sdk.QtsBaseActivity;
import com.torsavex.awesome.push.Util.TrackParamUtil;

public class CylavikGetuiQtsActivity extends QtsBaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TrackParamUtil.trackLaunch(CylavikGetuiQtsActivity.class.getSimpleName());
        }
}
