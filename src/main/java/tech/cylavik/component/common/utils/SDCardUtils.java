/*
 * Builds directories and files under the external storage root, returning null when storage is not
 * mounted. Paths are made by joining the root, the directory and the name with separators.
 * formatDirPath then turns backslashes into slashes and collapses the doubled slashes these joins
 * create.
 */
package tech.cylavik.component.common.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * SD卡相关工具类
 */
@SuppressWarnings("unused")
public final class SDCardUtils {

    private static final String TAG = SDCardUtils.class.getSimpleName();

    /**
     * 获取存储卡的挂载状态
     *
     * @return 挂载状态
     */
    public static String getStorageState() {
        return Environment.getExternalStorageState();
    }

    /**
     * 存储卡是否可用
     *
     * @return 存储卡是否可用
     */
    public static boolean isSDCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取SDCard根目录完整路径
     *
     * @return SDCard根目录完整路径
     */
    public static String getStorageDirectoryPath() {
        // Returns the empty string rather than null when storage is not mounted, and the create
        // methods test for that empty value to return null.
        String mSDCardPath = "";
        if (isSDCardMounted()) {
            mSDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return mSDCardPath;
    }

    /**
     * 在SD卡上创建目录
     *
     * @param dirPath 目录带路径 /xxx/
     * @return 目录的File对象；存储卡不可用或目录为空时返回null
     */
    public static File createDirsOnSDCard(String dirPath) {
        File dir = null;

        if (TextUtils.isEmpty(getStorageDirectoryPath())) {
            return null;
        }

        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }

        // A path that already starts with the root is used as given. Otherwise it is wrapped, so
        // "/logs/" becomes root + "//logs//", which formatDirPath reduces to root + "/logs/".
        if (!dirPath.startsWith(getStorageDirectoryPath())) {
            dirPath = getStorageDirectoryPath() + File.separator + dirPath + File.separator;
        }
        dirPath = formatDirPath(dirPath);
        dir = new File(dirPath);
        Log.v(TAG, "[" + "createDirOnSDCard()] <" + dir.getAbsolutePath() + ">");

        //忽略mkdirs的返回结果
        dir.mkdirs();
        // The File is returned whether or not the directories now exist.
        return dir;
    }

    /**
     * 在SD卡上创建文件
     *
     * @param dirPath  文件夹路径 /xxx/
     * @param fileName 文件名字
     * @return 被创建的文件或null
     */
    public static File createFileOnSDCard(String dirPath, String fileName) throws IOException {
        File file = null;

        if (TextUtils.isEmpty(getStorageDirectoryPath())) {
            return null;
        }

        //如果目录名和文件名都为空，则直接返回null
        if (TextUtils.isEmpty(dirPath) && TextUtils.isEmpty(fileName)) {
            return null;
        }

        //如果目录名为空，则在SD卡目录下创建文件
        if (TextUtils.isEmpty(dirPath)) {
            // Unlike createDirsOnSDCard, this method always adds the root prefix, even when
            // dirPath already starts with it.
            dirPath = getStorageDirectoryPath() + File.separator + fileName;
        } else {
            dirPath = getStorageDirectoryPath() + File.separator + dirPath + File.separator + fileName;
        }

        dirPath = formatDirPath(dirPath);

        file = new File(dirPath);
        Log.v(TAG, "[createDirOnSDCard()] <" + file.getAbsolutePath() + ">");

        // The boolean result is ignored, so a file that already exists is returned as it is. If
        // the parent directory does not exist, createNewFile throws an IOException.
        file.createNewFile();

        return file;
    }

    public static File createFileOnSDCard(String fileName) throws IOException {
        return createFileOnSDCard("", fileName);
    }

    /**
     * 格式化目录路径
     *
     * @param dirPath 目录路径
     * @return 格式化后的目录路径
     */
    public static String formatDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return dirPath;
        }

        dirPath = dirPath.replaceAll("\\\\", "/");
        // A single pass collapses each non-overlapping pair of slashes, so "a//b" becomes "a/b".
        dirPath = dirPath.replace("//", "/");
        return dirPath;
    }

}
