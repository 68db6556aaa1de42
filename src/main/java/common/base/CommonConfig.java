package common.base;

/**
 * Process-wide switches of the common module, applied once by the application at start: debug
 * mode, and with it whether page hooks swallow their errors (they do outside debug mode).
 */
public class CommonConfig {

    private static final CommonConfig INSTANCE = new CommonConfig();

    private boolean debug;

    private CommonConfig() {
    }

    public static CommonConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the builder's values; a null builder leaves the current ones.
     */
    public void apply(CommonConfigBuilder builder) {
        if (builder == null) {
            return;
        }
        debug = builder.debugMode;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Errors of page hooks are caught and dropped outside debug mode, and rethrown in it.
     */
    public boolean isCatchError() {
        return !debug;
    }

    public static class CommonConfigBuilder {
        private boolean debugMode;

        public CommonConfigBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }
    }
}
