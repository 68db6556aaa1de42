package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * What happens when the user leaves the live room: nothing, a jump to actionUrl, or another page
 * at actionUrl.
 */
public class ExitInfoModel implements Serializable {

    public static final int TYPE_ACTION_NONE = 0;

    public static final int TYPE_ACTION_JUMP = 1;

    public static final int TYPE_ACTION_OTHER = 2;

    public int actionType;

    public String actionUrl;
}
