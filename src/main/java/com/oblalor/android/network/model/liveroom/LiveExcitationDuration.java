/*
 * Adds up the seconds a user stays in a live room across start and stop cycles and round-trips
 * that total through a JSON string. startCount stamps an elapsed-realtime start, stopCount folds
 * the running segment into diskDuration, and getTotalDuration adds any running segment to it.
 * getJSONString saves the total and getLiveExcitationDuration restores it.
 */
package com.oblalor.android.network.model.liveroom;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblalor.android.utils.DLog;

/**
 * 计算直播间高效停留时间
 */
public class LiveExcitationDuration {

    public String sTAG = "LiveExcitationGroup";

    public long mStartTime;

    // 关闭直播间，从disk中读取的时间
    public int diskDuration;

    public long createTime = 0;// 创建时间

    // 是否不保存到disk
    public boolean dontSaveDisk = false;

    //sceneId
    public String mSceneId;

    public LiveExcitationDuration(String sceneId) {
        mSceneId = sceneId;
        createTime = System.currentTimeMillis();
    }

    public LiveExcitationDuration() {
        createTime = System.currentTimeMillis();
    }

    /**
     * 开始计算一个阶段的有效时间
     */
    public void startCount() {
        // Overwrites any running start, so calling startCount twice without stopCount between them
        // drops the first segment's seconds.
        mStartTime = SystemClock.elapsedRealtime();

        DLog.b(sTAG, "startCount() :" + mStartTime);
        if (dontSaveDisk) {
            dontSaveDisk = false;
        }
    }

    /**
     * 在阶段终止时，结束计算 不保存到disk
     * 没有直接调用startCount,那么也不能调用stopCount
     */
    public void stopCount() {
        DLog.b(sTAG, "stopCount()");
        // Folds the running segment into diskDuration before mStartTime is cleared; in the other
        // order the segment would be lost.
        diskDuration = getTotalDuration();
        // 0 is the marker getTotalDuration reads as no running segment, and dontSaveDisk stays
        // true until the next startCount.
        mStartTime = 0;
        dontSaveDisk = true;
    }

    /**
     * json字符串
     *
     * @return json串
     */
    public String getJSONString() {
        JSONObject jsonObject = new JSONObject();
        // Writes the total including any running segment, under the field name diskDuration, so
        // parsing restores it into that field.
        jsonObject.put("diskDuration", getTotalDuration());
        jsonObject.put("mSceneId", mSceneId);
        jsonObject.put("createTime",createTime);
        return jsonObject.toString();
    }

    public static LiveExcitationDuration getLiveExcitationDuration(String disk) {
        LiveExcitationDuration result = null;
        try {
            if (!TextUtils.isEmpty(disk)) {
                // A restored object has mStartTime 0, so its total equals the stored diskDuration
                // until startCount runs; an empty string or a parse failure yields null.
                result = JSON.parseObject(disk, LiveExcitationDuration.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return 获取该阶段停留的有效时间总合
     */
    public int getTotalDuration() {
        // Whole seconds, truncated: a start of 10,000 ms and now 75,500 ms give 65, and with
        // diskDuration 30 the result is 95.
        int current = mStartTime == 0 ? 0 : (int) (Math.abs(SystemClock.elapsedRealtime() - mStartTime) / 1000);
        int result = current + diskDuration;

        DLog.b(sTAG, "getTotalDuration() diskDuration is :" + result);

        return result;
    }

}
