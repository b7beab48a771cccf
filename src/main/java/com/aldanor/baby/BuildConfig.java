package com.aldanor.baby;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aldanor.baby";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "CN0003";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
