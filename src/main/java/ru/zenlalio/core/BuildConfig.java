package ru.zenlalio.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "ru.altevel.app";
    public static final String FLAVOR = "sigma";
    public static final int VERSION_CODE = 2053060100;
    public static final String VERSION_NAME = "3.6.1.0";
    public static final String BUILD_TYPE = "release";
    public static final String BUSINESS_TYPE = "SIGMA";
    public static final String COUNTRY_CODE = "RU";
}
