/*
 * Configures BaseCrossFrame to draw a non-tag border, with the RN icon and its own tag name, on
 * the parent of any view whose canonical class name equals the RN root view constant.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.border;

import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.base.BaseCrossFrame;

public class RnBorderFrame extends BaseCrossFrame {

    @Override
    public int getTagResId() {
        return TAG_RES_RN;
    }

    @Override
    public String getTagName() {
        return "toolkit_border_frame_rn";
    }

    @Override
    public String getTargetClassName() {
        return NAME_RN_VIEW;
    }

    @Override
    public boolean isTag() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        LayoutBorderConfig.CrossConfigBuilder config = getConfigBuilder();
        boolean isTagEnabled = config.isRnTagEnabled();
        boolean isBorderEnabled = config.isRnBorderEnabled();
        // Requires both the RN tag and border flags to be on.
        return isTagEnabled && isBorderEnabled;
    }
}
