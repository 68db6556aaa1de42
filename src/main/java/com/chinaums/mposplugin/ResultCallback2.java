package com.chinaums.mposplugin;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Receives the result Bundle of a plugin call. Calls through MposService arrive in-process; the
 * RemoteException is the binder interface's form.
 */
public interface ResultCallback2 {

    void onResult(Bundle result) throws RemoteException;
}
