/*
 * Holds an atomic counter starting at zero, and its only constructor is private.
 */
package com.torsavex.beetle.mp.bsl.network.request;

import java.util.concurrent.atomic.AtomicInteger;

public class HttpConnectionRequester {

    private final AtomicInteger counter = new AtomicInteger(0);

    private HttpConnectionRequester() {}
}
