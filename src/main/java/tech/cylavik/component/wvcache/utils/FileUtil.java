/*
 * Static helpers for files and streams. They cover path checks and canonicalisation, reading
 * streams or files into byte arrays and text, writing bytes or streams to files, recursive copy,
 * move, delete and size, and MD5 or SHA-1 hex digests. Many methods catch errors, log them and
 * return null, false, "" or 0 instead of throwing; copy(InputStream, OutputStream), createFile and
 * the charset overloads of getText can throw. Stream work goes through copy(InputStream,
 * OutputStream), streamToByte and close. getText and streamToFile close the input stream they are
 * given, while copy and streamToByte leave it open.
 */
package tech.cylavik.component.wvcache.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Produces two uppercase hex characters per byte, padding single digits with a zero. For
     * example, 0x0A gives "0A" and -1 gives "FF". bytesToHexString yields the same digits in
     * lowercase.
     */
    private static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            tmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (tmp.length() == 1) {
                sb.append("0");
                sb.append(tmp);
            } else {
                sb.append(tmp);
            }
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 将字节数组保存为到文件
     *
     * @param bytes         字节数组
     * @param targetFile      保存的目标文件地址
     * @return 是保存否成功 (true-成功，false-失败)
     */
    public static boolean byteToFile(byte[] bytes, File targetFile) {
        // A null argument returns false before the file system is touched.
        if (bytes == null || targetFile == null) {
            return false;
        }

        // 如果目标文件存在，则删除原文件
        if (targetFile.exists()) {
            // The result of delete is not checked; the FileOutputStream opened below creates or
            // truncates the file in either case.
            targetFile.delete();
        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(targetFile);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "write file error", e);
        } finally {
            close(fileOutputStream);
        }
        return false;
    }

    /**
     * 字节流转16进制字符串
     *
     * @param hashBytes
     * @return
     */
    public static String bytesToHexString(byte[] hashBytes) {
        StringBuilder sb = new StringBuilder(128);
        // Returns null for a null or empty array. Otherwise the output is lowercase with two
        // characters per byte; for example, {0x0F, (byte) 0xA0} gives "0fa0", and a 16-byte MD5
        // digest gives 32 characters.
        if (hashBytes == null || hashBytes.length <= 0) {
            return null;
        }

        for (byte b : hashBytes) {
            String sTemp = Integer.toHexString(0xFF & b);
            if (sTemp.length() < 2) {
                sb.append(0);
            }

            sb.append(sTemp);
        }
        return sb.toString();
    }

    /**
     * 获取指定路径下的文件夹或文件数量
     *
     * @param targetDir
     * @return
     */
    public static int childCount(String targetDir) {
        // Counts only direct children, not nested ones. A missing path, a plain file or an
        // unreadable directory all give 0, because listFiles returns null for them.
        if (!exists(targetDir)) {
            return 0;
        }
        File file = new File(targetDir);
        File[] list = file.listFiles();
        if (list == null || list.length == 0) {
            return 0;
        }
        return list.length;
    }

    /**
     * 检测指定路径下是否存在文件夹
     *
     * @param targetDir 要检测的文件目录
     * @param rootDir   监测的根目录
     * @return
     */
    public static boolean childOf(String targetDir, String rootDir) {
        // Both paths are canonicalised, and a separator is appended to the root. As a result,
        // "/data/cache2/x" is not counted as a child of "/data/cache", and the root itself is not
        // its own child. ZipUtil relies on this to reject entries that resolve outside the
        // extraction directory.
        return !(TextUtils.isEmpty(targetDir) || TextUtils.isEmpty(rootDir))
                && cleanPath(targetDir).startsWith(cleanPath(rootDir) + File.separator);
    }

    /**
     * 清理路径,保留文件的绝对路径
     *
     * @param filePath
     * @return
     */
    public static String cleanPath(String filePath) {
        // getCanonicalPath resolves "." and ".." segments and symbolic links. Null or empty input
        // comes back unchanged, and so does any path whose canonicalisation throws.
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        try {
            return new File(filePath).getCanonicalPath();
        } catch (Exception e) {
            Log.w("cleanPath", e.getMessage(), e);
        }
        return filePath;
    }

    /**
     * Returns true only when close completes. A null argument or an exception during close gives
     * false.
     */
    public static boolean close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
                return true;
            } catch (Exception e) {
                Log.w("close", e.getMessage(), e);
            }
        }
        return false;
    }

    /**
     * 复制数据
     *
     * @param in
     * @param out
     * @return
     * @throws IOException
     */
    public static boolean copy(InputStream in, OutputStream out) throws IOException {
        // Reads in 1 KB chunks until read returns 0 or -1, then flushes the output. Neither stream
        // is closed; that is left to the caller. Read and write errors propagate as IOException.
        if (in == null || out == null) {
            return false;
        }

        final int readLen = 1024;
        byte[] buf = new byte[readLen];
        int count;
        while ((count = in.read(buf)) > 0) {
            out.write(buf, 0, count);
        }
        out.flush();
        return true;
    }

    /**
     * An existing file is returned untouched. Otherwise the missing parent directories are created
     * first, then an empty file. The results of mkdirs and createNewFile are not checked.
     */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        }
        return file;
    }

    /**
     * 删除指定目录
     *
     * @param filePath
     * @return
     */
    public static boolean delete(String filePath) {
        // An empty path returns false; any other path goes to the recursive delete(File).
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return delete(new File(filePath));
    }

    /**
     * 检测指定目录是否存在
     *
     * @param filePath
     * @return
     */
    public static boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return new File(filePath).exists();
    }

    /**
     * 获取文件名
     *
     * @param filePath
     * @return
     */
    public static String fileName(String filePath) {
        // The path is canonicalised before the name is taken, so "a/../b.txt" gives "b.txt".
        // getFileName instead splits the raw string on the last '/'.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        String cleanFilePath = cleanPath(filePath);
        return new File(cleanFilePath).getName();
    }

    /**
     * 获取文件的字节数组
     *
     * @param file
     * @return
     */
    public static byte[] fileToByte(File file) {
        // Loads the whole file into memory. The result is null for a null or missing file, and
        // also when reading fails.
        byte[] fileByte = null;
        if (file != null && file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                fileByte = streamToByte(fileInputStream);
            } catch (Throwable e) {
                Log.e(TAG, "FileInputStream error", e);
            } finally {
                close(fileInputStream);
            }
        }
        return fileByte;
    }

    /**
     * 获取文件扩展名
     *
     * @param file 文件
     * @return 文件扩展名
     */
    public static String getExtension(File file) {
        // A null file gives null here, while the String overload gives "" for empty input.
        return (file == null) ? null : getExtension(file.getName());
    }

    /**
     * 获取文件的Md5值
     *
     * @param path
     * @return
     */
    public static String getFileMD5(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        // A path that is missing or is a directory gives null before any stream is opened.
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }

        String md5 = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.w("getFileMD5", e.getMessage(), e);
        }

        if (inputStream == null) {
            return null;
        }

        try {
            // Streams the file through the digest in 16 KB chunks, so large files are never held
            // in memory. The result is 32 lowercase hex characters, or null if opening or reading
            // fails.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            final int readLen = 16384;// 16K
            byte[] readBuffer = new byte[readLen];
            int len;
            while ((len = inputStream.read(readBuffer)) > 0) {
                digest.update(readBuffer, 0, len);
            }
            // The stream is closed on both the success path and the catch path, since there is no
            // finally block.
            close(inputStream);
            inputStream = null;
            md5 = bytesToHexString(digest.digest());
        } catch (Exception e) {
            Log.w("getFileMD5", e.getMessage(), e);
            close(inputStream);
            inputStream = null;
        }

        if (!TextUtils.isEmpty(md5)) {
            md5 = md5.trim();
        }
        return md5;
    }

    /**
     * 获取文件名(带扩展名)
     *
     * @param filePath
     * @return
     */
    public static final String getFileName(String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        String fileName = filePath;
        int start = fileName.lastIndexOf("/");
        // The split happens only when the last '/' is neither the first nor the last character.
        // For example, "x/y.png" gives "y.png", while "/a.txt" and "dir/" are returned as they
        // are. Backslashes are not treated as separators.
        if (start > 0 && start < fileName.length() - 1) {
            fileName = fileName.substring(start + 1, fileName.length());
        }
        return fileName;

    }

    /**
     * 获取文件的SHA1值
     *
     * @param path
     * @return string
     */
    public static String getFileSHA1(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }

        String sha1 = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.w("getFileSHA1", e.getMessage(), e);
        }

        if (inputStream == null) {
            return null;
        }

        try {
            // Works the same way as getFileMD5, but with SHA-1 and 20-byte digests.
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            final int largestBuffer = 16384; //16K
            byte[] readBuffer = new byte[largestBuffer];
            int len;
            while ((len = inputStream.read(readBuffer)) > 0) {
                digest.update(readBuffer, 0, len);
            }
            close(inputStream);
            inputStream = null;
            // Results in some 40-char string.
            sha1 = bytesToHexString(digest.digest());
        } catch (Exception e) {
            Log.w("getFileSHA1", e.getMessage(), e);
            close(inputStream);
            inputStream = null;
        }

        if (!TextUtils.isEmpty(sha1)) {
            sha1 = sha1.trim();
        }
        return sha1;
    }

    /**
     * 获取文件名(不带扩展名)
     *
     * @param filePath
     * @return
     */
    public static final String getFileStem(String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        String fileStemName = filePath;
        // The last '.' of the whole path is used, not just the last '.' of the name. For example,
        // "dir/a.tar.gz" gives "dir/a.tar", "a.b/c" gives "a", and a path with no dot, or one
        // whose only dot is the first character (such as ".bashrc"), gives "".
        int end = fileStemName.lastIndexOf(".");
        if (end > 0) {
            fileStemName = fileStemName.substring(0, end);
        } else {
            fileStemName = "";
        }
        return fileStemName;
    }

    /**
     * 获取文件类型
     *
     * @param file 文件
     * @return string
     */
    public static String getMimeType(File file) {
        return (file == null) ? "*/*" : getMimeType(file.getName());
    }

    public static final String getParent(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // The path is canonicalised first, so "a/b/../c" gives the absolute path of "a". The
        // result is null when the path has no parent.
        String cleanFilePath = cleanPath(filePath);
        return new File(cleanFilePath).getParent();
    }

    /**
     * 读取输入流中的文本内容
     *
     * @param file
     * @return
     */
    public static String getText(InputStream file) {
        if (file == null) {
            return null;
        }

        // Decodes with the platform default charset and closes the stream the caller passed in.
        String content = new String(streamToByte(file));
        close(file);

        return content;
    }

    /**
     * 检查外部存储器是否可用
     *
     * @return
     */
    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 检查外部存储器是否只读
     *
     * @return
     */
    public static boolean isExternalStorageReadOnly() {
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
    }

    /**
     * 检查指定路径是否为文件
     *
     * @param path
     * @return
     */
    public static final boolean isFile(String path) {
        // A missing path gives false before the File is checked.
        if (exists(path) == false) {
            return false;
        }
        return new File(path).isFile();
    }

    /**
     * 检查指定路径是否为文件夹
     *
     * @param path
     * @return
     */
    public static final boolean isFolder(String path) {
        if (exists(path) == false) {
            return false;
        }
        return new File(path).isDirectory();
    }

    /**
     * 获取文件MD5签名
     *
     * @param fileData
     * @return
     */
    public static String md5Signature(String fileData) {

        // Hashes the UTF-8 bytes of the string and returns 32 uppercase hex characters through
        // byte2hex. Any exception, including one raised by a null argument, gives null.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] byteArray = fileData.getBytes("utf-8");
            byte[] md5Bytes = md.digest(byteArray);
            return byte2hex(md5Bytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 创建目录
     *
     * @param dirPath
     * @return
     */
    public static boolean mkdirs(String dirPath) {
        // Does not overwrite: when a regular file already sits at the path, the result is false.
        return mkdirs(dirPath, false);
    }

    /**
     * 移动文件夹或文件
     *
     * @param srcPath
     * @param dstPath
     * @return
     */
    public static boolean move(String srcPath, String dstPath) {
        // Does not overwrite: when the destination already exists, the result is false.
        return move(srcPath, dstPath, false);
    }

    /**
     * Each line is trimmed, and lines are joined without separators, so the lines "a " and " b"
     * become "ab". Any exception, including a missing file, gives "".
     */
    public static String readFileContent(String path) {
        try {
            File ff = new File(path);
            BufferedReader bufferedReader = new BufferedReader(new FileReader(ff));
            StringBuilder stringBuilder = new StringBuilder();
            String line = "";
            while (line != null) {
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line.trim());
            }
            bufferedReader.close();
            return stringBuilder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取大小
     *
     * @param filePath
     * @return 文件大小
     */
    public static long size(String filePath) {
        // A null path gives 0; any other path goes to the recursive size(File).
        return (filePath == null) ? 0 : size(new File(filePath));
    }

    /**
     * 将软件中的资源文件拷贝到内存中,从而获取文件的字节数组
     *
     * @param file
     * @return
     */
    public static byte[] streamToByte(InputStream file) {
        // Leaves the input stream open; callers such as getText close it themselves. The result is
        // null when copying fails.
        if (file == null) {
            return null;
        }

        byte[] fileBytes = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            copy(file, byteArrayOutputStream);
            fileBytes = byteArrayOutputStream.toByteArray();
        } catch (Throwable e) {
            Log.e(TAG, "streamToByte error", e);
        } finally {
            close(byteArrayOutputStream);
        }
        return fileBytes;
    }

    /**
     * 将文件流保存为到文件
     *
     * @param fileInputStream  文件流
     * @param targetFile       保存的目标文件地址
     * @return 是保存否成功 (true-成功，false-失败)
     */
    public static boolean streamToFile(InputStream fileInputStream, File targetFile) {
        // Closes both the output file and the caller's input stream on every path. The result is
        // true only when copy finished.
        if (fileInputStream == null || targetFile == null) {
            return false;
        }

        // 如果目标文件存在，则删除原文件
        if (targetFile.exists()) {
            targetFile.delete();
        }


        FileOutputStream fileOutputStream = null;
        boolean isSuccess = false;
        try {
            fileOutputStream = new FileOutputStream(targetFile);
            isSuccess = copy(fileInputStream, fileOutputStream);
        } catch (Throwable e) {
            Log.e(TAG, "write file error", e);
        } finally {
            close(fileOutputStream);
            close(fileInputStream);
        }
        return isSuccess;
    }

    public static String getExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Only a dot that is followed by at least one character counts. For example, "a.tar.gz"
        // gives "gz", and "name." or "name" give "". The whole path is searched, so "a.b/c" gives
        // "b/c".
        int dot = filePath.lastIndexOf('.');
        return (dot < 0 || (dot >= filePath.length() - 1)) ? "" : filePath.substring(dot + 1);
    }

    /**
     * 创建目录
     *
     * @param dirPath
     * @param overwrite
     * @return
     */
    public static boolean mkdirs(String dirPath, boolean overwrite) {

        File dir = new File(dirPath);
        // A regular file at the path blocks creation. With overwrite set it is deleted first;
        // otherwise the method returns false.
        if (exists(dirPath) == true && isFolder(dirPath) == false) {
            if (overwrite) {
                delete(dir);
            } else {
                return false;
            }
        }

        try {
            dir.mkdirs();
        } catch (Exception e) {
            Log.w("mkdirs", e.getMessage(), e);
        }

        // Success is judged by existence, so a directory that was already there also gives true.
        return dir.exists();
    }

    /**
     * 移动文件夹
     *
     * @param srcPath
     * @param dstPath
     * @param overwrite
     * @return
     */
    public static boolean move(String srcPath, String dstPath, boolean overwrite) {

        // Empty paths or a missing source give false before anything is deleted.
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath) || exists(srcPath) == false) {
            return false;
        }

        if (exists(dstPath) == true) {
            if (overwrite == true) {
                // With overwrite set, an existing destination is removed recursively, whether it
                // is a file or a directory.
                delete(dstPath);
            } else {
                return false;
            }
        }

        try {
            // The result of File.renameTo is returned directly; renameTo can return false, for
            // example when source and destination are on different file systems.
            return new File(srcPath).renameTo(new File(dstPath));
        } catch (Exception e) {
            Log.w("move", e.getMessage(), e);
        }
        return false;
    }

    public static String getMimeType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "*/*";
        }
        String ext = getExtension(filePath);
        MimeTypeMap sInstance = MimeTypeMap.getSingleton();
        String mimeType = sInstance.getMimeTypeFromExtension(ext);
        return (TextUtils.isEmpty(mimeType)) ? "*/*" : mimeType;
    }

    /**
     * 获取指定路径下的文本内容
     *
     * @param file        源文件的输入流
     * @param charsetName 源文件的指定格式 eg: "UTF-8"
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String getText(InputStream file, String charsetName) throws UnsupportedEncodingException {
        if (file == null) {
            return null;
        }

        // The named charset is used for decoding, and UnsupportedEncodingException propagates to
        // the caller. The stream is closed afterwards.
        String content = new String(streamToByte(file), charsetName);
        close(file);

        return content;
    }

    /**
     * 获取文件或文件夹内所有文件大小
     *
     * @param f
     * @return
     */
    public static long size(File f) {
        // Sums file lengths recursively. Directories add nothing themselves, and a missing, empty
        // or unreadable directory gives 0.
        long size = 0;
        if (f != null && f.exists()) {
            if (f.isFile()) {
                size += f.length();
            } else {
                File[] files = f.listFiles();
                if (files == null || files.length == 0) {
                    size = 0;
                } else {
                    for (File file : files) {
                        size += size(file);
                    }
                }
            }
        }
        return size;
    }

    /**
     * 复制指定源文件或文件夹的数据到目标目录
     *
     * @param sourcePath    源文件路径
     * @param destinatePath 目标路径
     * @return
     */
    public static boolean copy(final String sourcePath, final String destinatePath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(destinatePath)) {
            return false;
        }

        // Paths are compared as raw strings, so an identical path returns true without copying
        // anything.
        if (sourcePath.equals(destinatePath)) {
            return true;
        }

        if (exists(sourcePath) == false) {
            return false;
        }

        File destinate = new File(destinatePath);
        File orign = new File(sourcePath);
        boolean isSuccess = false;
        try {
            if (orign.exists()) {
                if (orign.isDirectory() == false) {
                    FileInputStream input = new FileInputStream(orign);
                    // An existing destination file is truncated and overwritten.
                    FileOutputStream output = new FileOutputStream(destinate);
                    isSuccess = copy(input, output);
                    close(input);
                    close(output);
                } else {
                    boolean childSuccess = true;
                    if (destinate.exists() == false) {
                        // A failed mkdir sets childSuccess to false, so the loop below copies
                        // nothing and the result is false.
                        childSuccess = destinate.mkdir();
                    }
                    File[] list = orign.listFiles();
                    String children = null;
                    // Adds a separator only when the destination lacks one. For example, copying
                    // into "/b/dir" places "/a/dir/x.txt" at "/b/dir/x.txt".
                    if (destinatePath.endsWith("\\") || destinatePath.endsWith("/")) {
                        children = destinatePath;
                    } else {
                        children = destinatePath + File.separator;
                    }
                    // Copying stops at the first child that fails, and children already copied are
                    // left in place.
                    for (int i = 0; childSuccess && i < list.length; i++) {
                        childSuccess = copy(list[i].getAbsolutePath(), children + list[i].getName());
                    }
                    isSuccess = childSuccess;
                }
            }
        } catch (Exception e) {
            Log.w("copy", e.getMessage(), e);
        }
        return isSuccess;
    }

    /**
     * 删除文件或文件夹
     *
     * @param f
     * @return
     */
    public static boolean delete(File f) {

        // A null or nonexistent target counts as already deleted and returns true.
        if (f == null) {
            return true;
        }

        boolean bDelete = true;
        if (f.exists()) {
            if (f.isFile()) {
                bDelete = f.delete();
                return bDelete;
            }
        } else {
            return true;
        }

        File[] files = f.listFiles();// 目录的文件或文件夹数组
        for (int i = 0; files != null && i < files.length; i++) {
            // The non-short-circuit & means every child is attempted even after a failure. The
            // result is true only if every child and the directory itself were deleted.
            bDelete = delete(files[i]) & bDelete;
        }
        bDelete = f.delete() & bDelete;
        return bDelete;
    }

    /**
     * 获取指定路径下的文本内容
     *
     * @param filePath
     * @return
     */
    public static String getText(String filePath) {
        // Uses the platform default charset. The result is null when the file is missing or the
        // charset is unsupported.
        String charsetName = Charset.defaultCharset().name();
        try {
            return getText(filePath, charsetName);
        } catch (UnsupportedEncodingException e) {
            Log.w("getText", e.getMessage(), e);
        }
        return null;
    }

    /**
     * 获取指定路径下的文本内容
     *
     * @param filePath
     * @param charsetName
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String getText(String filePath, String charsetName) throws UnsupportedEncodingException {
        if (exists(filePath) == false) {
            return null;
        }

        BufferedInputStream bufferStream = null;
        try {
            // If the file cannot be opened, bufferStream stays null and getText(InputStream,
            // String) returns null for it.
            bufferStream = new BufferedInputStream(new FileInputStream(filePath));
        } catch (Exception e) {
            Log.w("getText", e.getMessage(), e);
        }
        return getText(bufferStream, charsetName);
    }
}
