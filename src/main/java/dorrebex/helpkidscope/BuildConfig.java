package dorrebex.helpkidscope;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dorrebex.helpkidscope";
  public static final String BUILD_TYPE = "releaseUnsigned";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 190010300;
  public static final String VERSION_NAME = "1.3.0";
}
