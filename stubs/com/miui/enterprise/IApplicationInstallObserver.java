// Stand-in for the MIUI enterprise SDK: the app-install observer binder interface (AIDL shape).
package com.miui.enterprise;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IApplicationInstallObserver extends IInterface {
    void applicationInstalled(String packageName, boolean succeeded, String msg, int errorCode);

    abstract class Stub extends Binder implements IApplicationInstallObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
