/*
 * Debug screen for the native IM flow. It offers two actions: open an existing chat by the id
 * typed into chatId, or create a group session. The session is built from fixed sample groups and
 * members plus the ids typed into busId, userId and dealerId. createIm serializes the request with
 * fastjson, logs it as plain JSON and as URL-safe Base64, then asks ImSdkManager for the chat; on
 * success it opens the new group through OpenAPIService. The title bar's back button pops the
 * fragment.
 */
package com.cylavik.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.CreateImModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean;
import com.cylavik.im.imsdk.bean.kf.ImGroupDomainDataBean;
import com.cylavik.im.imsdk.callback.GZChatCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;

import java.util.ArrayList;
import java.util.List;

public class NativeDebugImFragment extends BaseUiFragment implements AdapterView.OnItemSelectedListener {

    private static final String TAG = NativeDebugImFragment.class.getSimpleName();

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        setFlags(256);
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
    }

    /**
     * Inflated with a null parent and attachToRoot false, so the view comes back unattached and
     * the layout parameters of the XML root element are not applied.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_im_debug, null, false);
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        // getTitleBar is cast to SuperTitleBar three times, so it must return that type or the
        // cast throws. The back button is made visible and routed to onBackClicked.
        super.safeViewCreated(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("nativeIm调试");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(this::onBackClicked);
        findViewById2(R.id.createIm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createIm();
            }
        });
        findViewById2(R.id.open_im).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed chatId is appended as typed, next to a fixed chat name and
                // businessType 2. An empty field only shows a prompt toast.
                String chatId = ((EditText)findViewById2(R.id.chatId)).getText().toString().trim();
                if (TextUtils.isEmpty(chatId)) {
                    ToastUtil.showAction("输入chatId");
                    return;
                }
                Common.getInstance().getService(OpenAPIService.class)
                        .openPage(getCurrentActivity(), "carapp://openapi/openNativeIM?chatId=" + chatId + "&chatName="
                                + "测试客户端" + "&businessType=" + "2");
            }
        });
    }


    /**
     * Back clicks close this fragment through popSelf.
     */
    private void onBackClicked( View v) {
        //关闭页面
        popSelf();
    }

    public void createIm() {
        // The client version is set on AccountUtils before any request data is built.
        AccountUtils.getInstance().setClientVersion("200");
        // Two sample business groups: one in domain 7 with a label and one in domain 13 with an
        // empty label, each with its own businessSceneId JSON.
        List<ImGroupDomainDataBean> groupList = new ArrayList<>();
        ImGroupDomainDataBean bean = new ImGroupDomainDataBean();
        bean.setDomain((String.valueOf(7)));
        bean.setGroupName("用户1010");
        bean.setGroupIcon("https://images.example/qn2010231503453a913075c4c864f0bcd2a8c9f3d0c520.png");
        bean.setGroupUserIcon("https://images.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
        bean.setGroupLabel("1010");
        bean.setBusiness_data("{\"businessSceneId\":\"1233\"}");
        groupList.add(bean);
        ImGroupDomainDataBean bean2 = new ImGroupDomainDataBean();
        bean2.setDomain((String.valueOf(13)));
        bean2.setGroupName("车商1011");
        bean2.setGroupIcon("https://images.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
        bean2.setGroupUserIcon("https://images.example/qn2010231503453a913075c4c864f0bcd2a8c9f3d0c520.png");
        bean2.setBusiness_data("{\"businessSceneId\":\"124\"}");
        bean2.setGroupLabel("");
        groupList.add(bean2);
        List<BusinessGroupUserBean> userList = new ArrayList<>();
        String busId = ((EditText)findViewById2(R.id.busId)).getText().toString().trim();
        String userId = ((EditText)findViewById2(R.id.userId)).getText().toString().trim();
        String dealerId = ((EditText)findViewById2(R.id.dealerId)).getText().toString().trim();
        // A typed userId adds three domain-7 members with client app id 1: the typed user plus two
        // fixed accounts.
        if (!TextUtils.isEmpty(userId)) {
            BusinessGroupUserBean business = new BusinessGroupUserBean();
            {
                business.setBusinessUid(userId);
                business.setClientAppId(1);
                business.setDomain(String.valueOf(7));
                business.setGroupIcon("https://images.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
                business.setBusinessUserName("二手车用户100");
                business.setGroupName("二手车测试群");
                userList.add(business);
            }
            BusinessGroupUserBean business1 = new BusinessGroupUserBean();
            {
                business1.setBusinessUid("600345473");
                business1.setClientAppId(1);
                business1.setDomain(String.valueOf(7));
                business1.setGroupIcon("https://images.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
                business1.setBusinessUserName("二手车用户101");
                business1.setGroupName("二手车测试群");
                userList.add(business1);
            }

            BusinessGroupUserBean business2 = new BusinessGroupUserBean();
            {
                business2.setBusinessUid("709132886");
                business2.setClientAppId(1);
                business2.setDomain(String.valueOf(7));
                business2.setGroupIcon("https://images.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
                business2.setBusinessUserName("二手车用户102");
                business2.setGroupName("二手车测试群");
                userList.add(business2);
            }
        }
        // The logged-in user is always added. Reusing the name business2 is legal because the
        // earlier variable was scoped to the if block. Member count: 1 with userId and dealerId
        // both empty, 2 with only a dealer, 4 with only a userId, 5 with both.
        BusinessGroupUserBean business2 = new BusinessGroupUserBean();
        {
            business2.setBusinessUid(Common.getInstance().getService(UserService.class).getUserInfo().userId);
            business2.setClientAppId(1);
            business2.setDomain(String.valueOf(7));
            business2.setGroupIcon("https://images.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
            business2.setBusinessUserName("45678");
            business2.setGroupName("二手车用户聊天");
            userList.add(business2);
        }
        // A typed dealerId adds one domain-13 member with client app id 2.
        if (!TextUtils.isEmpty(dealerId)) {
            BusinessGroupUserBean businessgroup1 = new BusinessGroupUserBean();
            {
                businessgroup1.setBusinessUid(dealerId);
                businessgroup1.setClientAppId(2);
                businessgroup1.setDomain(String.valueOf(13));
                businessgroup1.setGroupIcon("https://images.example/qn201023150345e59add681429bc6ff6cc5f0851c303da.png");
                businessgroup1.setBusinessUserName("车商用户100");
                businessgroup1.setGroupName("车商用户聊天");
                userList.add(businessgroup1);
            }
        }

        CreateImModel model = new CreateImModel();
        // An empty busId falls back to a fixed default id. The group is named after the current
        // userId, which also owns it in owner domain 7.
        model.businessId = TextUtils.isEmpty(busId) ? "31011" : busId;
        model.businessData = "{\"businessSceneId\":\"124\"}";
        model.groupName = "群聊" + Common.getInstance().getService(UserService.class).getUserInfo().userId;
        model.groupOwner = Common.getInstance().getService(UserService.class).getUserInfo().userId;
        model.ownerDomain = 7;
        model.announcement = "群公告内容：测试app车商";
        model.businessGroupList = groupList;
        model.businessUserList = userList;
        String im_params = JSON.toJSONString(model);
        LogHelper.error("carapp://openapi/createImSession?im_params=" + im_params);
        // getBytes uses the platform default charset. URL_SAFE swaps + and / for - and _, and
        // since NO_WRAP is not set the output keeps padding and line breaks.
        String encodeStr = Base64.encodeToString(im_params.getBytes(), Base64.URL_SAFE);
        LogHelper.error("加密字符串"+encodeStr);

        // Arguments are positional: business id, group name, the current user with domain 7, owner
        // and owner domain, the announcement, then the member and group lists built above. The
        // remaining literals are passed as they stand.
        ImSdkManager.getInstance().getChat("2",
                "2",
                (model.businessId),
                (model.groupName),
                Common.getInstance().getService(UserService.class).getUserInfo().userId,
                7,
                model.groupOwner,
                model.ownerDomain,
                model.announcement, model.businessUserList, model.businessGroupList, 0, 0, "", "id",1, new GZChatCallBack() {
            @Override
            public void onSuccess(GroupEntity groupEntity) {
                //群聊id
                LogHelper.error("chatId===" + groupEntity.getGroupId());
                // The created group's id and name open the chat page; the model's raw businessData
                // JSON is appended to the query along with businessType 2.
                Common.getInstance().getService(OpenAPIService.class)
                        .openPage(getCurrentActivity(), "carapp://openapi/openNativeIM?chatId=" + groupEntity.getGroupId() + "&chatName="
                                + groupEntity.getName() + "&businessData=" + model.businessData + "&businessType=" + "2");

            }

            @Override
            public void onFail(int code, String msg) {
                // Shows the SDK message, or a generic failure text when that message is empty or
                // null.
                ToastUtil.showAction(TextUtils.isEmpty(msg) ? "创建失败":msg);
            }
        });
    }

    /**
     * Both OnItemSelectedListener callbacks have empty bodies, so selections change nothing here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
