package com.cylavik.android.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

/**
 * Patch reporter handed to TinkerInstaller; keeps Tinker's default handling of patch results.
 */
public class SamplePatchReporter extends DefaultPatchReporter {

    public SamplePatchReporter(Context context) {
        super(context);
    }
}
