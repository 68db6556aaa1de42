/*
 * Declares the main service contract, which adds no methods to Service, and holds shared constants
 * for it. The FLUTTER codes and the MainConfig constants are compile-time values: action names,
 * tab indices, extra and params keys, and preference keys. Code that writes a value under one of
 * these keys and code that reads it back must both use the same constant, because a key spelled
 * any other way reads as absent.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface MainService extends Service {

    /**
     * The codes are 0, 1 and 4, with 2 and 3 skipped; they have the same values as TAB_HOMEPAGE,
     * TAB_BUY and TAB_MORE, so a comparison by number alone cannot tell the two sets apart.
     */
    int FLUTTER_HOME = 0;
    int FLUTTER_LIST = 1;
    int FLUTTER_MINE = 4;

    /**
     * Holds only static final constants and is never instantiated by the shown code; each key
     * string here has to match exactly on both the writing and the reading side.
     */
    class MainConfig {

        public static final String ACTION_PRIVACY_AGREE = "action_privacy_agree";
        public static final String ACTION_COLLECT_TO_SELL = "action_collect_to_sell";
        public static final String ACTION_COLLECT_OVER = "action_collect_over";
        /**
         * tab
         */
        public static final int TAB_HOMEPAGE = 0;
        /**
         * TAB_HOMEPAGE through TAB_MORE run 0 to 4 with no gaps, so an index outside 0..4 matches
         * no tab constant.
         */
        public static final int TAB_BUY = 1;
        public static final int TAB_SELL = 2;
        public static final int TAB_MESSAGE_CENTER = 3;
        public static final int TAB_MORE = 4;
        /**
         * EXTRA key
         */
        public static final String EXTRA_ACTION = "action";
        /**
         * EXTRA_FROM_FILTER_PARAM and EXTRA_FROM_TAB_FILTER_PARAM are different keys, so a value
         * stored under one is not found under the other.
         */
        public static final String EXTRA_FROM_FILTER_PARAM = "extra_from_filter_param";
        public static final String EXTRA_TARGET_TAB = "extra_target_tab";
        public static final String EXTRA_FROM_TAB_FILTER_PARAM = "extra_from_tab_filter_param";
        public static final String EXTRA_LIST_MODEL = "extra_list_model";
        /**
         * bls 跨模块传输的参数
         */
        public static final String EXTRA_PARAMS = "params";
        /**
         * params 中数据
         * <p>
         * openapi 上的参数
         */
        public static final String EXTRA_PARAMS_OPENAPI_URI = "openapi_uri";
        /**
         * 是否不清除参数
         */
        public static final String PARAMS_KEY_NOT_CLEAR_PARAM = "not_clear_param";

        //是否需要执行openapi逻辑
        public static final String EXTRA_PARAMS_NEED_EXECUTE_OPENAPI = "need_execute_openapi";

        //是否需要跳转到 uri 数据
        public static final String EXTRA_PARAMS_NEED_JUMP_TO_URI_DATA = "need_jump_to_uri_data";

        /**
         * 跳转时返回按钮名称
         */
        public static final String PARAMS_BACK_BTN_NAME = "back_btn_name";
        /**
         * 跳转时返回按钮跳转URL
         */
        public static final String PARAMS_BACK_URL = "back_url";

        public static final String PARAMS_KEY_CITY_ID = "city_id";

        /**
         * The key is the bare string "id", so in a params map it collides with any other entry
         * also named "id".
         */
        public static final String PARAMS_KEY_CATEGORY_ID = "id";

        /**
         * 是否展示更多筛选弹层
         */
        public static final String PARAMS_KEY_SHOW_MORE_FILTER = "show_more_filter";

        /**
         * sp GUIDE KEY
         */
        public static final String SP_GUIDE_LOGIN_KEY = "guide_login";
        /**
         * 权限弹窗
         */
        public static final String SP_PUSH_PERMISSION_KEY = "push_permission_dialog";

        /**
         * 跳转携带的参数字段
         */
        public static final String PARAMS_KEY_SCODE = "scode";

        /**
         * 是否有填写手机号
         */
        public static final String PARAMS_KEY_FILL_PHONE = "fill_phone";

        /**
         * 是否展示品牌更多页面
         */
        public static final String PARAMS_KEY_SHOW_MORE_BRAND_PAGE = "show_brand_page";

        /**
         * 是否强制切换tab
         */
        public static final String PARAMS_KEY_FORCE_SWITCH_TAB = "forceSwitchTab";

    }
}
