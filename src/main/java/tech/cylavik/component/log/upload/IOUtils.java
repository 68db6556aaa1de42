/*
 * Writes a list of files into one zip archive at a given path, each entry under its bare file
 * name, after removing any file already at that path. Missing files, directories and empty files
 * are skipped. I/O failures are printed, and both streams are closed in the finally block.
 */
package tech.cylavik.component.log.upload;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class IOUtils {

    private IOUtils() { }

    private static boolean canZip(File file) {
        return file != null
                && file.exists()
                && !file.isDirectory()
                && file.length() > 0;
    }

    private static File getZipFile(String zipPath) {
        File zipFile = new File(zipPath);
        if (zipFile.exists()) {
            zipFile.delete();
        }

        return zipFile;
    }

    static String zipFile(List<File> files, String zipPath) {
        // A null or empty list or path yields null, which the caller treats as nothing to upload.
        if (files == null || files.isEmpty() || TextUtils.isEmpty(zipPath)) {
            return null;
        }

        ZipOutputStream zos = null;
        FileInputStream fis = null;
        // Each file is copied through this 1 KiB buffer, so memory use does not grow with file
        // size.
        byte[] buf = new byte[1024];

        try {
            File zipFile = getZipFile(zipPath);
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            for (File f : files) {
                if (canZip(f)) {
                    fis = new FileInputStream(f);
                    zos.putNextEntry(new ZipEntry(f.getName()));
                    int len;
                    while ((len = fis.read(buf)) > 0) {
                        zos.write(buf, 0, len);
                    }
                    zos.closeEntry();
                    fis.close();
                    // Clearing fis after a normal close keeps the finally block from closing it a
                    // second time.
                    fis = null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return zipPath;
    }

}
