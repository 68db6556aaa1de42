/*
 * Configures BaseCrossFrame to add the RN tag drawable (isTag true) to the parent of a matching RN
 * root view. Its tag name differs from RnBorderFrame's, so both layers can sit on one parent.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool.border.border;

import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.border.base.BaseCrossFrame;

public class RnTagFrame extends BaseCrossFrame {

    @Override
    public int getTagResId() {
        return TAG_RES_RN;
    }

    @Override
    public String getTagName() {
        return "toolkit_border_tag_rn";
    }

    @Override
    public String getTargetClassName() {
        return NAME_RN_VIEW;
    }

    @Override
    public boolean isTag() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        LayoutBorderConfig.CrossConfigBuilder config = getConfigBuilder();
        return config.isRnTagEnabled();
    }
}
