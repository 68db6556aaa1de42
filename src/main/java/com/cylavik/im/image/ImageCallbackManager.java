/*
 * Keeps one shared listener for played video messages and passes a play notice to it only when the
 * message is reported as not visible.
 */
package com.cylavik.im.image;

public class ImageCallbackManager {
    private VideoPlayedListener listener;

    public interface VideoPlayedListener {
        void  onVideoPlayed(long msgLisId);
    }

    private ImageCallbackManager(){
    }

    public static final ImageCallbackManager getInstance() {
        return GlobalListenerHolder.INSTANCE;
    }

    /**
     * The instance is built once, when getInstance first loads this holder class.
     */
    private static class GlobalListenerHolder {
        private static final ImageCallbackManager INSTANCE = new ImageCallbackManager();
    }

    public void setListener(VideoPlayedListener listener) {
        this.listener = listener;
    }

    public void notifyVideoPlayed(long msgLisId, Boolean isVisible) {
        // isVisible is unboxed here, so it must not be null; with no listener set, the notice is
        // dropped.
        if (listener != null && !isVisible) {
            listener.onVideoPlayed(msgLisId);
        }
    }

}
