package com.oblalor.android.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import common.utils.SystemBarUtils;

/**
 * The home pages' refresh header, the common classic header under this module's name; on a notch
 * screen it moves its content below the status bar.
 */
public class CustomClassicsHeader extends com.torsavex.cylavik.bls.common.ui.smartrefresh.CustomClassicsHeader {

    private boolean notchAdapted;

    public CustomClassicsHeader(Context context) {
        super(context);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds the status bar height (the notch area) once as top blank; later calls do nothing.
     */
    public void adaptNotch() {
        if (notchAdapted) {
            return;
        }
        notchAdapted = true;
        setTopBlank(SystemBarUtils.getStatusBarHeight());
    }

    public void adjustForNotch() {
        adaptNotch();
    }
}
