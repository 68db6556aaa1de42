/*
 * Holds the string keys and route paths shared by the React Native page code: a page type value,
 * two route paths, and three nested groups of keys for page data, page arguments and report
 * events. Only compile-time String constants live here, so Java inlines their values into callers,
 * and changing one needs those callers to be recompiled.
 */
package com.torsavex.awesome.grn.core;

public class RNConstants {

    public final static String GRN_NORMAL_PAGE = "grn_normal";

    /**
     * Route paths for the normal page and the debug page. Keep them in step with whatever
     * registers these routes.
     */
    public static final String PATH_RN_NORMAL_PAGE = "/rn/normalPage";
    public static final String PATH_RN_DEBUG = "/rn/debug";

    /**
     * RN页面相关数据的键名
     */
    public static class Params {
        /**
         * type - 页面类型
         */
        public static final String RN_PAGE_TYPE = "type";
        /**
         * componentName - 组件名称
         */
        public static final String RN_COMPONENT_NAME = "componentName";
        /**
         * bundleName - RN js包名称
         */
        public static final String RN_BUNDLE_NAME = "bundleName";
        /**
         * rootViewTag - RN view 标记
         */
        public static final String RN_ROOT_VIEW_TAG = "rootViewTag";
        /**
         * paramsStr - 调用参数
         */
        public static final String RN_PARAMS_STR = "paramsStr";
        /**
         * viewName - rnView名称
         */
        public static final String RN_VIEW_NAME = "viewName";
        /**
         * currentRnBundleVersion - RN js包版本
         */
        public static final String RN_CURRENT_RN_BUNDLE_VERSION = "currentRnBundleVersion";

        /**
         * create_page_time - 页面调用创建时的时间
         */
        public static final String RN_CREATE_PAGE_TIME = "create_page_time";

        /**
         * errorMsg - 错误信息
         */
        public static final String RN_ERROR_MSG = "errorMsg";

        public static final String RN_P_MTI = "pmti";

        public static final String RN_USER_STATE = "userState";
    }

    /**
     * RN页面参数对应的key
     */
    public static class RNPageParams {

        /**
         * componentName - 组件名称
         */
        public static final String ARG_COMPONENT_NAME = "arg_component_name";

        /**
         * bundleName - RN js包名称
         */
        public static final String ARG_BUNDLE_NAME = "arg_bundle_name";

        /**
         * - viewName rnView名称
         */
        public static final String ARG_VIEW_NAME = "arg_view_name";

        /**
         * - params 调用参数
         */
        public static final String ARG_PARAMS_STR = "arg_params_str";

        /**
         * launchOption 启动参数
         */
        public static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";

        /**
         * is fabric rn page
         */
        public static final String ARG_FABRIC_ENABLED = "arg_fabric_enabled";
    }

    /**
     * Keys naming timing and error-view events for reporting, one string each.
     */
    public static class GRNReportConstants {
        public static final String KEY_START_TS = "startTS";
        public static final String KEY_RN_VIEW_CREATE = "rnViewCreate";
        public static final String KEY_SHOW_JS_ERROR_VIEW = "showJsErrorView";
        public static final String KEY_CLICK_JS_ERROR_VIEW = "clickJsErrorView";
    }

}
