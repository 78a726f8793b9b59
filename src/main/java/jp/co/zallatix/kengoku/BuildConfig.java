package jp.co.zallatix.kengoku;

public final class BuildConfig {
    public static final String APPLICATION_ID = "jp.co.zallatix.kengoku";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 320;
    public static final String VERSION_NAME = "1.5.24";
}
