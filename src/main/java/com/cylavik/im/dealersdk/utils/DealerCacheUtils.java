/*
 * Stores and reads objects in a per-user preference file through PreferenceManager. The file name
 * is the current IM uid, or "dealer_sdk" when that uid is null by CommonUtils.isNull. The name is
 * worked out again on every call, so data written before login under "dealer_sdk" is not seen once
 * a uid exists, and switching users switches files. Shortcut bar and plugin label lists are kept
 * under their own keys.
 */
package com.cylavik.im.dealersdk.utils;

import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.remote.bean.LabelsEntity;

import java.util.List;

/**
 * @ClassName DealerCacheUtils
 */

public class DealerCacheUtils {
    private static final String TAG = DealerCacheUtils.class.getSimpleName();
    // SharedPreference的key
    private static final String SHORTCUT_BAR = "shortcut_bar";//快捷工具栏
    private static final String PLUS = "plus";//插件

    private DealerCacheUtils() {
    }

    public static DealerCacheUtils getInstance() {
        return DealerCacheUtilsHolder.sInstance;
    }

    private static class DealerCacheUtilsHolder {
        private static DealerCacheUtils sInstance = new DealerCacheUtils();
    }

    /**
     * Runs and logs on every store and read, so each access uses whatever uid IMLibManager holds
     * at that moment.
     */
    private String getCurUserSpName() {
        String mSPName = null;
        if (CommonUtils.getInstance().isNull((IMLibManager.getInstance().getUid()))) {
            mSPName = "dealer_sdk";
        } else {
            mSPName = IMLibManager.getInstance().getUid();
        }
        LogUtils.i(TAG, "getCurUserSpName " + mSPName);
        return mSPName;
    }

    public boolean storeObject(String key, Object objectValue) {
        return PreferenceManager.getInstance().storeObject(getCurUserSpName(), key, objectValue);
    }

    public Object getObject(String key) {
        return PreferenceManager.getInstance().getObject(getCurUserSpName(), key);
    }

    public void storeShortcutBar(List<LabelsEntity.Label> datas) {
        storeObject(SHORTCUT_BAR, datas);
    }

    public List<LabelsEntity.Label> getShortcutBar() {
        // The cast is unchecked. A stored object that is not a List throws ClassCastException
        // here, and a List holding other element types fails only later, when an element is read
        // as a Label.
        return (List<LabelsEntity.Label>) getObject(SHORTCUT_BAR);
    }

    public void storePlus(List<LabelsEntity.Label> datas) {
        storeObject(PLUS, datas);
    }

    public List<LabelsEntity.Label> getPlus() {
        return (List<LabelsEntity.Label>) getObject(PLUS);
    }
}
