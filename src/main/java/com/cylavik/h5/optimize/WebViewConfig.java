package com.cylavik.h5.optimize;

/**
 * WebView配置
 */
public final class WebViewConfig {
    private Builder builder;

    private final ClientConfig clientConfig = new ClientConfig();

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * Settings of the WebView's client side; a null or empty userAgent keeps the WebView's own.
     */
    public static final class ClientConfig {
        private String userAgent;

        public String getUserAgent() {
            return userAgent;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }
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
