/*
 * Lists page types, each with a fixed string name that getName returns. The names keep their mixed
 * case, for example AI_INDEX gives "AI_index" and TAB_HOME gives "tab_home".
 */
package com.torsavex.beetle.mp.bsal.api;

public enum PageType {
    // 首页H5
    INDEX_HOME_H5("app_index"),
    /*sso登录页*/
    PAGE_SSO_LOGIN("login_sso"),
    TAB_HOME("tab_home"),
    /*消息中心*/
    PUSH("push"),
    MESSAGE_CENTER("message_center"),
    MESSAGE_LIST("message_list"),
    FLUTTER_PAGE("flutter_page"),

    AI_INDEX("AI_index"),

    AI_INDEX_NATIVE("AI_index_native");

    private String name;

    PageType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
