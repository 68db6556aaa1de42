// Stand-in for the live strategy SDK's app-log reporter (analytics): reports go nowhere.
package log;

import org.json.JSONObject;

public class VeLSAppLog {
    public static void reportAPPLog(String logTypeStr, JSONObject paramsJson) {
    }
}
