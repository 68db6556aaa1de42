package http.transport;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a response body straight into os through the shared buffer, without checking the status
 * and without closing either stream. HttpURLConnection.getInputStream throws IOException for error
 * statuses, and that exception propagates to the caller.
 */
final class StreamCopyHandler implements HttpUtil.ResponseCallback2 {

    final byte[] buffer;
    final OutputStream os;

    StreamCopyHandler(byte[] buffer, OutputStream os) {
        this.buffer = buffer;
        this.os = os;
    }

    @Override
    public void handle(HttpResponse resp) throws Throwable {
        InputStream is = resp.getInputStream();
        int len = is.read(buffer);
        while(len != -1) {
           os.write(buffer, 0, len);
           len = is.read(buffer);
        }
    }
}
