/*
 * Lazily created singleton that hands each BridgeRequest to a cached thread pool, where its
 * RequestExecutor.run registers a receiver and triggers the fragment.
 */
package com.torsavex.awesome.permission.bridge;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RequestManager {

    private static RequestManager instance;
    private final Executor executor = Executors.newCachedThreadPool();

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    private RequestManager() {
    }

    public void submit(BridgeRequest request) {
        // The RequestExecutor serves only as a Runnable; it is never started as its own thread.
        executor.execute(new RequestExecutor(request));
    }

}
