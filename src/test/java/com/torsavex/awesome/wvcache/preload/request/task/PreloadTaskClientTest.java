/*
 * Registers a pending preload and completes it with a built 200 response. It then fetches that
 * preload twice through the shared client and records what each callback receives.
 */
package com.torsavex.awesome.wvcache.preload.request.task;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PreloadTaskClientTest {

    /** A finished preload is handed out once; a second fetch for the same key fails instead of sharing the body. */
    @Test
    public void finishedResponseIsHandedOutOnce() {
        PreloadKey key = new PreloadKey("https://m.example.com/list", "https://api.example.com/cars?page=1", null, System.currentTimeMillis());
        PreloadTaskClient client = PreloadTaskClient.getInstance();
        // The key goes in as pending before onTaskFinished reports its response.
        client.addPendingTask(key);
        Response response = new Response.Builder().request(new Request.Builder().url(key.completeApiUrl).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create("{}", null)).build();
        client.onTaskFinished(key, response);

        List<Object> got = new ArrayList<>();
        PreloadCallback callback = new PreloadCallback() {
            @Override
            public void onResponse(Response r) {
                got.add(r);
            }

            @Override
            public void onFail() {
                got.add("fail");
            }
        };
        client.fetch(key, callback);
        client.fetch(key, callback);
        // The first fetch gets the very same Response object, and the second reaches onFail.
        assertEquals(Arrays.asList(response, "fail"), got);
    }
}
