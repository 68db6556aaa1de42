/*
 * Creates one CustomJSExceptionHandler for each bundle instance and routes its errors to the
 * registered RnPageErrorListeners as a bundle name and message. Errors reported directly through
 * notifyError go to the same listeners. Handlers and listeners are kept in plain ArrayLists shared
 * by the static methods.
 */
package com.torsavex.awesome.grn.manager;

import com.facebook.react.bridge.JSExceptionHandler;

import java.util.ArrayList;
import java.util.List;

public class JSExceptionHandlerManager {

    public interface RnPageErrorListener {
        void onError(String bundle, String msg);
    }

    private static final List<CustomJSExceptionHandler> handlers = new ArrayList<>();

    private static final List<RnPageErrorListener> listeners = new ArrayList<>();

    public static JSExceptionHandler createExceptionHandler(String bundle) {
        CustomJSExceptionHandler exceptionHandler = new CustomJSExceptionHandler(bundle, (b, e) -> notifyListeners(b, e));
        // Handlers are only ever added here, so the list grows with every instance that
        // createInstance builds.
        handlers.add(exceptionHandler);
        return exceptionHandler;
    }

    public static void addListener(RnPageErrorListener listener) {
        listeners.add(listener);
    }

    private static void notifyListeners(String bundle, Exception e) {
        for (RnPageErrorListener listener : listeners) {
            // A null exception is reported as "rnJSError", while an exception with no message
            // passes null as msg.
            listener.onError(bundle, e != null ? e.getMessage() : "rnJSError");
        }
    }

    public static void notifyError(String bundle, String msg) {
        for (RnPageErrorListener listener : listeners) {
            listener.onError(bundle, msg);
        }
    }

    public static void removeListener(RnPageErrorListener listener) {
        listeners.remove(listener);
    }
}
