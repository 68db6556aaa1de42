// Stand-in for the Huawei HMS push SDK: token source. HMS is not available here, so getToken answers with
// an exception, as the real one does on a phone without HMS.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS push not available");
    }
}
