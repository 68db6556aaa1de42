package http.transport;

import java.io.IOException;
import java.io.InputStream;

/**
 * Abstraction of HTTP response retrieval.
 */
public interface HttpResponse {

    /**
     * Returns the current HTTP status code.
     */
    int getStatusCode() throws IOException;

    /**
     * Gets an {@link InputStream} to read the response entity.
     */
    InputStream getInputStream() throws IOException;

    /**
     * Gets an {@link InputStream} to read the error message.
     */
    InputStream getErrorStream() throws IOException;
}
