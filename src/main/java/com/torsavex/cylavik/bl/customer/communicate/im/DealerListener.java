/*
 * Handles the callbacks of a chat screen through IDealerListener: card and button taps, rich-text
 * links, toolbar and shortcut menus, avatar taps, message-send results and voice-input events.
 * Most handlers first drop repeated taps through ViewClickDoubleChecker, then parse the message
 * content or business data as JSON and branch on a card code, card id, action type or link type.
 * The chosen branch opens URLs through ImOpenApiProxy or the open-platform service, sends messages
 * through ImMsgManager, calls methods on GZDealerImChatActivity, or starts requests through the
 * repository classes. Many paths end by reporting a tracking event built from the shared parameter
 * helpers, keyed on the chat group id and the IM user id held by ImAccountManager.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.communicate.im.ImAccountManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryAddPrivacyBlackList;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetIntentionUrl;
import com.torsavex.cylavik.bl.customer.communicate.im.model.BusinessDataModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.BusinessModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ContentMsgActionModel;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImBusinessAction;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoImageLoader;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.base.utils.FileHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.track.RouterTrackingHandler;
import com.cylavik.im.imsdk.callback.dealer.IDealerListener;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.cylavik.im.model.remote.bean.LabelsEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no instance state apart from the TAG constant, so each handler works only from its
 * arguments and singletons. Handlers that need the chat activity either test the passed context
 * with instanceof or read Common's current activity.
 */
public class DealerListener implements IDealerListener {
    private static final String TAG = "DealerListener";

    private String extractClueId(String link) {
        String clueId = "";
        try {
            // Decoding first lets an encoded link such as "clueId%3D88%26x%3D1" match the literal
            // key search below.
            link = URLDecoder.decode(link, "UTF-8");
            int start = link.indexOf("clueId=");
            if (start < 0) {
                return clueId;
            }
            String cut = link.substring(start);
            if (!TextUtils.isEmpty(cut) && cut.contains("&")) {
                clueId = cut.substring(0, cut.indexOf("&"));
                if (!TextUtils.isEmpty(clueId)) {
                    clueId = clueId.replace("clueId=", "");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return clueId;
    }

    /**
     * Builds the common tracking map: sender from the message's source domain, chat_book_id from
     * the chat id and userid from the IM account. Each key is added only when its value is
     * available, so a null entity or an empty chat id leaves those keys out. Callers usually hand
     * the result to trackCardEvent, which serialises it with HashMap.toString into anls_info.
     */
    private HashMap<String, String> buildTrackParams(ChatMsgEntity entity, String chatId) {
        HashMap<String, String> params = new HashMap<>();
        if (entity != null) {
            params.put("sender", entity.getFromDomain());
        }
        if (!TextUtils.isEmpty(chatId)) {
            params.put("chat_book_id", chatId);
        }

        // imUid is read from the ImAccountManager singleton on every call, so the value is
        // whatever account is set at the time of tracking.
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
            params.put("userid", ImAccountManager.getInstance().imUid);
        }
        return params;
    }

    /**
     * Drops any text before the first "<p>" tag so tracked content starts at the paragraph:
     * "Hi<p>ok</p>" becomes "<p>ok</p>". Empty input and content without the tag come back
     * unchanged.
     */
    private String trimBeforeParagraph(String content) {
        try {
            if (!TextUtils.isEmpty(content) && content.contains("<p>")) {
                content = content.substring(content.indexOf("<p>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Like buildTrackParams, but the middle entries come from a JSON object of string values,
     * usually the message's extra field. Order matters: sender goes in first and is overwritten by
     * a sender key in the JSON, while userid is put last and so wins over the JSON. If parsing or
     * merging throws, the map keeps only the sender and userid entries.
     */
    private HashMap<String, String> buildTrackParamsFromJson(ChatMsgEntity entity, String params) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (entity != null) {
            hashMap.put("sender", entity.getFromDomain());
        }

        try {
            hashMap.putAll(JSON.parseObject(params, new TypeReference<HashMap<String, String>>() {
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
            hashMap.put("userid", ImAccountManager.getInstance().imUid);
        }

        return hashMap;
    }

    /**
     * Starts the launcher activity named in the ComponentName as a new task; if that activity is
     * not installed, the ActivityNotFoundException is caught and a toast asks the user to install
     * the app first.
     */
    private void startWeChatActivity(Activity context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK puts the launched app in its own task rather than on top of the chat
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("检查到您手机没有安装微信，请安装后前往添加");
        }
    }

    /**
     * 打开卡片列表弹窗
     */
    private void openCardListDialog(Context context, long groupId) {
        // Only a GZDealerImChatActivity can show the dialog; it is called with an empty string
        // argument, and any other context type makes this a no-op.
        if (context instanceof GZDealerImChatActivity) {
            ((GZDealerImChatActivity)context).openCardListDialog("");
        }
    }

    /**
     * 处理卡片打开网页逻辑的地方
     */
    private void handleCardOpenUrl(Context context, JSONObject json, ChatMsgEntity chatEntity, String chatId) {
        // Opens the card's openUrlAndroid value and, only when the message and chat id are both
        // present, tracks a card car_clk event whose carid is the clue id pulled from that URL. An
        // empty URL means neither happens.
        if (json == null) {
            return;
        }
        String link = json.optString("openUrlAndroid");
        if (!TextUtils.isEmpty(link)) {
            ImOpenApiProxy.openUrlWithExtra(context, link, "", "", "");
            if (chatEntity != null && !TextUtils.isEmpty(chatId)) {
                trackCardEvent(buildTrackParams(chatEntity, chatId), "card", "car_clk", extractClueId(link));
            }
        }
    }

    /**
     * 解析 businessDataModel
     */
    private BusinessDataModel parseBusinessDataModel(GroupEntity groupEntity, String extra) {
        // Prefers the business data passed in by the caller; only when it is empty is the group's
        // business info list scanned for an entry whose domain is 7. The loop has no break, so
        // with several matching entries the last one's data is used. groupEntity is read only on
        // that path, so it must be non-null when extra is empty. An empty result, or JSON that
        // fastjson cannot map to BusinessDataModel, gives null, which callers treat as a reason to
        // stop.
        String businessData = extra;
        if (TextUtils.isEmpty(businessData)) {
            List<ImGroupDomainDataBean> businessDataList = groupEntity.getBusinessInfoList();
            if (!EmptyUtil.isEmpty(businessDataList)) {
                for (ImGroupDomainDataBean dataBean : businessDataList) {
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
            LogHelper.error(TAG, e.toString());
        }
        return businessDataModel;
    }

    private void requestIntentionUrl(Context context, GroupEntity groupEntity, ChatMsgEntity chatEntity, String extra) {
        // The observer is attached before the request starts so that whatever
        // RepositoryGetIntentionUrl posts is seen. It is bound to the context cast to
        // LifecycleOwner, so the caller must pass a lifecycle-aware context, and LiveData stops
        // delivering once that lifecycle is destroyed.
        final MutableLiveData<Resource<Model<String>>> liveData = new MutableLiveData<>();
        liveData.observe((LifecycleOwner)context, new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<String>> state) {
                // Only a state with status 2 and a non-null model is acted on; every other state
                // is ignored, and an empty data string opens nothing.
                if (state.status != 2 || state.model == null) {
                    return;
                }

                String openUrl = state.model.data;
                if (!TextUtils.isEmpty(openUrl)) {
                    ImOpenApiProxy.openUrlWithExtra(context, openUrl, "", "", "");
                }
            }

        });

        // An absent message or empty content stops here, after the observer is already attached,
        // so no request is made.
        if (chatEntity == null) {
            return;
        }

        String content = chatEntity.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(content);
            // The card's businessId is sent to the server as the clueId parameter.
            String risk = jsonObject.optString("businessId");

            // The dealer id comes from the same lookup used by the other handlers: the passed
            // extra first, then the group's domain-7 entry.
            BusinessDataModel businessDataModel = parseBusinessDataModel(groupEntity, extra);
            String dealerId = businessDataModel != null ? businessDataModel.mDealerId : "";

            Map<String, String> params = new ArrayMap<>();
            if (!TextUtils.isEmpty(dealerId)) {
                params.put("saleId", dealerId);
            }
            if (!TextUtils.isEmpty(risk)) {
                params.put("clueId", risk);
            }

            // cityId and fromType are always sent, even when saleId and clueId are missing;
            // fromType is the fixed value "9".
            params.put("cityId", Common.getService(CityService.class).getCityId());
            params.put("fromType", "9");

            RepositoryGetIntentionUrl repositoryGetIntentionUrl = new RepositoryGetIntentionUrl();
            // The repository is handed liveData; anything it posts there is delivered to the
            // observer registered above, which opens the returned URL.
            repositoryGetIntentionUrl.loadIntentionUrl(liveData, params);
        } catch (Exception e) {
            LogHelper.error(TAG, e.toString());
        }
    }

    /**
     * 保存图片到相册
     */
    private void saveImageToAlbum(String localPath, final GZDealerImChatActivity activity) {
        // On API 30 and later the image is decoded with Fresco and written to the gallery through
        // FileHelper, without any storage permission request. The activity and path null checks
        // below apply only to the older path; here onSuccess checks the activity before saving.
        if (Build.VERSION.SDK_INT >= 30) {
            FrescoImageLoader.getInstance().loadBitmap(localPath, new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {
                @Override
                public void onSuccess(Uri uri, Bitmap bitmap) {
                    if (activity != null) {
                        // The file name is "chat_" plus the current millisecond time, so repeated
                        // saves get distinct names.
                        FileHelper.saveBitmapToGallery(bitmap, activity, "chat_" + System.currentTimeMillis() + ".JPEG", 100);
                    }
                }

                @Override
                public void onFailure(Uri uri, Throwable throwable) {
                }

                @Override
                public void onCancelled(Uri uri) {

                }
            });

            // startWeChatActivity runs right after the bitmap load is requested, without waiting
            // for the save callback.
            startWeChatActivity(activity);
            return;
        }
        // Below API 30, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the download
        // runs only inside the permission callback.
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (activity == null || TextUtils.isEmpty(localPath)) {
            return;
        }
        Common.getService(IPermissionService.class).requestPermissionsSimple(activity, permission, new IPermissionService.RequestPermissionListener() {

            @Override public void onRequestResult(@NonNull String[] permissions, List<String> grantList, List<String> deniedList) {
                // Any denied permission ends the flow without a download.
                if (!EmptyUtil.isEmpty(deniedList)) {
                    return;
                }

                // The image is fetched from localPath with FileDownloader into a timestamped file
                // under the storage directory named qrcode, which SDCardUtil.createDir prepares
                // first.
                File cacheDir = SDCardUtil.getStorageDir("qrcode");
                SDCardUtil.createDir(cacheDir);

                final File imageFile = new File(cacheDir, "chat_" + System.currentTimeMillis() + ".JPEG");

                FileDownloader.getImpl().create(localPath).setPath(imageFile.getAbsolutePath()).setListener(
                        new FileDownloadListener() {

                            @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }

                            @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override protected void completed(BaseDownloadTask task) {
                                // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE asks the media
                                // scanner to index the finished file so it shows up in the
                                // gallery.
                                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imageFile.getPath()))));
                                startWeChatActivity(activity);
                            }

                            @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }

                            @Override protected void error(BaseDownloadTask task, Throwable e) {
                                DLog.error("download ad_img failed " + e.getMessage());
                                // A failed download may leave a partial file behind, so the file
                                // is deleted when present.
                                if (imageFile != null && imageFile.exists()) {
                                    imageFile.delete();
                                }
                            }

                            @Override protected void warn(BaseDownloadTask task) {
                            }
                        }).start();
                startWeChatActivity(activity);
            }

            @Override public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedList) {
            }
        });

    }

    /**
     * Shows BottomChatWxDialog only when every guard passes: the action exists, its actionType is
     * "saveImg", its extra carries a non-empty imgUrl and the context is a GZDealerImChatActivity;
     * otherwise it returns silently.
     */
    private void handleSaveImgAction(Context context, ImBusinessAction imBusinessAction) {
        if (imBusinessAction == null) {
            return;
        }
        if (!TextUtils.equals("saveImg", imBusinessAction.actionType)) {
            return;
        }
        if (imBusinessAction.extra == null) {
            return;
        }
        if (TextUtils.isEmpty(imBusinessAction.extra.imgUrl)) {
            return;
        }
        if (!(context instanceof GZDealerImChatActivity)) {
            return;
        }
        new BottomChatWxDialog((Activity)context, imBusinessAction).show();
    }

    /**
     * Reports a card click whose extra tracking fields come from ext.trackingData inside the
     * decoded business JSON, plus the tk_p_mti and tk_p_mti_params values taken from the action.
     * Malformed JSON is caught and leaves trackingData null before getParamsFromJson is called.
     */
    private void trackTkMtiClick(String data, String tkMti, String tkParams) {
        String trackingData = null;
        try {
            JSONObject ext = new JSONObject(data).optJSONObject("ext");
            if (ext != null) {
                trackingData = ext.optString("trackingData");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "card", "clk", ""))
                .put("tk_p_mti", tkMti).put("tk_p_mti_params", tkParams)
                .putAll(Common.getService(ITrackingService.class).getParamsFromJson(trackingData))
                .getParams());

    }

    /**
     * 标题栏右侧按钮事件
     */
    @Override
    public void onTitleBarRightClick(Context context, GroupEntity groupEntity, String extra) {
        // Guards run in order: a repeated tap, then an active call (toast and stop), then both a
        // business data model and a lifecycle-aware context must be present before callZuoxi is
        // invoked on the chat activity. The parsed model serves only as a gate here.
        LogHelper.withTag(TAG).d("onTitleBarRightClick");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }

        // While ImAccountManager reports an active call the tap is refused with a toast; the
        // action panel and the video card check the same flag.
        if (ImAccountManager.getInstance().isCalling()) {
            ToastUtil.show(context.getResources().getString(R.string.pls_dont_touch_calling));
            return;
        }

        BusinessDataModel businessDataModel = parseBusinessDataModel(groupEntity, extra);

        if (!(context instanceof LifecycleOwner) || businessDataModel == null) {
            return;
        }

        if (context instanceof GZDealerImChatActivity) {
            ((GZDealerImChatActivity)context).callZuoxi();
        }
    }

    /**
     * 点击工具栏事件
     */
    @Override
    public boolean onActionPanelClicked(Context context, String extra, LabelsEntity.Label menu, GroupEntity groupEntity, String extra2) {
        // Returns false when the tap is ignored (repeated tap, empty extra, missing group or an
        // active call) and true once it has been tracked, whether or not a URL is opened.
        LogHelper.withTag(TAG).d("onActionPanelClicked");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return false;
        }

        if (TextUtils.isEmpty(extra) || groupEntity == null) {
            return false;
        }

        if (ImAccountManager.getInstance().isCalling()) {
            ToastUtil.show(context.getResources().getString(R.string.pls_dont_touch_calling));
            return false;
        }
        // The plus_popup click is tracked before the menu null check, so even a null menu reports
        // an event, just without button_name.
        HashMap<String, String> params = buildTrackParams(null, groupEntity.getGroupId() + "");
        if (menu != null) {
            params.put("button_name", menu.getLabelName());
        }
        trackCardEvent(params, "plus_popup", "clk", "");

        if (menu == null) {
            return true;
        }

        String actionType = menu.getLabelKey();
        // Only label keys that start with "CYLAVIK" open their callback URL.
        if (TextUtils.isEmpty(actionType) || !actionType.startsWith("CYLAVIK")) {
            return true;
        }
        ImOpenApiProxy.openUrlWithExtra(context, menu.getCallback(), "", "", "");
        return true;
    }

    /**
     * 点击卡片上的button事件
     */
    @Override
    public void onCardBtnClick(Context context, String extra, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra2) {
        // Reads cardCode from the message's JSON content and maps it to a small code before
        // acting. Codes 0 to 2 open the card's openUrlAndroid link with tracking, code 3 starts a
        // video through videoOnline with 1002 after the call check, and code 4 or an unknown code
        // does nothing. Example: cardCode "car_1v1_video" gives 3, so outside a call the chat
        // activity's videoOnline runs.
        LogHelper.withTag(TAG).d("onCardBtnClick");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }

        if (chatMsgEntity == null) {
            return;
        }
        String content = chatMsgEntity.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            String cardCode = jsonObject.optString("cardCode");
            if (TextUtils.isEmpty(cardCode)) {
                return;
            }
            int code = -1;
            switch (cardCode) {
                case "car_source_sys":
                    code = 0;
                    break;
                case "car_source_user":
                    code = 1;
                    break;
                case "car_Intention_money":
                    code = 2;
                    break;
                case "car_1v1_video":
                    code = 3;
                    break;
                case "car_custom_card":
                    code = 4;
                    break;
                default:
                    break;
            }
            switch (code) {
                case 0:
                case 1:
                case 2:
                    // groupEntity is dereferenced here for the chat id, so these card codes need a
                    // non-null group.
                    handleCardOpenUrl(context, jsonObject, chatMsgEntity, groupEntity.getGroupId() + "");
                    break;
                case 3:
                    if (ImAccountManager.getInstance().isCalling()) {
                        ToastUtil.show(context.getResources().getString(R.string.pls_dont_touch_calling));
                        return;
                    }
                    if (context instanceof GZDealerImChatActivity) {
                        ((GZDealerImChatActivity)context).videoOnline(1002, chatMsgEntity);
                    }
                    break;
            }
        } catch (JSONException e) {
            // Content that is not valid JSON is logged and the tap is otherwise ignored.
            LogHelper.error(TAG, e.toString());
        }
    }

    /**
     * 点击卡片 除button 以外的事件
     */
    @Override
    public void onCardClick(Context context, String extra, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra2) {
        // Handles taps on the card body. Only cardCode "car_Intention_money" does anything: it
        // fetches an intention URL using extra2 as the business data source and, when the group is
        // known, reports a money_card event whose anls_info carries the common tracking map. Other
        // card codes leave code at -1 and fall through.
        LogHelper.withTag(TAG).d("onCardClick");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        if (chatMsgEntity == null) {
            return;
        }
        String content = chatMsgEntity.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            String cardCode = jsonObject.optString("cardCode");
            if (TextUtils.isEmpty(cardCode)) {
                return;
            }
            int code = -1;
            switch (cardCode) {
                case "car_Intention_money":
                    code = 0;
                    break;
            }
            switch (code) {
                case 0:
                    // The URL opens later, once the request's result reaches the observer in
                    // requestIntentionUrl, while the tracking below is sent at once.
                    requestIntentionUrl(context, groupEntity, chatMsgEntity, extra2);
                    if (groupEntity != null) {
                        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "money_card", "card", ""))
                                .put("anls_info", buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + "").toString())
                                .getParams());

                    }
                    break;

            }

        } catch (Exception e) {
            LogHelper.error(TAG, e.toString());
        }
    }

    /**
     * Kept static so onError can hand it to ThreadManager.runOnUi as a method reference; the next
     * helper follows the same pattern.
     */
    private static void showAlreadyLatestToast() {
        ToastUtil.show("您当前的版本为最新版本，不需要升级");
    }

    private static void showUpgradeInfoMissingToast() {
        ToastUtil.show("未检测到升级信息，请升级至最新版本再尝试");
    }

    @Override
    public void onUnSupportCardClick(Context context, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        // On an unsupported-card tap from an activity, an app update check starts in "auto" mode.
        // Only errors with errno -1 are mapped to toasts: a message containing "low version" gives
        // the already-latest toast, one containing "not verify" gives the missing-upgrade-info
        // toast; success and every other error show nothing here. Non-activity contexts do nothing
        // at all.
        if (context instanceof Activity) {
            //执行新版升级
            Common.getService(IAppUpdateService.class).checkUpdateWithCallback((Activity)context, "auto", new Callback() {
                @Override
                public void onSuccess(Object request, Object response) {

                }

                @Override
                public void onError(Object request, int errno, @NonNull String errmsg) {
                    // Toasts are posted through ThreadManager.runOnUi so they run on the UI thread
                    // whichever thread delivers this callback.
                    if (errno == -1 && !TextUtils.isEmpty(errmsg) && errmsg.contains("low version")) {
                        ThreadManager.runOnUi(DealerListener::showAlreadyLatestToast);
                    } else if (errno == -1 && !TextUtils.isEmpty(errmsg) && errmsg.contains("not verify")) {
                        ThreadManager.runOnUi(DealerListener::showUpgradeInfoMissingToast);
                    }
                }

            });

            // The tips button event is tracked immediately, without waiting for the update check,
            // and only when both group and message are known.
            if (groupEntity != null && chatMsgEntity != null) {
                trackCardEvent(buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + ""), "tips", "button", "");
            }
        }
    }

    /**
     * Sends one activation event for the IM page: the mti is built from "IMchat", the card type
     * and the button name, anls_info is the map's toString form such as {sender=2, userid=u1}, and
     * carid carries the clue id or an empty string.
     */
    private void trackCardEvent(HashMap<String, String> params, String cardType, String button_name, String carid) {
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", cardType, button_name, ""))
                .put("anls_info", params.toString())
                .put("carid", carid)
                .getParams());
    }

    /**
     * 点击按钮
     */
    @Override
    public void onDynamicCardClick(Context context, String cardId, String businessData, String actionExtra, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
    }

    /**
     * 点击渠道挂卡片事件
     */
    @Override
    public void onChannelCardClick(final Context context, String cardId, String businessData, String actionExtra, final GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        // Repeated taps are dropped for every card id except "65", which goes on even when the
        // double-click check fires.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            if (!("65".equals(cardId))) {
                return;
            }
        }
        if (chatMsgEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(cardId)) {
            return;
        }

        if (TextUtils.isEmpty(businessData)) {
            LogHelper.error("businessData 为空");
            return;
        }

        String chatId = groupEntity != null ? groupEntity.getGroupId() + "" : "";
        // Logs the raw inputs at error level on every tap that gets this far, including the full
        // business data.
        Log.e("onChannelCardClick", "{cardId=" + cardId + ", chatId=" + chatId + ", businessData=" + businessData + ", actionExtra=" + actionExtra + "}");

        //点击卡片，businessData 以 cylavik:// 开头时走开放平台进行跳转
        if (businessData.startsWith("cylavik://") && !TextUtils.isEmpty(businessData)) {
            Common.getService(OpenAPIService.class).openPage(context, businessData);
            if (businessData.contains("openWebview")) {
                Uri uri = Uri.parse(businessData);
                String tk_p_mti = uri.getQueryParameter("tk_mti");
                String tk_params = uri.getQueryParameter("tk_params");
                Map<String, String> pageInfo = new HashMap<>(1);
                RouterTrackingHandler.TrackingParamsModel model = RouterTrackingHandler.buildModel(tk_p_mti, tk_params, pageInfo);
                Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                        .setPageInfo(model.pageType, model.pageKey, model.pageType)
                        .setMti(model.mti)
                        .putAll(model.extParams)
                        .getParams());
            }
            return;
        }

        try {
            // businessData arrives URL-encoded, so it is decoded before fastjson maps it onto
            // ImBusinessAction; a decoding or parsing exception lands in the catch at the end and
            // cancels the whole action.
            ImBusinessAction model = JSON.parseObject(URLDecoder.decode(businessData, "UTF-8"), ImBusinessAction.class);
            // needTrack records whether a branch should end with the generic trackTkMtiClick
            // report; branches that track on their own, or do nothing, leave it false.
            boolean needTrack = false;
            switch (cardId) {
                // Link cards: each opens extra.link when the action parsed. Card "12" reports its
                // own car_clk event with the clue id pulled from the link instead of the generic
                // report, so a link ending in "?clueId=88&x=1" is tracked with carid 88. Every
                // other id in this list sets needTrack.
                case "12":
                case "5":
                case "7":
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
                    if (model != null) {
                        if (TextUtils.equals("12", cardId)) {
                            String clueId = model.extra != null ? extractClueId(model.extra.link) : "";
                            trackCardEvent(buildTrackParams(chatMsgEntity, groupEntity == null ? "" : groupEntity.getGroupId() + ""), "card", "car_clk", clueId);
                        } else {
                            needTrack = true;
                        }
                        if (model.extra != null) {
                            ImOpenApiProxy.openUrlWithExtra(context, model.extra.link, "", "", "");
                        }
                    }
                    break;

                case "4":
                    if (model != null && model.extra != null) {
                        // Card "4" sends the action's text as a plain text message into the
                        // conversation of the tapped message; needTrack is set even when the
                        // action or its extra is missing.
                        ImMsgManager.getInstance().sendTextMsg(model.text, chatMsgEntity.getConvId(), chatMsgEntity.getConvType(), null);
                    }
                    needTrack = true;
                    break;

                case "23":
                    if (model != null && model.extra != null && !TextUtils.isEmpty(model.extra.content)) {
                        // Card "23" sends the extra content as a local control message in this
                        // conversation and, when an id is present, adds that id to the privacy
                        // blacklist; the two steps are checked separately, so either may run
                        // alone.
                        ImMsgManager.getInstance().sendLocalCtrlMsg(model.extra.content, chatMsgEntity.getConvId() + "", chatMsgEntity.getConvType());
                    }

                    if (model != null && model.extra != null && !TextUtils.isEmpty(model.extra.id)) {
                        addToPrivacyBlackList(model.extra.id);
                    }
                    needTrack = true;
                    break;

                case "3":
                    // Card "3" opens the link only for the "jump" action type, yet is tracked
                    // either way.
                    if (model != null && TextUtils.equals(model.actionType, "jump") && model.extra != null) {
                        ImOpenApiProxy.openUrlWithExtra(context, model.extra.link, "", "", "");
                    }
                    needTrack = true;
                    break;

                case "39":
                case "53":
                    // Cards "39" and "53" branch on actionType. Each matched branch ends with its
                    // own break, so the trailing break is reached only when no action matched,
                    // leaving needTrack false.
                    if (model != null) {
                        String actionType = model.actionType;
                        if (TextUtils.equals("saveImg", actionType) && model.extra != null && !TextUtils.isEmpty(model.extra.imgUrl)) {
                            if (context instanceof GZDealerImChatActivity) {
                                // saveImg goes through saveImageToAlbum only when the chat
                                // activity is the context; needTrack is set regardless of the
                                // context type.
                                saveImageToAlbum(model.extra.imgUrl, (GZDealerImChatActivity)context);
                            }
                            needTrack = true;
                            break;
                        } else if (TextUtils.equals("copyPhoneNum", actionType) && model.extra != null && !TextUtils
                                .isEmpty(model.extra.phoneNum)) {
                            // Without clipboard permission the method returns at once, so neither
                            // the copy nor any tracking happens.
                            if (!Common.getService(ICopyPasswordService.class).hasClipboardPermission()) {
                                ToastUtil.show("请去设置中允许访问剪切板");
                                return;
                            }
                            // The phone number is copied as plain text and startWeChatActivity is
                            // launched; this branch reports its own event with a fixed event id
                            // and leaves needTrack false.
                            ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                            Log.d("ClipboardManager", "DealerListener get ClipboardManager");
                            ClipData clip = ClipData.newPlainText("Label", model.extra.phoneNum);
                            clipboard.setPrimaryClip(clip);
                            if (context instanceof Activity) {
                                startWeChatActivity((Activity)context);
                            }

                            Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                                    .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                                    .setEventId("901577075867")
                                    .put("tk_p_mti", model.extra.tk_p_mti)
                                    .put("tk_p_mti_params", model.extra.tk_p_mti_params)
                                    .getParams());
                            break;
                        } else if (TextUtils.equals("jump", actionType) && model.extra != null && !TextUtils.isEmpty(model.extra.link)) {
                            if (context instanceof GZDealerImChatActivity) {
                                // jump here uses openUrl rather than openUrlWithExtra, and only
                                // inside the chat activity.
                                ImOpenApiProxy.openUrl(context, model.extra.link, "", "");
                            }
                            needTrack = true;
                            break;
                        }
                    }
                    break;
                case "55":
                    // Card "55" defers to handleSaveImgAction, which shows a dialog instead of
                    // saving directly, and reports no tracking.
                    handleSaveImgAction(context, model);
                    break;
                default:
                    // Unlisted card ids still act when the action is a "jump" with a link, and
                    // then use the generic tracking.
                    if (model != null && TextUtils.equals("jump", model.actionType) && model.extra != null && !TextUtils.isEmpty(model.extra.link)) {
                        if (context instanceof GZDealerImChatActivity) {
                            ImOpenApiProxy.openUrl(context, model.extra.link, "", "");
                        }
                        needTrack = true;
                    }
                    break;
            }
            if (needTrack) {
                // A missing action or extra yields empty tk values; the business data is decoded
                // again because trackTkMtiClick reads ext.trackingData from the decoded JSON.
                String tkPMti = (model != null && model.extra != null) ? model.extra.tk_p_mti : "";
                String tkMtiParams = (model != null && model.extra != null) ? model.extra.tk_p_mti_params : "";
                String decode = URLDecoder.decode(businessData, "UTF-8");
                trackTkMtiClick(decode, tkPMti, tkMtiParams);
            }
        } catch (Exception e1) {
            // Any exception from decoding, parsing or dispatch is only printed; the tap then has
            // no further effect.
            e1.printStackTrace();
        }
    }

    /**
     * 点击app全局系统提示
     */
    @Override
    public void onContrlMsgClick(Context context, String contrlCode, String link, ChatMsgEntity chatMsgEntity, String extra) {
        // Opens the link of a tapped system control message; contrlCode, the message and extra
        // play no part, and an empty link does nothing.
        if (!TextUtils.isEmpty(link)) {
            ImOpenApiProxy.openUrlWithExtra(context, link, "", "", "");
        }
    }

    /**
     * 点击markdown链接
     */
    @Override
    public void onMarkdownUrlClick(Context context, String url, String title, GroupEntity groupEntity, ChatMsgEntity chatEntity, String extra) {
    }

    /**
     * 消息发送失败
     */
    @Override
    public void onMsgSendFail(Context context, ChatMsgEntity chatEntity, int code, String msg) {
    }

    /**
     * 成功发送消息
     */
    @Override
    public void onMsgSendSuccess(Context context, ChatMsgEntity chatEntity, String extra) {
        // Works on the activity in front as reported by Common rather than the passed context, so
        // nothing happens when another screen is current. The shortcut row is refreshed before the
        // activity is told that the user's message went out.
        if (Common.getInstance().getCurrentActivity() instanceof GZDealerImChatActivity) {
            GZDealerImChatActivity activity = (GZDealerImChatActivity)Common.getInstance().getCurrentActivity();
            activity.refreshCustomShortcutDisplay();

            activity.userSendMessageSuccess();
        }
    }

    @Override
    public void onAnswerCardClick(Context context, String img, GroupEntity groupEntity, ChatMsgEntity chatEntity, String msg, String extra) {
        // This and the next two card handlers only write a debug log.
        LogHelper.withTag(TAG).d("onAnswerCardClick");
    }

    @Override
    public void onCardClickSendMsg(Context context, String img, GroupEntity groupEntity, ChatMsgEntity chatEntity, String msg) {
        LogHelper.withTag(TAG).d("onCardClickSendMsg");
    }

    @Override
    public void onCardClickSendReq(Context context, String img, GroupEntity groupEntity, ChatMsgEntity chatEntity, String msg) {
        LogHelper.withTag(TAG).d("onCardClickSendReq");
    }

    /* 点赞 */
    @Override
    public void onGoodClick(Context context, ChatMsgEntity chatEntity, String source) {
        // Reports a like as the card fabulous event with fabulous_type "1", card_type taken from
        // the message type, and the content trimmed to start at its first paragraph tag. The map's
        // keys do not overlap the fixed keys, so putAll only adds sender, chat_book_id, card_type
        // and userid.
        HashMap<String, String> map = new HashMap<>();
        if (chatEntity != null) {
            map.put("sender", chatEntity.getFromDomain());
            map.put("chat_book_id", chatEntity.getConvId() + "");
            map.put("card_type", chatEntity.getMsgType() + "");
        }

        if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
            map.put("userid", ImAccountManager.getInstance().imUid);
        }

        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "card", "fabulous", ""))
                .put("fabulous_type", "1")
                .put("fabulous_content", trimBeforeParagraph(chatEntity.getContent()))
                .putAll(map)
                .getParams());
    }

    /* 差评 */
    @Override
    public void onBadClick(Context context, ChatMsgEntity chatEntity, String businessData) {
        // Mirrors onGoodClick with fabulous_type "0" and a fixed card_type of "541" in place of
        // the message type; both send the same fabulous mti, so fabulous_type is what tells the
        // two apart.
        HashMap<String, String> map = new HashMap<>();
        if (chatEntity != null) {
            map.put("sender", chatEntity.getFromDomain());
            map.put("chat_book_id", chatEntity.getConvId() + "");
        }

        if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
            map.put("userid", ImAccountManager.getInstance().imUid);
        }

        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "card", "fabulous", ""))
                .put("card_type", "541")
                .put("fabulous_type", "0")
                .put("fabulous_content", trimBeforeParagraph(chatEntity.getContent()))
                .putAll(map)
                .getParams());

    }

    /*添加到隐私黑名单*/
    public void addToPrivacyBlackList(String id) {
        // Starts the blacklist request for the given id; the result LiveData has no observer here,
        // so success or failure is not acted on.
        RepositoryAddPrivacyBlackList repository = new RepositoryAddPrivacyBlackList();
        MutableLiveData<Resource<ModelNoData>> result = new MutableLiveData<>();
        repository.addToBlackList(result, id);
    }

    /**
     * 富文本点击事件
     */
    @Override
    public void onRichContentMsgClick(Context context, int linkType, String link, String key, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity,
                                      String extra) {

        // 不可点击类型
        if (linkType == 0) {
            return;
        }

        // Every link type past 0 requires the chat activity as context, including the phone type.
        // Types are handled in order: 1 opens a hyperlink with tracking, 2 dials, 3 runs an action
        // described in the key JSON, and any other value is ignored.
        if (!(context instanceof GZDealerImChatActivity)) {
            return;
        }

        // 超链接
        if (linkType == 1) {
            if (groupEntity != null) {
                // Hyperlink tracking merges the message's extra JSON with click_name set to the
                // tapped key; chatMsgEntity must be non-null here, and the group check gates only
                // the tracking, not the opening below.
                HashMap<String, String> params = buildTrackParamsFromJson(chatMsgEntity, chatMsgEntity.getExtra());
                params.put("click_name", key);

                Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "hyperlinks", "clk", ""))
                        .put("anls_info", params.toString())
                        .getParams());
            }

            if (!TextUtils.isEmpty(link)) {
                // The same hyperlinks mti is passed as the last argument when the link opens.
                ImOpenApiProxy.openUrlWithExtra(context, link, "", "", MtiTrackCarExchangeConfig.buildPageMti("IMchat", "hyperlinks", "clk", ""));
            }

            return;
        }

        // 拨打电话
        if (linkType == 2) {
            // A bare number gets the tel: scheme added, so "12345" becomes "tel:12345";
            // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than
            // placing the call. link must be non-null here.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (!link.startsWith("tel:")) {
                link = "tel:" + link;
            }
            intent.setData(Uri.parse(link));
            context.startActivity(intent);
            return;
        }

        if (linkType != 3) {
            return;
        }
        // For type 3, key holds a JSON object mapping each link name to an action JSON string:
        // with key {"a":"{\"type\":\"openDialog\"}"} and link "a", the entry for "a" is parsed
        // into a ContentMsgActionModel. A key that fails to parse, an empty link or a link with no
        // entry ends the click.
        HashMap<String, String> stringHashMap = null;
        try {
            stringHashMap = JSON.parseObject(key, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (stringHashMap == null) {
            LogHelper.error("map is null,return;");
            return;
        }

        if (TextUtils.isEmpty(link) || stringHashMap.get(link) == null) {
            return;
        }

        // The action's type decides the rest; a type matching none of the checks below falls
        // through and does nothing.
        ContentMsgActionModel model = JSON.parseObject(stringHashMap.get(link), ContentMsgActionModel.class);
        if (model == null) {
            return;
        }

        String payLoadString = "";

        // sendDistribute and sendComplain build the same payload {"type":..., "data":id} for
        // transToLabor; without a payload, transToLabor still runs with an empty string.
        if ("sendDistribute".equals(model.type)) {
            if (model.payload != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", model.payload.type);
                    jsonObject.put("data", model.payload.id);
                    payLoadString = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ((GZDealerImChatActivity)context).transToLabor(payLoadString);
            return;
        }

        // 发送消息
        if ("sendMessage".equals(model.type)) {
            // The text goes into the conversation of the tapped message; an empty payload content
            // skips sending, but the guess event below is still reported when the group is known.
            if (model.payload != null && !TextUtils.isEmpty(model.payload.content)) {
                ImMsgManager.getInstance().sendTextMsg(model.payload.content, chatMsgEntity.getConvId(), chatMsgEntity.getConvType(), null);
            }

            if (groupEntity != null) {
                // A missing payload is tracked with an empty click name.
                String clickName = model.payload != null ? model.payload.content : "";
                HashMap<String, String> params = buildTrackParamsFromJson(chatMsgEntity, chatMsgEntity.getExtra());
                params.put("click_name", clickName);

                Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "word", "guess", ""))
                        .put("anls_info", params.toString())
                        .getParams());
            }

            return;
        }

        if ("sendComplain".equals(model.type)) {
            if (model.payload != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", model.payload.type);
                    jsonObject.put("data", model.payload.id);

                    payLoadString = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            ((GZDealerImChatActivity)context).transToLabor(payLoadString);
            return;
        }

        if ("openDialog".equals(model.type)) {
            // Only the "card-list" dialog name is handled; any other name, or a missing group,
            // returns silently.
            if (groupEntity != null && model.payload != null && TextUtils.equals(model.payload.dialogName, "card-list")) {
                openCardListDialog(context, groupEntity.getGroupId());
            }
            return;
        }

        // collectCar needs a non-empty clueId; it calls addCarCollect on the chat activity and,
        // with a known group, reports a collect event through TrackingHelper carrying the car,
        // user and chat ids.
        if ("collectCar".equals(model.type) && model.payload != null && !TextUtils.isEmpty(model.payload.clueId)) {
            //收藏车
            ((GZDealerImChatActivity)context).addCarCollect(model.payload.clueId);

            String imId = ImAccountManager.getInstance().imUid;
            if (groupEntity != null) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "chat", "collect", ""))
                        .put("carid", model.payload.clueId)
                        .put("userid", imId)
                        .put("chat_book_id", String.valueOf(groupEntity.getGroupId()))
                        .getParams());
            }
        }
    }

    @Override
    public void onRecommendSwitchClick(Context context, String img, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String msg) {
        // Reports a card change event and nothing else; both group and message are required.
        if (groupEntity == null || chatMsgEntity == null) {
            return;
        }
        String content = chatMsgEntity.getContent();
        HashMap<String, String> params = buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + "");
        trackCardEvent(params, "card", "change", "");
    }

    @Override
    public void onIntentionClicked(Context context, GroupEntity groupEntity, String extra) {
        // This and the next two button handlers only write a debug log.
        LogHelper.withTag(TAG).d("onIntentionClicked");
    }

    @Override
    public void on1V1Clicked(Context context, GroupEntity groupEntity, String extra) {
        LogHelper.withTag(TAG).d("on1V1Clicked");
    }

    @Override
    public void onAppointmentLookCarClicked(Context context, GroupEntity groupEntity, String extra) {
        LogHelper.withTag(TAG).d("onAppointmentLookCarClicked");
    }

    @Override
    public void onShowChatPanel(Context context, GroupEntity groupEntity, String extra) {
        // Opening the panel sends two reports built from the same map: a bottom clk activation
        // through trackCardEvent and a plus_popup stats report through TrackingHelper.reportStats,
        // which names the page by the fully qualified class name rather than the simple name used
        // elsewhere. groupEntity must be non-null, as its id is read straight away.
        HashMap<String, String> params = buildTrackParams(null, groupEntity.getGroupId() + "");
        trackCardEvent(params, "bottom", "clk", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "plus_popup", "", ""))
                .put("anls_info", params.toString())
                .getParams());
    }

    @Override
    public void onSwitchText() {
        // Switching the input to text and to voice both report send_mesg under bottom, told apart
        // only by click_type; these go through trackActivate, while the recording events below use
        // trackClick.
        String mti = MtiTrackCarExchangeConfig.buildPageMti("IMchat", "bottom", "send_mesg", "");
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .put("userid", ImAccountManager.getInstance().imUid)
                .put("click_type", "文字")
                .setMti(mti)
                .getParams());
    }

    @Override
    public void onSwitchVoice() {
        String mti = MtiTrackCarExchangeConfig.buildPageMti("IMchat", "bottom", "send_mesg", "");
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .put("userid", ImAccountManager.getInstance().imUid)
                .put("click_type", "语音")
                .setMti(mti)
                .getParams());
    }

    @Override
    public void onVoiceBtnClick() {
        // The three recording events share page info and userid and differ only in the last mti
        // part under toast: sending, withdraw and tips.
        String mti = MtiTrackCarExchangeConfig.buildPageMti("IMchat", "toast", "sending", "");
        Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .put("userid", ImAccountManager.getInstance().imUid)
                .setMti(mti)
                .getParams());
    }

    @Override
    public void onVoiceCancel() {
        String mti = MtiTrackCarExchangeConfig.buildPageMti("IMchat", "toast", "withdraw", "");
        Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .put("userid", ImAccountManager.getInstance().imUid)
                .setMti(mti)
                .getParams());
    }

    @Override
    public void onVoiceShort() {
        String mti = MtiTrackCarExchangeConfig.buildPageMti("IMchat", "toast", "tips", "");
        Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", GZDealerImChatActivity.class.getSimpleName())
                .put("userid", ImAccountManager.getInstance().imUid)
                .setMti(mti)
                .getParams());
    }

    @Override
    public void onVoiceSend() {

    }

    /**
     * 快捷入口点击事件
     */
    @Override
    public void onShortcutClicked(Context context, LabelsEntity.Label label, GroupEntity groupEntity, String extra) {
        // Only the ImAccountManager.TRANSFER_TO_LABOR label does anything, and only from the chat
        // activity, where transToLabor gets the payload {"type":1,"data":""}. The business data
        // model must still parse, otherwise the tap is dropped before the label is checked.
        LogHelper.withTag(TAG).d("onShortcutClicked");
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        if (label == null) {
            return;
        }

        if (groupEntity == null) {
            return;
        }

        final BusinessDataModel businessDataModel = parseBusinessDataModel(groupEntity, extra);
        if (businessDataModel == null) {
            return;
        }

        if (context instanceof GZDealerImChatActivity) {
            if (ImAccountManager.TRANSFER_TO_LABOR.equals(label.getLabelKey())) {
                LogHelper.withTag(TAG).d("ImAccountManager.TRANSFER_TO_LABOR clicked");
                GZDealerImChatActivity activity = (GZDealerImChatActivity)context;
                String payLoadString = "";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 1);
                    jsonObject.put("data", "");
                    payLoadString = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                activity.transToLabor(payLoadString);
            }
        }
    }

    /**
     * 点击用户头像事件
     */
    @Override
    public void onUserAvatarClick(Context context, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String extra) {
        // Finds the group member whose member id, as a string, equals the message's sender id,
        // then passes that member's business uid and domain to the activity's init-info manager
        // and tracks a headimg event with serviceid. Only the first match is used; no match or an
        // empty member set does nothing. Works on Common's current activity rather than the passed
        // context and needs both message and group to be non-null.
        Log.i(TAG, "onUserAvatarClick groupentity");
        if (Common.getInstance().getCurrentActivity() instanceof GZDealerImChatActivity) {
            GZDealerImChatActivity activity = (GZDealerImChatActivity)Common.getInstance().getCurrentActivity();
            String fromId = chatMsgEntity.getFrom();
            Set<GroupMemberEntity> memberSet = groupEntity.getAllGroupMemberEntities();
            if (EmptyUtil.isEmpty(memberSet)) {
                return;
            }
            for (GroupMemberEntity member : memberSet) {
                if (TextUtils.equals(member.getMemberId() + "", fromId)) {
                    String businessserviceId = member.getBusinessUid();
                    activity.getGzImInitInfoManager().handleAvatarClick(businessserviceId, member.getDomain());

                    HashMap<String, String> params = buildTrackParams(chatMsgEntity, groupEntity.getGroupId() + "");
                    params.put("serviceid", businessserviceId);
                    trackCardEvent(params, "headimg", "", "");
                    break;
                }
            }
        }
    }
}
