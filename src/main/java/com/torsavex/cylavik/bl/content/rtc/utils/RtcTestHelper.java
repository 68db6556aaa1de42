/*
 * Copies the current RTC room's id, store id and stream type to the clipboard as plain text once
 * copyRoomInfo has been called eight times within 1500 ms. A shared array of the last eight call
 * times detects the burst, and a missing clipboard permission shows a hint instead.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;

public class RtcTestHelper {

    /**
     * Sliding window of the eight most recent call times in uptime milliseconds; unfilled slots
     * hold 0.
     */
    private static long[] clickTimes = new long[8];

    public static void copyRoomInfo(Context context) {
        // Shifts each entry one slot left, dropping the oldest, so the check below measures from
        // the eighth-most-recent call.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Calls at 0, 200, …, 1400 ms span 1400 ms and copy; a ninth call at 1600 ms measures from
        // 200 ms and copies again.
        if (SystemClock.uptimeMillis() - clickTimes[0] <= 1500) {
            if (!Common.getService(ICopyPasswordService.class).hasClipboardPermission()) {
                ToastUtil.showHint("请去设置中允许访问剪切板");
                return;
            }

            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            Log.d("ClipboardManager", "getRtcRoomInfo get ClipboardManager");
            ClipData mClipData = ClipData.newPlainText("Label",
                    "roomId：" + RtcRoomManager.getInstance().getRoomId() + "\n"
                            + "storeId：" + RtcRoomManager.getInstance().getStoreId() + "\n"
                            + "streamType：" + RtcRoomManager.getInstance().getStreamType()
            );
            clipboardManager.setPrimaryClip(mClipData);
        }
    }
}
