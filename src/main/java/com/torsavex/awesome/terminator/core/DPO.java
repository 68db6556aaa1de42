package com.torsavex.awesome.terminator.core;

import android.content.Context;

/**
 * Guards privacy-sensitive device APIs. The app initializes it once with a {@link Config}; until
 * the user allows permissions, each guarded call is reported to the configured {@link Tracker}.
 */
public final class DPO {

    /**
     * The configuration given to init; a debug-off default until then.
     */
    public static Config config = new Config.Builder(null).build();

    /**
     * True once init has run.
     */
    public static volatile boolean enabled = false;

    /**
     * True once the user has allowed the app's permissions at the launch guide.
     */
    public static volatile boolean permitted = false;

    private DPO() {
    }

    /**
     * Installs the configuration; only the first call takes effect.
     */
    public static synchronized void init(Config configuration) {
        if (enabled || configuration == null) {
            return;
        }
        config = configuration;
        enabled = true;
        LogHelper.log("DPO initialized");
    }

    public static void setPermissionAllowed(boolean allowed) {
        permitted = allowed;
        LogHelper.log("DPO permission allowed: " + allowed);
    }

    /**
     * Called at the start of every guarded API. Before permission is given the call is reported
     * to the tracker as key/value pairs.
     */
    public static void check() {
        if (!enabled || permitted) {
            return;
        }
        Tracker tracker = config.tracker;
        if (tracker != null) {
            tracker.track("permitted", false);
        }
    }

    /**
     * Receives reports of guarded calls as alternating keys and values.
     */
    public interface Tracker {
        void track(Object... objects);
    }

    public static final class Config {
        public final Context context;
        public final boolean debug;
        public final Tracker tracker;

        private Config(Builder builder) {
            this.context = builder.context;
            this.debug = builder.debug;
            this.tracker = builder.tracker;
        }

        public static final class Builder {
            private final Context context;
            private boolean debug;
            private Tracker tracker;

            public Builder(Context context) {
                this.context = context == null ? null : context.getApplicationContext();
            }

            public Builder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Builder setTracker(Tracker tracker) {
                this.tracker = tracker;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}
