/*
 * Static helpers for local files on Android: checking a file against an expected MD5, copying an
 * asset or a file, deleting trees, normalising path separators, choosing a cache directory and
 * reading an extension. copyFile validates source and destination through checkFileRequirements
 * and its own checks, then hands off to doCopyFile, which moves bytes over FileChannels in chunks
 * of FILE_COPY_BUFFER_SIZE and confirms the result by comparing file lengths. Several methods log
 * failures and return null or a message-carrying ResultModel instead of throwing; the copyFile
 * pair throws IOException.
 */
package com.torsavex.crm.tech.utils.io;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.crm.tech.utils.encrypt.MD5Util;
import com.torsavex.awesome.utils.model.ResultModel;
import com.torsavex.awesome.utils.text.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public final class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 文件复制缓存
     */
    private static final long FILE_COPY_BUFFER_SIZE = FileUtil.ONE_MB * 30;

    /**
     * ONE_KB
     */
    public static final long ONE_KB = 1024;

    /**
     * ONE_MB
     */
    public static final long ONE_MB = ONE_KB * ONE_KB;

    /**
     * Throwing here makes even reflective instantiation fail; the class is used only through its
     * static members.
     */
    private FileUtil() {
        throw new AssertionError();
    }

    /**
     * 验证本地文件的合法性
     * <p/>
     * 返回结果中，判断是否合法取决于ResultModel.mFlag=true/false
     */
    public static ResultModel checkApkValidity(String originMD5, String localPath) {
        // The early returns below set only mMessage, so mFlag keeps whatever the ResultModel
        // constructor gives it; only the no-MD5 and matching-digest paths set mFlag to true.
        ResultModel resultModel = new ResultModel();
        // 本地文件不存在
        if (TextUtils.isEmpty(localPath)) {
            resultModel.mMessage = "local path is empty";
            return resultModel;
        }

        File localFile = new File(localPath);
        if (!localFile.exists()) {
            resultModel.mMessage = "local File is not exist {" + localPath + "}";
            return resultModel;
        }

        // 没有MD5支持
        if (TextUtils.isEmpty(originMD5)) {
            resultModel.mMessage = "md5 string is empty";
            resultModel.mFlag = true; // 没有MD5的情况，只要检测文件存在，就算合法文件了
            return resultModel;
        }

        try {
            // 文件MD5合法性检测
            String fileMD5 = MD5Util.toFileMD5(localPath);
            // Digests that differ only in the case of their hex letters, such as "AB12..." and
            // "ab12...", count as equal.
            boolean flag = originMD5.equalsIgnoreCase(fileMD5);
            Log.d(TAG, "[checkApkValidity()] <originMD5=" + originMD5 + ", fileMD5=" + fileMD5 + ", flag=" + flag + ">");
            if (originMD5.equalsIgnoreCase(fileMD5)) {
                resultModel.mFlag = true;
                resultModel.mMessage = "md5 validate success";
            } else {
                resultModel.mMessage = "md5 validate failure {origin=" + originMD5 + ", file=" + fileMD5 + "}";
            }
        } catch (Exception ex) {
            // A failure while hashing, such as an unreadable file, is reported through mMessage
            // only; mFlag is not set here.
            Log.e(TAG, ex.getMessage(), ex);
            resultModel.mMessage = ex.getMessage();
        }
        return resultModel;
    }

    /**
     * 检测文件的约束
     *
     * @param src
     * @param dest
     *
     * @throws FileNotFoundException
     */
    private static void checkFileRequirements(File src, File dest) throws FileNotFoundException {
        // Null arguments raise NullPointerException and a missing source raises
        // FileNotFoundException; the destination need not exist yet.
        if (null == src) {
            throw new NullPointerException("Source must not be null");
        }
        if (null == dest) {
            throw new NullPointerException("Destination must not be null");
        }
        if (!src.exists()) {
            throw new FileNotFoundException("Source '" + src + "' does not exist");
        }
    }

    /**
     * @param context
     * @param fileName
     * @param desPath
     *
     * @return 复制后的Apk全路径名
     */
    public static String copyApkFromAssets(Context context, String fileName, String desPath) {
        // Stays null unless the whole copy succeeds, so callers get null after any IOException.
        String tempFile = null;

        InputStream is;
        FileOutputStream fos = null;
        byte[] bb = new byte[1024];

        try {
            is = context.getAssets().open(fileName); // 得到Apk的字节流
            // 创建文件夹
            File dir = new File(desPath);
            if (!dir.exists()) {
                // mkdir creates only the last directory level, so the parent of desPath must
                // already exist; its result is not checked, and a failure surfaces when the output
                // file is opened.
                dir.mkdir();
            }

            // 在本地产生一个文件
            File file = new File(desPath + fileName);
            // The target is desPath followed directly by fileName, so desPath must end in a
            // separator: "/sdcard/app/" with "a.apk" gives "/sdcard/app/a.apk". An existing file
            // is kept by createNewFile and then truncated by FileOutputStream.
            file.createNewFile();
            // 写入本地
            fos = new FileOutputStream(file);
            int bytes = 0;
            // read returns -1 at end of stream; each pass writes only the bytes actually read, at
            // most 1024.
            while ((bytes = is.read(bb)) > 0) { // 读取数据
                fos.write(bb, 0, bytes); // 复制到本地
            }

            // 关闭流
            is.close();

            tempFile = file.getAbsolutePath();
        } catch (IOException e) {
            logError(e);
        } finally {
            // Only the output stream is closed here; the asset stream is closed inside the try
            // after the copy loop.
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    logError(e);
                }
            }
        }
        return tempFile;
    }

    private static void logError(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    /**
     * 删除文件(包括:file和directory)
     *
     * @param path
     */
    public static void deleteFile(File path) {
        // Children are deleted first because File.delete removes a directory only when it is
        // empty; for a plain file the second delete after the branch simply returns false.
        if (path.exists()) {
            if (path.isFile()) {
                path.delete();
            } else if (path.isDirectory()) {
                File[] files = path.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            path.delete();
        } else {
            // A missing path is logged, not thrown.
            Log.e("delete file", "delete file no exists " + path.getAbsolutePath());
        }
    }

    /**
     * 统一文件名斜杠方向
     *
     * @param path
     *
     * @return
     */
    public static String formatFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        } else {
            // Backslashes become forward slashes first, then each non-overlapping double slash
            // collapses once: a\\b\c gives a//b/c and then a/b/c, while a///b gives a//b because
            // replace makes a single pass.
            return path.replaceAll("\\\\", "/").replace("//", "/");
        }
    }

    /**
     * 直接复制文件—使用FileChannel方式
     *
     * @param src 源文件
     * @param dest 目标文件
     *
     * @throws IOException
     */
    public static void copyFile(final File src, final File dest) throws IOException {
        // Keeps the source's last-modified time by default.
        copyFile(src, dest, true);
    }

    /**
     * 直接复制文件—使用FileChannel方式
     *
     * @param src 源文件
     * @param dest 目标文件
     * @param preserveFileDate 是否保持最后修改时间
     *
     * @throws IOException
     */
    public static void copyFile(final File src, final File dest, final boolean preserveFileDate) throws IOException {
        // 1 check preconditions
        checkFileRequirements(src, dest);
        // Directories are rejected; only single files are copied.
        if (src.isDirectory()) {
            throw new IOException("Source '" + src + "' exists but is a directory");
        }
        // Canonical paths resolve relative segments and links, so two spellings of the same file
        // are caught before FileOutputStream would truncate the source.
        if (src.getCanonicalPath().equals(dest.getCanonicalPath())) {
            throw new IOException("Source '" + src + "' and destination '" + dest + "' are the same");
        }
        final File parentFile = dest.getParentFile();
        if (parentFile != null) {
            // mkdirs returns false when the directory already exists, so isDirectory separates
            // that case from a real failure to create it.
            if (!parentFile.mkdirs() && !parentFile.isDirectory()) {
                throw new IOException("Destination '" + parentFile + "' directory cannot be created");
            }
        }
        if (dest.exists()) {
            if (!dest.canWrite()) {
                throw new IOException("Destination '" + dest + "' exists but is read-only");
            }
        }

        // 2 real copy file
        doCopyFile(src, dest, preserveFileDate);
    }

    /**
     * copy file: FileChannel
     *
     * @param src 源文件
     * @param dest 目标文件
     * @param preserveFileDate 是否保持最后修改时间
     *
     * @throws IOException
     */
    private static void doCopyFile(final File src, final File dest, final boolean preserveFileDate) throws IOException {
        // copyFile does not test whether dest is a directory, so that case is rejected here before
        // opening an output stream on it.
        if (dest.exists() && dest.isDirectory()) {
            throw new IOException("Destination '" + dest + "' exists but is a directory");
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(src);
            FileChannel input = fis.getChannel();
            fos = new FileOutputStream(dest);

            FileChannel output = fos.getChannel();

            long size = input.size(); // total size to transfer
            long pos = 0;
            long count = 0;
            long tempCount = 0;
            // transferFrom may move fewer bytes than asked, so pos advances by the actual count;
            // with 30 MB chunks a 70 MB file goes over in 30, 30 and 10 MB. A zero-byte transfer
            // ends the loop instead of repeating forever.
            while (pos < size) {
                long tempSize = size - pos;
                count = tempSize > FILE_COPY_BUFFER_SIZE ? FILE_COPY_BUFFER_SIZE : tempSize;
                pos += tempCount = output.transferFrom(input, pos, count);

                if (tempCount == 0) {
                    break;
                }
            }

        } catch (Exception e) {
            // Exceptions during the transfer are only logged; the length comparison after the
            // streams close is what turns an incomplete copy into an IOException.
            Log.e(TAG, e.getMessage(), e);
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }

            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }

        // Lengths are read after both streams are closed, so dest.length reflects everything
        // written.
        final long srcLen = src.length();
        final long dstLen = dest.length();
        if (srcLen != dstLen) {
            throw new IOException("Failed to copy full contents from '" + src + "' to '" + dest + "' Expected length: " + srcLen + " Actual: " + dstLen);
        }
        if (preserveFileDate) {
            // The boolean from setLastModified is ignored, so failing to set the time does not
            // fail the copy.
            dest.setLastModified(src.lastModified());
        }
    }

    /**
     * 获取缓存目录，避免权限问题
     *
     * @param context
     * @param path
     *
     * @return
     */
    public static File getCacheDir(Context context, String path) {
        File cache = null;

        // External cache is used when SDCardUtil reports a card, otherwise the internal app cache;
        // if getExternalCacheDir returns null, new File(null, path) resolves path on its own.
        if (SDCardUtil.isSdCardAvailable()) {
            cache = new File(context.getExternalCacheDir(), path);
        } else {
            cache = new File(context.getCacheDir(), path);
        }

        // The mkdirs result is ignored, so the returned directory may not exist if creation
        // failed.
        cache.mkdirs();
        return cache;
    }

    /**
     * 获取文件路径后的文件类型名称(文件后缀)
     *
     * @param path 文件路径
     *
     * @return
     */
    public static String getFileFormat(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        // lastIndexOf gives -1 when there is no dot, so substring(0) returns the whole path:
        // "/x/report.pdf" gives "pdf" and "/x/README" gives "/x/README"; a dot only in a directory
        // name also counts, so "/a.b/c" gives "b/c".
        int point = path.lastIndexOf('.');
        return path.substring(point + 1);
    }

}
