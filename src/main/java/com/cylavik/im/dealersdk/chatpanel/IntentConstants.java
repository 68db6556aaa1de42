/*
 * Request codes for starting activities and matching their results, grouped in hundreds by
 * feature; every value differs, so a result can be routed by its code alone.
 */
package com.cylavik.im.dealersdk.chatpanel;

public interface IntentConstants {
    int REQUEST_CODE_SELECT = 100;

    int REQUEST_CODE_PREVIEW = 101;

    int REQUEST_CODE_CAMERA = 102;

    int REQUEST_CODE_EDIT = 103;

    int REQUEST_CODE_AT_MEMBER = 201;

    int REQUEST_CODE_FORWARD = 301;

    int REQUEST_CODE_CARD = 401;

    int REQUEST_CODE_VIDEO = 501;

    int REQUEST_CODE_LOCATION = 601;

    int REQUEST_CODE_MEETING =701;

    int REQUEST_CODE_SENDCARD_FULL = 801;

    int REQUEST_CODE_SENDCARD_COMMON = 901;

    int REQUEST_CODE_INTENT_COMMON = 902;

    int REQUEST_CODE_VIDEO_COMMON = 903;

    int REQUEST_CODE_ASK_COMMON = 904;
}
