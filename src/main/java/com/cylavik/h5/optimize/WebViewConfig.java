package com.cylavik.h5.optimize;

/**
 * WebView配置
 */
public final class WebViewConfig {
    private Builder builder;

    public Builder getBuilder() {
        return builder;
    }

    /**
     * 配置
     */
    public static final class Builder {
        private String name;

        public String getName() {
            return name;
        }

    }

}
