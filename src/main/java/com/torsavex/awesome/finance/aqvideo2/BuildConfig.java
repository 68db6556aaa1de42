package com.torsavex.awesome.finance.aqvideo2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torsavex.awesome.finance.aqvideo2";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.0";
}
