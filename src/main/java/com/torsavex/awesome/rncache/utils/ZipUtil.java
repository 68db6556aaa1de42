/*
 * Extracts zip archives from a stream or a file path into a destination directory, skipping any
 * entry that would resolve outside it. unzipFile opens the file and hands the stream to
 * unzipStream. unzipStream walks the entries, creates directories, writes files and closes the
 * stream it was given. isInsideDir supplies the containment check on canonical paths.
 */
package com.torsavex.awesome.rncache.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    /**
     * 数据流解压
     *
     * @param zipStream zip包流
     * @param dstPath   解压目标路径
     */
    public static boolean unzipStream(InputStream zipStream, String dstPath) {
        // Returns false for null arguments, or when any exception occurs during extraction,
        // including a failed containment check. Otherwise it returns true, even when some entries
        // were skipped. Past this check, the caller's zipStream is always closed in the finally
        // block.
        if (zipStream == null || dstPath == null) {
            return false;
        }

        // The trailing slash lets entry names be joined by plain concatenation: "/out" plus
        // "a/b.txt" gives "/out/a/b.txt".
        if (!dstPath.endsWith("/")) {
            dstPath = dstPath + "/";
        }

        FileOutputStream fos = null;
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(zipStream);
            ZipEntry entry;
            StringBuffer fileName = new StringBuffer(200);
            byte[] buf = new byte[1024];

            while ((entry = zis.getNextEntry()) != null) {
                // fileName is a reused buffer that is cleared right after the path is built, so
                // each entry starts from an empty name.
                fileName.append(entry.getName());
                File file = new File(dstPath + fileName.toString());
                fileName.delete(0, fileName.length());
                // 防目录攻击
                if (!isInsideDir(file, dstPath)) {
                    // Entries whose canonical path lands outside dstPath, such as "../x", are
                    // skipped before any directory or file is created for them.
                    continue;
                }

                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parents are created here because a zip can list a file before, or without,
                    // an entry for its directory.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }

                    fos = new FileOutputStream(file);
                    int len;
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies exactly one entry's data.
                    while ((len = zis.read(buf, 0, 1024)) > 0) {
                        fos.write(buf, 0, len);
                    }
                    fos.close();
                }

            }// end while
        } catch (Exception e) {
            Log.e("GRNWVCacheLog", "unzip: IOException:" + e.getMessage());
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (zis != null) {
                    zis.close();
                }
                zipStream.close();
            } catch (IOException e) {
                Log.e("GRNWVCacheLog", "close Stream Exception:" + e.getMessage());
            }
        }

        return true;
    }

    /**
     * zip文件解压
     *
     * @param zipFile zip包文件路径
     * @param dstPath 目标路径
     */
    public static boolean unzipFile(String zipFile, String dstPath) {
        // A null zipFile or dstPath leaves zipStream null, which unzipStream rejects with false. A
        // missing file prints its stack trace and returns false.
        InputStream zipStream = null;
        if (zipFile != null && dstPath != null) {
            try {
                zipStream = new FileInputStream(zipFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return unzipStream(zipStream, dstPath);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. With dir "/data/out/", an
     * entry "../x" becomes "/data/x" and fails the check. Appending the separator to base stops a
     * sibling such as "/data/outside/x" from matching "/data/out". Failures in getCanonicalPath
     * propagate as IOException.
     */
    private static boolean isInsideDir(File file, String dir) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String target = file.getCanonicalPath();
        if (target.equals(base)) {
            return true;
        }
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.startsWith(base);
    }


    /**
     * Same as unzipFile.
     */
    public static boolean unzip(String zipFile, String dstPath) {
        return unzipFile(zipFile, dstPath);
    }
}
