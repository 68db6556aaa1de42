/*
 * Collects log files for upload. getLogFiles lists the files in the configured directory whose
 * names start with the configured prefix, orders them newest first, and keeps the leading run
 * whose combined size stays under DEFAULT_SIZE. getZipFile places the archive in that same
 * directory under the same prefix, so callers must remove it with deleteOldZipFile before listing,
 * or the prefix filter would pick it up.
 */
package tech.cylavik.component.log.upload;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.torsavex.awesome.glog.LogConfig;

final class FileUtils {

    /**
     * Byte budget for one upload, 15 MiB; the file that brings the running total to or past it
     * ends the selection.
     */
    private static final double DEFAULT_SIZE = 15 * 1024 * 1024;

    private FileUtils() { }

    private static FileFilter createFileFilter(final LogConfig logConfig) {
        return new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                final String logFilePrefix = logConfig.getNamePrefix();
                // Only existing regular files pass, and the prefix test is a plain startsWith.
                return pathname != null && pathname.exists() && !pathname.isDirectory() &&
                        pathname.getName().startsWith(logFilePrefix);
            }
        };
    }

    static boolean deleteOldZipFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    static List<File> getLogFiles(LogConfig logConfig) {
        if (TextUtils.isEmpty(logConfig.getPath())) {
            // A null or empty path gives null, while a missing directory gives an empty list.
            return null;
        }

        ArrayList<File> logFiles = new ArrayList<>();

        File file = new File(logConfig.getPath());
        if (file.exists()) {
            File[] tempFiles = file.listFiles(createFileFilter(logConfig));
            if (tempFiles != null && tempFiles.length > 0) {
                for (File f : tempFiles) {
                    if (f != null && f.exists()) {
                        logFiles.add(f);
                    }
                }
            }
        }

        sortFiles(logFiles);

        ArrayList<File> logFilesCopy = new ArrayList<>();
        long length = 0;
        // Example, newest first, sizes 10, 4 and 3 MiB: totals 10 and 14 are kept and 17 breaks
        // the loop, so older files after the first overflow are dropped even when smaller.
        for (File f : logFiles) {
            length += f.length();
            if (length < DEFAULT_SIZE) {
                logFilesCopy.add(f);
            } else {
                break;
            }
        }

        return logFilesCopy;
    }

    static String getZipFile(LogConfig logConfig) {
        return logConfig.getPath() + File.separator + logConfig.getNamePrefix() + ".zip";
    }

    private static void sortFiles(ArrayList<File> files) {
        if (files != null && !files.isEmpty()) {
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // Returns 1 when o2 is newer, which places newer files first; taking the sign
                    // avoids casting the long gap to int.
                    long gap = o2.lastModified() - o1.lastModified();
                    if (gap > 0) {
                        return 1;
                    } else if (gap == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
    }

}
