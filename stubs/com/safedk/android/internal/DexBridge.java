/*
 * Stand-in for the SafeDK ad-monitoring SDK's instrumentation (not a public library): nothing to
 * do before the application's onCreate.
 */
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {

    public static void appClassOnCreateBefore(Application application) {
    }
}
