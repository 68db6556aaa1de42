/*
 * Event object for passing JSON data between web views. It pairs the payload with the unique id of
 * the target web view.
 */
package com.torsavex.cylavik.bls.common.event;

import org.json.JSONObject;

/**
 * 利用广播多webView间的异步数据通讯
 */
public class BroadcatAllWebviewEvent {

    public JSONObject mInfoJson;
    public String mWebUniqueId;

    /**
     * The no-argument form leaves both fields null, so receivers must handle a missing target id
     * and payload.
     */
    public BroadcatAllWebviewEvent() {
    }

    /**
     * 传递数据
     *
     * @param webviewUniqueId 目标webView的唯一标识
     * @param infoJson        传递的数据
     */
    public BroadcatAllWebviewEvent(String webviewUniqueId, JSONObject infoJson) {
        mInfoJson = infoJson;
        mWebUniqueId = webviewUniqueId;
    }
}
