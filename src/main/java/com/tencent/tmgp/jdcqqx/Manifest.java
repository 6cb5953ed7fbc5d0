/*
 * Exposes this package's custom permission name as a compile-time string constant, nested under a
 * permission class.
 */
package com.tencent.tmgp.jdcqqx;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE=
"com.tencent.tmgp.jdcqqx.permission.JPUSH_MESSAGE";
    }
}
