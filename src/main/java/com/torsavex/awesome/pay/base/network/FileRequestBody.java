/*
 * Wraps another OkHttp request body to report upload progress while it is written. Length and
 * media type come from the wrapped body. writeTo sends its bytes through a counting sink, and
 * after each chunk reaches the real sink, the sink passes the total length and the running byte
 * count to the optional callback.
 */
package com.torsavex.awesome.pay.base.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class FileRequestBody extends RequestBody {

    private RequestBody requestBody;
    private UploadProgressCallback progressCallback; //上传进度回调

    public FileRequestBody(RequestBody requestBody, UploadProgressCallback progressCallback) {
        this.requestBody = requestBody;
        this.progressCallback = progressCallback;
    }

    static UploadProgressCallback getProgressCallback(FileRequestBody body) {
        return body.progressCallback;
    }

    /**
     * A new wrapper with counters at zero is made on every writeTo call, so a repeated write (for
     * example a retried request) starts its progress from zero again.
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long totalBytes = 0;
            long contentLength = 0;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                //获取内容的总长度
                if (contentLength == 0) {
                    // Read from the wrapped body on the first chunk and then cached, unless it was
                    // 0. Example: chunks of 8192 and 3616 bytes of an 11808-byte body report
                    // 8192/11808, then 11808/11808.
                    contentLength = contentLength();
                }
                //增加当前写入的字节数
                totalBytes += byteCount;
                //回调上传进度接口
                if (getProgressCallback(FileRequestBody.this) != null) {
                    getProgressCallback(FileRequestBody.this).onProgress(contentLength, totalBytes);
                }

            }
        };
    }

    /**
     * 自定义回调接口 （观察者）
     */
    public interface UploadProgressCallback {
        /**
         * 当前上传进度
         *
         * @param contentLength 内容总长度
         * @param currentBytes  当前已上传的字节数
         */
        void onProgress(long contentLength, long currentBytes);
    }

    @Override
    public long contentLength() throws IOException {
        return this.requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.requestBody.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        //刷新，防止有部分数据未写到输出流中
        bufferedSink.flush();
    }
}
