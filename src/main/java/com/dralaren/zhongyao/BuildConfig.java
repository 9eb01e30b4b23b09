package com.dralaren.zhongyao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dralaren.zhongyao";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202202101;
  public static final String VERSION_NAME = "202202101";
}
