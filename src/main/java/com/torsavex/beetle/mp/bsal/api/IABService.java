/*
 * Declares the A/B experiment service contract and the experiment keys callers use with it.
 * Business experiments are named by readable string keys, and technical ones by numeric ids kept
 * as strings, several of them as test and online pairs. AbManualModel is a serializable map of
 * experiment values with the time of the last change, parsing a stored value to an int on read.
 * Implementations supply the query methods; containsAbKey is a default that forwards to isHit.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <p> 描述： AB实验的接口</p>
 */
public interface IABService extends Service {

    /**
     * Each constant is the literal experiment key, and the Java name is not derived from it:
     * KEY_DATA_CACHE holds "gzc_data_cache_ab".
     */
    class BusinessAbConstants {
        /**
         * 新版云租一口价
         */
        public static final String KEY_BRAND_OPTION_V2_AB = "brand_option_v2_ab";

        /**
         * 搜索页-意见反馈
         */
        public static final String KEY_SOU_SUO_WU_JIE_GUO_AI = "sou_suo_wu_jie_guo_ai";

        /**
         * 搜索页ab test
         */
        public static final String KEY_SEARCH_PAGE_AB = "search_page_ab";

        /**
         * 详情页erp入口ab
         */
        public static final String KEY_SEARCH_LINK_AGE_AB = "search_link_age_ab";

        /**
         * b链路搜索结果命中erp的提示
         */
        public static final String KEY_SEARCH_RESULT_LIST_AB = "search_result_list_ab";

        /**
         * 数据缓存
         */
        public static final String KEY_DATA_CACHE = "gzc_data_cache_ab";

        /**
         * logan
         */
        public static final String KEY_LOGAN_AB = "gz_logan_ab";

        /**
         * 新版电商渠道3大项目AB测融合
         */
        public static final String KEY_TIANGONG_AB = "tiangong_ab";

        /**
         *  开屏解锁push
         */
        public static final String KEY_UNLOCK_AB = "unlock_app_ab";

        /**
         * 一键登录
         */
        public static final String KEY_ONE_KEY_LOGIN_AB = "one_key_login_ab";

        /**
         * 消息中心升级
         */
        public static final String KEY_MESSAGE_CENTER_UPGRADE = "message_center_upgrade";
        /**
         * 是否展示特权门店banner
         */
        public static final String KEY_SHOW_STORE_TAG = "show_store_tag";

        /**
         * 看点融合
         */
        public static final String KEY_LIVE_KAN_DIAN_AB = "live_kandian_ab";

        /**
         * 转App下载
         */
        public static final String KEY_LIVE_KANDIAN_DOWN_AB = "live_kandian_down_ab";

        /**
         * 看点SOP运营自动化
         */
        public static final String KEY_LIVE_KANDIAN_SOP_AB = "live_kandian_sop_ab";

        /**
         * 看点&导购搜索条
         */
        public static final String KEY_LIVE_KANDIAN_BAR_AB = "live_kandian_bar_ab";

        /**
         * flutter转原生可进入状态
         */
        public static final String KEY_LIVE_FLUTTER_NATIVE_AB = "live_flutter_native_android_ab";
    }

    /**
     * Ids are digit strings, not ints, so they stay text; where a _TEST and an online constant
     * share a feature, the two ids differ.
     */
    class TechAbConstants {

        //*****作用：广告与营销部分 ab实验 id区分开发环境与线上环境******//

        /**
         * 广告skippable 测试环境
         */
        public static final String AD_AB_SKIP_TEST = "11005";
        /**
         * 广告skippable 线上
         */
        public static final String AD_AB_SKIP_ONLINE = "11192";

        /**
         * 开屏广告走原生播放器
         */
        public static final String AD_AB_NATIVE_PLAYER_ONLINE = "12818";

        //*****以上为作用：广告与营销部分 ab实验 id区分开发环境与线上环境，定义的id实验值******//


        //*****作用：技术部分 ab实验 id区分开发环境与线上环境，定义的id实验值******//

        /**
         * android 成交扫描回链二段跳转应用市场开关测试
         */
        public static final String TECH_AB_OPEN_APP_STORE_TEST = "10413";
        /**
         * android 成交扫描回链二段跳转应用市场开关线上
         */
        public static final String TECH_AB_OPEN_APP_STORE = "10612";


        /**
         * android -线上混合开发：优化混合开发框架--测试
         */
        public static final String TECH_AB_WEB_DETECTION_URL_TEST = "10223";
        /**
         * android -线上混合开发：优化混合开发框架--线上
         */
        public static final String TECH_AB_WEB_DETECTION_URL = "10409";


        /**
         * android-登录手机号上报分析
         */
        public static final String TECH_AB_LOGIN_LOG_CONTROL_TEST = "10240";
        /**
         * android-登录手机号上报分析
         */
        public static final String TECH_AB_LOGIN_LOG_CONTROL = "10435";

        /**
         * 应用解锁板块重构与埋点补充 测试版本
         */
        public static final String TECH_AB_UNLOCK_RELEASE_TEST = "1623";
        /**
         * 应用解锁板块重构与埋点补充 线上版本
         */
        public static final String TECH_AB_UNLOCK_RELEASE = "760";
        /**
         * 埋点统一调试
         */
        public static final String TECH_AB_EXPOSURE = "573";

        /**
         * 首页预加载h5 ab ID
         */
        public static final String TECH_HOME_H5_PRELOAD = "986";

        /**
         * h5包离线化优化（新版本）
         */
        public static final String TECH_AB_H5_PACKAGE_OFFLINE_NEW = "2508";

        /**
         * h5预加载2.0
         */
        public static final String TECH_AB_H5_PACKAGE_OFFLINE_PRELOAD2 = "3726";

        //*****以上为作用：技术部分 ab实验 id区分开发环境与线上环境，定义的id实验值******//

        // APM flutter 城市选择
        public static final String APM_AB_FLUTTER_CITI_SELECT_TEST = "12026";
        public static final String APM_AB_FLUTTER_CITI_SELECT_ONLINE = "12464";

        //APM Android性能监控开放http日志
        public static final String APM_AB_OPEN_HTTP_MONITOR_TEST = "10987";
        public static final String APM_AB_OPEN_HTTP_MONITOR_ONLINE = "11172";
    }

    /**
     * Serializable as a whole, so the value map and its update time travel together.
     */
    class AbManualModel implements Serializable {
        /**
         * The readers below treat a null map as holding no tags.
         */
        HashMap<String, String> mValueMap = new HashMap<>(16);
        /**
         * Epoch milliseconds of the last addData call; 0 until the first one.
         */
        public long mUpdateTime = 0;

        /**
         * Overwrites any earlier value for the tag and restamps mUpdateTime, even when the value
         * is unchanged.
         */
        public void addData(String tag, String value) {
            mUpdateTime = System.currentTimeMillis();
            mValueMap.put(tag, value);
        }

        /**
         * Also true for a tag stored with a null or empty value, so it can be true while getValue
         * returns -1.
         */
        public boolean containsKey(String tag) {
            return mValueMap != null && mValueMap.containsKey(tag);
        }

        /**
         * 获取对应的实验id的实验值
         *
         * @param tag abid
         *
         * @return 返回对应实验值
         */
        public int getValue(String tag) {
            // Gives -1 for an absent tag, a null or empty value, or text that Integer.parseInt
            // rejects: "3" gives 3, while " 3" or "abc" print a stack trace and give -1. A stored
            // "-1" looks the same as these cases.
            if (mValueMap != null && mValueMap.containsKey(tag)) {
                try {
                    String resStr = mValueMap.get(tag);
                    if (TextUtils.isEmpty(resStr)) {
                        return -1;
                    }
                    return Integer.parseInt(resStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }
    }

    int getIntValue(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void refresh();

    String getAbData();

    boolean isHit(String key);

    /**
     * Same as isHit.
     */
    default boolean containsAbKey(String key) {
        return isHit(key);
    }

    boolean isHitOrDefault(String key, boolean defaultValue);

    boolean isEnabled(String key);
}
