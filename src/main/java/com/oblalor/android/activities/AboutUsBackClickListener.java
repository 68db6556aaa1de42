package com.oblalor.android.activities;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the about page: closes the page.
 */
public class AboutUsBackClickListener implements View.OnClickListener {

    private final Activity activity;

    public AboutUsBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
