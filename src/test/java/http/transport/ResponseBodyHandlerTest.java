/*
 * Checks that a 503 reply with neither a body stream nor an error stream makes the handler throw,
 * with the status in the message.
 */
package http.transport;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;

import org.junit.Test;

public class ResponseBodyHandlerTest {

    /** A 503 with no error body is reported as the error carrying the HTTP status. */
    @Test
    public void anErrorReplyWithoutABodyCarriesItsStatus() {
        HttpResponse resp = new HttpResponse() {
            public int getStatusCode() { return 503; }
            public InputStream getInputStream() { return null; }
            public InputStream getErrorStream() { return null; }
        };
        try {
            // Any throwable counts as the expected failure; reaching the next line means the reply
            // was handled as a result.
            new ResponseBodyHandler(null, new byte[1][]).handle(resp);
            fail("an error reply was taken as a result");
        } catch (Throwable expected) {
            // The message is also the assertion text, so a failure shows what was thrown.
            assertTrue(String.valueOf(expected.getMessage()), String.valueOf(expected.getMessage()).contains("503"));
        }
    }
}
