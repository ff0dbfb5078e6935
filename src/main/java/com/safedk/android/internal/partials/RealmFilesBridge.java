/*
 * Opens an output stream on a file for code tagged "io.realm", logs the call, and returns the
 * stream after passing it through CreativeInfoManager.a.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class RealmFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {

        Logger.d("RealmFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/RealmFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // If the file can't be opened, FileNotFoundException propagates from here, so no logging
        // or passing-through happens afterwards.
        FileOutputStream fos = new FileOutputStream(file);
        // The caller receives whatever stream this call returns, which need not be the one just
        // opened.
        fos = CreativeInfoManager.a("io.realm", file.getPath(), fos);

        return fos;
    }

}
