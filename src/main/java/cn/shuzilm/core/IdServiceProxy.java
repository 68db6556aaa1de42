package cn.shuzilm.core;

import android.os.IBinder;
import android.os.IInterface;

final class IdServiceProxy implements IInterface {
    final AIClient client;
    private IBinder binder;

    public IdServiceProxy(AIClient aIClient, IBinder iBinder) {
        this.client = aIClient;
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public void getID() {
        try {
            IBinder iBinder = this.binder;
            // With a null binder, getID does nothing.
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(AIClient.access$14200(this.client, AIClient.ENCODED_SERVICE_DESCRIPTOR));
                IdServiceStub aDIdInterface;
                // When the binder is in the same process and already an IdServiceStub, it is used
                // directly; otherwise a new IdServiceStub wraps the binder.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof IdServiceStub)) {
                    aDIdInterface = new IdServiceStub(this.binder);
                } else {
                    aDIdInterface = (IdServiceStub) queryLocalInterface;
                }
                aDIdInterface.requestId(new IdResultCallback(this.client));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
