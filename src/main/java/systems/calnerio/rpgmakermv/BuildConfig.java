package systems.calnerio.rpgmakermv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final java.lang.String APPLICATION_ID = "com.skcs.demo";
  public static final java.lang.String BUILD_TYPE = "release";
  public static final java.lang.String FLAVOR = "webview";
  public static final int VERSION_CODE = 31;
  public static final java.lang.String VERSION_NAME = "3.01";
  public static final boolean BACK_BUTTON_QUITS = true;
  public static final boolean BOOTSTRAP_INTERFACE = true;
  public static final boolean FORCE_CANVAS = false;
  public static final boolean FORCE_NO_AUDIO = false;
  public static final boolean SHOW_FPS = false;
}
