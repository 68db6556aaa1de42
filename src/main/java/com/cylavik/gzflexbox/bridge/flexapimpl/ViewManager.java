/*
 * Re-renders an existing view through GZFlexBox.updateView, passing the data as its toString()
 * form together with the template info and result listener. onUpdateViewABC only delegates to the
 * deprecated onUpdateView, so both behave identically.
 */
package com.cylavik.gzflexbox.bridge.flexapimpl;

import android.view.View;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;

public class ViewManager {
    /**
     *
     * Deprecated Please add new api
     * */
    @Deprecated
    public static void onUpdateView(View view, Object data, BaseTemplateInfo templateInfo, GZFlexBox.RenderResultListener resultListener) {
        // Every exception is caught and printed here, including the NullPointerException raised
        // when data is null, so it never reaches the caller.
        try {
            GZFlexBox.getInstance().updateView(view, data.toString(), templateInfo, resultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onUpdateViewABC(View view, Object data, BaseTemplateInfo templateInfo, GZFlexBox.RenderResultListener resultListener) {
        onUpdateView(view, data, templateInfo, resultListener);
    }


}
