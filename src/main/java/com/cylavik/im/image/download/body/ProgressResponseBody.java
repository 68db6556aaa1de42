/*
 * Wraps a response body so that every read also counts bytes and posts progress to listeners on
 * the handler's thread. source() wraps the delegate's source once. Its read posts at most once per
 * refreshTime ms and always posts at end of stream. Every post updates and passes the same
 * ProgressInfo, so a listener that keeps it sees later values.
 */
package com.cylavik.im.image.download.body;

import android.os.Handler;

import com.cylavik.im.image.download.ProgressListener;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * A response body that reports its reading progress to the url's listeners on the handler's
 * thread, at most once per refresh interval (ms) and once more when the body is read to the end.
 */
public class ProgressResponseBody extends ResponseBody {

    private final Handler handler;
    private final ResponseBody delegate;
    private final List<ProgressListener> listeners;
    private final int refreshTime;
    private final ProgressInfo progressInfo = new ProgressInfo();
    /**
     * Built on the first source() call and reused after that, so every caller reads the same
     * counting stream.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(Handler handler, ResponseBody delegate, List<ProgressListener> listeners, int refreshTime) {
        this.handler = handler;
        this.delegate = delegate;
        this.listeners = listeners;
        this.refreshTime = refreshTime;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrap(delegate.source()));
        }
        return bufferedSource;
    }

    private Source wrap(Source source) {
        return new ForwardingSource(source) {
            private long totalBytesRead;
            private long lastRefreshTime;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead;
                try {
                    bytesRead = super.read(sink, byteCount);
                } catch (IOException e) {
                    // Each listener gets onError with code -1, and the exception is then rethrown,
                    // so the reader still fails.
                    for (ProgressListener listener : listeners) {
                        listener.onError(-1, e);
                    }
                    throw e;
                }
                // The length is read only once. An unknown length (-1) is stored as it is, and
                // then the count never equals it.
                if (progressInfo.getContentLength() == 0) {
                    progressInfo.setContentLength(contentLength());
                }
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                long now = System.currentTimeMillis();
                // lastRefreshTime starts at 0, so the first read always posts. With refreshTime
                // 200 and reads 50 ms apart, it posts on the first read, then on every fourth,
                // plus the end-of-stream read.
                if (bytesRead == -1 || now - lastRefreshTime >= refreshTime) {
                    lastRefreshTime = now;
                    // Copies the values into finals because the runnable runs later, when more
                    // reads may have moved totalBytesRead on.
                    final long current = totalBytesRead;
                    final boolean finish = bytesRead == -1 || current == progressInfo.getContentLength();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressInfo.setCurrentBytes(current);
                            progressInfo.setFinish(finish);
                            for (ProgressListener listener : listeners) {
                                listener.onProgress(progressInfo);
                            }
                        }
                    });
                }
                return bytesRead;
            }
        };
    }
}
