package ro.obrinia.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ro.obrinia.android";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 6570;

  public static final String VERSION_NAME = "6.5.7";
}
