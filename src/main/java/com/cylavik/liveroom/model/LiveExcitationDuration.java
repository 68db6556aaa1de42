/*
 * Adds up the whole seconds spent in one scene: a running span timed from
 * SystemClock.elapsedRealtime plus seconds already stored in diskDuration. Callers call startCount
 * and then stopCount, and stopCount folds the running span into diskDuration. getJSONString and
 * getLiveExcitationDuration carry the total, the scene id and the creation time through a JSON
 * string.
 */
package com.cylavik.liveroom.model;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.cylavik.bls.common.utils.DLog;

/**
 * 记录实时的时间变化
 *
 */

public class LiveExcitationDuration {

    public long mStartTime;

    public String sTAG = "LiveExcitationGroup";

    public long createTime = 0;

    public int diskDuration;
    //标识是否本次缓存是否缓存到磁盘
    public boolean dontSaveDisk = false;

    public String mSceneId;

    public LiveExcitationDuration() {
        createTime = System.currentTimeMillis();
    }

    public LiveExcitationDuration(String groupId) {
        mSceneId = groupId;
        createTime = System.currentTimeMillis();
    }

    /**
     * Keeps diskDuration, so time adds up over several start and stop rounds; a second start
     * without a stop drops the span timed so far.
     */
    public void startCount() {
        mStartTime = SystemClock.elapsedRealtime();
        DLog.log(sTAG, "startCount() :" + mStartTime);
        dontSaveDisk = false;
    }

    /**
     * A second stop adds nothing, because mStartTime is then 0 and the running part counts as
     * zero.
     */
    public void stopCount() {
        DLog.log(sTAG, "stopCount()");
        diskDuration = getTotalDuration();
        mStartTime = 0;
        dontSaveDisk = true;
    }

    public String getJSONString() {
        JSONObject body = new JSONObject();
        body.put("diskDuration", getTotalDuration());
        body.put("mSceneId", mSceneId);
        body.put("createTime", createTime);
        return body.toString();
    }

    /**
     * Returns null for null or empty text and for text fastjson can't parse. A restored object has
     * mStartTime 0, so it counts only the stored total until startCount is called.
     */
    public static LiveExcitationDuration getLiveExcitationDuration(String jsonString) {
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                return JSON.parseObject(jsonString, LiveExcitationDuration.class);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getTotalDuration() {
        // Integer division drops part seconds: a span of 2900 ms adds 2. mStartTime 0 means not
        // running.
        int currentDuration = (mStartTime == 0) ? 0 : (int) Math.abs((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        int totalDuration = diskDuration + currentDuration;
        DLog.log(sTAG, "getTotalDuration() diskDuration is :" + totalDuration);
        return totalDuration;
    }
}
