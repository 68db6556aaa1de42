/*
 * Adapts an ApplicationDeleteObserver to the IApplicationDeleteObserver binder stub, so each
 * deletion callback that arrives through the stub is handed on, with all four arguments, to the
 * wrapped observer.
 */
package com.miui.enterprise.sdk;

import com.miui.enterprise.IApplicationDeleteObserver;

class ApplicationManager$ApplicationDeleteObserver$1 extends IApplicationDeleteObserver.Stub {
    final ApplicationManager.ApplicationDeleteObserver observer;

    ApplicationManager$ApplicationDeleteObserver$1(ApplicationManager.ApplicationDeleteObserver observer) {
        this.observer = observer;
    }

    @Override
    public void applicationDeleted(String packageName, boolean succeeded, String msg, int errorCode) {
        this.observer.onApplicationDeleted(packageName, succeeded, msg, errorCode);
    }
}
