package com.chinaums.mposplugin;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Receives the result Bundle of a plugin call; for calls through MposService it crosses the
 * process boundary, hence RemoteException.
 */
public interface ResultCallback2 {

    void onResult(Bundle result) throws RemoteException;
}
