package com.valsaro.ninepass;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valsaro.ninepass";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1149;
  public static final String VERSION_NAME = "1.1.49";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "33374632463745";
}
