package com.evlaria.animation;

import android.webkit.MimeTypeMap;

/**
 * The MIME type for a file name, from its extension; any type when it has none or it is unknown.
 */
public class MimeTypes {

    public static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String extension = fileName.substring(dot + 1).toLowerCase();
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type != null ? type : "*/*";
    }
}
