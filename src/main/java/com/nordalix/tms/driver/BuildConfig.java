package com.nordalix.tms.driver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  // This incremental integer is used for version comparisons
  public static final int VERSION_CODE = 157;
  public static final String UTSVersion = "41423332444542";
  public static final String OAK = "YOUR_OAK";
  // This string is shown to the user and indicates the version name
  public static final String VERSION_NAME = "1.5.7";
  public static final String APPLICATION_ID = "com.nordalix.tms.driver";
  public static final String BUILD_TYPE = "release";
}
