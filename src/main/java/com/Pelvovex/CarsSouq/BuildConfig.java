package com.Pelvovex.CarsSouq;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
