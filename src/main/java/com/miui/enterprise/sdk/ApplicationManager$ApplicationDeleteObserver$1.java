package com.miui.enterprise.sdk;

import com.miui.enterprise.IApplicationDeleteObserver;

class ApplicationManager$ApplicationDeleteObserver$1 extends IApplicationDeleteObserver.Stub {
    final /* synthetic */ ApplicationManager.ApplicationDeleteObserver this$0;

    ApplicationManager$ApplicationDeleteObserver$1(ApplicationManager.ApplicationDeleteObserver this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void applicationDeleted(String packageName, boolean succeeded, String msg, int errorCode) {
        this.this$0.onApplicationDeleted(packageName, succeeded, msg, errorCode);
    }
}
