/*
 * Wraps one block's bytes as an okhttp request body and tells its UploadRunnable how many bytes
 * have gone to the sink as writing proceeds.
 */
package com.torsavex.awesome.file.upload.spectre.manager;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Request body of one upload block; writes the bytes in 10 KB steps and reports each step to the
 * runnable's progress.
 */
public class UploadBlockBody extends RequestBody {

    private static final int WRITE_SIZE = 10 * 1024;

    private final byte[] bytes;
    private final UploadRunnable uploadRunnable;

    public UploadBlockBody(UploadRunnable uploadRunnable, byte[] bytes) {
        this.uploadRunnable = uploadRunnable;
        // A null array becomes an empty body, so contentLength is 0 and writeTo writes nothing but
        // still flushes.
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    @Override
    public long contentLength() throws IOException {
        return bytes.length;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        int index = 0;
        while (index < bytes.length) {
            // Each step is at most 10240 bytes; 25000 bytes go out as 10240, 10240 and 4520.
            int size = Math.min(WRITE_SIZE, bytes.length - index);
            sink.write(bytes, index, size);
            index += size;
            // Progress is reported only after sink.write returns for that step.
            uploadRunnable.addProgress(size);
        }
        sink.flush();
    }
}
