/*
 * Builds the app's storage folders under external storage and derives local file names from urls.
 * getFileName hashes the url and keeps its file suffix, so one url always maps to the same name,
 * which FileManager uses both to write and to delete a download.
 */
package com.cylavik.im.image.download;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    private FileUtils(){
    }

    public static FileUtils getInstance(){
        return FileUtilsHolder.instance;
    }

    /**
     * The image, video and origin folders all sit under one fixed folder at the root of external
     * storage.
     */
    public String getImageDir() {
        String rootURL = Environment.getExternalStorageDirectory().getAbsolutePath() + "/guagua";
        return rootURL + "/imgs";
    }
    public String getVideoDir() {
        String rootURL = Environment.getExternalStorageDirectory().getAbsolutePath() + "/guagua";
        return rootURL + "/video";
    }
    public String getOriginDir() {
        return getImageDir() + "/origin";
    }

    /**
     * Returns an empty string for empty input; a url whose file name has no dot gets no suffix.
     */
    public String getFileName(String url) {
        String filename = "";
        if (!isEmpty(url)) {
            //获取后缀名
            String path = url.split("[?#]", 2)[0];
            int dot = path.lastIndexOf(".");
            String suffix = dot > path.lastIndexOf("/") ? path.substring(dot) : "";
            // The hash covers the whole url, query included, so the same file under different
            // query strings gets different names.
            filename = Md5Utils.md5(url) + suffix;    //重要
            //文件名为空时改用hashCode生成文件名
            if(isEmpty(filename)){
                filename = String.valueOf(filename.hashCode()) + suffix;
            }
        }
        return filename;
    }
    /**@note 文件或字符串是否为空
     *@param str
     *@return
     */
    public boolean isEmpty(String str) {
        // Blank text and the word "null" in any letter case also count as empty.
        return (str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str));
    }
    /**@note文件是否存在
     *@param urlString
     *@return
     */
    public boolean exists2(String urlString) {
        // Takes a local file path, not a url.
        if (!isEmpty(urlString)) {
            File file = new File(urlString);
            return file.exists();
        }
        return false;
    }

    /**
     * FileUtilsHolder should be lazy loading
     */
    private static class FileUtilsHolder {
        private static final FileUtils instance = new FileUtils();
    }
}
