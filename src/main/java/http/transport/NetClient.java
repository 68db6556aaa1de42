package http.transport;

import java.util.HashMap;

/**
 * Sends a request body and hands back the raw bytes of a 200 answer. Any other status is thrown
 * as a Throwable whose message is the answer's JSON with "httpStatus" added (see
 * ResponseBodyHandler).
 */
class NetClient {

    private final int connTimeout;
    private final int readTimeout;

    NetClient(int connTimeout, int readTimeout) {
        this.connTimeout = connTimeout;
        this.readTimeout = readTimeout;
    }

    byte[] post(String url, HashMap<String, String> requestHeaders, String encodedParams) throws Throwable {
        byte[][] result = new byte[1][];
        HttpUtil.sendWithBody(url, requestHeaders, encodedParams, connTimeout, readTimeout,
                new ResponseBodyHandler(this, result));
        return result[0];
    }
}
