package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * The call-expert button: icons for the enabled and disabled state, its text, the action and the
 * seconds that must pass before it can be used again.
 */
public class LiveExpertModel implements Serializable {

    public int mShowFlag;

    public String mBtnName;

    public String mAvailableIcon;

    public String mDisableIcon;

    public String mAction;

    public String mRepeatClickReminder;

    public long mInterval;

    public boolean mClickEnable = true;
}
