/*
 * Click listener that runs its LayoutLoadingHelper's retry command, reading it through the
 * helper's package-level accessor and doing nothing when no command is set.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.view.View;

class LayoutLoadingHelper$2 implements View.OnClickListener {
    LayoutLoadingHelper helper;

    @Override
    public void onClick(View v) {
        if (LayoutLoadingHelper.getCommand(helper) != null) {
            LayoutLoadingHelper.getCommand(helper).onRetry();
        }
    }
}
