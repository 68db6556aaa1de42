package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * The anchor (or online seller) who speaks in the live room: IM uid, name, picture, WeChat card
 * and mic state, as sent in the anchor voice-info answer and IM messages.
 */
public class AuthorVoiceInfoModel implements Serializable {

    /**
     * identity of an online customer-service seller.
     */
    public static final String IDENTITY_CS = "CS";

    public String imUid;

    /**
     * 1 marks the anchor entering the room; other values are plain updates.
     */
    public int type;

    public String identity;

    public String cylavikAuthorName;

    public String cylavikAuthorPicture;

    public String topCylaVikAuthorToast;

    /**
     * 0 hides the WeChat entry, 1 shows it, 2 shows it only as a toast.
     */
    public int showWeiXinFlag;

    public WxDataModel wxData;

    public boolean realImageFlag;

    public boolean onlyToast;

    /**
     * 1 while the anchor's mic is on.
     */
    public int voiceStatus;

    /**
     * Role reported with the enter tracking: "1" for an online seller, "0" for the anchor.
     */
    public String getEnterType() {
        return getEnterType(identity);
    }

    public static String getEnterType(String identity) {
        return IDENTITY_CS.equals(identity) ? "1" : "0";
    }
}
