// Stand-in for the MIUI enterprise SDK: the app-delete observer binder interface (AIDL shape).
package com.miui.enterprise;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IApplicationDeleteObserver extends IInterface {
    void applicationDeleted(String packageName, boolean succeeded, String msg, int errorCode);

    abstract class Stub extends Binder implements IApplicationDeleteObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
