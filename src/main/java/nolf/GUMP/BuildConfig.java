package nolf.GUMP;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
