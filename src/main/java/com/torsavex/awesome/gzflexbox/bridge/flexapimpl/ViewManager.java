/*
 * Re-renders an existing view with new data by passing it to GZFlexBox.updateView; both entry
 * points share the same path.
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapimpl;

import android.view.View;

import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;

public class ViewManager {

    @Deprecated
    public static void onUpdateView(View litoView, Object data, BaseTemplateInfo templateInfo, GZFlexBox.RenderResultListener listener) {
        try {
            // data is sent as its toString text; a null data throws here and, like any failure in
            // updateView, is caught and only printed.
            GZFlexBox.getInstance().updateView(litoView, data.toString(), templateInfo, listener, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onUpdateViewABC(View litoView, Object data, BaseTemplateInfo templateInfo, GZFlexBox.RenderResultListener listener) {
        onUpdateView(litoView,data,templateInfo,listener);
    }


}
