package ro.obrinia.core;

public final class BuildConfig {
    public static final String API_URL = "https://app.shop.example/api2/index.php/";

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "ro.obrinia.core";
    public static final String BUILD_TYPE = "release";
}
