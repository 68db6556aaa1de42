package com.torsavex.beetle.mp.etl.toolkit.core.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class FileUtils {

    /**
     * Deletes a file, or a directory with everything in it; true when nothing is left.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Writes the text as UTF-8, appending when append is true; missing parent directories are
     * created. Throws when the file cannot be written.
     */
    public static void writeFile(File file, String content, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), Charset.forName("UTF-8"));
        try {
            writer.write(content == null ? "" : content);
            writer.flush();
        } finally {
            writer.close();
        }
    }
}
