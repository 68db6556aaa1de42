package tech.cylavik.component.wvcache.disk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import tech.cylavik.component.wvcache.utils.FileUtil;

/**
 * The disk cache of web resources the offline packages do not hold (PackageManager reads entries
 * through get(), H5CacheInputStream writes them through edit()). One file per value under the
 * directory ("key.index"); an edit writes "key.index.tmp" and becomes visible only on commit.
 * When the cached files pass maxSize, the least recently used are deleted. The cache is tied to
 * appVersion: opening it with another version starts from an empty directory.
 */
public final class DiskLruCache {

    private static final String VERSION_FILE = "wvcache_disk_version";
    private static final String TMP = ".tmp";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, VERSION_FILE);
        String version = String.valueOf(appVersion);
        String stored = versionFile.exists() ? FileUtil.getText(versionFile.getAbsolutePath()) : null;
        if (stored == null || !version.equals(stored.trim())) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File f : files) {
                    FileUtil.delete(f);
                }
            }
            if (!FileUtil.byteToFile(version.getBytes(), versionFile)) {
                throw new IOException("cannot write " + versionFile);
            }
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        cache.trimToSize();
        return cache;
    }

    private File cleanFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private File dirtyFile(String key, int index) {
        return new File(directory, key + "." + index + TMP);
    }

    /** The committed entry for key, or null when there is none (or it is being written). */
    public synchronized Snapshot get(String key) throws IOException {
        if (editing.contains(key)) {
            return null;
        }
        File[] files = new File[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            files[i] = cleanFile(key, i);
            if (!files[i].exists()) {
                return null;
            }
        }
        for (File f : files) {
            f.setLastModified(now);
        }
        return new Snapshot(files);
    }

    /** An editor for key, or null while another edit of key is open. */
    public synchronized Editor edit(String key) throws IOException {
        if (editing.contains(key)) {
            return null;
        }
        editing.add(key);
        for (int i = 0; i < valueCount; i++) {
            FileUtil.delete(dirtyFile(key, i));
        }
        return new Editor(key);
    }

    private synchronized void complete(String key, boolean success) throws IOException {
        try {
            if (success) {
                for (int i = 0; i < valueCount; i++) {
                    if (!dirtyFile(key, i).exists()) {
                        success = false;
                        break;
                    }
                }
            }
            for (int i = 0; i < valueCount; i++) {
                File dirty = dirtyFile(key, i);
                if (success) {
                    File clean = cleanFile(key, i);
                    FileUtil.delete(clean);
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("cannot commit " + clean);
                    }
                } else {
                    FileUtil.delete(dirty);
                }
            }
        } finally {
            editing.remove(key);
        }
        trimToSize();
    }

    /** Deletes the least recently used committed files while the cache is larger than maxSize. */
    private synchronized void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        if (size <= maxSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (size <= maxSize) {
                break;
            }
            String name = f.getName();
            if (VERSION_FILE.equals(name) || name.endsWith(TMP)) {
                continue;
            }
            long length = f.length();
            if (f.delete()) {
                size -= length;
            }
        }
    }

    /** The files of one committed entry. */
    public final class Snapshot {
        private final File[] files;

        private Snapshot(File[] files) {
            this.files = files;
        }

        public InputStream getInputStream(int index) throws FileNotFoundException {
            return new FileInputStream(files[index]);
        }

    }

    /** Writes the values of one entry; nothing is visible until commit(). */
    public final class Editor {
        private final String key;
        private boolean done;
        private boolean committed;

        private Editor(String key) {
            this.key = key;
        }

        /** A stream to value index; with append, the bytes go after what this edit wrote before. */
        public OutputStream newOutputStream(int index, boolean append) throws FileNotFoundException {
            synchronized (DiskLruCache.this) {
                if (done) {
                    throw new IllegalStateException("edit already finished");
                }
                return new FileOutputStream(dirtyFile(key, index), append);
            }
        }

        public void commit() throws IOException {
            if (done) {
                throw new IllegalStateException("edit already finished");
            }
            done = true;
            complete(key, true);
            committed = true;
        }

        public void abort() throws IOException {
            if (done) {
                return;
            }
            done = true;
            complete(key, false);
        }

        /** Drops the edit unless commit() has stored it. */
        public void abortUnlessCommitted() {
            if (!committed) {
                try {
                    abort();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
