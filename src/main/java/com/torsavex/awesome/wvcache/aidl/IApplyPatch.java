/*
 * Declares a binder interface with one call, combinedPatch, which takes three file paths and
 * returns a boolean. Stub is the service side: onTransact unpacks incoming parcels and calls the
 * implementation. Proxy is the client side: it packs the same three strings in the same order and
 * reads the boolean back. asInterface picks one of the two, and Default with setDefaultImpl supply
 * a fallback for unhandled transactions.
 */
package com.torsavex.awesome.wvcache.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 合并补丁
 */
public interface IApplyPatch extends IInterface {

    boolean combinedPatch(String zipFile, String patchFile, String targetZipFile) throws RemoteException;

    abstract class Stub extends Binder implements IApplyPatch {
        /**
         * Written by Proxy as the interface token and checked by enforceInterface in onTransact,
         * so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.torsavex.awesome.wvcache.aidl.IApplyPatch";

        static final int TRANSACTION_combinedPatch = (Binder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in asInterface can
            // return it directly when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IApplyPatch asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IApplyPatch))) {
                return ((IApplyPatch) iin);
            }
            // Any other binder is wrapped so that calls are marshalled through transact.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_combinedPatch: {
                    data.enforceInterface(descriptor);
                    // The read order must match the write order in Proxy.combinedPatch: zipFile,
                    // patchFile, then targetZipFile.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    boolean _result = this.combinedPatch(_arg0, _arg1, _arg2);
                    // Success is marked before the payload, and the boolean travels as an int: 1
                    // for true, 0 for false.
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IApplyPatch {
            private IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public boolean combinedPatch(String zipFile, String patchFile, String targetZipFile) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(zipFile);
                    _data.writeString(patchFile);
                    _data.writeString(targetZipFile);
                    boolean _status = mRemote.transact(TRANSACTION_combinedPatch, _data, _reply, 0);
                    // When transact returns false, the call goes to the registered default
                    // implementation if there is one; the finally block still recycles both
                    // parcels.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().combinedPatch(zipFile, patchFile, targetZipFile);
                    }
                    // Rethrows any exception the service wrote in place of writeNoException,
                    // before the result is read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static IApplyPatch sDefaultImpl;
        }

        public static boolean setDefaultImpl(IApplyPatch impl) {
            // Only the first non-null implementation is kept; later calls return false and leave
            // it unchanged.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IApplyPatch getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    class Default implements IApplyPatch {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean combinedPatch(final String zipFile, final String patchFile, final String targetZipFile) throws RemoteException {
            // Always reports failure, so the fallback never claims that a merge happened.
            return false;
        }
    }
}
