package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * A call-seller notice pushed into the live room: its status, the toast text and how many seconds
 * the text stays.
 */
public class CallSellerModel implements Serializable {

    public String status;

    public String toastMsg;

    public String text;

    public int textShowTime;

    /**
     * Icon and text shown on the calling bar while the seller is being called.
     */
    public String callingIcon;

    public String callingText;
}
