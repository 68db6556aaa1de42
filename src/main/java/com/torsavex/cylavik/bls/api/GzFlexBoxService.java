/*
 * Declares a service that renders flex templates into Android views, along with the constants and
 * types around it. Each built-in template is a pair of a bundled XML file path and the key it is
 * known by; DefaultDialogFile maps dialog keys back to their files. The render methods take a
 * context, template key, template URL and a JSON data string. They report the built View through
 * RenderViewResultListener, or codes and server parameters through RenderViewErrorListener. A
 * render switch, a template-resolving method and plain event classes for collect, click,
 * dialog-close and appointment actions complete the contract.
 */
package com.torsavex.cylavik.bls.api;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.base.Service;

import java.util.List;
import java.util.Map;

public interface GzFlexBoxService extends Service {
    /**
     * Kept as a String rather than a number, so its digits pass through unchanged.
     */
    String MONITOR_EVENT_ID = "2200000000073000";

    /**
     * Keys named to match the templateKey and templateUrl render parameters.
     */
    String TRACK_TEMPLATE_KEY = "templateKey";
    String TRACK_TEMPLATE_URL = "templateUrl";

    /**
     * 内置模板文件与模板 key
     */
    String DEFAULT_FILE_VIDEO_SIMILAR_CAR = "videoSimilarCar.xml";
    /**
     * Each DEFAULT_FILE_ constant names a bundled file, and the TEMPLATE_KEY_ constant after it
     * gives that file's key. The two are linked only by naming, except for the dialog keys that
     * DefaultDialogFile maps.
     */
    String TEMPLATE_KEY_VIDEO_SIMILAR_CAR = "video_similar_car";

    String DEFAULT_FILE_VIDEO_CAR = "videoCarCard.xml";
    String TEMPLATE_KEY_VIDEO_CAR = "video_car_card";

    String DEFAULT_FILE_VIDEO_GROUP = "videoGroup.xml";
    String TEMPLATE_KEY_VIDEO_GROUP = "video_group";

    String DEFAULT_FILE_VIDEO_GROUP_DIALOG = "videoGroupDialog.xml";
    String TEMPLATE_KEY_VIDEO_GROUP_DIALOG = "video_group_dialog";

    String DEFAULT_FILE_VIDEO_GROUP_BOTTOM = "videoGroupBottom.xml";
    String TEMPLATE_KEY_VIDEO_GROUP_BOTTOM = "video_group_bottom";

    String DEFAULT_FILE_VIDEO_NOTICE = "videoNotice.xml";
    String TEMPLATE_KEY_VIDEO_NOTICE = "video_notice";

    String DEFAULT_FILE_QUS = "question.xml";
    String TEMPLATE_KEY_QUS = "rtc_question_dialog";

    /**
     * Paths from here on may start with flex/ or dialog/, so they are relative to a folder rather
     * than bare file names like the video ones above.
     */
    String DEFAULT_FILE_HOME_USER_ORDER = "flex/homeUserOrder.xml";
    String TEMPLATE_KEY_HOME_USER_ORDER = "userOrder";

    String DEFAULT_FILE_HOME_QUICK_SELECT = "flex/quickSelect.xml";
    String TEMPLATE_KEY_HOME_QUICK_SELECT = "quickSelect";

    String DEFAULT_FILE_LIST_RANKINGS_TYPE_ITEM = "listRankingsItem.xml";
    String TEMPLATE_KEY_LIST_RANKINGS_TYPE_ITEM = "list_rankings_item";

    String DEFAULT_FILE_BANNER_SIMPLE_IMAGE = "flex/bannerSimpleImage.xml";
    String TEMPLATE_KEY_BANNER_SIMPLE_IMAGE = "banner_simple_image";

    String DEFAULT_FILE_FEED_SIMPLE_IMAGE = "flex/feedSimpleImage.xml";
    String TEMPLATE_KEY_FEED_SIMPLE_IMAGE = "feed_simple_image";

    String DEFAULT_FILE_HOME_BOTTOM_FLOAT = "flex/homeBottomFloat.xml";
    String TEMPLATE_KEY_HOME_BOTTOM_FLOAT = "homeBottomFloat";

    String DEFAULT_FILE_HOME_TOFU_CAR_ITEM = "flex/homeToFuCar.xml";// 豆腐块的FLEX页面
    String TEMPLATE_KEY_HOME_TOFU_CAR_ITEM = "homeToFu";

    String DEFAULT_FILE_HOME_MID_BANNER = "flex/homeMidBanner.xml";
    String TEMPLATE_KEY_HOME_MID_BANNER = "home_mid_banner";

    String DEFAULT_FILE_HOME_CREDIT_INFO = "flex/homeCreditInfo.xml";
    String TEMPLATE_KEY_HOME_CREDIT_INFO = "home_credit_info";

    String DEFAULT_FILE_HOME_CREDIT_LIVE_INFO = "flex/homeCreditLiveInfo.xml";
    String TEMPLATE_KEY_HOME_CREDIT_LIVE_INFO = "homeCreditLiveInfo";

    String DEFAULT_FILE_NEAR_BUYCAR = "dialogBuyCar.xml";
    String TEMPLATE_KEY_NEAR_BUYCAR = "dialog_near_buycar";

    String DEFAULT_FILE_IM_CARD_STRUCT = "imStructCard.xml";
    String TEMPLATE_KEY_IM_CARD_STRUCT = "im_struct_card";

    String DEFAULT_FILE_LIST_MORE_CAR_ITEM = "listMoreCarItemV2.xml";
    String TEMPLATE_KEY_LIST_MORE_CAR_ITEM = "list_more_car_item";

    String DEFAULT_FILE_LIST_MORE_CAR_TYPE_ITEM = "listMoreCarTypeItemV2.xml";
    String TEMPLATE_KEY_LIST_MORE_CAR_TYPE_ITEM = "list_more_car_type_item";

    String DEFAULT_FILE_NORMAL_DIALOG_SUBSCRIBE_OK = "dialogSubscribeOk.xml";
    String TEMPLATE_KEY_NORMAL_DIALOG_SUBSCRIBE_OK = "dialog_subscribe_ok";

    String DEFAULT_FILE_NORMAL_DIALOG_SUBSCRIBE = "dialogCarSubscribe.xml";
    String TEMPLATE_KEY_NORMAL_DIALOG_SUBSCRIBE = "dialog_car_subscribe";

    /**
     * The dialog/ entries below, together with the two subscribe dialogs above, are exactly the
     * keys DefaultDialogFile resolves. Other keys, such as dialog_near_buycar, get an empty string
     * from it.
     */
    String DEFAULT_FILE_DIALOG_FESTIVAL = "dialog/dialogFestival.xml";
    String TEMPLATE_KEY_DIALOG_FESTIVAL = "dialog_festival";

    String DEFAULT_FILE_DIALOG_FESTIVAL_NEW = "dialog/dialogFestivalNew.xml";
    String TEMPLATE_KEY_DIALOG_FESTIVAL_NEW = "dialog_festival_new";

    String DEFAULT_FILE_DIALOG_PUSH = "dialog/dialogPush.xml";
    String TEMPLATE_KEY_DIALOG_PUSH = "dialog_push";

    String DEFAULT_FILE_DIALOG_LIVE_HEAD = "dialog/dialogLiveHead.xml";
    String TEMPLATE_KEY_DIALOG_LIVE_HEAD = "dialog_liveHead";

    String DEFAULT_FILE_DIALOG_GRANT_TICKET = "dialog/dialogGrantTicket.xml";
    String TEMPLATE_KEY_DIALOG_GRANT_TICKET = "dialog_grantTicket";

    String DEFAULT_FILE_DIALOG_LIVE_CAR = "dialog/dialogLiveCar.xml";
    String TEMPLATE_KEY_DIALOG_LIVE_CAR = "dialog_liveCar";

    String DEFAULT_FILE_DIALOG_MIND = "dialog/dialogMind.xml";
    String TEMPLATE_KEY_DIALOG_MIND = "dialog_mind";

    String DEFAULT_FILE_DIALOG_WEEKGUIDE = "dialog/dialogWeekGuide.xml";
    String TEMPLATE_KEY_DIALOG_WEEKGUIDE = "dialog_weekGuide";

    String DEFAULT_FILE_DIALOG_HOMEPUSH_HEAD = "dialog/homePushHead.xml";
    String TEMPLATE_KEY_DIALOG_HOMEPUSH_HEAD = "homePushHead";

    /**
     * 渲染 flex 模板
     *
     * @param data json数据，可用于参数渲染
     */
    void renderView2(Context context, String templateKey, String templateUrl, String data, List list, RenderViewResultListener resultListener,
                     RenderViewErrorListener onRenderError);

    /**
     * Takes the same inputs as renderView2 except the list argument.
     */
    void renderViewWithCallback(Context context, String templateKey, String templateUrl, String data, RenderViewResultListener resultMap,
                                RenderViewErrorListener onRenderError);

    void addTemplateResultListener(TemplateResultListener listener);

    boolean isRenderEnabled();

    void setRenderEnabled(boolean isRenderEnabled);

    /**
     * Turns a key and URL into a template string; the interface leaves to the implementation which
     * of the two takes precedence.
     */
    String resolveTemplate(String templateKey, String templateUrl);

    class DefaultDialogFile {
        /**
         * Puts the constant on the left of equals, so a null key falls through to the empty result
         * without throwing. Matching is exact and case-sensitive: "dialog_push" returns
         * "dialog/dialogPush.xml", while "Dialog_Push" returns "".
         */
        public static String getDialogFile(String key) {
            if (TEMPLATE_KEY_NORMAL_DIALOG_SUBSCRIBE_OK.equals(key)) {
                return DEFAULT_FILE_NORMAL_DIALOG_SUBSCRIBE_OK;
            } else if (TEMPLATE_KEY_NORMAL_DIALOG_SUBSCRIBE.equals(key)) {
                return DEFAULT_FILE_NORMAL_DIALOG_SUBSCRIBE;
            } else if (TEMPLATE_KEY_DIALOG_FESTIVAL.equals(key)) {
                return DEFAULT_FILE_DIALOG_FESTIVAL;
            } else if (TEMPLATE_KEY_DIALOG_PUSH.equals(key)) {
                return DEFAULT_FILE_DIALOG_PUSH;
            } else if (TEMPLATE_KEY_DIALOG_LIVE_HEAD.equals(key)) {
                return DEFAULT_FILE_DIALOG_LIVE_HEAD;
            } else if (TEMPLATE_KEY_DIALOG_GRANT_TICKET.equals(key)) {
                return DEFAULT_FILE_DIALOG_GRANT_TICKET;
            } else if (TEMPLATE_KEY_DIALOG_LIVE_CAR.equals(key)) {
                return DEFAULT_FILE_DIALOG_LIVE_CAR;
            } else if (TEMPLATE_KEY_DIALOG_MIND.equals(key)) {
                return DEFAULT_FILE_DIALOG_MIND;
            } else if (TEMPLATE_KEY_DIALOG_FESTIVAL_NEW.equals(key)) {
                return DEFAULT_FILE_DIALOG_FESTIVAL_NEW;
            } else if (TEMPLATE_KEY_DIALOG_WEEKGUIDE.equals(key)) {
                return DEFAULT_FILE_DIALOG_WEEKGUIDE;
            } else if (TEMPLATE_KEY_DIALOG_HOMEPUSH_HEAD.equals(key)) {
                return DEFAULT_FILE_DIALOG_HOMEPUSH_HEAD;
            }
            // Unknown keys give an empty string, never null, so callers must test for emptiness.
            return "";
        }
    }


    /**
     * Receives the rendered View on success, whereas TemplateResultListener.onSuccess below passes
     * nothing.
     */
    interface RenderViewResultListener {
        /**
         * 渲染flex界面结果回调
         *
         * @param view
         */
        void renderResult(View view);
    }

    interface TemplateResultListener {
        /**
         * 渲染flex界面结果回调
         */
        void onSuccess();
    }


    /**
     * Carries a result code, an error type, a message and the server-side flex parameters as a
     * string map.
     */
    interface RenderViewErrorListener {
        /**
         * 渲染flex界面失败回调
         *
         * @param resultCode
         * @param errorType  错误类型
         * @param msg        失败原因
         * @param flexParams 服务端传递参数
         */
        void onRenderError(int resultCode, int errorType, String msg, Map<String, String> flexParams);
    }


    /**
     * Carries no data; its type alone is the signal.
     */
    class FlexRenderFinishEvent {

    }

    /**
     * Holds the collect state as an int plus a clue id and source type, all set in the
     * constructor. The field is spelled souceType.
     */
    class FlexBoxCollectEvent {
        public int isCollect;
        public String clueId;
        public String souceType;

        public FlexBoxCollectEvent(int isCollect, String clueId, String souceType) {
            this.isCollect = isCollect;
            this.clueId = clueId;
            this.souceType = souceType;
        }

    }

    /**
     * Position of the clicked feed collection item.
     */
    class FeedCollectionItemClickEvent {
        public int pos;

        public FeedCollectionItemClickEvent(int pos) {
            this.pos = pos;
        }
    }

    /**
     * Fixed dialog keys that say which dialog to close, though dialogKey accepts any string.
     */
    class CloseLithoDialogEvent {

        public static final String KEY_BUYCAR = "buyCarDialog";
        public static final String KEY_VIDEOGROUP = "videoGroupDialog";
        public static final String KEY_HOMEFLEX_DIALOG = "homeFlexDialog";
        public static final String KEY_FLEXBASE_DIALOG = "flexBaseDialog";

        public String dialogKey;

        public CloseLithoDialogEvent(String dialogKey) {
            this.dialogKey = dialogKey;
        }
    }

    /**
     * Carries the feed id for an appointment action.
     */
    class VideoAppointmentEvent {
        public String feedId;

        public VideoAppointmentEvent(String feedId) {
            this.feedId = feedId;
        }
    }
}
