/*
 * Holds the settings page data parsed from JSON: a title, a logout value, a token check result and
 * two lists of menu groups, each group holding rows. Static factories build extra groups and rows
 * in code: a debug link group, an exit group, and single divider or bottom rows that carry only a
 * display kind. The type constants are values that these factories and the rows' type field use.
 */
package com.torsavex.cylavik.app.shell.set.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SettingModel implements Serializable {

    public static final String KEY_SP_ICP_LIST = "key_sp_icp_list";

    public static final String TYPE_UPGRADE = "upgrade";
    public static final String TYPE_CLEAR = "clear";
    public static final String TYPE_EXIT = "exit";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_ABOUT = "about";
    public static final String TYPE_HOTLINE = "hotline";
    public static final String TYPE_CONTACT = "contact";

    @JSONField(name = "logout")
    public String logout;

    @JSONField(name = "tokenCheckResult")
    public int tokenCheckResult;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "menus")
    public List<MenuModel> menus;

    /**
     * Read from the JSON key secondMenus, not from a key matching the field name.
     */
    @JSONField(name = "secondMenus")
    public List<MenuModel> ipcMenus;

    /**
     * Builds a group of type test holding one link row with a fixed url; each call makes a new
     * list and row.
     */
    public static MenuModel getDebugMenuModel() {
        MenuModel model = new MenuModel();
        model.type = "test";
        List<SetItemModel> list = new ArrayList<>();
        SetItemModel item = new SetItemModel();
        item.title = "测试调试";
        item.type = "link";
        item.url = "cylavik://openapi/v2/beetleToolsCommon/gzPage";
        list.add(item);
        model.list = list;
        return model;
    }

    public static MenuModel getExitMenuModel(String title) {
        MenuModel model = new MenuModel();
        model.type = TYPE_EXIT;
        List<SetItemModel> list = new ArrayList<>();
        SetItemModel item = new SetItemModel();
        // An empty or null title falls back to the built-in default label.
        item.title = TextUtils.isEmpty(title) ? "退出登录" : title;
        item.type = TYPE_EXIT;
        list.add(item);
        model.list = list;
        return model;
    }

    /**
     * Divider and bottom rows leave every JSON field null or zero and differ only by itemType.
     */
    public static SetItemModel getDivider() {
        SetItemModel setItemModel = new SetItemModel();
        setItemModel.itemType = SetItemModel.ITEM_TYPE_DIVIDER;
        return setItemModel;
    }

    public static SetItemModel getBottom() {
        SetItemModel setItemModel = new SetItemModel();
        setItemModel.itemType = SetItemModel.ITEM_TYPE_BOTTOM;
        return setItemModel;
    }

    public static class MenuModel implements Serializable {
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "list")
        public List<SetItemModel> list;
    }
}
