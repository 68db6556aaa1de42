// Stand-in for the Sentry 1.x SDK: nothing is sent; the context only holds what it is given.
// c() is the obfuscated name of getContext().
package io.sentry;

import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.context.Context;
import io.sentry.event.EventBuilder;

public class Sentry {
    private static final Context CONTEXT = new Context();

    public static void init(String dsn, AndroidSentryClientFactory factory) {
    }

    public static Context getContext() {
        return CONTEXT;
    }

    public static Context c() {
        return CONTEXT;
    }

    public static void capture(EventBuilder builder) {
    }
}
