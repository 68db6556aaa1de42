/*
 * Gives native code a way to run HTTP GET and POST requests and periodic timers from Java. get and
 * post return an id at once, run the request on a new thread, and report through native callback1
 * with that id. createTimer arranges for native callback to be called with its id on a Timer
 * thread. updateTimer and cancelTimer find that Timer in timerMap by the id. Request ids and timer
 * ids come from one counter under one lock, so ids of both kinds are handed out in a single
 * sequence.
 */
package com.evrilix.volcbaselog;

import android.util.Log;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VolcBaseLogBridge {

    /**
     * Holds each live Timer under the id that createTimer returned. It is only read or changed
     * while holding mutexObject, and updateTimer swaps the entry in place when it replaces a
     * Timer.
     */
    private static Map<Integer, Timer> timerMap = new HashMap<>();

    /**
     * Holds the next id to hand out, starting at 1. get, post and createTimer all advance it, so
     * the first call of any of them gets 1, the next gets 2, and so on.
     */
    private static int timerIDSeq = 1;

    private static final Object mutexObject = new Object();

    /**
     * Only decides whether log writes to logcat. It is off until enableLog(true) is called.
     */
    private static boolean enableLog = false;

    @Keep
    public static void enableLog(boolean enable) {
        enableLog = enable;
    }

    @Keep
    public static int get(final String url,
                          final Map<String, String> headers,
                          int timeoutMS) {
        // The id is read and advanced under the lock, so concurrent calls get distinct ids.
        final int callbackID;
        synchronized (mutexObject) {
            callbackID = timerIDSeq;
            timerIDSeq += 1;
            // Any negative timeout becomes 10000 ms, so -1 gives 10 seconds. A timeout of 0 passes
            // through unchanged, and HttpURLConnection treats 0 as no timeout.
            if (timeoutMS < 0) {
                timeoutMS = 10 * 1000;
            }
        }
        final int timeout = timeoutMS;

        // The request runs on its own thread, so the id is returned before any result exists. The
        // result arrives later through callback1.
        Thread thread = new Thread(() -> {
            int respCode = -1;
            HttpURLConnection conn = null;
            try {
                URL realUrl = new URL(url);
                conn = (HttpURLConnection) realUrl.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
                respCode = conn.getResponseCode();
                // Only status 200 reads the body. Any other code, such as 204 or 404, skips the
                // read, and the finally block reports that code with a null body.
                if (respCode == HttpURLConnection.HTTP_OK) {
                    StringWriter writer = new StringWriter();
                    InputStream is = conn.getInputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        writer.write(new String(buffer, 0, len));
                    }
                    callback1(callbackID, respCode, writer.toString());
                }
            } catch (IOException e) {
                // respCode is reset here because an error can come after getResponseCode returned
                // 200, for example while reading the body. Without the reset, respCode would stay
                // 200 and the finally block would send no callback at all.
                respCode = -1;
                e.printStackTrace();
                log(e.toString());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                // Together with the success branch, this makes each request send exactly one
                // callback1: either status 200 with the body, or the other status (or -1 on an
                // exception) with null.
                if (respCode != HttpURLConnection.HTTP_OK) {
                    callback1(callbackID, respCode, null);
                }
            }
        });
        thread.start();

        return callbackID;
    }

    private static void log(String msg) {
        if (enableLog) {
            Log.i("VolcBaseLogBridge", msg);
        }
    }

    @Keep
    public static int post(String url, Map<String, String> headers, byte[] body, int timeoutMS) {
        final int callbackID;
        synchronized (mutexObject) {
            callbackID = timerIDSeq;
            timerIDSeq += 1;
            if (timeoutMS < 0) {
                timeoutMS = 10 * 1000;
            }
        }
        final int timeout = timeoutMS;

        Thread thread = new Thread(() -> {
            int respCode = -1;
            HttpURLConnection conn = null;
            try {
                URL realUrl = new URL(url);
                conn = (HttpURLConnection) realUrl.openConnection();
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
                // setDoOutput(true) must be set before getOutputStream, or the connection will not
                // accept a request body.
                conn.setDoOutput(true);
                // The try-with-resources closes the output stream, which ends the request body
                // before getResponseCode waits for the reply.
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body);
                    os.flush();
                }
                respCode = conn.getResponseCode();
                if (respCode == HttpURLConnection.HTTP_OK) {
                    StringWriter writer = new StringWriter();
                    InputStream is = conn.getInputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        writer.write(new String(buffer, 0, len));
                    }
                    log("http post url " + url + " success, response msg : " + writer);
                    callback1(callbackID, respCode, writer.toString());
                }
            } catch (IOException e) {
                respCode = -1;
                e.printStackTrace();
                log(e.toString());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                if (respCode != HttpURLConnection.HTTP_OK) {
                    callback1(callbackID, respCode, null);
                }
            }
        });
        thread.start();

        return callbackID;
    }

    /**
     * Timer.schedule requires delay to be non-negative and interval to be positive. The first call
     * of callback comes after delay ms, then once every interval ms.
     */
    @Keep
    public static int createTimer(int delay, int interval) {
        Timer timer = new Timer();
        final int callbackID;
        synchronized (mutexObject) {
            callbackID = timerIDSeq;
            // The Timer is stored in the map before it is scheduled, so updateTimer and
            // cancelTimer can find it as soon as the id exists.
            timerMap.put(callbackID, timer);
            timerIDSeq += 1;
        }
        // schedule runs with fixed delay, so each run is timed from when the previous one actually
        // ran, not from a fixed start.
        timer.schedule(new TimerTask() {
            public void run() {
                callback(callbackID);
            }
        }, delay, interval);
        log("create timer id : " + callbackID + ", interval ms : " + interval);
        return callbackID;
    }

    /**
     * A Timer cannot be rescheduled after it is cancelled, so a new Timer replaces it under the
     * same id. Its first run comes after intervalMS, not after the delay given to createTimer.
     */
    @Keep
    public static void updateTimer(int id, int intervalMS) {
        synchronized (mutexObject) {
            Timer timer = timerMap.get(id);
            if (timer != null) {
                timer.cancel();
                Timer newTimer = new Timer();
                newTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        callback(id);
                    }
                }, intervalMS, intervalMS);
                timerMap.put(id, newTimer);
                log("update timer id " + id + ", new interval ms : " + intervalMS);
            } else {
                // An id that was never created, or was already cancelled, only produces a log
                // line.
                log("update timer id " + id + " not find");
            }
        }
    }

    /**
     * The entry is removed before the Timer is cancelled. An unknown id is accepted and still
     * logged, so calling this twice does no harm.
     */
    @Keep
    public static void cancelTimer(int id) {
        synchronized (mutexObject) {
            Timer timer = timerMap.get(id);
            timerMap.remove(id);
            if (timer != null) {
                timer.cancel();
            }
            log("cancel timer id : " + id);
        }
    }

    /**
     * These are the entry points into native code. callback receives a timer id, and callback1
     * receives a request id, its HTTP status and the body, or null when the request did not return
     * 200.
     */
    public static native void callback(int taskId);

    public static native void callback1(int callbackId, int status, String body);
}
