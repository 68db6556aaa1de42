/*
 * Pings a list of hosts on a pool thread and reports one combined result through
 * ThreadPoolManager.post. The single instance is created on first use. Each host is resolved and
 * tested with InetAddress.isReachable under a 3000 ms timeout, and any failure, including a failed
 * lookup, counts as unreachable.
 */
package com.torsavex.beetle.mp.etl.developer;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsal.api.listener.OnCallbackListener;
import com.torsavex.beetle.mp.bsl.utils.ThreadPoolManager;

import java.net.InetAddress;
import java.util.List;

/**
 * Resolves and pings hosts off the main thread; the result comes back on the main thread.
 */
class PingToolManager {

    /**
     * The timeout applies per host and hosts are tried in turn, so n unreachable hosts can take up
     * to about n times 3 seconds.
     */
    private static final int TIMEOUT_MS = 3000;

    private static final Singleton<PingToolManager> instance = new Singleton<PingToolManager>() {
        @Override
        protected PingToolManager create() {
            return new PingToolManager();
        }
    };

    private PingToolManager() {
    }

    public static PingToolManager getInstance() {
        return instance.get();
    }

    /**
     * SUCCESS when every host resolves and answers within the timeout, else FAILED; the message
     * lists each host with its result.
     */
    public void pingHostsAsync(List<String> hosts, OnCallbackListener<String> listener) {
        ThreadPoolManager.getInstance().execute(() -> {
            // Starts true, so a null or empty list reports SUCCESS with an empty message.
            boolean allReachable = true;
            StringBuilder message = new StringBuilder();
            if (hosts != null) {
                for (String host : hosts) {
                    boolean reachable = ping(host);
                    allReachable &= reachable;
                    message.append(host).append(reachable ? ": ok\n" : ": failed\n");
                }
            }
            OnCallbackListener.Status status = allReachable ? OnCallbackListener.Status.SUCCESS : OnCallbackListener.Status.FAILED;
            // trim drops the newline after the last entry. For example, two hosts give "a: ok", a
            // newline, then "b: failed" with nothing after it.
            String result = message.toString().trim();
            ThreadPoolManager.getInstance().post(() -> {
                // A null listener still runs every ping; only the report is skipped.
                if (listener != null) {
                    listener.onResult(status, result);
                }
            });
        });
    }

    private boolean ping(String host) {
        try {
            return InetAddress.getByName(host).isReachable(TIMEOUT_MS);
        } catch (Exception e) {
            // Unknown hosts, permission errors and I/O errors all count as failed.
            return false;
        }
    }
}
