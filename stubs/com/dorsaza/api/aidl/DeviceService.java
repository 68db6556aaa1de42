/*
 * Stand-in for the Landi (dorsaza) terminal device service's remote interface (no registry serves it), written from
 * its caller NativeSwipeICCServiceDriver: login with an Intent that carries "apiMode" in and "loginId" out and the
 * caller's Binder token, true when the service let it in; logout. Calls go to the bound service, so both may throw
 * RemoteException. Nothing in the tree hands one out: no terminal is reachable here.
 */
package com.dorsaza.api.aidl;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public interface DeviceService {
    boolean login(Intent intent, IBinder token) throws RemoteException;

    void logout() throws RemoteException;
}
