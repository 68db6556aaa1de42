/*
 * Serves the player's byte reads from a local file opened read-only through RandomAccessFile, with
 * the length fixed at construction.
 */
package com.cylavik.im.player.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class FileMediaDataSource implements IMediaDataSource {
    private RandomAccessFile file;
    private long size;

    public FileMediaDataSource(File file) throws IOException {
        this.file = new RandomAccessFile(file, "r");
        this.size = this.file.length();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Seeks only when the file pointer differs, so sequential reads skip the seek; returns -1
        // at end of file, as RandomAccessFile.read does.
        if( this.file.getFilePointer() != position ) {
            this.file.seek(position);
        }
        if (size == 0) {
            return 0;
        }
        return this.file.read(buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        return this.size;
    }

    @Override
    public void close() throws IOException {
        // No read may follow close, since the file reference is cleared.
        this.size = 0;
        this.file.close();
        this.file = null;
    }
}
