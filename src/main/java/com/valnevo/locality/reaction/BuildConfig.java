package com.valnevo.locality.reaction;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valnevo.locality.reaction";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.61.00";
  public static final int VERSION_CODE = 36100;
}
