/*
 * Configures BaseCrossFrame to draw a non-tag border, with the Flutter icon and its own tag name,
 * on the parent of any view whose canonical class name equals the Flutter view constant.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.border;

import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.base.BaseCrossFrame;

public class FlutterBorderFrame extends BaseCrossFrame {

    @Override
    public int getTagResId() {
        return TAG_RES_FLUTTER;
    }

    @Override
    public String getTagName() {
        return "toolkit_border_frame_flutter";
    }

    @Override
    public String getTargetClassName() {
        return NAME_FLUTTER_VIEW;
    }

    @Override
    public boolean isTag() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        LayoutBorderConfig.CrossConfigBuilder config = getConfigBuilder();
        boolean isTagEnabled = config.isFlutterTagEnabled();
        boolean isBorderEnabled = config.isFlutterBorderEnabled();
        // Both the Flutter tag and border flags must be on, so turning tags off also hides this
        // border.
        return isTagEnabled && isBorderEnabled;
    }
}
