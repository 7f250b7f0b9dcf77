package com.pellavo.statussaver.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Builds the Uri under which another app may read a status file.
 */
public class UriCompat {

    /**
     * From Nougat on, file Uris may not leave the app: the file provider serves the file instead,
     * and the intent grants read access to it.
     */
    public static Uri getShareableUri(Context context, File file, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The flag goes on the caller's own intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match the one the file provider is declared with, or
            // getUriForFile throws.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }
}
