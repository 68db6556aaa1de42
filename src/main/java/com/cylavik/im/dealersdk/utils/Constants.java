/*
 * Holds shared constants for the chat SDK: default values, chat and account type codes, card
 * protocol prefixes, intent keys, media types and upload header names. They are grouped as nested
 * interfaces, whose fields are implicitly public static final.
 */
package com.cylavik.im.dealersdk.utils;

public interface Constants {
    /**
     * -1 serves as the "not set" default for long and int values.
     */
    long DEFAULT_LONG = -1;
    int DEFAULT_INT = -1;

    long CONV_TYPE_DIVIDE = 185551202665054209L;

    /**
     * Chat type codes run 1 to 3.
     */
    int USER_CHAT = 1;
    int GROUP_CHAT = 2;
    int OFFICIAL_GROUP_CHAT = 3;

    int RETRY_COUNT = 3;//用于加载webview时过滤自定义协议的重试计数

    /**
     * Int codes are reused across groups: 1 is both IS_OFFICIAL and HTTP_TYPE, 2 is both TEL_TYPE
     * and IS_GROUP_ROBOT, and 3 is both IS_OTHER and ACTION_TYPE, so a value alone does not tell
     * which group it belongs to.
     */
    int IS_OFFICIAL = 1;    //是否是以代官方
    int IS_OTHER = 3;       //第三方
    int ACCOUT_MYSELF = 0;  //用于判断账号是傻瓜还是中介

    String CONTENT_TYPE_CARD_URL = "URL";//用于判断卡片的显示类型
    String CONTENT_TYPE_CARD_HTML = "HTML";

    String HTTP = "http";

    /**
     * The card scheme prefix ends in "://", so a link can be matched with startsWith and the rest
     * of the string read as the action.
     */
    String IM_CARD_ACTION = "im-action://";//卡片协议
    String IM_CARD_ACTION_LABEL = "label";
    String IM_CARD_ACTION_CARD = "card";

    String IM_CARD_LOCATION_ACTION = "im-localaction://";

    String IM_CARD_LOCATION_ACTION_SENDMSG = "sendMsg";//发消息行为
    String IM_CARD_LOCATION_ACTION_SENDREQ = "sendReq";//发消息请求

    int SHOW_MAX_MSG_NOTIFICATION_COUNT = 99;//最多显示的未读消息数

    /**
     * A hidden input element with an empty value attribute, to be put into web page content for
     * loading injected data.
     */
    String INJECTION_DATA = "<input id=\"appInjectionData\" type=\"hidden\" value='' />";//web加载注入数据

    int IS_USER = 0;//是否是用户聊天（区别对待归属和离职）

    int TEL_TYPE = 2;//是否是电话类型

    int IS_GROUP_ROBOT = 2;//是否是群聊时的机器人

    int HTTP_TYPE = 1;//是否是链接类型
    /**
     * This int is a different constant from the string ActionDealManager.ACTION_TYPE ("type"),
     * even though the names match.
     */
    int ACTION_TYPE = 3;//是否是卡片命令


    interface CommentStatus {
        int STATUS_DEFAULT = 0;//尚未点评
        int STATUS_GOOD = 1;//好评
        int STATUS_BAD = 2;//差评
    }

    interface RequestMethod {
        String GET = "GET";
        String POST = "POST";
    }

    interface IntentKey {
        String EXTRA_CHAT_ID = "chat_id";
        String EXTRA_CHAT_NAME = "chat_name";
        String EXTRA_SHOW_PANEL = "show_panel";
        String EXTRA_INPUT_PANEL_HINT = "panel_hint";
        String EXTRA_DATA = "extra_data";
    }

    interface MediaType {
        String FORM = "multipart/form-data";
        String OCTET_STREAM = "application/octet-stream";
    }

    interface Header {
        String DATE = "Date";
        String CONTENT_TYPE = "Content-Type";
        String AUTHORIZATION = "Authorization";
        String GSS_KEY = "X-Gss-Key";
        String GSS_PART_NUMBER = "X-Gss-Part-Number";
        String GSS_UPLOAD_ID = "X-Gss-Upload-Id";
        String GSS_MD5 = "X-Gss-Md5";
        String GSS_BUCKET = "X-Gss-Bucket";
    }

    int TYPE_ACTIVITY = 1;  // start by from Activity
    int TYPE_FRAGMENT = 2;  // start by from Fragment
    int TYPE_NONE = 0;

    //卡片行为定义
    interface CardAction {
        String ACTION_MSG = "msg";//卡片的msg行为
        String ACTION_API = "api";//卡片调用接口行为
        String ACTION_TRANS = "trans";//卡片透传行为
    }
}
