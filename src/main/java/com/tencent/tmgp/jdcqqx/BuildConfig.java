package com.tencent.tmgp.jdcqqx;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
