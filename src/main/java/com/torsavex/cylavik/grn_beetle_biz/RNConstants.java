/*
 * Shared key names for React Native pages. They hold the route path and the intent extra and
 * launch-option keys that ReactNativeFragmentActivity and NormalReactFragment read and write.
 */
package com.torsavex.cylavik.grn_beetle_biz;

public class RNConstants {
    public static final String ROUTE_REACT_NATIVE_FRAGMENT = "/grn_beetle_base/rn_fragment/index";

    public static class Params {
        public static final String RN_VIEW_NAME = "viewName";
        public static final String RN_COMPONENT_NAME = "componentName";
        public static final String RN_PARAMS_STR = "paramsStr";
        public static final String RN_PMTI = "pmti";
        public static final String RN_DISABLE_CLOSE_GESTURE = "forbidGestureBack";
        public static final String RN_IS_WINDOW = "isWindow";
        public static final String RN_CONTAINER_TYPE = "containerType";
        public static final String RN_CLOSE_BEFORE_OPEN = "closeBeforeOpen";
        public static final String RN_ENTER_WINDOW_BEFORE_OPEN = "enterWindowBeforeOpen";
        /**
         * NormalReactFragment.onCreate writes this key as a long into the launch options.
         */
        public static final String RN_CREATE_PAGE_TIME = "create_page_time";
    }
}
