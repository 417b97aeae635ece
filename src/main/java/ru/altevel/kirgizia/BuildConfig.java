package ru.altevel.kirgizia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.altevel.kirgizia";
  public static final String BUILD_TYPE = "release";
  public static final String TV_TOKEN = "YOUR_TV_TOKEN";
  public static final String FAQ_STRING = "https://helpdesk.example";
  public static final String TV_CONFIG_KEY = "YOUR_TV_CONFIG_KEY";
}
