// Stand-in for the CUCC one-key login SDK's SdkConfig, written from its callers: only the DEBUG flag is read.
package com.sdk.base.framework.config;

public final class SdkConfig {
    public static boolean DEBUG = false;

    private SdkConfig() {
    }
}
