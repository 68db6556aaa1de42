// Stand-in for the Tencent Bugly (Pro) SDK: crash handling callbacks; the stand-in never calls them.
package com.tencent.feedback.eup;

public interface CrashHandleListener {
    void onCrashHandleStart(boolean isNativeCrashed, String crashType);

    boolean onCrashHandleEnd(boolean isNativeCrashed);

    String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress,
                                String crashStack, int nativeSiCode, long crashTime);

    byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress,
                             String crashStack, int nativeSiCode, long crashTime);

    boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress,
                          String crashStack, String tombstone, int nativeSiCode, long crashTime,
                          String userId, String deviceId, String crashUuid, String processName);
}
