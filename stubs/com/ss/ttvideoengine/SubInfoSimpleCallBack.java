// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: subtitle callbacks.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public interface SubInfoSimpleCallBack {
    void onSubInfoCallback(int code, String info);

    void onSubLoadFinished(int success);

    void onSubLoadFinished2(int success, String info);

    void onSubPathInfo(String paths, Error error);

    void onSubSwitchCompleted(int success, int subId);
}
