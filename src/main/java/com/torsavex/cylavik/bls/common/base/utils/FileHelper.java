/*
 * Provides static helpers that read and write whole files as byte arrays, delete file trees,
 * create files together with their parent directories, and save a bitmap as a JPEG through
 * MediaStore. The path-based variants turn a null or all-whitespace path into a null File. The
 * File-based methods treat a null File as missing and answer with null or false. I/O errors are
 * logged through DLog or printed, and mapped to null or false rather than thrown.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileHelper {

    public static final String DEFAULT_CHARSET_NAME = "UTF-8";

    private static final String TAG = "FileHelper";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * 默认1M
     * <p>
     * <pre>
     * 1 KB = 1 << 10
     * 1 MB = 1 << 20
     * 1 GB = 1 << 30
     * </pre>
     */
    private static int MAX_SIZE = 1 << 20;

    /**
     * Throwing here also blocks instantiation through reflection, not only through ordinary calls.
     */
    private FileHelper() {
        throw new UnsupportedOperationException("Can't instantiate.");
    }

    /**
     * A null array and null elements are skipped. A failing close is logged and the remaining
     * closeables are still closed, so closeQuietly(inputStream, null) closes just the stream.
     */
    public static void closeQuietly(final Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    DLog.error(TAG, e.getMessage());
                }
            }
        }
    }


    /**
     * 判断给出的路径是否是一个目录，如果不是，根据需要创建;  如果是,直接返回true.
     *
     * @param file file
     * @return boolean
     */
    private static boolean createOrExistsDir(final File file) {
        // Returns false for null or for a path that exists as a regular file. A missing path is
        // created together with all of its parents.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * Creates the specified <code>file</code>, if it
     * does not exist. These methods will freely create any required parent
     * directories..
     *
     * @param file file to be create
     * @return <code>true</code> if the file is existed.
     */
    private static boolean createOrExistsFile(final File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        // getParentFile is null for a bare relative name, and createOrExistsDir(null) is false, so
        // new File("a.txt") cannot be created through this method.
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            DLog.error(TAG, e.getMessage());
            return false;
        }
    }

    private static File getFileByPath(final String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }

    /**
     * An empty string also counts as blank: the loop never runs and the method returns true. "
     * \t" is blank, while " a" is not.
     */
    private static boolean isSpace(final String s) {
        if (s == null)
            return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * file to byte[] by channel.
     * <p>
     * 适用于大文件的快速读取
     *
     * @param file file
     * @return 返回文件的所有字节
     */
    public static byte[] readFileToBytesNio(final File file) {
        if (!isFileExists(file)) {
            return null;
        }
        FileChannel fc = null;
        try {
            fc = new RandomAccessFile(file, "r").getChannel();
            // Precondition: the file is smaller than 2 GiB, because the size is cast to int for
            // both the mapping and the result array.
            int size = (int) fc.size();
            // Maps the whole file read-only, and load() pages it in before the bytes are copied
            // into a heap array of the same size.
            ByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0,
                    size).load();
            byte[] result = new byte[size];
            byteBuffer.get(result, 0, size);
            return result;
        } catch (IOException e) {
            DLog.error(TAG, e.getMessage());
            return null;
        } finally {
            closeQuietly(fc);
        }
    }

    public static byte[] readFileToBytesByPath(final String filePath) {
        return readFileToBytesNio(getFileByPath(filePath));
    }

    public static byte[] readFileToBytesStream(final File file) {
        if (!isFileExists(file)) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            // The array is sized from file.length() as read before the stream opens, and is filled
            // with a single read call.
            byte[] data = new byte[Long.valueOf(file.length()).intValue()];
            inputStream = new FileInputStream(file);
            inputStream.read(data);
            return data;
        } catch (IOException e) {
            DLog.error(TAG, e.getMessage());
            return null;
        } finally {
            closeQuietly(inputStream, null);
        }
    }


    /**
     * 删除目录下的所有文件
     *
     * @param dir dirname
     * @return boolean
     */
    public static boolean deleteDir(File dir) {
        // Deletes depth-first, so each directory is empty by the time its own delete runs. dir
        // itself is removed too. The result reflects only that last delete, so a child that could
        // not be removed makes the call return false.
        if (dir != null && dir.exists()) {
            if (dir.isFile()) {
                return dir.delete();
            }
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else {
                    deleteDir(file);
                }
            }
            return dir.delete();
        }
        return false;
    }

    /**
     * 删除目录下的所有文件
     *
     * @param dirPath dirpath
     * @return boolean
     */
    public static boolean deleteFileOrDirByPath(String dirPath) {
        // An empty path returns false without creating a File. A non-empty path that does not
        // exist reaches deleteDir and also returns false.
        if (TextUtils.isEmpty(dirPath)) return false;
        return deleteDir(new File(dirPath));
    }

    /**
     * image bitmap to SDcard
     *
     * @param bmp      bitmap
     * @param context  context
     * @param fileName fileName
     * @param quality  压缩质量，范围0~100
     */

    public static void saveBitmapToGallery(final Bitmap bmp, Context context, String fileName, final int quality) {
        // RELATIVE_PATH places the new MediaStore entry under DCIM/ on shared storage, and the
        // image is written through the content resolver rather than through this File.
        String relativeLocation = Environment.DIRECTORY_DCIM + File.separator;
        File file = new File(relativeLocation);
        if (!file.exists()) {
            file.mkdirs();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, fileName);
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, fileName);
        contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation);

        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = null;
        OutputStream outputStream = null;
        try {
            // If inserting or writing throws, the row already inserted is deleted, so no empty
            // entry stays in the gallery. bmp is recycled in every case, so callers must not use
            // it after this call. quality is passed straight to JPEG compression.
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = contentResolver.openOutputStream(uri);
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                contentResolver.delete(uri, null, null);
            }
        } finally {
            bmp.recycle();
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Write bytes to the specified file.
     *
     * @param file     The file.
     * @param bytes    The data.
     * @param append   <code>True</code> to append, <code>false</code> otherwise.
     * @param isForece 立刻写入磁盘
     * @return <code>true</code> if write success, <code>false</code> otherwise.
     */
    public static boolean writeFileFromBytes(final File file, final byte[] bytes, final boolean append, boolean isForece) {
        // A null byte array returns false before any file is opened. So does a file that cannot be
        // created, such as a null File, a directory at the path, or a parent that cannot be made.
        if (bytes == null || !createOrExistsFile(file)) {
            return false;
        }
        FileChannel fc = null;
        try {
            // With append false, FileOutputStream truncates the file, so size() is 0 and writing
            // starts at the beginning. With append true, the bytes go after the existing content.
            fc = new FileOutputStream(file, append).getChannel();
            fc.position(fc.size());
            fc.write(ByteBuffer.wrap(bytes));
            if (isForece) {
                // force(true) pushes both content and metadata to the storage device before
                // returning, which is slower but survives a crash right after the call.
                fc.force(true);
            }
        } catch (IOException e) {
            DLog.error(TAG, e.getMessage());
            return false;
        } finally {
            closeQuietly(fc);
        }
        return true;
    }

    /**
     * write bytes to the specified file's path.
     *
     * @param filePath file path.
     * @param bytes    the byte-array to append
     * @param append   <code>True</code> to append, <code>false</code> otherwise.
     * @param isForece 立刻写入磁盘
     * @return <code>true</code> if write success, <code>false</code> otherwise.
     */
    public static boolean writeFileFromBytesByPath(final String filePath, final byte[] bytes, final boolean append, boolean isForece) {
        return writeFileFromBytes(getFileByPath(filePath), bytes, append, isForece);
    }

}
