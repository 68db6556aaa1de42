/*
 * Builds its only instance through a Singleton create hook behind a private constructor. It also
 * holds dirtyMsgId as a public static string shared by every caller.
 */
package com.torsavex.cylavik.bl.ai.util;

import com.torsavex.awesome.common.base.Singleton;

public class AIMsgIdManager {

    private static final Singleton<AIMsgIdManager> instance = new Singleton<AIMsgIdManager>() {
        @Override
        protected AIMsgIdManager create() {
            return new AIMsgIdManager();
        }
    };

    public static String dirtyMsgId;

    private AIMsgIdManager() {
    }

}
