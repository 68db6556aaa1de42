package com.cylavik.android.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

/**
 * Load reporter handed to TinkerInstaller; keeps Tinker's default handling of load results.
 */
public class SampleLoadReporter extends DefaultLoadReporter {

    public SampleLoadReporter(Context context) {
        super(context);
    }
}
