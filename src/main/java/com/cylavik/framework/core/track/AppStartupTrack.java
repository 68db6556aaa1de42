/*
 * Statistics track of the STARTUP type that records the numeric launch source and, where it can be
 * resolved, the package name of the caller.
 */
package com.cylavik.framework.core.track;

import android.os.Binder;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;

public class AppStartupTrack extends BaseStatisticTrack {


    public AppStartupTrack(int source) {
        super(StatisticTrack.StatisticTrackType.STARTUP, null, 0, null);
        putParams("source", String.valueOf(source));
        // Binder.getCallingPid/Uid return the ids of the process behind the current binder
        // transaction, or this process's own ids when no transaction is in progress. Any exception
        // is swallowed, so the "calling" param is simply left unset.
        try {
            int pid = Binder.getCallingPid();
            int uid = Binder.getCallingUid();
            String appName = Common.getInstance().getApplication().getPackageManager().getNameForUid(uid);
            LogHelper.info("getCalling pid %d, uid %d, app %s", pid, uid, appName);
            // String.valueOf turns a null name from getNameForUid into the text "null" instead of
            // failing.
            putParams("calling", String.valueOf(appName));
        } catch (Exception e) {
        }
    }

    @Override
    public String getEventId() {
        return "92039148";
    }
}
