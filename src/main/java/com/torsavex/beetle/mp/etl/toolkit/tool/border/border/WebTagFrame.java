/*
 * Configures BaseCrossFrame to add the web tag drawable (isTag true) to the parent of any WebView,
 * subclasses included through the instanceof check. Its name differs from WebBorderFrame's, so
 * both layers can coexist.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.border;

import android.view.View;
import android.webkit.WebView;

import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.base.BaseCrossFrame;

public class WebTagFrame extends BaseCrossFrame {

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
        return "toolkit_border_tag_web";
    }

    @Override
    public String getTargetClassName() {
        return "";
    }

    @Override
    public boolean isTag() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        LayoutBorderConfig.CrossConfigBuilder config = getConfigBuilder();
        // Depends only on the web tag flag, not the border flag.
        return config.isWebTagEnabled();
    }
}
