package com.oblalor.gatsdk.sender;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;

/**
 * Retries a record upload up to twice when the server closed the connection without answering.
 */
class HttpRetryHandler implements HttpRequestRetryHandler {

    private static final int MAX_RETRIES = 2;

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        return executionCount <= MAX_RETRIES && exception instanceof NoHttpResponseException;
    }
}
