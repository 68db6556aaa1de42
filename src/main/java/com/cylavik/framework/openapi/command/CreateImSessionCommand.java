/*
 * Opens an IM chat from an open-API request whose "im_params" carries Base64-encoded JSON
 * describing the session. execute pads and decodes that text and parses it into a CreateImModel.
 * It then asks ImSdkManager for the chat group and, on success, opens the chat through
 * ImAccountManager. Each exit reports a path_type code through trackImSessionResult, and failures
 * after parsing also send a Sentry event with the model's fields through trackImModelFailure. Both
 * the tracking and the opened chat use tk_p_mti in preference to p_mti.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.network.model.CreateImModel;
import com.oblalor.android.statistic.track.common.CommonMonitorTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.framework.openapi.BaseCommand;
import com.cylavik.im.imsdk.callback.GZChatCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.utils.encrypt.Base64Util;

public class CreateImSessionCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String imParams = this.mOpenApiData.getParams().getString("im_params");
        final String tkPMti = this.mOpenApiData.getParams().getString("tk_p_mti");
        final String incidentId = this.mOpenApiData.getParams().getString("incident_id");
        final String pMti = this.mOpenApiData.getParams().getString("p_mti");
        final String extraMessage = this.mOpenApiData.getParams().getString("extra_message");
        // Empty im_params reports path type "6" and stops before any decoding.
        if (TextUtils.isEmpty(imParams)) {
            trackImSessionResult(tkPMti, pMti, "6", null);
            return;
        }

        try {
            // pad the Base64 text to a multiple of 4
            int mod = imParams.length() % 4;
            // The outer % 4 leaves aligned text alone: length 10 gives mod 2 and adds two '=',
            // while length 12 gives (4 - 0) % 4 = 0 and adds none.
            for (int i = 0; i < (4 - mod) % 4; ++i) {
                imParams += "=";
            }
            // Any decode or parse error from here on lands in the catch below, which reports path
            // type "5".
            final byte[] bytes = Base64Util.decode(imParams);
            final String jsonContent = new String(bytes, Charset.forName("UTF-8"));
            LogHelper.error("=解密候json=" + jsonContent);

            final CreateImModel model = JSON.parseObject(jsonContent, CreateImModel.class);

            // A null parse result goes to Sentry with the decoded text and reports path type "1"
            // without contacting the IM SDK.
            if (model == null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", Common.getInstance().getService(UserService.class).getUserInfo().uid);
                params.put("imUid", ImAccountManager.getInstance().uid);
                params.put("jsonContent", jsonContent);
                SentryTrack.trackEvent("createImModel创建失败", PageType.HTML5.name(), params);
                trackImSessionResult(tkPMti, pMti, "1", null);
                return;
            }
            // Path type "0" marks a successful parse and is sent before the chat request, so "2",
            // "3" or "4" may follow for the same call.
            trackImSessionResult(tkPMti, pMti, "0", model);
            // businessType falls back to "1" when the model leaves it empty.
            String businessType = "1";
            if (!TextUtils.isEmpty(model.businessType)) {
                businessType = model.businessType;
            }

            // The callback runs later and can only capture effectively final locals, so the chosen
            // business type is copied here for openChat.
            final String finalBusinessType = businessType;
            ImSdkManager.getInstance().getChat(
                    "2",
                    businessType,
                    model.businessId,
                    model.groupName,
                    Common.getInstance().getService(UserService.class).getUserInfo().uid,
                    7,
                    model.groupOwner,
                    model.ownerDomain,
                    model.announcement,
                    model.businessUserList,
                    model.businessGroupList,
                    model.isChangeGroupMembers,
                    model.updateMessageExtraType,
                    model.messageExtra,
                    model.traceId,
                    model.clientAppId,
                    new GZChatCallBack() {
                        @Override
                        public void onSuccess(GroupEntity groupEntity) {
                            // A null group reports path type "2", and an empty business-info list
                            // reports "3"; in both cases the chat is not opened.
                            if (groupEntity == null) {
                                CreateImSessionCommand.this.trackImSessionResult(tkPMti, pMti, "2", model);
                                trackImModelFailure("创建会话groupEntity为空", model);
                                return;
                            }
                            List<ImGroupDomainDataBean> businessInfoList = groupEntity.getBusinessInfoList();
                            if (EmptyUtil.isEmpty(businessInfoList)) {
                                trackImModelFailure("创建会话businessInfoList为空", model);
                                CreateImSessionCommand.this.trackImSessionResult(tkPMti, pMti, "3", model);
                                return;
                            }
                            String cluePuid = "";
                            // The last non-null entry with domain 7 wins; with no match cluePuid
                            // stays empty and openChat still runs.
                            for (ImGroupDomainDataBean bean : businessInfoList) {
                                if (bean != null && bean.getDomain() == 7) {
                                    cluePuid = bean.getBusinessData();
                                }
                            }

                            // Same precedence as trackImSessionResult: tk_p_mti, then p_mti, else
                            // an empty string.
                            String mti = "";
                            if (!TextUtils.isEmpty(tkPMti)) {
                                mti = tkPMti;
                            } else if (!TextUtils.isEmpty(pMti)) {
                                mti = pMti;
                            }

                            ImAccountManager.getInstance().openChat("" + groupEntity.getGroupId(), groupEntity.getName(), cluePuid, "",
                                    model.trackingData, finalBusinessType, mti, incidentId, extraMessage);
                        }

                        @Override
                        public void onFail(int errorCode, String errorMessage) {
                            // An SDK failure reports path type "4" and shows the SDK's message, or
                            // a generic failure text when that message is empty.
                            CreateImSessionCommand.this.trackImSessionResult(tkPMti, pMti, "4", model);
                            ToastUtil.showAction(TextUtils.isEmpty(errorMessage) ? "创建失败" : errorMessage);
                            trackImModelFailure("创建会话失败", model);
                        }
                    }
            );
        } catch (Exception e) {
            // This catches errors thrown synchronously anywhere in the try block. The Sentry event
            // carries im_params as padded above.
            LogHelper.error("解析失败:" + e.toString());
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", Common.getInstance().getService(UserService.class).getUserInfo().uid);
            params.put("imUid", ImAccountManager.getInstance().uid);
            params.put("content", imParams);
            SentryTrack.trackEvent("创建会话解析失败", PageType.HTML5.name(), params);
            trackImSessionResult(tkPMti, pMti, "5", null);
        }
    }

    /**
     * Sends a Sentry event named by errorMessage with the model's fields, turning numeric and flag
     * fields into strings by concatenation. A null model sends nothing.
     */
    private void trackImModelFailure(String errorMessage, CreateImModel model) {
        if (model != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", Common.getInstance().getService(UserService.class).getUserInfo().uid);
            params.put("imUid", ImAccountManager.getInstance().uid);
            params.put("businessId", model.businessId);
            params.put("businessData", model.businessData);
            params.put("groupName", model.groupName);
            params.put("groupOwner", model.groupOwner);
            params.put("isChangeGroupMembers", model.isChangeGroupMembers + "");
            params.put("updateMessageExtraType", model.updateMessageExtraType + "");
            params.put("messageExtra", model.messageExtra);
            params.put("traceId", model.traceId);
            params.put("clientAppId", model.clientAppId + "");
            SentryTrack.trackEvent(errorMessage, PageType.HTML5.name(), params);
        }
    }


    /**
     * Commits the monitor event asynchronously. mti is tk_p_mti when non-empty and otherwise pMti,
     * even when that is empty. tracking_data is empty whenever no model is given.
     */
    private void trackImSessionResult(String tkPMti, String pMti, String pathType, CreateImModel model) {
        String mti = TextUtils.isEmpty(tkPMti) ? pMti : tkPMti;
        String trackingData = model == null ? "" : model.trackingData;
        new CommonMonitorTrack(PageType.IM_POP, CreateImSessionCommand.class)
                .setEventId("2200000000066113")
                .putParams("p_mti", mti)
                .putParams("path_type", pathType)
                .putParams("guagua_uid", ImAccountManager.getInstance().uid)
                .putParams("tracking_data", trackingData)
                .asyncCommit();
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(mOpenApiData.getParams().getString("im_params"));
    }
}
