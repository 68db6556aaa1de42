package com.torsavex.cylavik.bl.content.rtc.model;

/**
 * Confirm button of the car check room: its text, the action sent when tapped, the text shown once
 * the dealer has left, and the tracking info reported on show and tap.
 */
public class RtcConfirmBtnModel {
    public String text;
    public String action;
    public String dealerLeftRoomText;
    public String trackingInfo;
}
