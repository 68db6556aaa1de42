/*
 * Process-wide holder for one IHomeLiveAction. getInstance lazily creates the single instance, and
 * whichever caller last invoked setLiveAction decides what getLiveAction returns everywhere.
 */
package com.cylavik.home.viewmodel;

import com.oblalor.android.haoche_c.ui.live.IHomeLiveAction;

public class HomeLiveVideoViewModel {
    static HomeLiveVideoViewModel instance;
    IHomeLiveAction liveAction;

    private HomeLiveVideoViewModel() {
    }

    public static HomeLiveVideoViewModel getInstance() {
        // Locking on the class keeps concurrent first calls from creating two instances.
        synchronized (HomeLiveVideoViewModel.class) {
            if (instance == null) {
                instance = new HomeLiveVideoViewModel();
            }
        }
        return instance;
    }

    public void setLiveAction(IHomeLiveAction liveAction) {
        this.liveAction = liveAction;
    }

    public IHomeLiveAction getLiveAction() {
        return this.liveAction;
    }
}
