/*
 * Reads a whole response body into memory, stores it in result[0] on status 200, and otherwise
 * throws a Throwable whose message is JSON carrying the status. result is a one-slot output array
 * supplied by the caller.
 */
package http.transport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import app.sdk.core.utils.JsonUtil;

class ResponseBodyHandler implements HttpUtil.ResponseCallback2 {

    final NetClient client;
    final byte[][] result;

    ResponseBodyHandler(NetClient client, byte[][] result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void handle(HttpResponse resp) throws Throwable {
        int status = resp.getStatusCode();
        InputStream is;
        if(status == 200) {
            is = resp.getInputStream();
        } else {
            is = resp.getErrorStream();
            // With no error stream, the thrown message holds only the status, e.g. a JSON object
            // whose httpStatus is 503.
            if(is == null) {
                HashMap<String, Object> respMap = new HashMap<String, Object>();
                respMap.put("httpStatus", status);
                throw new Throwable(JsonUtil.toJson(respMap));
            }
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = is.read(buffer);
        while(len != -1) {
           bos.write(buffer, 0, len);
           len = is.read(buffer);
        }
        is.close();
        bos.close();
        buffer = bos.toByteArray();
        if(status == 200) {
            result[0] = buffer;
            return;
        }

        // An error body must parse as a JSON object; a 404 body {"msg":"x"} is rethrown as JSON
        // holding msg and httpStatus 404.
        String content = new String(buffer, "utf-8");
        HashMap<String, Object> respMap = JsonUtil.fromJson(content);
        respMap.put("httpStatus", status);
        throw new Throwable(JsonUtil.toJson(respMap));
    }
}
