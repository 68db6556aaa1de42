/*
 * Adapts an ApplicationInstallObserver to the IApplicationInstallObserver binder stub, so each
 * install callback that arrives through the stub is handed on, with all four arguments unchanged,
 * to the wrapped observer.
 */
package com.miui.enterprise.sdk;

import com.miui.enterprise.IApplicationInstallObserver;

class ApplicationManager$ApplicationInstallObserver$1 extends IApplicationInstallObserver.Stub {
    final ApplicationManager.ApplicationInstallObserver observer;

    ApplicationManager$ApplicationInstallObserver$1(ApplicationManager.ApplicationInstallObserver observer) {
        this.observer = observer;
    }

    @Override
    public void applicationInstalled(String packageName, boolean succeeded, String msg, int errorCode) {
        this.observer.onApplicationInstalled(packageName, succeeded, msg, errorCode);
    }
}
