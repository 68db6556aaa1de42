package com.cylavik.im.dealersdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.cylavik.im.dealersdk.R;

import java.io.File;
import java.util.Locale;

/**
 * Opening a downloaded file with another app, and the icon of a file on the download page.
 */
public final class OpenFileUtils {

    private OpenFileUtils() {
    }

    /**
     * Icon of the file at the url (one generic file icon).
     */
    public static int getDrawable(Context context, String url) {
        return R.drawable.im_icon_file;
    }

    /**
     * Lets the user open the file with an app that views its type (shared through the app's
     * FileProvider).
     *
     * @throws android.content.ActivityNotFoundException when no app can open it
     */
    public static void open(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (!TextUtils.isEmpty(type)) {
                return type;
            }
        }
        return "*/*";
    }
}
