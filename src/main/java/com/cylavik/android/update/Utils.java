package com.cylavik.android.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.torsavex.galaxy.common.base.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File checks and the install intent for a downloaded update apk.
 */
public class Utils {

    /**
     * @return 0 when the file's md5 equals the expected one (case ignored), -2 when it differs,
     * -1 when the file is missing or unreadable
     */
    public static int compareMd5(File file, String md5) {
        if (file == null || !file.isFile()) {
            return -1;
        }
        String fileMd5 = getFileMd5(file);
        if (fileMd5 == null) {
            return -1;
        }
        return fileMd5.equalsIgnoreCase(md5) ? 0 : -2;
    }

    /**
     * Lower-case hex md5 of the file, or null when it cannot be read.
     */
    public static String getFileMd5(File file) {
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * Intent that opens the system installer for the apk; from Android 7 the file goes through the
     * app's "update.fileprovider". Null for an empty path.
     */
    public static Intent getInstallIntent(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= 24) {
            Context context = Common.getInstance().getAppContext();
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".update.fileprovider", new File(apkPath));
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.parse("file://" + apkPath);
        }
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        return install;
    }
}
