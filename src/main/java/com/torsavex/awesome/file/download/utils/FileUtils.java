/*
 * Returns the last two segments of a path that splits into exactly five parts on "/", for example
 * "/a/b/c/d" gives "/c/d".
 */
package com.torsavex.awesome.file.download.utils;

public class FileUtils {

    public static String getTailPath(String path) {
        String splits[] = path.split("\\/");
        if (splits == null || splits.length == 0 || splits.length != 5) {
            return "";
        }
        return "/" + splits[3] + "/" + splits[4];
    }
}
