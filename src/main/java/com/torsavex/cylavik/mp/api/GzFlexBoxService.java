/*
 * Declares a template view service: a flag turns it on or off, getTemplateUrl resolves a view and
 * module name to a URL, loadTemplate reports success through TemplateResultListener, and
 * renderView2 and renderFlexBox take a view name, module and data string and hand back a View
 * through RenderViewResultListener, with failures reported to RenderViewErrorListener. The event
 * classes are plain carriers for a render finish, a collected statistic, a clicked item index, a
 * video id and a dialog id. DefaultDialogFile maps a dialog id to a template file path.
 */
package com.torsavex.cylavik.mp.api;

import android.content.Context;
import android.view.View;

import com.torsavex.galaxy.common.base.Service;

import java.util.List;
import java.util.Map;

/**
 * flexbox 服务
 */
public interface GzFlexBoxService extends Service {

    /**
     * 设置flexBox开启状态
     *
     * @param enable 开启状态
     */
    void setFlexBoxEnabled(boolean enable);

    /**
     * 获取当前flexBox的开启状态
     *
     * @return 是否开启flex
     */
    boolean isFlexBoxEnabled();

    /**
     * 获取指定视图模板链接
     *
     * @param view_sName 视图相对名称
     * @param module_name 模块名称
     * @return 视图链接地址
     */
    String getTemplateUrl(String view_sName, String module_name);

    /**
     * Has only onSuccess, so no failure path is declared for template loading.
     */
    interface TemplateResultListener {
        /**
         * 模板加载的回调
         */
        void onSuccess();
    }

    /**
     * 加载flexBox模板
     *
     * @param listener TemplateResultListener
     */
    void loadTemplate(TemplateResultListener listener);

    /**
     * Failures arrive as an int code and an int type with a message and a string map for anything
     * extra.
     */
    interface RenderViewErrorListener {
        /**
         * 渲染异常回调
         *
         * @param errorCode    错误码
         * @param errorType    错误类型
         * @param errorMessage 错误信息
         * @param extra        扩展信息
         */
        void onRenderError(int errorCode, int errorType, String errorMessage, Map<String, String> extra);
    }

    interface RenderViewResultListener {
        /**
         * 渲染结果回调
         *
         * @param view 返回目标view
         */
        void renderResult(View view);
    }

    /**
     * 生成指定视图并回调
     * @param context Context
     * @param view_name 视图相对名称
     * @param module_name module name
     * @param json_str json数据
     * @param successListener 渲染成功回调
     * @param errorListener 渲染异常回调
     */
    void renderView2(final Context context, String view_name, String module_name, String json_str,
                     RenderViewResultListener successListener,
                     RenderViewErrorListener errorListener);

    /**
     * 渲染flexBox视图
     * @param context Context
     * @param view_name 视图相对名称
     * @param module_name 模块名称
     * @param data_str 模板数据
     * @param lithoItems 列表项
     * @param successListener 渲染成功回调
     * @param errorListener 渲染异常回调
     */
    void renderFlexBox(final Context context, String view_name, String module_name, String data_str,
                       List lithoItems,
                       RenderViewResultListener successListener,
                       RenderViewErrorListener errorListener);

    /**
     * lithoView render 完成的消息体
     */
    class FlexRenderFinishEvent {

    }

    /**
     * lithoView 渲染过程中的统计消息对象
     */
    class FlexBoxCollectEvent {
        /**
         * Fields are public and mutable; the constructor sets all three.
         */
        public int eventType;
        public String eventName;
        public String eventValue;

        public FlexBoxCollectEvent(int eventType, String eventName, String eventValue) {
            this.eventType = eventType;
            this.eventName = eventName;
            this.eventValue = eventValue;
        }
    }

    /**
     * 信息流点击的消息
     */
    class FeedCollectionItemClickEvent {
        public FeedCollectionItemClickEvent(int itemIndex) {
            this.itemIndex = itemIndex;
        }

        public int itemIndex;
    }

    /**
     * 视频预约事件消息
     */
    class VideoAppointmentEvent {
        public VideoAppointmentEvent(String videoId) {
            this.videoId = videoId;
        }

        public String videoId;
    }

    /**
     * 关闭lithoDialog事件
     */
    class CloseLithoDialogEvent {
        public String dialogId;

        public CloseLithoDialogEvent(String dialogId) {
            this.dialogId = dialogId;
        }
    }

    class DefaultDialogFile {
        /**
         * Calls equals on each literal with dialogId as the argument, so a null id matches nothing
         * and throws nothing; matching is exact and case-sensitive, e.g. "dialog_push" gives
         * "dialog/dialogPush.xml" but "Dialog_push" falls through.
         */
        public static String getDialogFileName(String dialogId) {
            // The first two ids map to bare file names, while every later one maps into the
            // dialog/ folder.
            if ("dialog_car_subscribe".equals(dialogId)) {
                return "dialogCarSubscribe.xml";
            }
            if ("dialog_subscribe_ok".equals(dialogId)) {
                return "dialogSubscribeOk.xml";

            }
            if ("dialog_festival".equals(dialogId)) {
                return "dialog/dialogFestival.xml";
            }
            if ("dialog_push".equals(dialogId)) {
                return "dialog/dialogPush.xml";
            }

            if ("dialog_liveHead".equals(dialogId)) {
                return "dialog/dialogLiveHead.xml";
            }

            if ("dialog_grantTicket".equals(dialogId)) {
                return "dialog/dialogGrantTicket.xml";
            }

            if ("dialog_liveCar".equals(dialogId)) {
                return "dialog/dialogLiveCar.xml";
            }

            if ("dialog_mind".equals(dialogId)) {
                return "dialog/dialogMind.xml";
            }

            // "dialog_festival" and "dialog_festival_new" are separate exact matches, so neither
            // shadows the other.
            if ("dialog_festival_new".equals(dialogId)) {
                return "dialog/dialogFestivalNew.xml";
            }

            if ("dialog_weekGuide".equals(dialogId)) {
                return "dialog/dialogWeekGuide.xml";
            }
            // This id has no dialog_ prefix yet still maps into the dialog/ folder.
            if ("homePushHead".equals(dialogId)) {
                return "dialog/homePushHead.xml";
            }
            // Any id not listed above, including null, gets an empty name rather than null.
            return "";
        }
    }
}
