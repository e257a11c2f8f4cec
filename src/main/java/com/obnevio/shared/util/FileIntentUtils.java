/*
 * Builds an ACTION_VIEW intent that opens a file in another app, with the MIME type looked up from
 * the file's extension; from Android 7.0 on, the data is a FileProvider content URI with read
 * permission granted.
 */
package com.obnevio.shared.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 根据文件类型获取对应的打开文件intent
 */
public final class FileIntentUtils {

    public static Intent createOpenFileIntent(File file){
        // A null file yields a null intent, so callers must check before starting an activity.
        if (file == null){
            return null;
        }else {
            Intent openFile = new Intent(Intent.ACTION_VIEW);
            String mime;
            // Below API 23 the MIME type is also taken from the file's extension.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(CacheDirUtils.getExtension(file));
            } else {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(CacheDirUtils.getExtension(file));
            }
            // The MIME type is null when the extension is unknown.
            openFile.setDataAndType(Uri.fromFile(file), mime);
            openFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Throws IllegalArgumentException if the file lies outside the paths configured
                // for this provider authority.
                Uri uri = FileProvider.getUriForFile(AppContextHolder.getAppContext(), "com.yiyanjia.dsdorg.fileProvider", file);
                openFile.setDataAndType(uri, mime);
            }
            return openFile;
        }
    }

}
