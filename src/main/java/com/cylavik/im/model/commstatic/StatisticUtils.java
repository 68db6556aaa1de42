/*
 * Process-wide wrapper around StatisticHelper. init configures the helper with app, user and fixed
 * settings. onStart and onStop touch or refresh its session, and uploadTrack forces traces out
 * only while the network is up. The other methods call into the helper that init sets up.
 */
package com.cylavik.im.model.commstatic;

import android.app.Application;

import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.statistic.CommonConfig;
import com.cylavik.statistic.StatisticHelper;
import com.mobile.base.http.util.NetworkUtil;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

public class StatisticUtils {

    private static final String TAG = StatisticUtils.class.getSimpleName();
    private static final int MAX_STORAGE_COUNT = 20;

    private StatisticUtils() {

    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization runs that creation once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static StatisticUtils sInstance = new StatisticUtils();
    }

    public static StatisticUtils getInstance() {
        return SingletonHolder.sInstance;
    }

    public void init(Application app, int statisticAppId) {
        CommonConfig config = new CommonConfig(app, statisticAppId, "3.0.0.0", "dev");
        StatisticHelper.getInstance().init4(config);
        StatisticHelper.getInstance().setEnabled(true);
        // Passes MAX_STORAGE_COUNT, so the helper's upload threshold is 20.
        StatisticHelper.getInstance().setUploadThreshold(MAX_STORAGE_COUNT);
        StatisticHelper.getInstance().setIncludeRecordId(false);
        StatisticHelper.getInstance().setCityDomain("bj");
        // The uid is read once at this point, so tracks carry whatever uid IMLibManager held when
        // init ran.
        StatisticHelper.getInstance().setUserId(IMLibManager.getInstance().getUid());
        // 固定的占位位置值
        StatisticHelper.getInstance().setLocation("1231233", "123123");
    }

    public void onStart(){
        try {
            // Any Exception is printed, logged under TAG and swallowed, so it does not propagate
            // to the caller.
            StatisticHelper.getInstance().touchSession();
        }catch (Exception ex){
            ex.printStackTrace();
            Log.printErrStackTrace(TAG, ex, "");
        }

    }

    public void onStop(){
        try {
            StatisticHelper.getInstance().refreshSession();
        }catch (Exception ex){
            ex.printStackTrace();
            Log.printErrStackTrace(TAG, ex, "");
        }

    }

    public List<String> getPageTypeList(){
        // Builds a new list on each call, with one entry per PageType in declaration order, so
        // callers may change it without affecting the enum.
        List<String> pageTypeList = new ArrayList<>();
        PageType[] values = PageType.values();
        if(values != null){
            for(PageType type : values){
                pageTypeList.add(type.getPageType());
            }
        }
        return pageTypeList;
    }

    /**
     * im sdk自定义埋点，仅在有网络时上传
     */
    public void uploadTrack() {
        // With no network the call returns without forcing anything.
        if (NetworkUtil.isNetworkAvailable(IMLibManager.getInstance().getApplication())) {
            StatisticHelper.getInstance().forceAddTrace();
        }
    }
}
