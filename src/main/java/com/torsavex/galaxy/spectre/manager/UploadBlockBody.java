/*
 * Sends a byte array as an application/octet-stream OkHttp request body, writing it in 10 KB
 * chunks and passing each chunk's size to the UploadRunnable after that chunk is flushed, so
 * progress is reported chunk by chunk.
 */
package com.torsavex.galaxy.spectre.manager;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * RequestBody
 */
public class UploadBlockBody extends RequestBody {

    // 每次写入okio.Buffer大小 10kb
    private static final int READ_SIZE = 10 * 1024;
    /**
     * Kept after a full write, so a second writeTo call on the same body sends the same bytes
     * again.
     */
    private byte[] mBytes;
    private UploadRunnable mUploadRunnable;

    /**
     * @param uploadRunnable 回调请求对象
     * @param bytes          真正的数据
     */
    public UploadBlockBody(UploadRunnable uploadRunnable, byte[] bytes) {
        mUploadRunnable = uploadRunnable;
        mBytes = bytes;
    }

    @Override
    public long contentLength() throws IOException {
        return mBytes.length;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            // bytes总长
            int byteLen = mBytes.length;
            // 写入总次数
            int count = byteLen / READ_SIZE + ((byteLen % READ_SIZE) != 0 ? 1 : 0);
            // 读取bytes的位置
            int index = 0;
            // 循环写入
            int currentSize;
            // Every chunk but the last is full size, and the last takes the remainder: 25,600
            // bytes gives count 3, sending 10,240, 10,240 and 5,120. An empty array gives count 0,
            // so nothing is written or reported.
            for (int i = 0; i < count; i++) {
                if (i != count-1) {
                    currentSize = READ_SIZE;
                }else{
                    currentSize = byteLen-index;
                }
                // 写入okio.Buffer
                sink.write(mBytes, index, currentSize);
                // Flushing before reporting makes progress follow bytes passed on by the sink, not
                // bytes only buffered.
                sink.flush();
                index += currentSize;
                // 更新进度
                mUploadRunnable.uploadProgress(currentSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
