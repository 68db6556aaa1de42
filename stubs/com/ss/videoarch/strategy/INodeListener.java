// Stand-in for the ByteDance live strategy SDK (videoarch strategy): receives an asynchronous strategy answer.
package com.ss.videoarch.strategy;

import org.json.JSONObject;

public interface INodeListener {
    void onMessage(JSONObject result);
}
