package com.cylavik.im.paysdk.paybase.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a file's request body and reports the bytes written so far to an upload callback.
 */
public class FileRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final UploadProgressCallback progressCallback; //上传进度回调

    public FileRequestBody(RequestBody requestBody, UploadProgressCallback progressCallback) {
        this.requestBody = requestBody;
        this.progressCallback = progressCallback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushed here, since the wrapping buffer is not closed by the caller.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long totalBytes = 0;
            long contentLength = 0;

            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                //获取内容的总长度
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                //增加当前写入的字节数
                totalBytes += byteCount;
                //回调上传进度接口
                if (progressCallback != null) {
                    progressCallback.onProgress(contentLength, totalBytes);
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
}
