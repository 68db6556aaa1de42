/*
 * Entries exist only as files, with no journal. A key counts as stored only when all of its value
 * files are present. Recency is each file's modification time, which get refreshes, and the total
 * size is recomputed by listing the directory each time. Writes go to .tmp files that commit
 * renames over the published ones before trimming. get, edit, remove, size, flush and commit lock
 * on the cache instance.
 */
package com.cylavik.gzflexbox.download.cache.lru;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * A small disk cache in one directory: each entry is up to valueCount files ("key.0", "key.1", ...),
 * written through an {@link Editor} into ".tmp" files and published on {@link Editor#commit()}.
 * When the files grow past maxSize the least recently used entries (by file time) are deleted. An
 * appVersion different from the one the directory was written with clears it.
 */
public final class DiskLruCache {

    /**
     * Keys matching this pattern are used as file names unchanged.
     */
    private static final Pattern LEGAL_KEY = Pattern.compile("[a-z0-9_-]{1,120}");
    private static final String VERSION_FILE = "version";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private boolean closed;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // Both must be at least 1; with valueCount 0, get's loop would never run and every key
        // would look stored with no files.
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, VERSION_FILE);
        String version = String.valueOf(appVersion);
        // readText returns null for a missing file, so a fresh directory is handled like a version
        // change. For example, a directory stamped "3" and opened with 4 is emptied, including the
        // old version file, then stamped "4".
        if (!version.equals(readText(versionFile))) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            try (OutputStream out = new FileOutputStream(versionFile)) {
                out.write(version.getBytes("UTF-8"));
            }
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    private static String readText(File file) {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // 64 bytes is more than the decimal text of any int needs (at most 11 characters, e.g.
            // "-2147483648").
            byte[] buffer = new byte[64];
            int len = in.read(buffer);
            return len <= 0 ? "" : new String(buffer, 0, len, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Keys that are not [a-z0-9_-]{1,120} are stored under their MD5.
     */
    private static String fileKey(String key) {
        if (LEGAL_KEY.matcher(key).matches()) {
            return key;
        }
        try {
            // The 16 digest bytes become 32 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff widens the byte to 0..255, so byte -1 becomes 255 and prints as "ff",
                // not "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Used only if MD5 or UTF-8 is unavailable; the result is at most 8 hex characters.
            return Integer.toHexString(key.hashCode());
        }
    }

    private File cleanFile(String fileKey, int index) {
        return new File(directory, fileKey + "." + index);
    }

    private File dirtyFile(String fileKey, int index) {
        return new File(directory, fileKey + "." + index + ".tmp");
    }

    /**
     * The entry, or null when it is not (completely) stored.
     */
    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        String fileKey = fileKey(key);
        File[] files = new File[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            files[i] = cleanFile(fileKey, i);
            // A partly stored entry reads as absent, e.g. key.0 present but key.1 missing when
            // valueCount is 2.
            if (!files[i].exists()) {
                return null;
            }
        }
        for (File f : files) {
            // Touching every file marks the entry as most recently used, because trimToSize
            // deletes the oldest lastModified first.
            f.setLastModified(now);
        }
        return new Snapshot(files);
    }

    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        // Editors are not exclusive: two editors for the same key write to the same .tmp files.
        return new Editor(fileKey(key));
    }

    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        String fileKey = fileKey(key);
        boolean removed = false;
        for (int i = 0; i < valueCount; i++) {
            // The |= keeps deleting the remaining indexes after one succeeds; the result is true
            // if at least one file was deleted.
            removed |= cleanFile(fileKey, i).delete();
        }
        return removed;
    }

    public synchronized long size() {
        long size = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only published value files count; the version file and in-progress .tmp files
                // are excluded.
                if (!f.getName().equals(VERSION_FILE) && !f.getName().endsWith(".tmp")) {
                    size += f.length();
                }
            }
        }
        return size;
    }

    public File getDirectory() {
        return directory;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void flush() {
        // Only enforces the size limit; commit has already published the values by renaming.
        trimToSize();
    }

    public synchronized void close() {
        // Only get, edit and remove check this flag; size, flush and the Editor methods keep
        // working after close.
        closed = true;
    }

    /**
     * Closes the cache and deletes all its files.
     */
    public synchronized void delete() {
        // The version file is deleted as well, so the next open stamps the directory again.
        close();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private void trimToSize() {
        long size = size();
        if (size <= maxSize) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        // Sorting oldest first removes the least recently read or written files first. Files are
        // deleted one at a time, so an entry can lose only some of its files; get then reports it
        // absent.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Example: maxSize 100 with an older 60-byte file and a newer 70-byte file gives 130;
        // deleting the older file leaves 70 and the loop stops.
        for (File f : files) {
            if (size <= maxSize) {
                break;
            }
            if (f.getName().equals(VERSION_FILE) || f.getName().endsWith(".tmp")) {
                continue;
            }
            long length = f.length();
            // size drops only on a successful delete, so an undeletable file sends the loop on to
            // newer files.
            if (f.delete()) {
                size -= length;
            }
        }
    }

    /**
     * The stored files of one entry.
     */
    public final class Snapshot {
        private final File[] files;

        private Snapshot(File[] files) {
            this.files = files;
        }

        public InputStream getInputStream(int index) throws FileNotFoundException {
            // Each call opens a new stream, which the caller must close.
            return new FileInputStream(files[index]);
        }

        public long getLength(int index) {
            return files[index].length();
        }
    }

    /**
     * Writes the values of one entry; nothing is visible to get() until commit().
     */
    public final class Editor {
        private final String fileKey;

        private Editor(String fileKey) {
            this.fileKey = fileKey;
        }

        public OutputStream newOutputStream(int index) throws FileNotFoundException {
            // Writing to the .tmp file keeps readers on the previous published file until commit.
            return new FileOutputStream(dirtyFile(fileKey, index));
        }

        public void commit() throws IOException {
            synchronized (DiskLruCache.this) {
                for (int i = 0; i < valueCount; i++) {
                    File dirty = dirtyFile(fileKey, i);
                    // Indexes that were never written keep their previous published file, so one
                    // commit can mix new and old values.
                    if (dirty.exists()) {
                        File clean = cleanFile(fileKey, i);
                        // The old file is removed first because File.renameTo can fail when the
                        // target already exists.
                        clean.delete();
                        if (!dirty.renameTo(clean)) {
                            throw new IOException("cannot publish " + clean);
                        }
                    }
                }
                // The size limit is checked on every commit while the lock is still held.
                trimToSize();
            }
        }

        public void abort() {
            for (int i = 0; i < valueCount; i++) {
                // Only this editor's .tmp files are removed; values already published stay.
                dirtyFile(fileKey, i).delete();
            }
        }
    }
}
