/*
 * Stand-in for the SafeDK ad-monitoring SDK's instrumentation (not a public library): its logger.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
