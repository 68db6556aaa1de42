/*
 * Keeps one shared DealerChatHelper, built by the Singleton holder's create hook and handed out by
 * getInstance, which stores whatever string map the last setParams call passed in.
 */
package com.torsavex.beetle.mp.bsl.im.util;

import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.common.base.Singleton;

import java.util.Map;

public class DealerChatHelper {

    private static final Singleton<DealerChatHelper> singleton =
            new Singleton<DealerChatHelper>() {
                @Override
                protected DealerChatHelper create() {
                    return new DealerChatHelper();
                }
            };

    @Instance
    public static DealerChatHelper getInstance() {
        return singleton.get();
    }

    private Map<String, String> params;

    public void setParams(Map<String, String> params) {
        // Replaces any earlier map; a null argument is stored as it is.
        this.params = params;
    }

    private DealerChatHelper() { }
}
