// Stand-in for the Baidu location SDK: the location client. No location service is reachable here, so
// start() and requestLocation() answer every registered listener, on the main thread, with a
// failed fix (BDLocation.TypeServerError).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.option = option;
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    /**
     * Copies the location unchanged and ignores coorType, whereas the Baidu SDK converts the
     * coordinates into the named coordinate system.
     */
    public static BDLocation getBDLocationInCoorType(BDLocation location, String coorType) {
        return new BDLocation(location);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Sends one failed fix per call whatever scan span the option sets, where the Baidu SDK keeps
     * sending fixes at that span while started.
     */
    public void start() {
        started = true;
        reportFailure();
    }

    public void restart() {
        started = true;
        reportFailure();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        reportFailure();
        return 0;
    }

    private void reportFailure() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Object l : listeners) {
                    BDLocation failed = new BDLocation();
                    if (l instanceof BDLocationListener) {
                        ((BDLocationListener) l).onReceiveLocation(failed);
                    } else if (l instanceof BDAbstractLocationListener) {
                        ((BDAbstractLocationListener) l).onReceiveLocation(failed);
                    }
                }
            }
        });
    }
}
