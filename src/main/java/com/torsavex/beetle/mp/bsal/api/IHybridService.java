/*
 * Declares how a hybrid page is opened: a caller fills a Bundle using names such as EXTRA_URL and
 * passes it with a Context to openHybridPage. The nested classes are event payloads whose public
 * fields their constructors set. ACTION_LOAD and ACTION_RELOAD are action strings, and the VALUE_*
 * strings are flag values written as "1" or "0".
 */
package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;
import android.os.Bundle;

import com.torsavex.awesome.common.base.Service;

import org.json.JSONObject;

/**
 * h5容器服务
 */
public interface IHybridService extends Service {

    String EXTRA_URL = "url";
    String EXTRA_TITLE = "extra_title";
    String EXTRA_SHOW_TITLE = "extra_show_title";
    String EXTRA_ENABLE_CANCEL = "enable_cancel";
    String EXTRA_FROM_TAB = "extra_from_tab";
    String EXTRA_DIALOG_HEIGHT = "dialog_height";
    String EXTRA_DIALOG_OVER_LAY = "dialog_over_lay";
    String EXTRA_SOURCE = "extra_source";
    /**
     * Has the same value as EXTRA_SOURCE, so both names read and write one Bundle entry.
     */
    String EXTRA_SOURE = "extra_source";
 /**
  * 12 * 1000 = 12000.
  */
 int PAGE_TIMEOUT_DEFAULT = 12 * 1000;
    String TITLE_SHOW_DEFAULT = "";

    String ACTION_LOAD = "action_load_url";
    String ACTION_RELOAD = "action_reload_url";

    String KEY_HIDE_TITLE_BAR = "hideTitlebar";
    String KEY_SHOW_LOADING = "showLoading";
    String KEY_HIDE_STATUS_BAR = "hideStatusBar";

    /**
     * Flags are strings, not booleans; VALUE_HIDE_TITLE_BAR_HIDE and VALUE_SHOW_TRUE are both "1",
     * so compare with equals.
     */
    String VALUE_HIDE_TITLE_BAR_HIDE = "1";
    String VALUE_SHOW_TRUE = "1";
    String VALUE_SHOW_FALSE = "0";


    void openHybridPage(Context context, Bundle bundle);


    class BroadcastAllContainerEvent {
        public JSONObject mInfoJson;
        public String action;
        public String extra;
        public static final String IM_ACTION_DEFAULT = "im_action_default_event";

        /**
         * The JSON form sets mInfoJson and action and leaves extra null.
         */
        public BroadcastAllContainerEvent(JSONObject json, String action) {
            this.mInfoJson = json;
            this.action = action;
        }

        /**
         * The string form leaves mInfoJson null and sets action to IM_ACTION_DEFAULT, so a
         * receiver can tell the two forms apart by action.
         */
        public BroadcastAllContainerEvent(String extra) {
            this.extra = extra;
            this.action = IM_ACTION_DEFAULT;
        }
    }


    class CloseWebDialogEvent {

    }

    /**
     * 页面跳转
     */
    class PageChangeEvent {
        public int pageId;

        public PageChangeEvent(int pageId) {
            this.pageId = pageId;
        }

    }

    class InvokeJsEvent {
        public String params;
        public String jsName;

        /**
         * The arguments come as (jsName, params), the reverse of the field declaration order.
         */
        public InvokeJsEvent(String js, String params) {
            this.jsName = js;
            this.params = params;
        }
    }

    class PageReloadEvent {
        public int pageId;
        public String extra;

        /**
         * Stores both values as given; extra may be null.
         */
        public PageReloadEvent(int pageId, String extra) {
            this.pageId = pageId;
            this.extra = extra;
        }

    }

    class PageReloadNewEvent {
        public String mSource;

        public PageReloadNewEvent(String source) {
            this.mSource = source;
        }

    }


}
