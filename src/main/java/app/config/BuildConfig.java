package app.config;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.acme.segurado";
    public static final int VERSION_CODE = 29020;
    public static final String VERSION_NAME = "2.9.020-acme";
    public static final String ENVIRONMENT = "production";
    public static final String ENVIRONMENT_SHORT_NAME = "PROD";
    public static final String FLAVOR = "acmeProduction";
    public static final String BUILD_TYPE = "release";
    public static final String COMPANY_NAME = "ACME";
    public static final String COMPANY = "acme";
    public static final boolean DEBUG = false;
}
