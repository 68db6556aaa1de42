package com.torsavex.awesome.apm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torsavex.awesome.apm";
  public static final String BUILD_TYPE = "release";
  public static final String APM_VERSION = "1.9.20-rc2";
}
