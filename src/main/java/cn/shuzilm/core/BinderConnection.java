/*
 * Hands the IBinder from a service connection to one waiting caller. onServiceConnected passes the
 * one-slot queue and the binder to AIClient.access$21400, and getBinder blocks until the queue
 * holds an element.
 */
package cn.shuzilm.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderConnection implements ServiceConnection {
    /**
     * The capacity of 1 lets the queue hold at most one binder at a time.
     */
    private final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
    boolean bindRequested = false;

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name,
                                   IBinder service) {
        AIClient.access$21400(binderQueue, service);
    }

    public IBinder getBinder() throws InterruptedException {
        if (bindRequested) {
            throw new IllegalStateException();
        }
        // The flag is set before take, so a second call throws even while the first is still
        // blocked.
        bindRequested = true;
        return (IBinder) binderQueue.take();
    }
}
