/*
 * Exposes a native key getter and loads the "core" native library when the class initializes.
 */
package com.kuaishou.android.platform.jni;

public final class Signature {
    static {
        System.loadLibrary("core");
    }

    public static native String getKey();

}
