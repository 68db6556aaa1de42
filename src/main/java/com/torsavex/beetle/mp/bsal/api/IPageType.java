/*
 * Page-type enum in which each constant carries a lowercase string id that getName returns.
 */
package com.torsavex.beetle.mp.bsal.api;

public enum IPageType {

        INDEX_HOME_H5("app_index"),
        PAGE_SSO_LOGIN("login_sso"),
        TAB_HOME("tab_home"),
        NAVIGATION_MAP("navigation_map"),
        PUSH("push"),
        MESSAGE_CENTER("message_center"),
        MESSAGE_LIST("message_list"),
        RN_NORMAL("rn_normal"),
        FLUTTER_PAGE("flutter_page");
        /**
         * For example, TAB_HOME.getName() returns "tab_home", while the built-in name() returns
         * "TAB_HOME".
         */
        private String name;

        IPageType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
        
       
}
