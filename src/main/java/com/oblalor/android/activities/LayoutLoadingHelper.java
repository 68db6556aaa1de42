package com.oblalor.android.activities;

import android.text.TextUtils;
import android.view.View;

/**
 * Switches a page between its content, loading and error views; the old pages set the retry
 * action and may replace the error text.
 */
public class LayoutLoadingHelper extends com.torsavex.cylavik.bls.common.view.LayoutLoadingHelper {

    private String errorText;

    public LayoutLoadingHelper(View rootView, int contentViewID, int errorViewID, int loadingViewID) {
        super(rootView, contentViewID, errorViewID, loadingViewID);
    }

    /**
     * The action run when the retry button of the error view is tapped.
     */
    public void setOnRetryListener(Command command) {
        setCommand(command);
    }

    /**
     * Text shown by the next showError instead of the default load-error message.
     */
    public void setErrorText(String text) {
        errorText = text;
    }

    @Override
    public String getErrorMessage() {
        return TextUtils.isEmpty(errorText) ? super.getErrorMessage() : errorText;
    }
}
