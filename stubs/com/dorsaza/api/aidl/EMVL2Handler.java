/*
 * Stand-in for the Landi (dorsaza) terminal device service's EMV level-2 handler (no registry serves it), written
 * from its caller NativeSwipeICCServiceDriver, which confirms the running transaction through it; a remote call, so
 * it may throw RemoteException.
 */
package com.dorsaza.api.aidl;

import android.os.RemoteException;

public interface EMVL2Handler {
    void confirmTransaction() throws RemoteException;
}
