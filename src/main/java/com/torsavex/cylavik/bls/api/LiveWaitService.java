/*
 * Declares a call-waiting service contract: two ways to start waiting, each with its own
 * Serializable model and one-method result listener, getters for the current call state and ids,
 * and constants for call results, call sources, bundle keys and cancel types. Each listener
 * declares its own error constant (0) and success constant (1) for the int it receives.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;

public interface LiveWaitService extends Service {

    /**
     * These codes are Strings. setCallStatus takes an int while getCallStatus returns a String, so
     * any String comparison must use equals, as in "2".equals(getCallStatus()).
     */
    String CALL_RESULT_SUCCESS = "2";

    String CALL_RESULT_OUT_TIME = "3";

    String CALL_RESULT_OTHERS = "4";

    void startOpenSmallWait(Activity context, OpenSmallModel model, OpenWaitListener listener);

    void startLongLinkWait(Activity context, LongLinkWaitModel model, LongLinkWaitListener listener);

    void setCallStatus(int status);

    String getCallStatus();

    String getReserveId();

    void setExtra(String extra);

    String getExtra();

    boolean isWaiting();

    boolean isCalling();

    String getClueId();

    String getStoreId();

    String CALL_SOURCE_PRE_JUMP_LIVE = "pre_jump_live";

    String CALL_SOURCE_CALL_WAIT_PAGE = "call_wait_page";

    String CALL_SOURCE_ENTER_ROOM = "enter_live_room";

    String CALL_SOURCE_CLOSE_WAIT_WINDOW = "close_wait_window";

    String CALL_SOURCE_LONG_LINK_CANCEL_CALL = "long_link_cancel_call";

    String CALL_SOURCE_ENTER_END_ROOM = "enter_end_room";

    String CALL_SOURCE_USER_CANCEL_CALL = "user_cancel_call";

    String KEY_BUNDLE_CLUE_ID = "bundle_clue_id";
    String KEY_BUNDLE_STORE_ID = "bundle_store_id";
    String KEY_BUNDLE_ICON_URL = "bundle_icon_url";
    String KEY_BUNDLE_TEXT = "bundle_text";
    String KEY_BUNDLE_CALL_START_TIME = "bundle_call_start_time";
    String KEY_BUNDLE_MAX_CALL_TIME = "bundle_max_call_time";
    String KEY_BUNDLE_EXTRA = "bundle_extra";
    /**
     * Both listeners have one abstract method, so lambdas work. Their int constants are implicitly
     * public static final and are reached as, for example, OpenWaitListener.STATUS_SUCCESS.
     */
    interface OpenWaitListener {
        int STATUS_ERROR = 0;

        int STATUS_SUCCESS = 1;

        void onOpenWaitResult(int result);
    }

    interface LongLinkWaitListener {

        int LONG_LINK_ERROR = 0;

        int LONG_LINK_SUCCESS = 1;

        void onLongLinkResult(int result);
    }

    class OpenSmallModel implements Serializable {
        public String clueId;

        public String storeId;

        public String iconUrl;

        public String text;

        public String call_icon_url;

        public String call_text;

        public String time_out_icon_url;

        public String time_out_text;

        public String reserveId;

        public String extra;


        public String callPageUrl;

        /**
         * Both longs are 0 on a new model until they are set.
         */
        public long callStartTime;

        public long maxCallTime;
        public String sourceModule;
    }

    class LongLinkWaitModel implements Serializable {
        public static final int STATUS_WAIT_START = 1;

        public static final int STATUS_WAIT_END = 2;

        public String reserveId;

        /**
         * A plain int, so nothing restricts it to STATUS_WAIT_START or STATUS_WAIT_END. A model
         * built without setting it holds 0, which matches neither.
         */
        public int startOrStop;

        public String clueId;

        public String storeId;

        public String extra;


        public String sourceModule;
    }

    String FLUTTER_UNIQUE_ID = "LiveWaitService";

    /**
     * The five values are 1 and 5 to 8, so they do not form a contiguous range to loop over.
     */
    int TYPE_CANCEL_OTHERS = 8;

    int TYPE_CANCEL_BACKGROUD = 7;

    int TYPE_CANCEL_LOGOUT = 6;

    int TYPE_CANCEL_OUT_TIME = 5;

    int TYPE_CANCEL_USER = 1;

}
