package com.dorrania.multipos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dorrania.multipos";
  public static final String BUILD_TYPE = "release";
  // Field from the product flavor: skyIngenicoSberbank
  public static final String FLAVOR = "skyIngenicoSberbank";
  public static final boolean SKY = Boolean.parseBoolean("true");
  public static final boolean CASTLES = Boolean.parseBoolean("false");
  public static final boolean LAN4GATE = Boolean.parseBoolean("false");
  public static final boolean INGENICO = Boolean.parseBoolean("true");
  public static final boolean SBERBANK = Boolean.parseBoolean("true");
}
