package com.torsavex.awesome.network;

/**
 * Which server environment the network layer talks to; online unless a debug setting changes it.
 */
public class EnvironmentConfig {

    public enum Environment {
        // 测试环境
        TEST,
        // 模拟环境
        SIM,
        // 存根环境
        STUB,
        // 预发布环境
        STAGE,
        PRE,
        // 线上环境
        ONLINE
    }

    public static Environment environment = Environment.ONLINE;

    /**
     * The environment chosen in the debug settings, read by the app-level checks.
     */
    public static Environment currentEnvironment = Environment.ONLINE;
    private EnvironmentConfig() {
    }
}
