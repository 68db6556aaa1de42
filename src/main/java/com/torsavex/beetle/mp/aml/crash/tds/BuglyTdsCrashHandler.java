/*
 * Crash callback for Bugly that forwards the crash-start message to ICheckReportService when that
 * service is available. Every other callback adds no extra data and returns false, an empty array
 * or null.
 */
package com.torsavex.beetle.mp.aml.crash.tds;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ICheckReportService;
import com.tencent.feedback.eup.CrashHandleListener;

public class BuglyTdsCrashHandler implements CrashHandleListener {
    @Override
    public void onCrashHandleStart(boolean b, String s) {
        // Catches all Throwables so that a failure while reporting cannot escape from inside crash
        // handling.
        try {
            ICheckReportService reportService = Common.getService(ICheckReportService.class);
            if (reportService != null) {
                reportService.reportError(s);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCrashSaving(boolean b, String s, String s1, String s2, String s3, int i, long l, String s4, String s5, String s6, String s7) {
        return false;
    }

    @Override
    public boolean onCrashHandleEnd(boolean b) {
        return false;
    }

    @Override
    public byte[] getCrashExtraData(boolean b, String s, String s1, String s2, int i, long l) {
        return new byte[0];
    }

    @Override
    public String getCrashExtraMessage(boolean b, String s, String s1, String s2, int i, long l) {
        return null;
    }
}
