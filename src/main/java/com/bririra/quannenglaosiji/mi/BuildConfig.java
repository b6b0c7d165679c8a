package com.bririra.quannenglaosiji.mi;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.bririra.quannenglaosiji.mi";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "QNLSJ_20201221_my_jzcs";
    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "189.1.3.3018";
}
