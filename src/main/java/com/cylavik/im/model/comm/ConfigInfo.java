/*
 * Holds the key names for the account preferences store named by SP_NAME. It also keeps public
 * static, mutable fields for the current account's uid, tokens, profile, scene id, storage path
 * and account info, all shared across the process.
 */
package com.cylavik.im.model.comm;

import com.tencent.mars.app.AppLogic;

public class ConfigInfo {
    public static final String SP_NAME = "_IM_ACCOUNT_SP_";
    /**
     * The keys in this first group end with an underscore and those from KEY_NEW_UID onward do
     * not. Keep each key's exact text, or stored values will no longer be found.
     */
    public static final String KEY_USER_NAME = "key_user_name_";
    public static final String KEY_CHAT_ID = "key_chat_id_";
    public static final String KEY_NAME = "key_name_";
    public static final String KEY_CURSOR_ID = "key_cursor_id_";
    public static final String KEY_IS_REGIST = "key_is_regist_";
    public static final String KEY_IS_DEBUG = "key_is_debug_";
    public static final String KEY_SCENEID = "key_sceneid_";
    public static final String KEY_JWT_TOKEN = "key_jwt_token_";
    public static final String KEY_REQUEST_IP_LIST_TIMESTAMP = "key_request_ip_list_timestamp_";
    public static final String KEY_REQUEST_IP_LIST_TIMESTAMP_RELEASE = "key_request_ip_list_timestamp_release_";

    public static final String KEY_NEW_UID = "key_new_uid";
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_APP_ID = "key_app_id";
    public static final String KEY_GUID = "key_guid";
    public static final String KEY_UID = "key_uid";
    public static final String KEY_JWT_TOKEN_TIME = "key_jwt_token_time";
    /**
     * These fields are plain statics with no synchronisation or volatile. A write on one thread is
     * not guaranteed to be visible on another.
     */
    public static String uid;
    public static String token;
    public static String guid;
    public static String jwtToken;
    public static long jwtTokenTime;
    public static String userName;
    public static String userAvatar;
    public static String sceneId; // 车商Id
    public static String externalRootPath;

    public static AppLogic.AccountInfo accountInfo;



}
