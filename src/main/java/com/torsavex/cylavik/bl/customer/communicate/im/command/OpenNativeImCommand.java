/*
 * Handles the "openNativeIM" command for a logged-in user, choosing between group and private chat
 * by whether toId is present. Group chats open at once. Private chats open after a 500 ms delay
 * through openChatWhenReady. If the IM account is not ready, that method registers, then
 * authenticates, then opens the chat.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.command;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bl.customer.communicate.im.ImAccountManager;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.UserService;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.model.remote.bean.LoginBean;

@AutoRegister
@Target
public class OpenNativeImCommand extends OpenAPIService.BaseCommand {

    /**
     * When IM is ready it opens the chat directly and passes tkPMti unchanged. Only the
     * registration path falls back to pMti.
     */
    private void openChatWhenReady(final String chatId, final String chatName,
                                   final String businessData, final String entrance,
                                   final String businessType, final String tkPMti,
                                   final String incidentId, final String pMti) {
        if (ImAccountManager.getInstance().isImReady()) {
            ImAccountManager.getInstance().openChat(chatId, chatName, businessData, entrance,
                    "", businessType, tkPMti, incidentId, null);
        } else {
            LogHelper.tag("IMPushActivity").d("userRegister preapre");
            // Registration and authentication are chained, and the chat opens only after both
            // succeed. A failure in either step is ignored, so nothing opens.
            ImAccountManager.getInstance().register(OpenNativeImCommand.class.getName(), "push", new GZApiCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    //注册成功，登陆
                    ImAccountManager.getInstance().startAuth(new GZAuthCallBack() {
                        @Override
                        public void onSuccess(long l) {
                            LogHelper.tag("IMPushActivity").d("auth preapred");
                            // Prefers tk_p_mti, then p_mti, otherwise an empty string.
                            String path = "";
                            if (!TextUtils.isEmpty(tkPMti)) {
                                path = tkPMti;
                            } else if (!TextUtils.isEmpty(pMti)) {
                                path = pMti;
                            }
                            ImAccountManager.getInstance().openChat(chatId, chatName, businessData,
                                    entrance, "", businessType, path, incidentId, null);
                        }

                        @Override
                        public void onFail(int i, String s) {

                        }
                    });
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }
            });
        }
    }

    @Override
    public boolean canExecute() {
        // At least one of chatId or toId must be non-empty. run() uses whichever it prefers.
        return !TextUtils.isEmpty(request.getParams().getString("chatId")) ||
                !TextUtils.isEmpty(request.getParams().getString("toId"));
    }

    @Override
    public void run(Context context) {
        // Does nothing for a logged-out user. It relies on getUserInfo() being non-null here.
        if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
            return;
        }
        String chatId = request.getParams().getString("chatId");
        String chatName = request.getParams().getString("chatName");
        String entrance = request.getParams().getString("entrance");
        String tkPMti = request.getParams().getString("tk_p_mti");
        String incidentId = request.getParams().getString("incident_id");
        String pMti = request.getParams().getString("p_mti");

        if (TextUtils.isEmpty(chatName)) {
            // The title parameter fills in only when chatName is empty.
            chatName = request.getParams().getString("title");
        }

        String id;
        String toId = request.getParams().getString("toId");
        // The private-chat choice depends on toId alone, while the id prefers chatId. So when both
        // are present, the private path runs with chatId as its id.
        boolean isPrivate = !TextUtils.isEmpty(toId);

        if (!TextUtils.isEmpty(chatId)) {
            id = chatId;
        } else {
            id = toId;
        }
        String businessData = request.getParams().getString("businessData");
        String businessType = request.getParams().getString("businessType");
        LogHelper.tag("IMPushActivity").d("chat id is " + id +",chat name is " + chatName + ",businessdata is " + businessData);

        if (!isPrivate) {//群聊
            // The group path passes tk_p_mti directly and never reads p_mti.
            ImAccountManager.getInstance().openChat(id, chatName, businessData, entrance,
                    "", businessType, tkPMti, incidentId, null);
        } else { //单聊
            final String chatIdFinal = id;
            final String chatNameFinal = chatName;
            final String businessDataFinal = businessData;
            final String businessTypeFinal = businessType;
            // The private path always uses "app_im_push" as the entrance and ignores the request's
            // entrance value. The open is delayed by 500 ms.
            ThreadManager.postDelayed(
                    () -> openChatWhenReady(chatIdFinal, chatNameFinal, businessDataFinal,
                            "app_im_push", businessTypeFinal, tkPMti, incidentId, pMti), 500);
        }
    }

    @Override
    public String getCommandName() {
        // The name this command is registered under in OpenAPIService.
        return "openNativeIM";
    }
}
