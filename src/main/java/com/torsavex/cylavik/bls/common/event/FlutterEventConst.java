/*
 * String constants for Flutter messaging. The NAME_ constants hold two channel names, one for IM
 * and one general. The EVENT_METHOD_ constants hold method names for received messages, login
 * state, network changes and send callbacks.
 */
package com.torsavex.cylavik.bls.common.event;

// IM
public class FlutterEventConst {

    public static final String NAME_IM_CHANNEL_EVENT = "gzf_im/event_channel";
    public static final String EVENT_METHOD_RECEIVE_ONEMSG = "receiveOneMsg";

    public static final String NAME_FLUTTER_CHANNEL_EVENT = "cars.cylavik.event.channel";

    public static final String EVENT_METHOD_LOGIN_STATE = "login_state";
    public static final String EVENT_METHOD_NETWORK_CHANGE = "network_change";

    public static final String EVENT_METHOD_RECEIVE_MSGLIST = "receiveMsgList";
    /**
     * The value is spelled "sendMsgCallbak", and the other side must match that string exactly.
     */
    public static final String EVENT_METHOD_SEND_MSG_CALLBACK = "sendMsgCallbak";
    public static final String EVENT_METHOD_SEND_MSG_SUCCESS = "sendMsgSuccess";
    public static final String EVENT_METHOD_RECEIVE_RTCMSG = "receiveRtcMsg";
    public static final String EVENT_METHOD_RECEIVE_CTRLMSG = "receiveCtrlMsg";


}
