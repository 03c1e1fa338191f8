/*
 * Turns a local file path into a file Uri, returning null for an empty path, a missing file or a
 * zero-length file.
 */
package com.selviro.klipxtreme.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class BitmapUtil {

    /**
     * @param localPath 本地图片
     * @return 本地图片Uri
     */
    public static Uri getBitmapUriLocal(String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        File file = new File(localPath);
        if (file.exists() && file.length() != 0) {
            return Uri.fromFile(file);
        }
        return null;
    }
}
