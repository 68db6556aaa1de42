package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * The gift offered in the live room: its pop-up icon, the comment sent when it is given and the
 * toast shown afterwards.
 */
public class GiftInfoModel implements Serializable {

    public String giftPopIcon;

    public String sendCommentText;

    public String toastText;
}
