package com.prilenix.leads;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "upline.com.upline.leads";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "upline";
  public static final int VERSION_CODE = 184;
  public static final String VERSION_NAME = "2.8.4";
}
