/*
 * Handles the "createImSession" command. It Base64-decodes the im_params JSON into a
 * CreateImModel, asks the IM SDK for a group chat and opens its detail screen. Each step reports a
 * path_type code through trackCreateImSession. When the app user is logged in but has no IM uid
 * yet, the open step waits on registration and then authentication, and is posted through
 * ThreadManager. Otherwise it runs at once on the calling thread.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.command;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.encrypt.Base64Util;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bl.customer.communicate.im.GZDealerImChatActivity;
import com.torsavex.cylavik.bl.customer.communicate.im.ImAccountManager;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CreateImModel;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.GZChatCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.cylavik.im.model.remote.bean.LoginBean;

import java.nio.charset.Charset;
import java.util.List;

@AutoRegister
@Target
public class CreateImSessionCommand extends OpenAPIService.BaseCommand {

    /**
     * Tracks one outcome code. tk_p_mti wins over p_mti when it is non-empty. tracking_data is
     * sent as "" whenever no model is available, as in codes "6", "1" and "5".
     */
    private void trackCreateImSession(String tkPMti, String pMti, String pathType,
                                      CreateImModel createImModel) {
        String trackingData = createImModel == null ? "" : createImModel.trackingData;
        TrackingHelper.track(new TrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", CreateImSessionCommand.class.getSimpleName())
                .putParams("p_mti", !TextUtils.isEmpty(tkPMti) ? tkPMti : pMti)
                .putParams("path_type", pathType)
                .putParams("guagua_uid", ImAccountManager.getInstance().imUid)
                .putParams("tracking_data", trackingData)
                .build());
    }

    @Override
    public boolean canExecute() {
        // Only checks that im_params is present. run() still handles a payload that fails to
        // decode or parse.
        return !TextUtils.isEmpty(request.getParams().getString("im_params"));
    }

    /**
     * Runs the runnable through ThreadManager.post only after authentication succeeds. On auth
     * failure nothing runs, so the chat is not opened.
     */
    private void ensureImLogin(Runnable runnable) {
        ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
            @Override
            public void onSuccess(long l) {
                if (runnable != null) {
                    ThreadManager.post(runnable);
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    @Override
    public void run(Context context) {
        String imParams = request.getParams().getString("im_params");
        String tkPMti = request.getParams().getString("tk_p_mti");
        String incidentId = request.getParams().getString("incident_id");
        String pMti = request.getParams().getString("p_mti");
        String extraMessage = request.getParams().getString("extra_message");
        if (TextUtils.isEmpty(imParams)) {
            // Code "6": the im_params value is empty, so there is nothing to decode.
            trackCreateImSession(tkPMti, pMti, "6", null);
            return;
        }
        try {
            final CreateImModel createImModel;
            String data = imParams;
            //base64解密补全长度
            int mod = data.length() % 4;
            // Pads the string to a multiple of four characters before decoding. For example, a
            // length of 10 gives mod 2, so two "=" are appended to reach 12. When mod is 0 the
            // loop does not run.
            for (int i = 0; mod != 0 && i < 4 - mod; i++) {
                data += "=";
            }
            byte[] decode = Base64Util.decode(data);
            String json = new String(decode, Charset.forName("UTF-8"));
            createImModel = JSON.parseObject(json, CreateImModel.class);
            // A null parse result is tracked as "1". Malformed Base64 or JSON throws instead and
            // ends up as "5" in the catch below.
            if (createImModel == null) {
                trackCreateImSession(tkPMti, pMti, "1", null);
                return;
            }
            // Code "0" is sent as soon as parsing succeeds, before any chat request. A fully
            // successful open adds no further tracking.
            trackCreateImSession(tkPMti, pMti, "0", createImModel);
            // An empty businessType in the payload defaults to "1". The same value is used both
            // for getChat and for openChatDetail.
            final String businessType = !TextUtils.isEmpty(createImModel.businessType) ? createImModel.businessType : "1";
            final Runnable openRunnable = new Runnable() {
                @Override
                public void run() {
                    @SuppressWarnings("ConstantConditions")
                    String operatorId = Common.getService(UserService.class).getUserInfo().userId;
                    // The fixed 7 passed here is the same domain value used below to pick this
                    // chat's business data from the returned group.
                    ImSdkManager.getInstance().getChat(
                            "2",
                            businessType,
                            createImModel.businessId,
                            createImModel.groupName,
                            operatorId,
                            7,
                            createImModel.groupOwner,
                            createImModel.ownerDomain,
                            createImModel.announcement,
                            createImModel.businessUserList,
                            createImModel.businessGroupList,
                            createImModel.isChangeGroupMembers,
                            createImModel.updateMessageExtraType,
                            createImModel.messageExtra,
                            createImModel.traceId,
                            createImModel.clientAppId,
                            new GZChatCallBack() {
                                @Override
                                public void onSuccess(GroupEntity groupEntity) {
                                    if (groupEntity == null) {
                                        // Code "2": the SDK reported success but returned no
                                        // group.
                                        trackCreateImSession(tkPMti, pMti, "2", createImModel);
                                    } else {
                                        List<ImGroupDomainDataBean> infoList = groupEntity.getBusinessInfoList();
                                        if (EmptyUtil.isEmpty(infoList)) {
                                            // Code "3": the group has no business info list, so no
                                            // chat is opened.
                                            trackCreateImSession(tkPMti, pMti, "3", createImModel);
                                            return;
                                        }
                                        String businessData = "";
                                        // Every bean with domain 7 overwrites businessData, so the
                                        // last match wins. If nothing matches, an empty string is
                                        // passed on.
                                        for (ImGroupDomainDataBean bean : infoList) {
                                            if (bean != null &&
                                                    bean.getDomain() == 7) {
                                                businessData = bean.getBusinessData();
                                            }
                                        }

                                        String path = "";
                                        // Picks the same tk_p_mti-then-p_mti value used for
                                        // tracking, falling back to "" when both are empty.
                                        if (!TextUtils.isEmpty(tkPMti)) {
                                            path = tkPMti;
                                        } else if (!TextUtils.isEmpty(pMti)) {
                                            path = pMti;
                                        }
                                        ImAccountManager.getInstance().openChatDetail(
                                                groupEntity.getGroupId() + "",
                                                createImModel.groupName,
                                                businessData, "", createImModel.trackingData,
                                                businessType, path, incidentId,
                                                extraMessage, createImModel.windowMode, createImModel.messageExtra);
                                    }
                                }

                                @Override
                                public void onFail(int errCode, String errMsg) {
                                    // Code "4": the SDK call failed. The user sees the SDK
                                    // message, or the fixed fallback text when that message is
                                    // empty.
                                    trackCreateImSession(tkPMti, pMti, "4", createImModel);
                                    ToastUtil.showToast(TextUtils.isEmpty(errMsg) ? "创建失败" : errMsg);
                                }
                            });
                }
            };

            // Registers first only when there is no IM uid yet and the app user is logged in. In
            // every other case, including a logged-out user, the open step runs directly.
            if (TextUtils.isEmpty(ImAccountManager.getInstance().imUid)
                    && Common.getService(UserService.class).getUserInfo() != null
                    && Common.getService(UserService.class).getUserInfo().isLogin()) {
                // On successful registration, authentication follows and then the posted open
                // step. A registration failure does nothing, so no chat opens and nothing is
                // tracked beyond "0".
                ImAccountManager.getInstance().register(GZDealerImChatActivity.class.getSimpleName(), "im_pop", new GZApiCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        ensureImLogin(openRunnable);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {

                    }
                });
            } else {
                openRunnable.run();
            }
        } catch (Exception e) {
            // Code "5": covers exceptions thrown while decoding, parsing or running anything
            // synchronously inside this try. Errors raised later inside asynchronous callbacks do
            // not reach this handler.
            trackCreateImSession(tkPMti, pMti, "5", null);
        }
    }

    @Override
    public String getCommandName() {
        return "createImSession";
    }
}
