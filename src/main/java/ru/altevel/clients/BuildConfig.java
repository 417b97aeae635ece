package ru.altevel.clients;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.altevel.clients";
  public static final String BUILD_TYPE = "release";
  public static final String FAQ_STRING = "https://support.example";
  public static final String TV_CONFIG_KEY = "<TV_CONFIG_KEY>";
  public static final String TV_TOKEN = "<TV_TOKEN>";
}
