/*
 * Configures BaseCrossFrame to draw a non-tag border, with the web icon and its own tag name, on
 * the parent of any WebView.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.border;

import android.view.View;
import android.webkit.WebView;

import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.base.BaseCrossFrame;

public class WebBorderFrame extends BaseCrossFrame {

    /**
     * Replaces the class-name match with an instanceof test, so WebView subclasses also qualify.
     */
    @Override
    public boolean isTarget(View view) {
        return view instanceof WebView;
    }

    @Override
    public int getTagResId() {
        return TAG_RES_WEB;
    }

    @Override
    public String getTagName() {
        return "toolkit_border_frame_web";
    }

    @Override
    public String getTargetClassName() {
        return "";
    }

    @Override
    public boolean isTag() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        LayoutBorderConfig.CrossConfigBuilder config = getConfigBuilder();
        boolean isTagEnabled = config.isWebTagEnabled();
        boolean isBorderEnabled = config.isWebBorderEnabled();
        // Both the web tag and border flags must be on for this border to show.
        return isTagEnabled && isBorderEnabled;
    }
}
