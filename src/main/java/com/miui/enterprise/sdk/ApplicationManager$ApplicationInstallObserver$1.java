package com.miui.enterprise.sdk;

import com.miui.enterprise.IApplicationInstallObserver;

class ApplicationManager$ApplicationInstallObserver$1 extends IApplicationInstallObserver.Stub {
    final /* synthetic */ ApplicationManager.ApplicationInstallObserver this$0;

    ApplicationManager$ApplicationInstallObserver$1(ApplicationManager.ApplicationInstallObserver this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void applicationInstalled(String packageName, boolean succeeded, String msg, int errorCode) {
        this.this$0.onApplicationInstalled(packageName, succeeded, msg, errorCode);
    }
}
