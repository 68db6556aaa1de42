/*
 * Debug screen for the native IM chat. One button builds a group chat from fixed sample data plus
 * ids typed into the form, and another opens an existing chat by a typed chat id. createImSession
 * sets a client version on the shared AccountUtils instance, builds two domain groups and a member
 * list, and wraps them in a CreateImModel. It then logs the model as JSON and as URL-safe Base64
 * and passes its fields to ImSdkManager.getChat. On success, the callback opens the new group
 * through an OpenAPIService URI. The current user's id from UserService serves as a member, the
 * owner and part of the group name.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.debug.model.CreateImModel;
import com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean;
import com.cylavik.im.imsdk.bean.kf.ImGroupDomainDataBean;
import com.cylavik.im.imsdk.callback.GZChatCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;

import java.util.ArrayList;
import java.util.List;

public class NativeDebugImFragment extends GBaseUiFragment implements AdapterView.OnItemSelectedListener {

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Base argument handling runs first, then flag 256 is set, as in the other debug fragments
        // in this package.
        setFlag(256);
    }

    private void onBackClick(View v) {
        popSelf();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_im_debug, null, false);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void initViews2(View rootView, Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("nativeIm调试");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(this::onBackClick);

        findView(R.id.createIm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createImSession();
            }
        });

        findView(R.id.open_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is looked up and read on each tap; the text is trimmed, and an empty
                // result shows a hint and opens nothing.
                EditText chatIdView = (EditText) findView(R.id.chatId);
                String chatId = chatIdView.getText().toString().trim();
                if(TextUtils.isEmpty(chatId)) {
                    ToastUtil.showHint("输入chatId");
                    return;
                }
                // chatId is placed into the query as typed, with a fixed chat name and
                // businessType 2.
                Common.getService(OpenAPIService.class)
                        .openPage(getHostActivity(), "cylavik://openapi/openNativeIM?chatId="
                                + chatId + "&chatName=" + "示例客户端测试" + "&businessType=" + 2);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Reads the three id fields on each call, so it must run after the views exist. The client
     * version is set on the AccountUtils singleton first, and that setting stays in place for
     * later IM use in the process.
     */
    public void createImSession() {
        AccountUtils.getInstance().setClientVersion("200");
        // Two domain group entries are always added, one for domain 7 and one for domain 13, each
        // with fixed names, icons and business data.
        List<ImGroupDomainDataBean> domainChatList = new ArrayList<>();
        ImGroupDomainDataBean redDomainChat = new ImGroupDomainDataBean();
        redDomainChat.setDomain(String.valueOf(7));
        redDomainChat.setGroupName("用户1010");
        redDomainChat.setGroupIcon("https://image1.static-cdn.example/qn2010231503453a913075c4c864f0bcd2a8c9f3d0c520.png");
        redDomainChat.setGroupUserIcon("https://image1.static-cdn.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
        redDomainChat.setGroupLabel("1010");
        redDomainChat.setBusiness_data("{\"businessSceneId\":\"1233\"}");
        domainChatList.add(redDomainChat);
        ImGroupDomainDataBean blueDomainChat = new ImGroupDomainDataBean();
        blueDomainChat.setDomain(String.valueOf(13));
        blueDomainChat.setGroupName("车商1011");
        blueDomainChat.setGroupIcon("https://image1.static-cdn.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
        blueDomainChat.setGroupUserIcon("https://image1.static-cdn.example/qn2010231503453a913075c4c864f0bcd2a8c9f3d0c520.png");
        blueDomainChat.setBusiness_data("{\"businessSceneId\":\"124\"}");
        blueDomainChat.setGroupLabel("");
        domainChatList.add(blueDomainChat);

        List<BusinessGroupUserBean> userList = new ArrayList<>();

        // All three inputs are trimmed; an empty field switches off its part of the member list
        // below, and an empty business id falls back to a default.
        String busIdStr = ((EditText) findView(R.id.busId)).getText().toString().trim();
        String userId100 = ((EditText) findView(R.id.userId)).getText().toString().trim();
        String dealerId = ((EditText) findView(R.id.dealerId)).getText().toString().trim();

        // A filled user id adds three domain-7 members with client app id 1: the typed id plus two
        // fixed ids. An empty field adds none of them.
        if (!TextUtils.isEmpty(userId100)) {
            BusinessGroupUserBean logisticsBean = new BusinessGroupUserBean();
            logisticsBean.setBusinessUid(userId100);
            logisticsBean.setClientAppId(1);
            logisticsBean.setDomain(String.valueOf(7));
            logisticsBean.setGroupIcon("https://image1.static-cdn.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
            logisticsBean.setBusinessUserName("二手车用户100");
            logisticsBean.setGroupName("二手车测试群");
            userList.add(logisticsBean);

            BusinessGroupUserBean logisticsBean2 = new BusinessGroupUserBean();
            logisticsBean2.setBusinessUid("600345473");
            logisticsBean2.setClientAppId(1);
            logisticsBean2.setDomain(String.valueOf(7));
            logisticsBean2.setGroupIcon("https://image1.static-cdn.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
            logisticsBean2.setBusinessUserName("二手车用户101");
            logisticsBean2.setGroupName("二手车测试群");
            userList.add(logisticsBean2);

            BusinessGroupUserBean logisticsBean3 = new BusinessGroupUserBean();
            logisticsBean3.setBusinessUid("709132886");
            logisticsBean3.setClientAppId(1);
            logisticsBean3.setDomain(String.valueOf(7));
            logisticsBean3.setGroupIcon("https://image1.static-cdn.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
            logisticsBean3.setBusinessUserName("二手车用户102");
            logisticsBean3.setGroupName("二手车测试群");
            userList.add(logisticsBean3);
        }

        // The current user is always added as a domain-7 member, so the list is never empty.
        BusinessGroupUserBean chatLogisticsBean = new BusinessGroupUserBean();
        chatLogisticsBean.setBusinessUid(Common.getService(UserService.class).getUserData().userId);
        chatLogisticsBean.setClientAppId(1);
        chatLogisticsBean.setDomain(String.valueOf(7));
        chatLogisticsBean.setGroupIcon("https://image1.static-cdn.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
        chatLogisticsBean.setBusinessUserName("45678");
        chatLogisticsBean.setGroupName("二手车用户聊天");
        userList.add(chatLogisticsBean);


        // A filled dealer id adds one domain-13 member with client app id 2. With both ids filled
        // the list has 3 + 1 + 1 = 5 members; with both empty it has just 1.
        if (!TextUtils.isEmpty(dealerId)) {
            BusinessGroupUserBean dealerBean = new BusinessGroupUserBean();
            dealerBean.setBusinessUid(dealerId);
            dealerBean.setClientAppId(2);
            dealerBean.setDomain(String.valueOf(13));
            dealerBean.setGroupIcon("https://image1.static-cdn.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
            dealerBean.setBusinessUserName("车商用户100");
            dealerBean.setGroupName("车商用户聊天");
            userList.add(dealerBean);
        }

        CreateImModel createImModel = new CreateImModel();
        // An empty business id becomes "31011"; otherwise the typed value is used as is.
        createImModel.businessId = TextUtils.isEmpty(busIdStr) ? "31011" : busIdStr;

        // The group is named after, and owned by, the current user, and the owner's domain matches
        // the domain 7 used for that user as a member.
        createImModel.groupName = "群聊" + Common.getService(UserService.class).getUserData().userId;
        createImModel.groupOwner = Common.getService(UserService.class).getUserData().userId;
        createImModel.ownerDomain = 7;
        createImModel.announcement = "群公告内容：示例app车商";
        createImModel.businessData = "{\"businessSceneId\":\"124\"}";
        createImModel.businessGroupList = domainChatList;
        createImModel.businessUserList = userList;

        // The model is serialised once; the two log lines print it as an openapi URI and as
        // Base64. The URL_SAFE flag alone keeps padding and line breaks, since NO_PADDING and
        // NO_WRAP are not set.
        String jsonStr = JSON.toJSONString(createImModel);
        LogHelper.error("cylavik://openapi/createImSession?im_params=" + jsonStr);
        LogHelper.error("加密字符串" + Base64.encodeToString(jsonStr.getBytes(), Base64.URL_SAFE));
        // Group name, business id, owner, announcement and both lists come from the model just
        // built, so the logged JSON matches what is sent. The remaining literals are passed
        // unchanged.
        ImSdkManager.getInstance().getChat("2", "2", createImModel.businessId, createImModel.groupName,
                Common.getService(UserService.class).getUserData().userId, 7,
                createImModel.groupOwner, createImModel.ownerDomain,
                createImModel.announcement, createImModel.businessUserList, createImModel.businessGroupList, 0, 0, "", "id", 1, new GZChatCallBack() {

            @Override
            public void onFail(int code, String msg) {
                // Shows the SDK's message when there is one, and a generic failure hint otherwise.
                ToastUtil.showHint(TextUtils.isEmpty(msg) ? "创建失败" : msg);
            }

            @Override
            public void onSuccess(GroupEntity groupEntity) {
                LogHelper.error("chatId===" + groupEntity.getGroupId());
                // Opens the created group using its id and name from the SDK, and attaches the
                // model's businessData JSON as a query value.
                Common.getService(OpenAPIService.class)
                        .openPage(getHostActivity(), "cylavik://openapi/openNativeIM?chatId="
                                + groupEntity.getGroupId() + "&chatName=" + groupEntity.getName()
                                + "&businessData=" + createImModel.businessData + "&businessType=" + "2");
            }
        });
    }
}
