/*
 * Creates or reopens a single or group IM chat from a route call and opens it. invokeApi copies
 * the route parameters into the shared params map, then base64-decodes im_params and parses it
 * into a CreateImModel. It runs a task that asks ImSdkManager for the chat and opens the result
 * through ImAccountManager. When the user is logged in but has no IM uid, the task waits for IM
 * registration and then authentication, and runs on the UI thread. Each stage reports a path_type
 * monitor event through trackCreateSession.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.encrypt.Base64Util;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.communicate.im.GZDealerImChatActivity;
import com.torsavex.cylavik.bl.customer.communicate.im.model.CreateImModel;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.ImReadTypeHelper;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.GZChatCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建单聊/群聊服务
 */
@Route(path = "/im/createImSession")
public class RouterCreateImSessionService extends IRouterService.APIServiceImpl {

    /**
     * Parameters of the latest invokeApi call. They are replaced only when a non-null map arrives,
     * so a null map leaves the previous call's values for hasImParams to read.
     */
    private final Map<String, String> params = new HashMap<>();

    /**
     * 创建单聊/群聊上报
     */
    private void trackCreateSession(String tk_p_mti, String p_mti, String path_type, CreateImModel model) {
        // p_mti is tk_p_mti when that is non-empty, otherwise p_mti; tracking_data is empty when
        // no model was parsed.
        String tracking_data = model == null ? "" : model.trackingData;
        TrackingHelper.trackMonitor(
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.IM_POP.getName(), "", RouterCreateImSessionService.class.getSimpleName())
                        .put("p_mti", TextUtils.isEmpty(tk_p_mti) ? p_mti : tk_p_mti)
                        .put("path_type", path_type)
                        .put("guagua_uid", ImAccountManager.getInstance().imUid)
                        .put("tracking_data", tracking_data)
                        .getParams()
        );
    }

    /**
     * The path_type values sent are: 0 for a parsed model, 1 when parsing returned null, 2 for a
     * null group, 3 for a group without business info, 4 when the chat call failed, 5 when an
     * exception was thrown, and 6 for empty im_params.
     */
    @Override
    public void invokeApi(String linkUrl, String actionName, Map<String, String> paramMap, IRouterService.APIResult callback) {
        super.invokeApi(linkUrl, actionName, paramMap, callback);
        if (paramMap != null) {
            params.clear();
            params.putAll(paramMap);
        }

        // Returns without tracking when the im_params entry is missing or empty.
        if (!hasImParams()) {
            return;
        }
        String im_params = params.get("im_params");
        String tk_p_mti = params.get("tk_p_mti");
        String incident_id = params.get("incident_id");
        String p_mti = params.get("p_mti");
        String extraMessage = params.get("extra_message");
        if (TextUtils.isEmpty(im_params)) {
            trackCreateSession(tk_p_mti, p_mti, "6", null);
        } else {
            try {
                int length = im_params.length();
                // Pads the string to a multiple of 4 for base64. Length 10 gives mod 2 and two
                // "=", length 9 gives three, and length 12 gives none.
                int mod = length % 4;
                //补齐base64长度为4的倍数
                for (int i = 0; i < (4 - mod) % 4; i++) {
                    im_params = im_params + "=";
                }
                byte[] decode = Base64Util.decode(im_params);
                // The bytes are read as UTF-8 JSON. A malformed string or malformed JSON throws
                // into the catch below and is reported as path_type 5.
                CreateImModel model = JSON.parseObject(new String(decode, Charset.forName("UTF-8")), CreateImModel.class);
                if (model == null) {
                    trackCreateSession(tk_p_mti, p_mti, "1", null);
                } else {
                    trackCreateSession(tk_p_mti, p_mti, "0", model);
                    //创建单聊/群聊
                    String businessType = TextUtils.isEmpty(model.businessType) ? "1" : model.businessType;
                    Runnable createSessionTask = new Runnable() {
                        @Override
                        public void run() {
                            String typeRelation = "2";
                            // The user id is read when the task runs, which may be after IM
                            // registration and authentication.
                            ImSdkManager.getInstance().getChat(typeRelation, businessType, model.businessId, model.groupName,
                                    Common.getService(UserService.class).getUserData().userId, 7, model.groupOwner, model.ownerDomain,
                                    model.announcement, model.businessUserList, model.businessGroupList, model.isChangeGroupMembers,
                                    model.updateMessageExtraType, model.messageExtra, model.traceId, model.clientAppId, new GZChatCallBack() {
                                        @Override
                                        public void onFail(int code, String message) {
                                            trackCreateSession(tk_p_mti, p_mti, "4", model);
                                            // Shows the SDK message, or a default hint when that
                                            // message is empty.
                                            ToastUtil.showHint(TextUtils.isEmpty(message) ? "创建失败" : message);
                                        }

                                        @Override
                                        public void onSuccess(GroupEntity groupEntity) {
                                            if (groupEntity == null) {
                                                trackCreateSession(tk_p_mti, p_mti, "2", model);
                                                return;
                                            }
                                            List<ImGroupDomainDataBean> businessInfoList = groupEntity.getBusinessInfoList();
                                            if (EmptyUtil.isEmptyList(businessInfoList)) {
                                                trackCreateSession(tk_p_mti, p_mti, "3", model);
                                                return;
                                            }
                                            String businessData = "";
                                            // Only entries with domain 7 count, and the last
                                            // matching entry wins; if none match, businessData
                                            // stays empty.
                                            for (ImGroupDomainDataBean dataBean : businessInfoList) {
                                                //取数据域为7的业务数据
                                                if (dataBean != null && dataBean.getDomain() == 7) {
                                                    businessData = dataBean.getBusinessData();
                                                }
                                            }
                                            // Same priority as trackCreateSession, but gives ""
                                            // instead of null when both values are empty.
                                            String mti = !TextUtils.isEmpty(tk_p_mti) ? tk_p_mti : (!TextUtils.isEmpty(p_mti) ? p_mti : "");
                                            // groupId is turned into a string by concatenation.
                                            ImAccountManager.getInstance().openChatWithParams(groupEntity.getGroupId() + "", model.groupName,
                                                    businessData, "", model.trackingData,
                                                    businessType, mti
                                                    , incident_id, extraMessage, model.windowMode, model.messageExtra, ImReadTypeHelper.getReadReceiptType(businessType));
                                        }
                                    });
                        }
                    };
                    // Registration is needed only when the IM uid is empty and the user is logged
                    // in. Otherwise the task runs at once on the calling thread, where a
                    // synchronous exception is also caught below and reported as path_type 5.
                    if (TextUtils.isEmpty(ImAccountManager.getInstance().imUid)
                            && Common.getService(UserService.class).getUserData() != null
                            && Common.getService(UserService.class).getUserData().isLogin()) {
                        //IM未登录时先登录IM
                        ImAccountManager.getInstance().registerInternal(GZDealerImChatActivity.class.getSimpleName(), "im_pop", new GZApiCallBack() {
                            // A failed registration is ignored, so no chat is created and no event
                            // is tracked for it.
                            @Override
                            public void onFailure(int code, String message) {

                            }

                            @Override
                            public void onSuccess(Object object) {
                                checkLoginThenRun(createSessionTask);
                            }
                        });
                    } else {
                        createSessionTask.run();
                    }
                }

            } catch (Exception e) {
                trackCreateSession(tk_p_mti, p_mti, "5", null);
            }
        }

    }

    /**
     * Reads the shared params, so it reflects the latest non-null map given to invokeApi.
     */
    public boolean hasImParams() {
        return !TextUtils.isEmpty(params.get("im_params"));
    }

    /**
     * IM鉴权成功后在主线程执行
     *
     */
    private void checkLoginThenRun(Runnable runnable) {
        // Authenticates IM first. A failed authentication drops the runnable, and a successful one
        // posts it to the UI thread.
        ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
            @Override
            public void onFail(int authCode, String failMessage) {

            }

            @Override
            public void onSuccess(long successInfo) {
                if (runnable != null) {
                    ThreadManager.runOnUi(runnable);
                }
            }
        });
    }


}
