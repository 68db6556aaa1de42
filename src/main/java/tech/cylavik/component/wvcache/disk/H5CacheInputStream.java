/*
 * Wraps a response stream so that every byte the consumer reads is also copied into a DiskLruCache
 * entry under the given key. Reads append to an in-memory buffer, which is written to the editor
 * once it grows past 5 MB divided by the number of open streams. close writes what is left and
 * commits only when the bytes read equal the remote content length; otherwise the edit is aborted.
 * A static counter of open streams sets each stream's share of the buffer budget.
 */
package tech.cylavik.component.wvcache.disk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tech.cylavik.component.wvcache.utils.FileUtil;

public class H5CacheInputStream extends InputStream {

    /**
     * A 5 MB budget shared among the streams that are open at the same time.
     */
    private static final int CACHE_SIZE = 1024 * 1024 * 5;

    /**
     * Incremented in the constructor and decremented in close; all instances share it.
     */
    private static int mCurrentDownloadCount = 0;

    private InputStream inputStream;

    private ByteArrayOutputStream cacheBuffer;

    private DiskLruCache.Editor mEditor;

    private long localFileLength = 0;

    private long remoteFileLength;

    public H5CacheInputStream(long remoteContentLength, InputStream stream, String key, DiskLruCache diskLruCache) {
        this.remoteFileLength = remoteContentLength;
        this.inputStream = stream;
        this.cacheBuffer = new ByteArrayOutputStream();
        try {
            // If edit throws, mEditor stays null and data still passes through, but nothing is
            // written to the cache.
            mEditor = diskLruCache.edit(key);
        } catch (Exception e) {
        }
        mCurrentDownloadCount++;
    }

    @Override
    public int available() throws IOException {
        return inputStream.available();
    }

    @Override
    public void mark(int limit) {
        inputStream.mark(limit);
    }

    @Override
    public boolean markSupported() {
        return inputStream.markSupported();
    }

    @Override
    public void close() throws IOException {

        try {
            // A partial read leaves the lengths unequal (for example 600 of 1000 bytes), so
            // nothing is committed and the finally block aborts the edit.
            if (remoteFileLength == localFileLength) {//size一致 表示已从inputstream中读完
                if (mEditor != null) {
                    flush(true);
                    try {
                        mEditor.commit();
                    } catch (IllegalStateException i) {

                    }

                }
            }

        } catch (Exception e) {

        } finally {

            try {
                FileUtil.close(inputStream);
                FileUtil.close(cacheBuffer);
                if (mEditor != null) {
                    // Discards the entry whenever the commit above did not happen.
                    mEditor.abortUnlessCommitted();
                }
                mCurrentDownloadCount--;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int read() throws IOException {
        int result = inputStream.read();
        // cacheBuffer becomes null after a failed flush, which stops copying while reads carry on.
        if (result != -1 && cacheBuffer != null) {
            localFileLength += 1;
            cacheBuffer.write(result);
            flush(false);
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int result = inputStream.read(buffer, 0, buffer.length);
        if (result != -1 && cacheBuffer != null) {
            localFileLength += result;
            cacheBuffer.write(buffer, 0, result);
            flush(false);
        }

        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int result = inputStream.read(buffer, offset, length);
        if (result != -1 && cacheBuffer != null) {
            localFileLength += result;
            cacheBuffer.write(buffer, offset, result);
            flush(false);
        }
        return result;
    }

    /**
     * @param isClosed 是否已经从inputstream中读完
     */
    public void flush(boolean isClosed) {

        try {
            if (mEditor != null) {

                // Keeping the divisor between 1 and 50 prevents division by zero; with 4 open
                // streams the threshold is 5242880 / 4 = 1310720 bytes.
                if (mCurrentDownloadCount <= 0 || mCurrentDownloadCount > 50) {
                    mCurrentDownloadCount = 1;
                }

                // isClosed forces a write of whatever remains, whatever the buffer size.
                if (cacheBuffer.size() > CACHE_SIZE / mCurrentDownloadCount || isClosed) {
                    OutputStream mOut = mEditor.newOutputStream(0,true);
                    byte[] mData = cacheBuffer.toByteArray();
                    mOut.write(mData);
                    mOut.close();
                    cacheBuffer.reset();
                }
            }

        } catch (Exception e) {
            // On any write error the edit is aborted and the buffer is dropped, so later reads
            // skip caching and close cannot commit.
            try {
                mEditor.abort();
                mEditor = null;
                cacheBuffer.close();
                cacheBuffer = null;

            } catch (Exception exception) {

            }
        }
    }
}
