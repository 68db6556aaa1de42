/*
 * Handles /live/changeSpecialWeb by parsing the valueType, height and link route parameters and
 * passing them to the room fragment's updateFloatView.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/changeSpecialWeb")
public class RouterChangeSpecialWeb extends RtcLiveRouterBaseAction {
    public static final int VALUE_HEIGHT_CLOSE = 1;
    public static final int VALUE_HEIGHT_HALF = 2;
    public static final int VALUE_HEIGHT_OPEN = 3;
    public static final String KEY_VALUE_TYPE = "valueType";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_LINK = "link";
    /**
     * These are the codes for valueType. The parsed number is passed on without a range check, so
     * values outside 0 to 2 also reach updateFloatView.
     */
    public static final int VALUE_TYPE_PERCENT = 0;
    public static final int VALUE_TYPE_FIXED = 1;
    public static final int VALUE_TYPE_ENUM = 2;
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }
        // Despite its name, percentType holds the raw valueType string.
        String percentType = params.get(KEY_VALUE_TYPE);
        String height = params.get(KEY_HEIGHT);
        String link = params.get(KEY_LINK);
        // A missing valueType or height becomes 0 or 0f. A value that fails to parse, such as
        // height "half", throws and skips the update entirely, because one catch covers both
        // parses.
        try {
            int value = 0;
            if (!TextUtils.isEmpty(percentType)) {
                value = Integer.parseInt(percentType);
            }
            float heightPercent = 0f;
            if (!TextUtils.isEmpty(height)) {
                heightPercent = Float.parseFloat(height);
            }
            baseFragment.updateFloatView(value, heightPercent, link);
        } catch (Exception e) {

        }
    }
}
