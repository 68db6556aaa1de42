/*
 * Reports download progress and errors to listeners kept per url. Its interceptor is added to the
 * shared client as a network interceptor; for each response whose request url has listeners it
 * swaps in a ProgressResponseBody, given the main-looper handler, the list and the threshold.
 * FileManager calls notifyError when a download fails, which passes the exception to the same
 * listeners.
 */
package com.cylavik.im.image.download;

import android.os.Handler;
import android.os.Looper;

import com.cylavik.im.image.download.body.ProgressResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ProgressManager {

    /**
     * Keys are compared as exact strings with the request url's string form.
     */
    private final Map<String, List<ProgressListener>> listeners = new HashMap<>();
    private int threshold = 150;
    /**
     * Bound to the main looper and passed to each progress body.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wraps every response the shared client gets from the network.
     */
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            return wrapResponse(originalResponse);
        }

    };

    private ProgressManager() {

    }


    /**
     * get singleton
     */
    public static ProgressManager getInstance() {
        return ProgressManagerHolder.instance;
    }

    /**
     * add listener with specific url
     *
     * @param url
     * @param listener
     */
    public void addListener(String url, ProgressListener listener) {
        // Puts a new list for the url, so it replaces any listener added earlier for that url
        // instead of joining it.
        List<ProgressListener> listenerLinkedList = new LinkedList<ProgressListener>();
        listenerLinkedList.add(listener);
        listeners.put(url, listenerLinkedList);
    }

    /**
     * @param url
     * @param e
     */
    public void notifyError(String url, Exception e) {
        // Urls with no listeners are ignored.
        dispatchError(listeners, url, e);

    }

    /**
     * add interceptor to okHttpClient builder
     */
    public OkHttpClient.Builder addInterceptor(OkHttpClient.Builder builder) {
        // As a network interceptor it sees each response off the network, so after a redirect the
        // url compared in wrapResponse is that of the redirected request.
        return builder.addNetworkInterceptor(interceptor);
    }

    /**
     * wrapResponse
     */
    public Response wrapResponse(Response response) {
        if (response == null)
            return response;
        // Uses the string form of the request's url, which must equal the key given to addListener
        // for a listener to be found.
        String url = response.request().url().toString();
        if (response.body() == null)
            return response;
        if (listeners.containsKey(url)) {
            List<ProgressListener> listenerList = listeners.get(url);
            // The progress body wraps the original body, so the caller still reads the same bytes
            // while the listeners get progress.
            ProgressResponseBody progressResponseBody = new ProgressResponseBody(handler, response.body(), listenerList, threshold);
            response = response.newBuilder().body(progressResponseBody).build();
        }
        return response;
    }

    /**
     * dispatch progress error event to listeners
     *
     * @param listeners
     * @param url
     * @param e
     */
    private void dispatchError(Map<String, List<ProgressListener>> listeners, String url, Exception e) {
        if (listeners.containsKey(url)) {
            List<ProgressListener> progressListenerList = listeners.get(url);
            if (progressListenerList != null && !progressListenerList.isEmpty()) {
                for (ProgressListener progressListener : progressListenerList) {
                    // Every listener gets -1 as the id together with the same exception.
                    progressListener.onError(-1, e);
                }

            }
        }
    }

    /**
     * ProgressManager should be lazy loading
     */
    private static class ProgressManagerHolder {
        private static final ProgressManager instance = new ProgressManager();
    }
}
