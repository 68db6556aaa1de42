// Stand-in for the Shuzilm device-id SDK's proxy of the maker's id service, written from its
// caller IdServiceProxy. The service's binder protocol is the vendor's and is not known here, so
// a request is not sent and no id comes back.
package cn.shuzilm.core;

import android.os.IBinder;
import android.os.IInterface;

public class IdServiceStub implements IInterface {

    private final IBinder remote;

    public IdServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** Asks the service for the id; the answer would come to the callback. */
    public void requestId(ResultCallbackBase callback) {
    }
}
