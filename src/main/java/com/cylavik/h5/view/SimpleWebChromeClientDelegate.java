/*
 * Holds optional progress and title listeners and forwards each event to them, dropping it when no
 * listener is set. One instance is shared by both chrome client flavours, so listeners set once
 * apply to whichever web view is active.
 */
package com.cylavik.h5.view;

public class SimpleWebChromeClientDelegate {
    private ProgressListener progressListener;
    private TitleListener titleListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void onProgress(int progress) {
        if(progressListener != null) {
            progressListener.onProgress(progress);
        }
    }

    public void onTitle(String title) {
        if(titleListener != null) {
            titleListener.onTitle(title);
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public interface TitleListener {
        void onTitle(String title);
    }

}
