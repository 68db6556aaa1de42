/*
 * Holds the dev server port passed in by useDevBundle; it is -1 until that sets it.
 */
package com.torsavex.awesome.grn.bundle;

/**
 * GRN-SDK 获取 Bundle 存根类
 */
public class GRNBundleHookProvider {

    private static int devPort = -1;

    public static void setDevPort(int port) {
        devPort = port;
    }

}
