/*
 * A process-wide singleton that passes page events on to registered GRNPageListener instances.
 * Load-ready and view-not-found notifications reach every listener with the same bundle,
 * container, activity class name and version. Listeners are kept in a CopyOnWriteArrayList, so a
 * listener may add or remove listeners during a notification without breaking the loop. Such a
 * change takes effect from the next notification.
 */
package com.torsavex.awesome.grn.manager;

import java.util.concurrent.CopyOnWriteArrayList;

public class GRNPageHandlerManager {
    private GRNPageHandlerManager() {
    }

    public static GRNPageHandlerManager getInstance() {
        return GRNPageHandlerManager.SingletonHolder.getInstance();
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {

        private static final GRNPageHandlerManager INSTANCE = new GRNPageHandlerManager();

        static GRNPageHandlerManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    private final CopyOnWriteArrayList<GRNPageListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(final GRNPageListener listener) {
        // Null listeners are ignored. A listener added twice is called twice for each
        // notification.
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(final GRNPageListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    public void notifyLoadReady(String bundle, String container, String activityClassName, int version) {
        for (GRNPageListener listener : listeners) {
            listener.onGRNLoadReady(bundle, container, activityClassName, version);
        }
    }

    public void notifyNotFoundRNView(String bundle, String container, String activityClassName, int version) {
        for (GRNPageListener listener : listeners) {
            listener.onGRNNotFoundRNView(bundle, container, activityClassName, version);
        }
    }

    public interface GRNPageListener {


        /**
         * bundle加载完成
         */
        void onGRNLoadReady(String bundle, String container, String activityClassName, int version);

        /**
         * 找不到给定bundle-container的GRNView 后发通知
         */
        void onGRNNotFoundRNView(String bundle, String container, String activityClassName, int version);

    }
}
