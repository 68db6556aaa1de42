/*
 * Configures BaseCrossFrame to add the Flutter tag drawable (isTag true) to the parent of a
 * matching Flutter view. Its tag name differs from FlutterBorderFrame's, so both layers can sit on
 * one parent.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.border;

import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.base.BaseCrossFrame;

public class FlutterTagFrame extends BaseCrossFrame {

    @Override
    public int getTagResId() {
        return TAG_RES_FLUTTER;
    }

    @Override
    public String getTagName() {
        return "toolkit_border_tag_flutter";
    }

    @Override
    public String getTargetClassName() {
        return NAME_FLUTTER_VIEW;
    }

    @Override
    public boolean isTag() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        LayoutBorderConfig.CrossConfigBuilder config = getConfigBuilder();
        // Only the tag flag is read here, not the border flag.
        return config.isFlutterTagEnabled();
    }
}
