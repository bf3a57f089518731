package com.selrinix.selrinix_pw_sdk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.selrinix.selrinix_pw_sdk";
  public static final String BUILD_TYPE = "debug";
  public static final String BASE_URL = "https://testcheckout.example/";
  public static final String IDENT_COMMIT = "DEV1";
  public static final String URL_CYBER = "h.online-metrix.net";
  public static final String VERSION_NAME = "2.4.0";
}
