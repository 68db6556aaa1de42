/*
 * Extracts a ZIP archive into a directory, taking the archive as a file path, a byte array or a
 * stream; all three reach the stream overload. Each entry name is appended to the destination
 * path. Entries whose canonical path does not fall under the destination, according to
 * FileUtil.childOf, are skipped. Directory entries are created, and file entries are written in 1
 * KB chunks after their parent directories are made. The result is true when the whole archive was
 * walked, and false on any exception. Every stream is closed in finally, including the one the
 * caller supplied.
 */
package tech.cylavik.component.wvcache.utils;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    public static boolean unzip(String zipfile, String dstpath) {
        // Null arguments give false, and so does a missing archive file, whose
        // FileNotFoundException is printed.
        if (zipfile == null || dstpath == null) return false;
        try {
            return unzip(new FileInputStream(zipfile),dstpath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean unzip(byte[] zipfile, String dstpath) {
        return unzip(new ByteArrayInputStream(zipfile),dstpath);
    }

    public static boolean unzip(InputStream ins, String dstpath) {
        if (ins == null || dstpath == null) return false;
        // The trailing slash lets entry names be appended directly, so "out" plus "a/b.txt" gives
        // "out/a/b.txt".
        if(!dstpath.endsWith("/"))
            dstpath += "/";
        FileOutputStream out = null;//文件输出流
        ZipInputStream inZip = null;//压缩文件流
        try {
            inZip = new ZipInputStream(ins);
            ZipEntry zipEntry = null;
            byte[] buffer = new byte[1024];
            int len = 0;
            StringBuffer sb = new StringBuffer(200);
            while ((zipEntry = inZip.getNextEntry()) != null) {
                sb.append(zipEntry.getName());
                File file = new File(dstpath + sb.toString());
                sb.delete(0, sb.length());
                // For example, with dstpath "/data/x/" an entry named "../other.txt" resolves to
                // "/data/other.txt". That path is not under "/data/x", so the entry is skipped
                // without failing the call.
                if (!FileUtil.childOf(file.getPath(), dstpath)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    //创建目录
                    file.mkdirs();
                    continue;
                } else {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // An existing file at the entry's path is overwritten.
                    out = new FileOutputStream(file);
                    while (true) {
                        len = inZip.read(buffer, 0, 1024);
                        if (len <= 0) {
                            break;
                        }
                        out.write(buffer, 0, len);
                    }
                    out.close();
                }
            }
            // Returns true even if some entries were skipped by the childOf check.
            return true;
        } catch (Exception e) {
            Log.e("unzip", "unzip: IOException:" + e.getMessage());
            return false;
        } finally {
            try {
                if (out != null)
                    out.close();
                if (inZip != null)
                    inZip.close();
                // The caller's stream is closed here too, so it cannot be reused after unzip
                // returns.
                if (ins != null)
                    ins.close();
            } catch (IOException ioex) {
                Log.e("unzip", "close Stream Exception:" + ioex.getMessage());
            }
        }
    }
}
