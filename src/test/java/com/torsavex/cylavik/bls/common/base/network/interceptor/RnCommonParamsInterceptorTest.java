/*
 * Runs RnCommonParamsInterceptor once against a hand-built Interceptor.Chain that records the
 * request it is asked to proceed with. It then checks two things on the outgoing request: the
 * customerId parameter has the expected value, and a percent-encoded space in an existing query
 * value still decodes to a plain space.
 */
package com.torsavex.cylavik.bls.common.base.network.interceptor;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RnCommonParamsInterceptorTest {

    /** A query value with a space reaches the server as sent, next to the common parameters. */
    @Test
    public void queryValueWithASpaceIsSentAsGiven() throws Exception {
        // A one-element array lets the anonymous chain store the outgoing request, because
        // captured locals must be effectively final.
        final Request[] sent = new Request[1];
        Request request = new Request.Builder().url("https://api.example.com/list?q=a%20b").build();

        new RnCommonParamsInterceptor().intercept(new Interceptor.Chain() {
            @Override public Request request() { return request; }
            // Answers with a minimal 200 response built on the request passed in, which is the
            // request as the interceptor changed it.
            @Override public Response proceed(Request r) {
                sent[0] = r;
                return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
            }
            @Override public Connection connection() { return null; }
            @Override public Call call() { return null; }
            @Override public int connectTimeoutMillis() { return 0; }
            @Override public Interceptor.Chain withConnectTimeout(int t, TimeUnit u) { return this; }
            @Override public int readTimeoutMillis() { return 0; }
            @Override public Interceptor.Chain withReadTimeout(int t, TimeUnit u) { return this; }
            @Override public int writeTimeoutMillis() { return 0; }
            @Override public Interceptor.Chain withWriteTimeout(int t, TimeUnit u) { return this; }
        });

        assertEquals("879", sent[0].url().queryParameter("customerId"));
        // queryParameter decodes %20 to a space. A value encoded twice would come back as "a%20b",
        // so "a b" means the value kept its single encoding.
        assertEquals("a b", sent[0].url().queryParameter("q"));
    }
}
