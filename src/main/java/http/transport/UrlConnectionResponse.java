package http.transport;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Adapts an HttpURLConnection to HttpResponse by delegating each call. It is only usable until the
 * caller disconnects the connection after the callback returns.
 */
public class UrlConnectionResponse implements HttpResponse {

    private HttpURLConnection uc;

    public UrlConnectionResponse(HttpURLConnection uc) {
        this.uc = uc;
    }

    @Override
    public int getStatusCode() throws IOException {
        // Reading the response code sends the request first if it has not been sent yet.
        return uc.getResponseCode();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return uc.getInputStream();
    }

    @Override
    public InputStream getErrorStream() throws IOException {
        return uc.getErrorStream();
    }
}
