/*
 * Routes logging from the Hunter debug library to one optional listener. init installs a
 * HunterLoggerHandler subclass whose log call keeps the default output and then, if a listener is
 * set, passes the message on with the "⇢ " and "⇠ " markers removed. The listener is read on every
 * log call, so it can be added before or after init.
 */
package com.torsavex.awesome.apm.api.annotation;

import com.torsavex.awesome.utils.Singleton;
import com.hunter.library.debug.HunterLoggerHandler;

public class ApmApiLoggerHandler {
    private final String TAG = "ApmApiLoggerHandler";
    private ApmLogListener apmLogListener;

    private static final Singleton<ApmApiLoggerHandler> INSTANCE = new Singleton<ApmApiLoggerHandler>() {

        @Override
        protected ApmApiLoggerHandler create() {
            return new ApmApiLoggerHandler();
        }

    };

    public static ApmApiLoggerHandler getInstance() {
        return INSTANCE.get();
    }

    /**
     * Holds one listener: each call replaces the earlier one, and null stops forwarding.
     */
    public void addListener(ApmLogListener apmLogListener) {
        this.apmLogListener = apmLogListener;
    }


    public interface ApmLogListener {
        void log(String tag, String msg);
    }

    public void init() {
        HunterLoggerHandler.installLogImpl(new HunterLoggerHandler() {

            @Override
            protected void log(String tag, String msg) {
                super.log(tag, msg);
                if (apmLogListener != null) {
                    String replace = msg.replace("⇢ ", "").replace("⇠ ", "");
                    apmLogListener.log(tag, replace);
                }
            }
        });
    }

}
