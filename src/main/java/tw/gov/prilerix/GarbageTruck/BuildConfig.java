package tw.gov.prilerix.GarbageTruck;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tw.gov.prilerix.GarbageTruck";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.5.0";
  public static final int VERSION_CODE = 67;
}
