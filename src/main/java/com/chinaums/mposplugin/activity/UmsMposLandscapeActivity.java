package com.chinaums.mposplugin.activity;

import android.os.Bundle;

import com.chinaums.mposplugin.AppFlags;

/**
 * The plugin screen on a pad: UmsMposActivity held in landscape.
 */
public class UmsMposLandscapeActivity extends UmsMposActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppFlags.isLandscape = true;
        super.onCreate(savedInstanceState);
    }
}
