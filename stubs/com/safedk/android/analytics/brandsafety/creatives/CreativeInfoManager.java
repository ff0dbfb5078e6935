/*
 * Stand-in for the SafeDK ad-monitoring SDK's instrumentation (not a public library): it watches
 * no file, and hands back the stream it is given.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import java.io.FileOutputStream;

public class CreativeInfoManager {

    public static FileOutputStream a(String sdkPackage, String path, FileOutputStream stream) {
        return stream;
    }
}
