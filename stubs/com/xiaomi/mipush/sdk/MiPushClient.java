// Stand-in for the Xiaomi push SDK: the push client. The push service is not reachable here, so
// registration never completes and no topic is ever subscribed.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }

    public static List<String> getAllTopic(Context context) {
        return Collections.emptyList();
    }
}
