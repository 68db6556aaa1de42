// Stand-in for the ad/notification SDK: base service; does nothing here.
package com.valnozo.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class QtsBaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
