// Stand-in for the Tencent LiteAV SDK: SDK version query.
package com.tencent.liteav.basic.util;

public class TXCCommonUtil {
    public static String getSDKVersionStr() { return "0.0.0"; }
}
