/*
 * Wraps another request body. While OkHttp writes it, each chunk passes through a forwarding sink
 * that adds it to a running count and reports bytes written so far against the total length to the
 * callback. Content type and length come straight from the wrapped body.
 */
package com.torsavex.awesome.file.upload2.network;

import androidx.annotation.NonNull;

import com.torsavex.awesome.file.upload2.callback.UploadVideoProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class VideoProgressRequestBody extends RequestBody {
    private RequestBody delegate;
    private UploadVideoProgressCallback callback;

    public VideoProgressRequestBody(RequestBody delegate, UploadVideoProgressCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    private Sink wrapSink(Sink sink) {
        ForwardingSink forwardingSink = new ForwardingSink(sink) {
            private long mBytesWritten = 0;
            private long mTotalLength = 0;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                // The total is fetched on the first write only, so a body that reports -1 for an
                // unknown length passes -1 as the total in every callback.
                if (mTotalLength == 0) {
                    //获取content的length()
                    mTotalLength = contentLength();
                }
                mBytesWritten += byteCount;//随着每次调用write,更新当前已经写入的字节数
                if (callback != null) {
                    callback.onProgress(mBytesWritten, mTotalLength);
                }
            }

        };
        return forwardingSink;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Each writeTo builds a new counting sink, so a repeated write reports from zero again.
        // The flush pushes bytes still held in the buffer through the counting sink, so those
        // bytes are counted too.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
