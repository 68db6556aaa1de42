/*
 * Receives the IM SDK's click and send callbacks for the dealer chat screen and turns each one
 * into navigation, network requests, dialing, clipboard work or analytics tracks. Several handlers
 * first drop repeated taps through ViewClickDoubleChecker, then check the group or message, then
 * parse the message's JSON content or a URL-decoded action into a model and branch on a card code
 * or action type. Actions that need the chat screen go to GZDealerImChatActivity only when the
 * passed Context is that activity; from other contexts they are skipped without notice. Network
 * results come back through MutableLiveData observed with the Context as a LifecycleOwner. Shared
 * private helpers build the tracking parameter map, resolve dealer business data from the group,
 * parse clue ids from links and open URLs through OpenAPIService.
 */
package com.oblalor.android.im;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.detail.model.GoldDealerCluesRepository;
import com.oblalor.android.im.config.ContentMsgActionModel;
import com.oblalor.android.im.config.ImBusinessAction;
import com.oblalor.android.im.model.IMUserHelpAddRepository;
import com.oblalor.android.network.model.DealerPhoneModel;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.android.update.UpdateInfo;
import com.cylavik.android.update.UpdateManager;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.im.imsdk.callback.dealer.IDealerListener;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.cylavik.im.model.remote.bean.LabelsEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天Manager中所有的btn、shortcut、cardbtn点击回调，可以全部放在这里进行处理
 */
public class DealerListener implements IDealerListener {
    /**
     * Tag that most handlers pass to LogHelper; taken from the class's simple name.
     */
    private static final String logTag = DealerListener.class.getSimpleName();

    /**
     * 底部快捷入口Label点击回调
     */
    @Override
    public void onShortcutClicked(final Context context, LabelsEntity.Label label, GroupEntity groupEntity, String businessData) {
        // Stays empty unless the transfer-to-labor branch builds its JSON payload; if building
        // that payload fails, the activity still receives the empty string.
        String laborParams = "";
        LogHelper.withTag(logTag).info("onShortcutClicked");
        // A tap that ViewClickDoubleChecker reports as a repeat ends here, before any Sentry
        // report or other work.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        if (label == null) {
            return;
        }
        // A missing group is reported to Sentry instead of being dropped without notice, because
        // resolveBusinessData below reads the group's business info list.
        if (null == groupEntity) {
            trackSentry("消息体groupEntity为空", "onShortcutClicked", null);
            return;
        }
        // Uses the passed businessData when it is non-empty, otherwise the group's business info
        // list; a null result, from no data or unparsable JSON, ends the click.
        BusinessDataModel businessDataModel = resolveBusinessData(groupEntity, businessData);
        if (businessDataModel == null) {
            return;
        }
        //商家1v1
        if (context instanceof GZDealerImChatActivity) {
            // The dealer 1v1 label fires a gold dealer clue request, records a click, hides the
            // keyboard and opens DealerCarsFragment with the dealer id in its arguments.
            if ("DEALER_1V1".equals(label.getLabelKey())) {
                String dealerId = businessDataModel.mDealerId;
                String SourceType = groupEntity.getBusinessId();
                // The numeric group id becomes a string by concatenation, so a group id of 12345
                // is sent as "12345".
                String SourceGroup = groupEntity.getGroupId() + "";
                String SourceId = groupEntity.getBusinessSceneId();
                // This LiveData is passed to the clue request but is not observed here, so the
                // request's result does not drive any UI in this handler.
                MutableLiveData<Resource<Model<Object>>> mutableLiveData = new MutableLiveData<>();
                new GoldDealerCluesRepository().requestGoldDealerClues(mutableLiveData, SourceType, dealerId, "app_dealer_cars_clue", SourceGroup, SourceId);
                new CommonClickTrack(PageType.IM_POP, getClass()).setEventId("901577073445").asyncCommit();
                GZDealerImChatActivity activity = (GZDealerImChatActivity)context;
                // The keyboard is hidden before the dialog fragment is shown so the dealer's car
                // list is not shown under an open input method.
                KeyboardUtil.hideKeyboard(activity);
                Bundle bundle = new Bundle();
                bundle.putString("dealer_id", dealerId);
                DealerCarsFragment fragment = new DealerCarsFragment();
                fragment.setArguments(bundle);
                fragment.show(activity.getSupportFragmentManager(), "DealerCarsFragment");
            } else if (ImAccountManager.TRANSFER_LABOR_KEY.equals(label.getLabelKey())) {
                LogHelper.withTag(logTag).info("ImAccountManager.TRANSFER_TO_LABOR clicked");
                GZDealerImChatActivity activity = (GZDealerImChatActivity)context;
                // The transfer payload is {"type":1,"data":""}; if a JSONException occurs,
                // laborParams stays empty and transToLabor is still called.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 1);
                    jsonObject.put("data", "");
                    laborParams = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.transToLabor(laborParams);
            }
        }
    }

    @Override
    public boolean onActionPanelClicked(Context context, String pageName, LabelsEntity.Label label, GroupEntity groupEntity, String extra) {
        LogHelper.withTag(logTag).info("onActionPanelClicked");
        // Returns false when the tap is ignored or refused, and true once the click has been
        // tracked, whether or not a sheet opened.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return false;
        }
        // An empty pageName is reported to Sentry under the same message as a missing group.
        if (TextUtils.isEmpty(pageName) || null == groupEntity) {
            trackSentry("消息体groupEntity为空", "onActionPanelClicked", null);
            return false;
        }
        // While ImAccountManager reports its small window as showing, panel actions are refused
        // with a toast and false is returned.
        if (ImAccountManager.getInstance().isSmallWindowShowing()) {
            ToastUtil.showToast(context.getResources().getString(R.string.pls_dont_touch_calling));
            return false;
        }
        // The map carries chat_book_id and userid when they are present; sender is left out
        // because no message is passed. The tapped label's name is added as button_name.
        HashMap<String, String> paramsMap = buildTrackParams(null, groupEntity.getGroupId() + "");
        paramsMap.put("button_name", label.getLabelName());
        trackClickEvent(paramsMap, "plus_popup", "clk", "");
        // The mine-cars sheet opens only for the "CYLAVIK" page inside the dealer chat activity.
        // Tracking still fires for other pages.
        if ("CYLAVIK".equals(pageName) && context instanceof GZDealerImChatActivity) {
            showMineCarsFragment(context, groupEntity.getGroupId());
        }
        return true;
    }

    /**
     * The 1v1, appointment and intention callbacks below only log their name and take no action.
     */
    @Override
    public void on1V1Clicked(Context context, GroupEntity groupEntity, String extra) {
        LogHelper.withTag(logTag).info("on1V1Clicked");
    }

    @Override
    public void onAppointmentLookCarClicked(Context context, GroupEntity groupEntity, String extra) {
        LogHelper.withTag(logTag).info("onAppointmentLookCarClicked");
    }

    @Override
    public void onIntentionClicked(Context context, GroupEntity groupEntity, String extra) {
        LogHelper.withTag(logTag).info("onIntentionClicked");

    }

    /**
     * titleBar右上角电话图标点击回调，需要进行打电话操作
     */
    @Override
    public void onTitleBarRightClick(Context context, GroupEntity groupEntity, String businessData) {
        LogHelper.withTag(DealerListener.logTag).info("onTitleBarRightClick");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        // Calling is refused with a toast while the small window is showing, before any business
        // data is resolved.
        if (ImAccountManager.getInstance().isSmallWindowShowing()) {
            ToastUtil.showToast(context.getResources().getString(R.string.pls_dont_touch_calling));
            return;
        }
        // Both a resolved business model and a LifecycleOwner Context are needed, because the
        // phone lookup result arrives through LiveData observed on that Context.
        BusinessDataModel businessDataModel = resolveBusinessData(groupEntity, businessData);
        if (!(context instanceof LifecycleOwner) || businessDataModel == null) {
            return;
        }
        //请求商家电话
        if (!TextUtils.isEmpty(businessDataModel.mDealerId)) {
            // The observer is registered before requestDealerPhone is called and is bound to the
            // Context's lifecycle, so it stops when that screen is destroyed.
            MutableLiveData<Resource<Model<DealerPhoneModel>>> mutableLiveData = new MutableLiveData<>();
            mutableLiveData.observe((LifecycleOwner)context, new BaseObserver<Resource<Model<DealerPhoneModel>>>() {
                @Override
                protected void onValue(Resource<Model<DealerPhoneModel>> resource) {
                    // Statuses -1 and -2 show the failure toast; status 2 dials only when the
                    // Context is an Activity and the response holds a non-empty phone, and
                    // otherwise shows the same toast. Any other status is ignored, so no toast
                    // appears for it.
                    switch (resource.status) {
                        case -2:
                        case -1:
                            ToastUtil.showMessage("呼叫发起失败，稍后再试一试");
                            break;
                        case 2:
                            if (context instanceof Activity && resource.data != null && resource.data.data != null && !TextUtils.isEmpty(resource.data.data.phone)) {
                                // The number is dialed through Dynamic400Service first, and only
                                // after that is the chat activity asked to send a phone clue.
                                Dynamic400Service.getInstance().callPhone((Activity)context, resource.data.data.phone);
                                if (context instanceof GZDealerImChatActivity) {
                                    ((GZDealerImChatActivity)context).sendPhoneClue();
                                }
                            } else {
                                ToastUtil.showMessage("呼叫发起失败，稍后再试一试");
                            }
                            break;
                    }
                }
            });
            new DealerPhoneRepository().requestDealerPhone(mutableLiveData, businessDataModel.mDealerId);
        } else { //没有商家id时走座席
            // Without a dealer id the chat activity's callZuoxi handles the call; from any other
            // Context nothing happens.
            if (context instanceof GZDealerImChatActivity) {
                ((GZDealerImChatActivity)context).callZuoxi();
            }
        }
    }

    /**
     * Reports a handler error to Sentry under the IM_POP page name, tagged with the app user id,
     * the IM uid and the calling handler's name; chatId is added only when it is non-empty.
     */
    private void trackSentry(String exceptionMsg, String eventFunc, String chatId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Common.getInstance().getService(UserService.class).getUserInfo().userId);
        params.put("imUid", ImAccountManager.getInstance().uid);
        params.put("event_func", eventFunc);
        if (!TextUtils.isEmpty(chatId)) {
            params.put("chatId", chatId);
        }
        SentryTrack.trackEvent(exceptionMsg, PageType.IM_POP.name(), params);
    }

    /**
     * 卡片消息中的按钮点击回调，可以根据根据cardCode进行区分
     */
    @Override
    public void onCardBtnClick(Context context, String cardCode, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        LogHelper.withTag(logTag).info("onCardBtnClick");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        // A null message or empty content is reported to Sentry, because the card code that drives
        // this handler is read from the content JSON.
        if (null == chatMsgEntity) {
            trackSentry("按钮消息体chatMsgEntity为空", "onCardBtnClick", null);
            return;
        }
        String content = chatMsgEntity.getContent();
        if (TextUtils.isEmpty(content)) {
            trackSentry("按钮消息体chatMsgEntity的content为空", "onCardBtnClick", chatMsgEntity.getConvId() + "");
            return;
        }
        try {
            // The code is taken from the content's cardCode field, not from the cardCode argument;
            // malformed content lands in the JSONException handler and is only logged.
            JSONObject jsonObject = new JSONObject(content);
            String cardCodeInner = jsonObject.optString("cardCode");
            if (TextUtils.isEmpty(cardCodeInner)) {
                return;
            }
            // Maps the string code to a small int so related cards share one branch; for example
            // "car_Intention_money" becomes 2 and goes to openCardUrl together with the system and
            // user car source cards. Codes that match no case stay -1 and trigger nothing.
            int type = -1;
            switch (cardCodeInner) {
                case "car_source_sys":
                    type = 0;
                    break;
                case "car_source_user":
                    type = 1;
                    break;
                case "car_Intention_money":
                    type = 2;
                    break;
                case "car_1v1_video":
                    type = 3;//卖家视频接通
                    break;
                case "car_authorized_mobile_no":
                    type = 4;//商家是否同意授权
                    break;
                case "car_custom_card":
                    type = 5;//自定义消息
            }
            switch (type) {
                case 0://系统推送
                case 1://用户分享
                case 2://意向金
                    // Opens the card's openUrlAndroid link and records a car click carrying the
                    // clue id parsed from that link.
                    openCardUrl(context, jsonObject, chatMsgEntity, groupEntity.getGroupId() + "");
                    break;
                case 3:
                    // A video card is refused with a toast while the small window is showing; the
                    // return also skips the rest of the handler.
                    if (ImAccountManager.getInstance().isSmallWindowShowing()) {
                        ToastUtil.showToast(context.getResources().getString(R.string.pls_dont_touch_calling));
                        return;
                    }
                    // Passes the tapped message to the activity's videoOnline, with 1002 as the
                    // first argument.
                    if (context instanceof GZDealerImChatActivity) {
                        ((GZDealerImChatActivity)context).videoOnline(1002, chatMsgEntity);
                    }
                    break;
                case 4:
                    // The authorization card calls agreeAuthPhone on the chat activity;
                    // onCardClick and channel card "44" reach the same call.
                    if (context instanceof GZDealerImChatActivity) {
                        ((GZDealerImChatActivity)context).agreeAuthPhone();
                    }
                    break;
            }
        } catch (JSONException e) {
            LogHelper.error(logTag, e.toString());
        }
    }

    /**
     * 消息卡片点击回调（外层区域）
     */
    @Override
    public void onCardClick(Context context, String cardCode, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        LogHelper.withTag(logTag).info("onCardClick");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        // A null message or empty content is reported to Sentry, since the card code is read from
        // the content JSON rather than the cardCode argument.
        if (null == chatMsgEntity) {
            trackSentry("消息体chatMsgEntity为空", "onCardClick", null);
            return;
        }
        String content = chatMsgEntity.getContent();
        if (TextUtils.isEmpty(content)) {
            trackSentry("卡片消息体chatMsgEntity的content为空", "onCardClick", chatMsgEntity.getConvId() + "");
            return;
        }
        try {
            // Only the intention money card and the authorization card are handled here; other
            // codes keep type -1 and do nothing. The catch takes any Exception, so failures in the
            // payment request or in tracking are logged and swallowed too.
            JSONObject jsonObject = new JSONObject(content);
            String cardCodeInner = jsonObject.optString("cardCode");
            if (TextUtils.isEmpty(cardCodeInner)) {
                return;
            }
            int type = -1;
            switch (cardCodeInner) {
                case "car_Intention_money":
                    type = 0;
                    break;
                case "car_authorized_mobile_no":
                    type = 1;//商家是否同意授权
            }
            switch (type) {
                case 0://意向金
                    // The extra argument is passed on as requestIntentionPay's appId, where it is
                    // the first candidate for the dealer business data.
                    requestIntentionPay(context, groupEntity, chatMsgEntity, extra);
                    // The click is tracked only when a group was passed, because chat_book_id
                    // needs its id; the payment request above runs either way.
                    if (null != groupEntity && null != chatMsgEntity) {
                        new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class)
                                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "money_card", "card", "")).putParams("anls_info", buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + "").toString()).asyncCommit();
                    }
                    break;
                case 1:
                    if (context instanceof GZDealerImChatActivity) {
                        ((GZDealerImChatActivity)context).agreeAuthPhone();
                    }
                    break;
            }
        } catch (Exception e) {
            LogHelper.error(logTag, e.toString());
        }
    }

    /**
     * 消息卡片点击回调（外层区域）
     */
    @Override
    public void onCardClickSendMsg(Context context, String cardCode, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        // Only logs its name; no action follows this callback.
        LogHelper.withTag(logTag).info("onCardClickSendMsg");
    }

    /**
     * 消息卡片点击回调（外层区域）
     */
    @Override
    public void onCardClickSendReq(Context context, String cardCode, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        LogHelper.withTag(logTag).info("onCardClickSendReq");
    }

    /**
     * 一问一答问题卡片点击回调
     */
    @Override
    public void onAnswerCardClick(Context context, String cardCode, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String viewId, String extra) {
        LogHelper.withTag(logTag).info("onAnswerCardClick");
    }

    /**
     * Opens ImMineCarsFragment for one chat with chat_type 2 and the group id as chat_id, after
     * hiding the keyboard; it does nothing unless the Context is the chat activity. The action
     * panel and the openDialog rich-text action both call it.
     */
    private void showMineCarsFragment(Context context, long groupId) {
        if (context instanceof GZDealerImChatActivity) {
            GZDealerImChatActivity activity = (GZDealerImChatActivity)context;
            KeyboardUtil.hideKeyboard(activity);
            Bundle bundle = new Bundle();
            bundle.putInt("chat_type", 2);
            bundle.putLong("chat_id", groupId);
            ImMineCarsFragment fragment = new ImMineCarsFragment();
            fragment.setArguments(bundle);
            fragment.show(activity.getSupportFragmentManager(), "ImMineCarsFragment");
        }
    }

    /**
     * Commits a card click track with the card's tk_p_mti values, plus each key of businessData's
     * ext.trackingData object when that nested JSON is present. If businessData is not JSON or has
     * no ext object, the track is still committed with only the mti fields.
     */
    private void trackCardClick(String businessData, String mti, String mti_params) {
        CommonClickTrack track = new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class);
        track.setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "card", "clk", "")).putParams("tk_p_mti", mti).putParams("tk_p_mti_params", mti_params);
        String trackingData = null;
        try {
            JSONObject jsonObject = new JSONObject(businessData);
            jsonObject = jsonObject.optJSONObject("ext");
            if (jsonObject != null) {
                trackingData = jsonObject.optString("trackingData");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(trackingData)) {
            addTrackingParams(track, trackingData);
        }
        track.asyncCommit();
    }

    /**
     * Commits an IMchat click track whose key is built from page_name and ct; the map goes into
     * anls_info through HashMap.toString(), giving text like {chat_book_id=12, userid=u1}, and
     * carId goes into carid.
     */
    private void trackClickEvent(HashMap<String, String> paramsMap, String page_name, String ct, String carId) {
        new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", page_name, ct, "")).putParams("anls_info", paramsMap.toString()).putParams("carid", carId).asyncCommit();
    }

    /**
     * Builds the shared tracking map: sender from the message, chat_book_id from groupId and
     * userid from ImAccountManager, each added only when its source is present. Passing an empty
     * groupId, as callers do when no group is known, leaves chat_book_id out.
     */
    private HashMap<String, String> buildTrackParams(ChatMsgEntity chatMsgEntity, String groupId) {
        HashMap<String, String> params = new HashMap<>();
        if (null != chatMsgEntity) {
            params.put("sender", chatMsgEntity.getFromDomain());
        }
        if (!TextUtils.isEmpty(groupId)) {
            params.put("chat_book_id", groupId);
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
            params.put("userid", ImAccountManager.getInstance().uid);
        }
        return params;
    }

    /**
     * Copies each top-level key of the trackingData JSON onto the track as a string made with
     * String.valueOf, so a number 3 becomes "3" and a nested object becomes its JSON text. When
     * trackingData is not valid JSON, parsing fails before any key is copied.
     */
    private void addTrackingParams(BaseStatisticTrack track, String trackingData) {
        if (null == track) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(trackingData);
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String)it.next();
                Object value = jsonObject.get(key);
                track.putParams(key, String.valueOf(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a tap in rich text by action: 1 opens content as a link, 2 dials content as a
     * phone number, and 3 looks content up in the c_action map and runs the action model stored
     * there. Action 0, any other value, or a Context that is not the chat activity does nothing.
     */
    @Override
    public void onRichContentMsgClick(Context context, int action, String content, String c_action, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        if (action == 0) {
            return;
        }
        if (!(context instanceof GZDealerImChatActivity)) {
            return;
        }
        // A link tap is tracked only when the group is known, but the page opens whenever content
        // is non-empty.
        if (action == 1) {
            if (null != groupEntity) {
                new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class)
                        .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "hyperlinks", "clk", ""))
                        .putParams("anls_info", buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + "").toString()).asyncCommit();
            }
            if (!TextUtils.isEmpty(content)) {
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, content, "", "");
            }
        } else if (action == 2) {
            GZDealerImChatActivity activity = (GZDealerImChatActivity)context;
            // The dial intent starts only after the CALL_PHONE request reports at least one grant;
            // content gets a tel: prefix unless it already starts with one, so 12345 becomes
            // tel:12345.
            Common.getInstance().getService(GzPermissionService.class).requestPermissions(activity, new String[] { Manifest.permission.CALL_PHONE }, false, "", new GzPermissionService.RequestPermissionListener() {
                @Override
                public void onPermissionsResult(String[] permission, List<String> granted, List<String> denied) {
                    if (!EmptyUtil.isEmpty(granted)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(content.startsWith("tel:") ? content : "tel:" + content));
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onPermissionsGranted(String[] permission, List<String> granted) {
                }
            });
        } else if (action == 3) {
            // c_action is parsed by fastjson as a String-to-String map keyed by the tapped
            // content, and the value under that key is itself JSON for a ContentMsgActionModel. If
            // parsing fails, map stays null and the tap ends after an error log.
            Map<String, String> map = null;
            try {
                map = JSON.parseObject(c_action, new TypeReference<Map<String, String>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == map) {
                LogHelper.error("map is null,return;");
                return;
            }
            if (!TextUtils.isEmpty(content) && map != null && map.get(content) != null) {
                String cKey = map.get(content);
                ContentMsgActionModel model = JSON.parseObject(cKey, ContentMsgActionModel.class);
                if (model != null) {
                    // sendDistribute and sendComplain both build {"type": payload.type, "data":
                    // payload.id} and pass it to transToLabor; without a payload the transfer gets
                    // an empty string.
                    if ("sendDistribute".equals(model.type)) {
                        String laborParams = "";
                        if (model.payload != null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", model.payload.type);
                                jsonObject.put("data", model.payload.id);
                                laborParams = jsonObject.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        ((GZDealerImChatActivity)context).transToLabor(laborParams);
                    } else if ("sendMessage".equals(model.type)) {
                        // sendMessage sends payload.content as a text message into the tapped
                        // message's conversation, then tracks a guess-word click when the group is
                        // known.
                        if (model.payload != null && !TextUtils.isEmpty(model.payload.content)) {
                            ImMsgManager.getInstance().sendTextMsg(model.payload.content, chatMsgEntity.getConvId(), chatMsgEntity.getConvType(), null);
                        }
                        if (null != groupEntity) {
                            new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class)
                                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "word", "guess", ""))
                                    .putParams("anls_info", buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + "").toString()).asyncCommit();
                        }
                    } else if ("sendComplain".equals(model.type)) {
                        String laborParams = "";
                        if (model.payload != null) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("type", model.payload.type);
                                jsonObject.put("data", model.payload.id);
                                laborParams = jsonObject.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        ((GZDealerImChatActivity)context).transToLabor(laborParams);
                    } else if ("openDialog".equals(model.type)) {
                        // openDialog opens the mine-cars sheet only when the payload's dialogName
                        // is card-list and a group was passed.
                        if (null != groupEntity && model.payload != null && TextUtils.equals(model.payload.dialogName, "card-list")) {
                            showMineCarsFragment(context, groupEntity.getGroupId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the launcher activity of the external app named by the fixed component as a new task;
     * when that app is not installed, startActivity throws ActivityNotFoundException and a toast
     * asks the user to install it. It runs after an image is saved and after a phone number is
     * copied.
     */
    private void openWeChat(Activity activity) {
        try {
            Intent it = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            it.addCategory(Intent.CATEGORY_LAUNCHER);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setComponent(cn);
            activity.startActivity(it);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("检查到您手机没有安装微信，请安装后前往添加");
        }
    }

    /**
     * Saves imgUrl into the qrcode storage folder once the storage permission request returns with
     * nothing denied, then opens the external app whether the download completes or fails. A null
     * context, an empty URL or any denied permission means no download and no app launch.
     */
    private void downloadImage(final String imgUrl, final GZDealerImChatActivity context) {
        final String[] permissionList = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
        if (null == context || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        Common.getInstance().getService(GzPermissionService.class).requestPermissions(context, permissionList, false, "", new GzPermissionService.RequestPermissionListener() {
            @Override
            public void onPermissionsResult(String[] permissions, List<String> granted, List<String> denied) {
                if (EmptyUtil.isEmpty(denied)) {
                    File path = SDCardUtil.getStorageFile("qrcode");
                    SDCardUtil.ensureDirectory(path);
                    // File names use the current time in milliseconds, as chat_<millis>.JPEG, so
                    // saves made in different milliseconds get different names.
                    final File file = new File(path, "chat_" + System.currentTimeMillis() + ".JPEG");
                    FileDownloader.getImpl().create(imgUrl).setPath(file.getAbsolutePath()).setListener(new FileDownloadListener() {
                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Broadcasts a media scan request for the new file so the saved image
                            // is indexed before the external app is opened.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                            openWeChat(context);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            DLog.error("download ad_img failed " + e.getMessage());
                            // A failed download deletes any partial file and then still opens the
                            // external app.
                            if (null != file && file.exists()) {
                                file.delete();
                            }
                            openWeChat(context);
                        }

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }
                    }).start();
                }
            }
            @Override
            public void onPermissionsGranted(String[] permissions, List<String> granted) {
            }
        });
    }

    /**
     * Decodes the link, then takes the text between the first clueId= and the next &. For
     * ...?x=1&clueId=88&y=2 the result is 88; when clueId is absent, or is the last parameter with
     * no & after it, the result is an empty string.
     */
    private String extractClueId(String url) {
        String clueId = "";
        try {
            String decodeUrl = URLDecoder.decode(url, "UTF-8");
            int clueIdIndex = decodeUrl.indexOf("clueId=");
            if (clueIdIndex < 0) {
                return clueId;
            }
            String clueIdStr = decodeUrl.substring(clueIdIndex);
            if (!TextUtils.isEmpty(clueIdStr) && clueIdStr.contains("&")) {
                clueId = clueIdStr.substring(0, clueIdStr.indexOf("&"));
                clueId = !TextUtils.isEmpty(clueId) ? clueId.replace("clueId=", "") : clueId;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return clueId;
    }

    @Override
    public void onChannelCardClick(Context context, String cardCode, String action, String businessId, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        LogHelper.withTag(logTag).info("onChannelCardClick");
        // Set by branches that end with the shared trackCardClick call; card 12 and the
        // copyPhoneNum branch commit their own tracks instead.
        boolean needTrack = false;
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        if (null == chatMsgEntity) {
            trackSentry("按钮消息体chatMsgEntity为空", "onChannelCardClick", null);
            return;
        }
        // The cardCode argument selects the branch here, unlike onCardBtnClick, which reads the
        // code from the message content.
        if (TextUtils.isEmpty(cardCode)) {
            return;
        }
        if (TextUtils.isEmpty(action)) {
            LogHelper.error("businessData 为空");
            return;
        }
        // Logs the decoded action at error level with a dev prefix; if decoding fails it is
        // printed, and the parse below runs anyway.
        try {
            LogHelper.withTag(logTag).error("dev" + URLDecoder.decode(action, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // The action is URL-decoded and parsed by fastjson into ImBusinessAction; any
            // exception in the block, parse errors included, is printed and ends the handler
            // without tracking.
            ImBusinessAction imBusinessAction = JSON.parseObject(URLDecoder.decode(action, "UTF-8"), ImBusinessAction.class);
            switch (cardCode) {
                // Card 4 sends the action's text as a text message into the tapped message's
                // conversation; the send needs extra to be present, not text.
                case "4":
                    needTrack = true;
                    if (imBusinessAction != null && imBusinessAction.extra != null) {
                        ImMsgManager.getInstance().sendTextMsg(imBusinessAction.text, chatMsgEntity.getConvId(), chatMsgEntity.getConvType(), null);
                    }
                    break;
                // Card 23 posts extra.content as a local control message and registers extra.id
                // through addUserHelp; each step runs on its own when only its field is present.
                case "23":
                    needTrack = true;
                    if (imBusinessAction != null && imBusinessAction.extra != null && !TextUtils.isEmpty(imBusinessAction.extra.content)) {
                        ImMsgManager.getInstance().sendLocalCtrlMsg(imBusinessAction.extra.content, chatMsgEntity.getConvId() + "", chatMsgEntity.getConvType());
                    }
                    if (imBusinessAction != null && imBusinessAction.extra != null && !TextUtils.isEmpty(imBusinessAction.extra.id)) {
                        addUserHelp(imBusinessAction.extra.id);
                    }
                    break;
                case "44"://授权消息卡片
                    needTrack = true;
                    if (context instanceof GZDealerImChatActivity) {
                        ((GZDealerImChatActivity)context).agreeAuthPhone();
                    }
                    break;
                case "3":
                    needTrack = true;
                    // Card 3 opens extra.link only when actionType is jump, yet it is tracked in
                    // every case.
                    if (imBusinessAction != null && TextUtils.equals(imBusinessAction.actionType, "jump") && imBusinessAction.extra != null) {
                        String openUrl = imBusinessAction.extra.link;
                        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, openUrl, "", "");
                    }
                    break;
                case "5":
                case "7":
                case "12":
                case "21":
                case "22":
                case "26":
                case "33":
                case "35":
                case "37":
                case "43":
                case "45":
                case "51":
                case "52":
                    // These codes open extra.link through OpenAPIService. Code 12 records a car
                    // click with the clue id from that link instead of setting needTrack, and the
                    // others go on to trackCardClick; with a null action model nothing opens and
                    // nothing is tracked.
                    if (imBusinessAction != null) {
                        if (TextUtils.equals("12", cardCode)) {
                            String clueId = imBusinessAction.extra != null ? extractClueId(imBusinessAction.extra.link) : "";
                            trackClickEvent(buildTrackParams(chatMsgEntity, groupEntity == null ? "" : groupEntity.getGroupId() + ""), "card", "car_clk", clueId);
                        } else {
                            needTrack = true;
                        }
                        if (imBusinessAction.extra != null) {
                            String openUrl = imBusinessAction.extra.link;
                            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, openUrl, "", "");
                        }
                    }
                    break;
                case "39":
                case "53":
                    if (imBusinessAction != null) {
                        // Codes 39 and 53 act on actionType: saveImg downloads extra.imgUrl inside
                        // the chat activity and uses the shared tracking, while copyPhoneNum puts
                        // extra.phoneNum on the clipboard, opens the external app and commits its
                        // own event.
                        String actionType = imBusinessAction.actionType;
                        if (TextUtils.equals("saveImg", actionType) && imBusinessAction.extra != null && !TextUtils.isEmpty(imBusinessAction.extra.imgUrl)) {
                            if (context instanceof GZDealerImChatActivity) {
                                downloadImage(imBusinessAction.extra.imgUrl, (GZDealerImChatActivity)context);
                            }
                            needTrack = true;
                        } else if (TextUtils.equals("copyPhoneNum", actionType) && imBusinessAction.extra != null && !TextUtils.isEmpty(imBusinessAction.extra.phoneNum)) {
                            ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", imBusinessAction.extra.phoneNum);
                            clipboard.setPrimaryClip(clip);
                            if (context instanceof Activity) {
                                openWeChat((Activity)context);
                            }
                            new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class).setEventId("901577075867").putParams("tk_p_mti", imBusinessAction.extra.tk_p_mti)
                                    .putParams("tk_p_mti_params", imBusinessAction.extra.tk_p_mti_params).asyncCommit();
                        }
                    }
                    break;
            }
            if (needTrack) {
                // The mti values fall back to empty strings when the model or its extra is
                // missing; the action is decoded again so trackCardClick can read ext.trackingData
                // from it.
                String mti = imBusinessAction != null && imBusinessAction.extra != null ? imBusinessAction.extra.tk_p_mti : "";
                String mti_params = imBusinessAction != null && imBusinessAction.extra != null ? imBusinessAction.extra.tk_p_mti_params : "";
                trackCardClick(URLDecoder.decode(action, "UTF-8"), mti, mti_params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUnSupportCardClick(Context context, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        // Runs an update check when a card type the app cannot render is tapped; the tap is
        // tracked only when both group and message are present.
        if (context instanceof Activity) {
            UpdateManager.getInstance().checkUpdate((Activity)context, new UpdateManager.Callback<String, UpdateInfo>() {
                @Override
                public void onFailure(String method, int errorCode, String errorMsg) {
                    // Only failures with code -1 whose message contains low version or not verify
                    // show a toast, one for each case; other failures show nothing, and onSuccess
                    // is empty.
                    if (errorCode == -1 && !TextUtils.isEmpty(errorMsg) && errorMsg.contains("low version")) {
                        // The toasts are posted through ThreadManager.runOnUiThread so they appear
                        // whichever thread runs the callback.
                        ThreadManager.runOnUiThread(() -> showLatestVersionToast());
                    } else if (errorCode == -1 && !TextUtils.isEmpty(errorMsg) && errorMsg.contains("not verify")) {
                        ThreadManager.runOnUiThread(() -> showNotVerifiedToast());
                    }
                }

                @Override
                public void onSuccess(String method, UpdateInfo updateInfo) {

                }
            });
            if (null != groupEntity && null != chatMsgEntity) {
                trackClickEvent(buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + ""), "tips", "button", "");
            }
        }
    }

    private static void showLatestVersionToast() {
        ToastUtil.showMessage("您当前的版本为最新版本，不需要升级");
    }

    private static void showNotVerifiedToast() {
        ToastUtil.showMessage("未检测到升级信息，请升级至最新版本再尝试");
    }

    @Override
    public void onContrlMsgClick(Context context, String from, String url, ChatMsgEntity chatMsgEntity, String extra) {
        // An empty url is ignored; otherwise it opens through OpenAPIService with empty extra
        // parameters.
        if (!TextUtils.isEmpty(url)) {
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, url, "", "");
        }
    }

    @Override
    public void onShowChatPanel(Context context, GroupEntity groupEntity, String extra) {
        // One map, holding chat_book_id and userid, feeds both the bottom panel click and the plus
        // popup exposure track.
        HashMap<String, String> paramsMap = buildTrackParams(null, groupEntity.getGroupId() + "");
        trackClickEvent(paramsMap, "bottom", "clk", "");
        new CommonBeseenTrack(PageType.IM_POP, GZDealerImChatActivity.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "plus_popup", "", ""))
                .putParams("anls_info", paramsMap.toString()).asyncCommit();
    }

    @Override
    public void onRecommendSwitchClick(Context context, String from, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        // A switch tap is tracked as a card change click only when both group and message are
        // present.
        if (null != groupEntity && null != chatMsgEntity) {
            chatMsgEntity.getContent();
            trackClickEvent(buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + ""), "card", "change", "");
        }
    }

    @Override
    public void onMsgSendSuccess(Context context, ChatMsgEntity msgEntity, String extra) {
        // Refreshes custom shortcuts on Common's current activity, not on the passed context, and
        // only when that activity is the dealer chat screen.
        if (Common.getInstance().getCurrentActivity() instanceof GZDealerImChatActivity) {
            ((GZDealerImChatActivity)Common.getInstance().getCurrentActivity()).refreshCustomShortcutDisplay();
        }
    }

    @Override
    public void onGoodClick(Context context, ChatMsgEntity chatMsgEntity, String extra) {
        // Records a like as a fabulous click with fabulous_type 1; sender, chat_book_id from the
        // conversation id and card_type from the message type are set when a message is passed,
        // and userid when the IM uid is set.
        CommonClickTrack track = new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class);
        track.setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "card", "fabulous", ""));
        Map<String, String> params = new HashMap<>();
        if (null != chatMsgEntity) {
            params.put("sender", chatMsgEntity.getFromDomain());
            params.put("chat_book_id", chatMsgEntity.getConvId() + "");
            track.putParams("card_type", chatMsgEntity.getMsgType() + "");
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
            params.put("userid", ImAccountManager.getInstance().uid);
        }
        track.putParams("fabulous_type", "1");
        // The map entries are applied to the track in one putAllParams call, after the direct
        // putParams calls.
        track.putAllParams(params);
        track.asyncCommit();
    }

    @Override
    public void onBadClick(Context context, ChatMsgEntity chatMsgEntity, String extra) {
        // Records a dislike like onGoodClick but with fabulous_type 0, and also puts card_type 541
        // after the card_type taken from the message.
        CommonClickTrack track = new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class);
        track.setMti(MtiTrackCarExchangeConfig.buildTrackKey("IMchat", "card", "fabulous", ""));
        Map<String, String> params = new HashMap<>();
        if (null != chatMsgEntity) {
            params.put("sender", chatMsgEntity.getFromDomain());
            params.put("chat_book_id", chatMsgEntity.getConvId() + "");
            track.putParams("card_type", chatMsgEntity.getMsgType() + "");
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
            params.put("userid", ImAccountManager.getInstance().uid);
        }
        track.putParams("card_type", "541");
        track.putParams("fabulous_type", "0");
        track.putAllParams(params);
        track.asyncCommit();
    }

    /**
     * Send failures are left unhandled; the callback does nothing.
     */
    @Override
    public void onMsgSendFail(Context context, ChatMsgEntity msgEntity, int sendMsgErrorCode, String extra) {

    }

    /**
     * Prefers the explicit businessData; when it is empty, scans the group's business info list
     * and keeps the data of the last entry whose domain is 7, so a list with domains 3 then 7
     * yields the second entry's data. Returns null when nothing is found or fastjson cannot parse
     * the result into BusinessDataModel.
     */
    private BusinessDataModel resolveBusinessData(GroupEntity groupEntity, String businessData) {
        if (TextUtils.isEmpty(businessData)) {
            List<ImGroupDomainDataBean> dataList = groupEntity.getBusinessInfoList();
            if (!EmptyUtil.isEmpty(dataList)) {
                for (ImGroupDomainDataBean dataBean : dataList) {
                    if (dataBean != null && dataBean.getDomain() == 7) {
                        businessData = dataBean.getBusinessData();
                    }
                }
            }
        }
        if (TextUtils.isEmpty(businessData)) {
            return null;
        }
        BusinessDataModel businessDataModel = null;
        try {
            businessDataModel = JSON.parseObject(businessData, BusinessDataModel.class);
        } catch (Exception e) {
            LogHelper.error(logTag, e.toString());
        }
        return businessDataModel;
    }

    /**
     * Opens the card's openUrlAndroid link and then records a car click with the clue id parsed
     * from it; the tracking is skipped, but the page still opens, when the message or group id is
     * missing. An empty link does nothing.
     */
    private void openCardUrl(Context context, JSONObject jsonObject, final ChatMsgEntity chatMsgEntity, final String groupId) {
        if (null == jsonObject) {
            return;
        }
        String openUrl = jsonObject.optString("openUrlAndroid");
        if (!TextUtils.isEmpty(openUrl)) {
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, openUrl, "", "");
            if (null == chatMsgEntity || TextUtils.isEmpty(groupId)) {
                return;
            }
            String clueId = extractClueId(openUrl);
            trackClickEvent(buildTrackParams(chatMsgEntity, groupId), "card", "car_clk", clueId);
        }
    }

    /**
     * Registers the payment-page observer first, then reads businessId from the message JSON and
     * submits it with the dealer id resolved from appId or the group, sending an empty dealer id
     * when none resolves. On status 2 a non-empty string in the response is opened as a page; the
     * Context must be a LifecycleOwner for the cast to work.
     */
    private void requestIntentionPay(Context context, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String appId) {
        MutableLiveData<Resource<Model<String>>> uriMutableLiveData = new MutableLiveData<>();
        uriMutableLiveData.observe((LifecycleOwner)context, new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onValue(Resource<Model<String>> resource) {
                if (resource.status == 2 && resource.data != null) {
                    String uri = resource.data.data;
                    if (!TextUtils.isEmpty(uri)) {
                        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, uri, "", "");
                    }
                }
            }
        });
        // With a null message or empty content the observer stays registered but no payment
        // request is submitted.
        if (null == chatMsgEntity) {
            return;
        }
        String content = chatMsgEntity.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String businessId = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            businessId = jsonObject.optString("businessId");
            BusinessDataModel businessDataModel = resolveBusinessData(groupEntity, appId);
            IntentionPayRepository repository = new IntentionPayRepository();
            repository.submitIntentionPay(uriMutableLiveData, businessDataModel == null ? "" : businessDataModel.mDealerId, businessId);
        } catch (Exception e) {
            LogHelper.error(logTag, e.toString());
        }
    }

    /**
     * Submits a user-help node id through IMUserHelpAddRepository; the result LiveData is created
     * here and not observed, so no outcome is handled here.
     */
    public void addUserHelp(String nodeId) {
        IMUserHelpAddRepository repository = new IMUserHelpAddRepository();
        MutableLiveData<Resource<ModelNoData>> nodeBeanMutableLiveData = new MutableLiveData<>();
        repository.addUserHelp(nodeBeanMutableLiveData, nodeId);
    }
}
