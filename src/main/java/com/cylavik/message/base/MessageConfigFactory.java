package com.cylavik.message.base;

import com.oblalor.android.base.CommonMessageConfig;
import com.cylavik.message.model.MessageBodyV2;
import com.cylavik.message.show.v2.MessageShowV2;

import java.util.HashMap;

/**
 * 消息对应关系配置
 */
public class MessageConfigFactory extends CommonMessageConfig {
    public static HashMap<String, MessageConfig> configs = new HashMap<String, MessageConfig>();

    // codes 0 to 3 are taken by the fallback types in MessageShowFactory
    static {
        // Keys must equal the message_version strings exactly; "1.0" and "1" are different
        // entries.
        configs.put("1.0", new MessageConfig(4, "1.0", MessageBodyV2.class, MessageShowV2.class));
        configs.put("1.1", new MessageConfig(5, "1.1", MessageBodyV2.class, MessageShowV2.class));
        configs.put("2.0", new MessageConfig(6, "2.0", MessageBodyV2.class, MessageShowV2.class));
    }

    /**
     * The first free code after the configured ones; with three entries this is 3 + 4 = 7,
     * assuming codes stay contiguous from 4.
     */
    public static final int nextCode = configs.size() + 4;

    /**
     * Number of view types: codes 0 to nextCode - 1.
     */
    public static final int configCount = nextCode;
}
