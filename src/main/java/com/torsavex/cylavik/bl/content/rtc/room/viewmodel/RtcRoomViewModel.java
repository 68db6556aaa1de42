/*
 * Sends the network requests behind a live room screen, with one repository per request kind and
 * one LiveData per answer. Each request method builds a string map from its arguments and from
 * shared services: LiveWatchService's clue id goes in as "extra", ImManagerService's room id as
 * "imUid", RtcRoomManager's live info supplies the call clue id, and MicTrackManager supplies the
 * mic id. The map and the matching LiveData are then passed to the repository, and the observe
 * methods let the UI attach to that LiveData. Two loaders parse bottom button JSON from the app
 * assets with fastjson, and preloadBottomButtonIcons prefetches the icons those parsed models
 * name. Voice info requests are throttled by a timestamp kept across calls.
 */
package com.torsavex.cylavik.bl.content.rtc.room.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.RepositoryAddReduceRemind;
import com.torsavex.cylavik.bl.content.rtc.RepositoryApplyMic;
import com.torsavex.cylavik.bl.content.rtc.RepositoryCheckCarProcess;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetCarCardInfo;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetCheckOptions;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetGiftInfo;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetLiveConfig;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetQuestionList;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetRoomOptions;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetSlideInfo;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetThumbUp;
import com.torsavex.cylavik.bl.content.rtc.RepositoryGetVoiceInfo;
import com.torsavex.cylavik.bl.content.rtc.RepositoryPostCallExpert;
import com.torsavex.cylavik.bl.content.rtc.RepositoryPostExitRoomInfo;
import com.torsavex.cylavik.bl.content.rtc.RepositoryPostSubmitAction;
import com.torsavex.cylavik.bl.content.rtc.RepositoryQuerySaleWXPicture;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarItemModel;
import com.torsavex.cylavik.bl.content.rtc.config.RtcConfigModel;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel;
import com.torsavex.cylavik.bl.content.rtc.model.ExitInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.GiftInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcApplyVoiceModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmPopModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionConfigModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcSlideInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.MicTrackManager;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveInfoModel;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;

import dagger.android.AndroidInjector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcRoomViewModel extends BaseViewModel {
    private MutableLiveData<Resource<Model<RtcConfigModel>>> liveConfigData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<RtcSlideInfoModel>>> slideInfoData = new MutableLiveData<>();
    private MutableLiveData<Resource<ModelNoData>> remindData = new MutableLiveData<>();
    private MutableLiveData<Resource<ModelNoData>> thumbUpData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<RtcCarItemModel>>> carCardData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<FeedBackModel>>> questionListData = new MutableLiveData<>();
    /**
     * Both option requests answer with the same model type, but room options and check options
     * arrive on separate LiveData, so observers of one never see the other.
     */
    private MutableLiveData<Resource<Model<RtcOptionConfigModel>>> roomOptionsData = new MutableLiveData<>();
    /**
     * Answers from submitRoomAction, submitRoomActionDetail and submitExitAction all land here, so
     * a single observer receives every action answer.
     */
    private MutableLiveData<Resource<Model<RtcConfirmPopModel>>> confirmPopData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<RtcOptionConfigModel>>> checkOptionsData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<CheckCarProgressModel>>> checkProgressData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<GiftInfoModel>>> giftInfoData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<LiveVoiceInfoModel>>> voiceInfoData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<RtcApplyVoiceModel>>> applyMicData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<ExitInfoModel>>> exitRoomData = new MutableLiveData<>();
    private MutableLiveData<Resource<ModelNoData>> callExpertData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<AuthorVoiceInfoModel>>> saleWxPictureData = new MutableLiveData<>();
    private RepositoryGetLiveConfig liveConfigRepository = new RepositoryGetLiveConfig();
    private RepositoryGetSlideInfo slideInfoRepository = new RepositoryGetSlideInfo();
    private RepositoryAddReduceRemind remindRepository = new RepositoryAddReduceRemind();
    private RepositoryGetThumbUp thumbUpRepository = new RepositoryGetThumbUp();
    private RepositoryGetCarCardInfo carCardRepository =
        new RepositoryGetCarCardInfo();
    private RepositoryGetQuestionList questionListRepository = new RepositoryGetQuestionList();
    private RepositoryGetRoomOptions roomOptionsRepository = new RepositoryGetRoomOptions();
    private RepositoryPostSubmitAction submitActionRepository = new RepositoryPostSubmitAction();
    private RepositoryGetCheckOptions checkOptionsRepository = new RepositoryGetCheckOptions();
    private RepositoryCheckCarProcess checkProgressRepository = new RepositoryCheckCarProcess();
    private RepositoryGetVoiceInfo voiceInfoRepository = new RepositoryGetVoiceInfo();
    private RepositoryGetGiftInfo giftInfoRepository = new RepositoryGetGiftInfo();
    private RepositoryApplyMic applyMicRepository = new RepositoryApplyMic();
    private RepositoryPostExitRoomInfo exitRoomRepository = new RepositoryPostExitRoomInfo();
    private RepositoryPostCallExpert callExpertRepository = new RepositoryPostCallExpert();
    private RepositoryQuerySaleWXPicture saleWxPictureRepository = new RepositoryQuerySaleWXPicture();
    /**
     * Within this class only submitExitAction writes this flag; readers of the confirm pop answer
     * can check it to see whether the last submit came from an exit.
     */
    public boolean isExitRequest;
    /**
     * Wall-clock milliseconds when the last voice info request was sent; it stays 0 until the
     * first request goes out.
     */
    private long lastVoiceRequestTime;

    public RtcRoomViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * 请求直播间基础配置
     */
    public void requestLiveConfig(String roomId) {
        Common.getInstance();
        String extra = Common.getService(LiveWatchService.class).getClueId();
        // The live info can be null before the room has been set up; clueId then falls back to ""
        // and callClueId is left out of the map.
        LiveInfoModel liveInfo = RtcRoomManager.getInstance().getLiveInfo();
        String clueId;
        if (liveInfo != null) {
            clueId = liveInfo.clueId;
        } else {
            clueId = "";
        }
        Map<String, String> params = new HashMap<>();
        // pageTag is always sent; every other key is added only when its value is non-empty. For
        // example, with an empty roomId and no live info, the map holds pageTag plus extra if one
        // is set.
        params.put("pageTag", "liveroom");
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId);
        }
        if (!TextUtils.isEmpty(clueId)) {
            params.put("callClueId", clueId);
        }
        liveConfigRepository.requestLiveConfig(liveConfigData, params);
    }

    /**
     * 请求直播底部TAB信息
     */
    public void requestSlideInfo(String roomId) {
        Common.getInstance();
        // imUid comes from the IM service's room id. None of the three values is checked, so null
        // or empty strings reach the repository as they are.
        String imUid = Common.getService(ImManagerService.class).getRoomId();
        Common.getInstance();
        String clueId = Common.getService(LiveWatchService.class).getClueId();
        slideInfoRepository.requestSlideInfo(slideInfoData, imUid, roomId, clueId);
    }

    /*
     * 获取麦上消息
     */
    public void requestVoiceInfo(String roomId) {
        // Without a roomId nothing is built or sent, and the throttle timestamp is left untouched.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        Common.getInstance();
        String extra = Common.getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        // 当距离上次请求超过两秒时，才请求麦上消息
        long currentTimeMillis = System.currentTimeMillis();
        // The request is sent only when more than 2000 ms have passed since the last send.
        // Example: last send at 10000; a call at 11500 is skipped (difference 1500), and a call at
        // 12001 is sent. The params map is still built for skipped calls and then dropped.
        if (currentTimeMillis - lastVoiceRequestTime > 2000 || lastVoiceRequestTime == 0) {
            voiceInfoRepository.requestVoiceInfo(voiceInfoData, params);
            // Skipped calls do not move the timestamp, so a steady stream of calls sends at most
            // one request per 2000 ms window.
            lastVoiceRequestTime = System.currentTimeMillis();
        }
    }

    /**
     * Under LiveData rules, a newly attached observer immediately gets the latest voice answer, if
     * there is one.
     */
    public void observeVoiceInfo(LifecycleOwner lifecycleOwner, Observer<Resource<Model<LiveVoiceInfoModel>>>
        observer) {
        voiceInfoData.observe(lifecycleOwner, observer);
    }

    public void requestCarCard(String roomId, String storeId) {
        Common.getInstance();
        String extra = Common.getService(LiveWatchService.class).getClueId();
        // extra is passed positionally and may be null; this repository takes separate arguments
        // rather than a map.
        carCardRepository.requestCarCardInfo(carCardData, roomId, storeId, extra);
    }

    public void observeCarCard(LifecycleOwner lifecycleOwner, Observer<Resource<Model<RtcCarItemModel>>> observer) {
        carCardData.observe(lifecycleOwner, observer);
    }

    public void requestCheckCarProgress(String roomId, String storeId) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("roomId", roomId);
        mParams.put("imUid", Common.getService(ImManagerService.class).getRoomId());
        mParams.put("storeId", storeId);
        // Null roomId, imUid or storeId values are passed through CollectionUtil.removeNullValues
        // before the request is made.
        CollectionUtil.removeNullValues(mParams);
        checkProgressRepository.requestCheckCarProcess(checkProgressData, mParams);
    }

    public void observeCheckProgress(LifecycleOwner lifecycleOwner, Observer<Resource<Model<CheckCarProgressModel>>>
        observer) {
        checkProgressData.observe(lifecycleOwner, observer);
    }

    /**
     * Reads the asset check_room_bottom_btns.json synchronously on the calling thread and parses
     * it into an option model. It returns null when the context is null, when reading throws, or
     * when the file is empty.
     */
    public RtcOptionConfigModel loadCheckRoomBottomButtons(Context context) {
        if (context == null) {
            return null;
        }
        String content = null;
        try {
            InputStream inputStream = context.getAssets().open("check_room_bottom_btns.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream,
                "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);

            String line;
            StringBuilder builder = new StringBuilder();
            // readLine strips line breaks, so the lines are joined with nothing between them. This
            // keeps the JSON valid as long as its breaks fall between tokens.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            inputStreamReader.close();
            reader.close();
            content = builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // This parse is not wrapped in a try, so a fastjson error on malformed content reaches the
        // caller.
        return JSON.parseObject(content, RtcOptionConfigModel.class);
    }

    public void requestCheckOptions(String clueId, String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Map<String, String> mParams = new HashMap<>();
        // A clueId of "0" is handled like an empty one. For example, clueId "0" with roomId "r1"
        // sends just roomId, plus extra if it is set.
        if (!TextUtils.isEmpty(clueId) && !"0".equals(clueId)) {
            mParams.put("clueId", clueId);
        }
        mParams.put("roomId", roomId);

        Common.getInstance();
        String extra = Common.getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            mParams.put("extra", extra);
        }

        checkOptionsRepository.requestCheckOptions(checkOptionsData, mParams);
    }

    public void observeCheckOptions(LifecycleOwner lifecycleOwner, Observer<Resource<Model<RtcOptionConfigModel>>>
        observer) {
        checkOptionsData.observe(lifecycleOwner, observer);
    }

    /**
     * Every key is optional and empty values are left out. The request is sent even when the map
     * ends up empty.
     */
    public void requestCallExpert(String roomId, String storeId, String clueId) {
        Map<String, String> mParams = new HashMap<>();
        if (!TextUtils.isEmpty(roomId)) {
            mParams.put("roomId", roomId);
        }

        if (!TextUtils.isEmpty(storeId)) {
            mParams.put("storeId", storeId);
        }

        if (!TextUtils.isEmpty(clueId)) {
            mParams.put("clueId", clueId);
        }

        Common.getInstance();
        String imUid = Common.getService(ImManagerService.class).getRoomId();
        if (!TextUtils.isEmpty(imUid)) {
            mParams.put("imUid", imUid);
        }

        Common.getInstance();
        String extra = Common.getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            mParams.put("extra", extra);
        }

        callExpertRepository.requestCallExpert(callExpertData, mParams);
    }

    public void observeCallExpert(LifecycleOwner lifecycleOwner, Observer<Resource<ModelNoData>>
        observer) {
        callExpertData.observe(lifecycleOwner, observer);
    }

    public void requestQuestionList(String code) {
        // code is forwarded unchecked, even when it is null or empty.
        questionListRepository.requestQuestionList(questionListData, code);
    }

    public void observeQuestionList(LifecycleOwner lifecycleOwner, Observer<Resource<Model<FeedBackModel>>>
        observer) {
        questionListData.observe(lifecycleOwner, observer);
    }

    /**
     * Unlike requestCallExpert, this request carries no extra and no imUid; only non-empty ids are
     * added.
     */
    public void requestGiftInfo(String roomId, String storeId, String clueId) {
        Map<String, String> mParams = new HashMap<>();
        if (!TextUtils.isEmpty(roomId)) {
            mParams.put("roomId", roomId);
        }

        if (!TextUtils.isEmpty(storeId)) {
            mParams.put("storeId", storeId);
        }

        if (!TextUtils.isEmpty(clueId)) {
            mParams.put("clueId", clueId);
        }
        giftInfoRepository.requestGiftInfo(giftInfoData, mParams);
    }

    public void observeGiftInfo(LifecycleOwner lifecycleOwner, Observer<Resource<Model<GiftInfoModel>>>
        observer) {
        giftInfoData.observe(lifecycleOwner, observer);
    }

    /**
     * Follows the same read, join and parse steps and the same null returns as
     * loadCheckRoomBottomButtons, but reads rtc_room_bottom_btns.json.
     */
    public RtcOptionConfigModel loadRtcRoomBottomButtons(Context context) {
        if (context == null) {
            return null;
        }
        String content = null;
        try {
            InputStream inputStream = context.getAssets().open("rtc_room_bottom_btns.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream,
                "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);

            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            inputStreamReader.close();
            reader.close();
            content = builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return JSON.parseObject(content, RtcOptionConfigModel.class);
    }

    public void requestRoomOptions(String clueId, String roomId) {
        // Applies the same roomId requirement and the same "0" clueId rule as requestCheckOptions,
        // but uses its own repository and LiveData.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Map<String, String> mParams = new HashMap<>();
        if (!TextUtils.isEmpty(clueId) && !"0".equals(clueId)) {
            mParams.put("clueId", clueId);
        }
        mParams.put("roomId", roomId);

        Common.getInstance();
        String extra = Common.getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            mParams.put("extra", extra);
        }
        roomOptionsRepository.requestRoomOptions(roomOptionsData, mParams);
    }

    public void observeRoomOptions(LifecycleOwner lifecycleOwner, Observer<Resource<Model<RtcOptionConfigModel>>>
        observer) {
        roomOptionsData.observe(lifecycleOwner, observer);
    }

    public void submitRoomAction(String storeId, String roomId, String action, String questionId, String answerIds) {
        // Passes an empty answerContent, which submitRoomActionDetail then leaves out of the map.
        submitRoomActionDetail(storeId, roomId, action, questionId, answerIds, "");
    }

    public void submitRoomActionDetail(
        String storeId,
        String roomId,
        String action,
        String questionId,
        String answerIds,
        String answerContent) {
        Map<String, String> mParams = new HashMap<>();
        // storeId, roomId and imUid are put even when they are null or empty, and this method does
        // not strip nulls. The other keys are added only when non-empty.
        mParams.put("storeId", storeId);
        mParams.put("roomId", roomId);
        if (!TextUtils.isEmpty(action)) {
            mParams.put("action", action);
        }
        Common.getInstance();
        mParams.put("imUid", Common.getService(ImManagerService.class).getRoomId());
        if (!TextUtils.isEmpty(questionId)) {
            mParams.put("questionId", questionId);
        }

        if (!TextUtils.isEmpty(answerIds)) {
            mParams.put("answerIds", answerIds);
        }

        if (!TextUtils.isEmpty(answerContent)) {
            mParams.put("answerContent", answerContent);
        }

        submitActionRepository.requestSubmitAction(confirmPopData, mParams);
    }

    public void observeConfirmPop(LifecycleOwner lifecycleOwner, Observer<Resource<Model<RtcConfirmPopModel>>>
        observer) {
        confirmPopData.observe(lifecycleOwner, observer);
    }

    public void submitExitAction(String storeId, String roomId, String action, boolean isExitRequest) {
        // The flag is set before the request, so it is already in place by the time the answer
        // reaches confirmPopData. questionId and answerIds are passed empty and are therefore left
        // out.
        this.isExitRequest = isExitRequest;
        submitRoomAction(storeId, roomId, action, "", "");
    }

    public void requestExitRoom(String roomId, String clueId, int reportExitType) {
        HashMap<String, String> mParams = new HashMap<>();
        if (!TextUtils.isEmpty(clueId)) {
            mParams.put("clueId", clueId);
        }
        mParams.put("roomId", roomId);
        // roomId is put without a check. The int exit type is sent as its decimal string, so 2
        // becomes "2".
        mParams.put("exitType", String.valueOf(reportExitType));

        Common.getInstance();
        String extra = Common.getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            mParams.put("extra", extra);
        }

        Common.getInstance();
        mParams.put("imUid", Common.getService(ImManagerService.class).getRoomId());

        exitRoomRepository.requestExitRoomInfo(exitRoomData, mParams);
    }

    public void observeExitRoom(LifecycleOwner lifecycleOwner, Observer<Resource<Model<ExitInfoModel>>> observer) {
        exitRoomData.observe(lifecycleOwner, observer);
    }

    /**
     * All three keys are optional, and empty values are left out.
     */
    public void requestSaleWxPicture(String sceneId, String clientImUid, String saleImUid) {
        Map<String, String> param = new HashMap<String, String>();
        if (!TextUtils.isEmpty(sceneId)) {
            param.put("sceneId", sceneId);
        }
        if (!TextUtils.isEmpty(clientImUid)) {
            param.put("clientImUid", clientImUid);
        }
        if (!TextUtils.isEmpty(saleImUid)) {
            param.put("saleImUid", saleImUid);
        }
        saleWxPictureRepository.requestSaleWXPicture(saleWxPictureData, param);
    }

    public void observeSaleWxPicture(
        LifecycleOwner owner,
        Observer<Resource<Model<AuthorVoiceInfoModel>>> observer) {
        saleWxPictureData.observe(owner, observer);
    }

    public void applyMic(String roomId, String clueId) {
        // roomId is required; clueId and extra are added only when non-empty.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("roomId", roomId);
        Common.getInstance();
        String extra = Common.getService(LiveWatchService.class).getClueId();
        if (!TextUtils.isEmpty(extra)) {
            param.put("extra", extra);
        }
        if (!TextUtils.isEmpty(clueId)) {
            param.put("clueId", clueId);
        }
        // phaseStatus is always the fixed string "1".
        param.put("phaseStatus", "1");
        Common.getInstance();
        param.put("imUid", Common.getService(ImManagerService.class).getRoomId());
        // micId is read from the shared MicTrackManager at call time; this value and imUid are put
        // without an empty check.
        param.put("micId", MicTrackManager.getInstance().getMicId());
        applyMicRepository.requestApplyMic(applyMicData, param);
    }

    public void observeApplyMic(LifecycleOwner owner, Observer<Resource<Model<RtcApplyVoiceModel>>> observer) {
        applyMicData.observe(owner, observer);
    }

    public void observeLiveConfig(LifecycleOwner owner, Observer<Resource<Model<RtcConfigModel>>> observer) {
        liveConfigData.observe(owner, observer);
    }

    public void observeSlideInfo(LifecycleOwner owner, Observer<Resource<Model<RtcSlideInfoModel>>> observer) {
        slideInfoData.observe(owner, observer);
    }

    /**
     * 预加载底部操作按钮json的icon
     */
    public void preloadBottomButtonIcons(RtcOptionConfigModel jsonModel) {
        // Skips a null model, an empty button list and null items. For each remaining item it
        // prefetches imgUrl and, when clickIconModel is present, that model's imgUrl as well.
        if (jsonModel == null) {
            return;
        }
        List<RtcOptionItemModel> list = jsonModel.bottomBtnList;
        if (EmptyUtil.isEmpty(list)) {
            return;
        }
        for (RtcOptionItemModel itemModel : list) {
            if (itemModel == null) {
                continue;
            }
            AppUtil.prefetchImage(itemModel.imgUrl);
            RtcOptionItemModel.BtnModel btnModel = itemModel.clickIconModel;
            if (btnModel != null) {
                AppUtil.prefetchImage(btnModel.imgUrl);
            }
        }
    }
}
