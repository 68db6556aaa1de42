package com.chinaums.mposplugin;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The plug-in's service interface, as MposService.onBind hands it out: each call takes the caller's
 * parameters and the callback that receives the result Bundle. Calls arrive in-process (the service
 * is not exported).
 */
public interface AidlStub extends IInterface {

    void setDevice(Bundle params, ResultCallback2 callback) throws RemoteException;

    void unsupportedCall(Bundle params, ResultCallback2 callback) throws RemoteException;

    void unsupportedPrintSignCall(Bundle params, ResultCallback2 callback) throws RemoteException;

    void showTransactionInfoAndSign(Bundle params, ResultCallback2 callback) throws RemoteException;

    void queryOrderInfo(Bundle params, ResultCallback2 callback) throws RemoteException;

    void cancelTransaction(Bundle params, ResultCallback2 callback) throws RemoteException;

    void returnGoods(Bundle params, ResultCallback2 callback) throws RemoteException;

    void printBill(Bundle params, ResultCallback2 callback) throws RemoteException;

    void checkVersionUpdate(Bundle params, ResultCallback2 callback) throws RemoteException;

    void getDeviceId(Bundle params, ResultCallback2 callback) throws RemoteException;

    void pay(Bundle params, ResultCallback2 callback) throws RemoteException;

    void preAuth(Bundle params, ResultCallback2 callback) throws RemoteException;

    void preAuthFin(Bundle params, ResultCallback2 callback) throws RemoteException;

    void preAuthCancel(Bundle params, ResultCallback2 callback) throws RemoteException;

    void preAuthFinCancel(Bundle params, ResultCallback2 callback) throws RemoteException;

    void checkCurrentEnv(Bundle params, ResultCallback2 callback) throws RemoteException;

    void getCardNum(Bundle params, ResultCallback2 callback) throws RemoteException;

    void refund(Bundle params, ResultCallback2 callback) throws RemoteException;

    /** The single entry point: params carry "functionType"; returns the dispatch code. */
    int umspay(Bundle params, ResultCallback2 callback) throws RemoteException;

    /** The service side: a Binder that is itself the interface, found again by its descriptor. */
    abstract class Stub extends Binder implements AidlStub {
        private static final String DESCRIPTOR = "com.chinaums.mposplugin.AidlStub";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
