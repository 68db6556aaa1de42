/*
 * Shows the privacy and account-security settings screen on top of a base permission-list
 * activity. The rows are switches for contacts, personalized recommendation, clipboard and
 * personal-info sharing, plus bind-info and account-deletion rows for logged-in users. Each
 * onResume asks the view model for the server's recommendation state, and its observer syncs the
 * stored preference and then builds the custom rows once. Toggling a switch writes straight to a
 * preference or service, except recommendation, which posts to the server and is stored and
 * broadcast only after a successful reply. Resume and pause also report page exposure and visible
 * duration for tracking.
 */
package com.torsavex.cylavik.app.shell.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.permission.runtime.ui.list.PermissionAdapter;
import com.torsavex.awesome.permission.runtime.ui.list.PermissionListActivity;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionCommonItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionSwitchItem;
import com.torsavex.awesome.permission.runtime.ui.remote.PermissionDetailModel;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.bls.api.GlobalService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.CylavikRecommendSwitchEvent;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 系统授权页面
 */
@Route(path = "/set/security")
public class SystemPermissionsListActivity extends PermissionListActivity {
    /**
     * Codes identifying each custom row; onCustomItemChildClick compares model.code and
     * onEnterDetailClick compares the adapter tag against these strings, so renaming one breaks
     * its dispatch.
     */
    private static final String TYPE_PERMISSION_USER_INFO = "type_permission_user_info";
    private static final String TYPE_PERMISSION_USE_CLIPBOARD = "type_permission_use_clipboard";
    private static final String TYPE_PERMISSION_RECOMMEND = "recommend_car";
    private static final String TYPE_PERMISSION_LOGOUT = "type_permission_logout";
    private static final String TYPE_PERMISSION_AUTH_CALL_PHONE = "type_permission_auth_call_phone";
    private static final String TYPE_PERMISSION_CONTACTS = "read_contacts";
    private static final String TYPE_PERMISSION_QUERY_BIND_INFO = "type_permission_query_bind_info";
    /**
     * Set after the first row build so that later recommendation responses, which arrive after
     * every onResume, do not append the rows a second time.
     */
    private boolean hasLoadCustom;
    private boolean isAuthSetting;
    private UserPrivacyViewModel mUserPrivacyViewModel;
    /**
     * Recommendation state as last read from the server or set by the user's toggle; the
     * post-result observer persists this field, so it must be assigned before postRecommend is
     * called.
     */
    private boolean isRecommendSelect;
    private boolean isAuthSelect;
    /**
     * Timestamp taken in onResume and read in onPause to measure how long the page stayed visible.
     */
    private long createTime;
    // 存储时长超过不过12小时  则不计入
    private static final long MAX_TIME = 12 * 3600 * 1000L;

    /**
     * Supplies the page name used in every tracking call on this screen.
     */
    public PageType getTrackingPageType() {
        return PageType.SECURITY;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.initStatusBar(this);
        // The view model must exist before bindData, because both observers attach to it.
        mUserPrivacyViewModel = new ViewModelProvider(this).get(UserPrivacyViewModel.class);
        bindData();
        // Registration lets onEventMainThread receive login events; it is paired with the
        // unregister call in onDestroy.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    /**
     * Attaches two observers: one for the fetched recommendation state, which triggers the row
     * build, and one for the result of the user's toggle.
     */
    private void bindData() {
        // 是否开启个性化推荐（状态 2 为成功，-1/-2 为失败）
        mUserPrivacyViewModel.observeRecommend(this, response -> {
            // Only a status-2 response with data changes state; for any other status the code
            // skips ahead and builds the rows from the stored preference, but a status-2 response
            // without data returns before the rows are built.
            if (response.status == 2) {
                if (response.model == null || response.model.data == null) {
                    return;
                }
                // Defaults to true, so the recommendation switch shows as on until the server has
                // reported otherwise.
                boolean contactServiceCheck = SharePreferenceManager.getInstance(SystemPermissionsListActivity.this)
                        .getBooleanWithDefault("sp_key_open_user_recommended", true);
                // stop_recommend is inverted: for example, 1 from the server gives false here, and
                // if the stored value was still the default true it is overwritten with false.
                isRecommendSelect = (response.model.data.stop_recommend == 0);
                if (isRecommendSelect != contactServiceCheck) {
                    SharePreferenceManager.getInstance(SystemPermissionsListActivity.this)
                            .putBoolean("sp_key_open_user_recommended", isRecommendSelect);
                }
            }
            // Reached for failure statuses too, so the list still appears without a network reply;
            // hasLoadCustom makes repeated calls return at once.
            getUserContactAuthOption();
        });


        mUserPrivacyViewModel.observePostResult(this, response -> {
            if (response == null) {
                showNetworkError();
                return;
            }
            // Statuses other than -2, -1 and 2 are ignored, so intermediate states produce no
            // toast.
            switch (response.status) {
                case -2:
                case -1:
                    showNetworkError();
                    break;
                case 2:
                    if (response.model == null) {
                        showNetworkError();
                        return;
                    }
                    // Persists the value captured when the switch was tapped rather than anything
                    // read from the response; the preference changes only on a successful reply.
                    SharePreferenceManager.getInstance(SystemPermissionsListActivity.this)
                            .putBoolean("sp_key_open_user_recommended", isRecommendSelect);
                    // The event carries 1 for on and 0 for off, the opposite of the stop_recommend
                    // encoding sent to the server.
                    EventBus.getDefault().post(new CylavikRecommendSwitchEvent(isRecommendSelect ? 1 : 0));
                    ToastUtil.showHint(isRecommendSelect ? "您又能看到感兴趣的内容了 重启APP后生效" : "关闭后看不到感兴趣的内容了 重启APP后生效");
                    break;
            }
        });
    }

    private void getUserContactAuthOption() {
        loadCustomData(false, null);
    }

    /**
     * Builds the rows in a fixed order: contacts, recommendation, clipboard, personal info, then
     * bind info and account deletion when logged in. After the first successful build it returns
     * at once.
     */
    private void loadCustomData(boolean hasPermission, UserContactAuthOptionModel model) {
        if (hasLoadCustom) {
            return;
        }
        // 条目类型：3 为开关条目，4 为普通条目
        List<PermissionItem> list = new ArrayList<>();
        // The contacts switch's initial state comes from the GlobalService debug flag, the same
        // flag that the click handler writes when this row is toggled.
        PermissionSwitchItem contactPermission = new PermissionSwitchItem(TYPE_PERMISSION_CONTACTS, "允许示例应用访问通讯录权限", "为了您使用示例公司金融分期服务时快捷填写联系人信息",
                Common.getService(GlobalService.class).isDebugEnabled(), true);
        list.add(new PermissionItem(3, TYPE_PERMISSION_CONTACTS, contactPermission));

        // Reads the preference that the recommendation observer has just synced, so it matches the
        // server when that request succeeded.
        PermissionSwitchItem recommendPermission = new PermissionSwitchItem(TYPE_PERMISSION_RECOMMEND, "允许示例应用个性化推荐车源", "为了更精准的向您推荐偏好车源",
                SharePreferenceManager.getInstance(this).getBooleanWithDefault("sp_key_open_user_recommended", true), true);
        list.add(new PermissionItem(3, TYPE_PERMISSION_RECOMMEND, recommendPermission));

        appendCustomList();
        //剪切板权限
        PermissionSwitchItem pushPermission = new PermissionSwitchItem(TYPE_PERMISSION_USE_CLIPBOARD, "允许示例应用访问剪切板", "为了更便捷的通过口令进行识别与页面的跳转",
                Common.getService(ICopyPasswordService.class).hasClipboardPermission(), false);
        list.add(new PermissionItem(3, TYPE_PERMISSION_USE_CLIPBOARD, pushPermission));

        PermissionSwitchItem userInfoPermission = new PermissionSwitchItem(TYPE_PERMISSION_USER_INFO, "允许示例应用共享个人信息", "为了使用设备标识码进行统计、账户安全风控或服务推送等，我们可能与第三方共享您个人信息",
                SharePreferenceManager.getInstance(this).getBooleanWithDefault("sp_key_user_open_push", true), false);
        list.add(new PermissionItem(3, TYPE_PERMISSION_USER_INFO, userInfoPermission));

        // Login is checked only when the rows are built, and since they are built once, logging in
        // or out while the page is open does not add or remove these rows.
        if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
            PermissionCommonItem queryBindPermission = new PermissionCommonItem(TYPE_PERMISSION_QUERY_BIND_INFO, "账号绑定信息", "查看");
            list.add(new PermissionItem(4, TYPE_PERMISSION_QUERY_BIND_INFO, queryBindPermission));
        }

        if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
            PermissionCommonItem commonItemModel = new PermissionCommonItem(TYPE_PERMISSION_LOGOUT, "注销示例应用账号", "去注销");
            list.add(new PermissionItem(4, TYPE_PERMISSION_LOGOUT, commonItemModel));
        }
        // Hands the finished list to the base class for display, then marks the build as done.
        appendCustomList(list);
        hasLoadCustom = true;
    }

    @Override
    protected List<PermissionItem> appendCustomList() {
        // Returns an empty list in place of null, so callers can iterate without a null check.
        final List<PermissionItem> customItems = super.appendCustomList();
        return customItems == null ? new ArrayList<>() : customItems;
    }

    /**
     * Dispatches row child clicks by view type and row code. Only the status text of a type-4 row
     * or the status icon of a type-3 row triggers an action.
     */
    @Override
    protected void onCustomItemChildClick(PermissionAdapter adapter, View view, int position) {
        super.onCustomItemChildClick(adapter, view, position);
        //自定义条目点击事件
        int type = adapter.getItemViewType(position);
        Object object = adapter.getItemData(position);
        // The instanceof checks guard against a data object that does not match the reported view
        // type.
        if (type == 4 && object instanceof PermissionCommonItem) {
            PermissionCommonItem model = (PermissionCommonItem) object;
            // Account deletion is tracked first, then opens the configured web page when a URL is
            // present and otherwise falls back to the native confirmation flow.
            if (TYPE_PERMISSION_LOGOUT.equals(model.code) && view.getId() == R.id.permissionCommonStatusTV) {
                // 埋点
                String logoutMti = MtiTrackCarExchangeConfig.buildPageMti(getTrackingPageType().getName(), "bottom", "logout", "");
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(getTrackingPageType().getName(), "", SystemPermissionsListActivity.class.getSimpleName())
                        .setMti(logoutMti)
                        .getParams());
                // The configuration can be null before it has loaded, which also leads to the
                // native flow.
                ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
                if (configureModel != null && !TextUtils.isEmpty(configureModel.userLogoutUrl)) {
                    // 如果有配置url，在webview中注销
                    Common.getService(OpenAPIService.class).openWebPage(this, configureModel.userLogoutUrl, "", "");
                } else {
                    // 没有url配置，用旧的注销流程
                    userLogout();
                }
            } else if (TYPE_PERMISSION_QUERY_BIND_INFO.equals(model.code) && view.getId() == R.id.permissionCommonStatusTV) {
                // A logged-in user goes straight to the bind-info route; otherwise login starts
                // with the bind-info source, and onEventMainThread opens the route once that login
                // completes.
                if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
                    Common.getService(OpenAPIService.class).getService("/login/query_bind_info");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_QUERY_BIND_INFO);
                    intent.putExtra("per_pagekey", PageType.SECURITY.getName());
                    intent.putExtra("custom_source", "query_bind_info");
                    Common.getInstance();
                    Common.getService(UserService.class).handleLoginResult(this, intent);
                }
            }
        } else if (type == 3 && object instanceof PermissionSwitchItem) {
            // 自定义条目开关状态改变事件
            PermissionSwitchItem model = (PermissionSwitchItem) adapter.getItemData(position);
            // Each branch passes on the item's selected value as it stands when the click arrives.
            if (TYPE_PERMISSION_USER_INFO.equals(model.code) && view.getId() == R.id.permissionSwitchStatusIv) {
                SharePreferenceManager.getInstance(this).putBoolean("sp_key_user_open_push", model.selected);
            } else if (TYPE_PERMISSION_RECOMMEND.equals(model.code) && view.getId() == R.id.permissionSwitchStatusIv) {
                // Assigned before posting because the post-result observer persists this field;
                // the posted value is inverted, so on sends 0 and off sends 1.
                isRecommendSelect = model.selected;
                mUserPrivacyViewModel.postRecommend(isRecommendSelect ? 0 : 1);
                //埋点
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(getTrackingPageType().getName(), "", SystemPermissionsListActivity.class.getSimpleName())
                        .setEventId(isRecommendSelect ? "901577070700" : "901577070699")
                        .getParams());
            } else if (TYPE_PERMISSION_USE_CLIPBOARD.equals(model.code) && view.getId() == R.id.permissionSwitchStatusIv) {
                // Clipboard access is switched through the clipboard service, the same one read
                // when the row is built.
                Common.getService(ICopyPasswordService.class).setClipboardEnabled(model.selected);
            } else if (TYPE_PERMISSION_CONTACTS.equals(model.code) && view.getId() == R.id.permissionSwitchStatusIv) {
                boolean contactSwitch = model.selected;
                // The contacts row writes the GlobalService debug flag, which is the flag it was
                // initialized from.
                Common.getService(GlobalService.class).setDebugEnabled(contactSwitch);
            }
        }
    }

    @Override
    protected void onCustomItemClick(@NonNull PermissionAdapter adapter, @NonNull View view, int position) {
        // Adds no behavior of its own; row taps are handled by the base class.
        super.onCustomItemClick(adapter, view, position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerIfAbsent call in onCreate.
        EventBusService.getInstance().unregister(this);
    }

    @Override
    protected void onEnterDetailClick(PermissionAdapter adapter, int position, Object object, PermissionDetailModel model) {
        // Only the contacts row gets a locally built detail with purpose and description texts;
        // for every other row the base class receives null instead of the incoming model argument.
        PermissionDetailModel detailModel = null;
        if (TYPE_PERMISSION_CONTACTS.equals(adapter.getItemTag(position))) {
            detailModel = new PermissionDetailModel();
            detailModel.title = "允许示例应用访问通讯录权限";
            detailModel.purposeTitle = "权限用途";
            detailModel.purposeContent = "我们访问您的通讯录是为了您使用示例公司金融分期服务时快捷填写联系人信息";
            detailModel.descriptionTitle = "权限说明";
            detailModel.descriptionContent = "当您向示例公司提供姓名、手机号码、联系人姓名、联系人手机号时，我们会请求您授权通讯录权限，收集通讯录信息，便于您快速选择通讯录中的联系人，示例公司仅存储您选择的联系人信息（限于姓名、手机号）。您如果拒绝授权，可以手动输入前述信息。\n" +
                    "您可以通过“我的-设置-系统权限与账号安全”查看您上述个人信息的访问权限开启状态，并可以决定开启或关闭该权限。您开启该权限即代表您授权我们可以收集和使用您的该等个人信息来实现上述功能，您关闭权限，我们将不再继续收集和使用您的该等个人信息，也无法为您提供上述功能，但您关闭权限的决定不会影响此前基于您的授权所进行的个人信息的处理。";
        }
        super.onEnterDetailClick(adapter, position, object, detailModel);
    }


    /**
     * When logged in, shows a non-cancelable confirmation dialog whose confirm button tracks and
     * calls doLogout while cancel does nothing. When logged out, opens login with the logout_need
     * source instead.
     */
    private void userLogout() {
        // 增加点击注销埋点
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(getTrackingPageType().getName(), "", SystemPermissionsListActivity.class.getSimpleName())
                .setEventId("901577070744")
                .getParams());
        Common.getInstance();
        if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
            android.app.Dialog dialog = builder.setType(2)
                    .setLeftAligned(true)
                    .setMessage("注销示例应用账号后，您的账号信息(包含订单、优惠等)将被删除，您确定要注销账号吗？")
                    .setConfirmButton("确认", new OnInterceptMultiClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            // 增加注销弹窗点击确认按钮埋点
                            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                    .setPageInfo(getTrackingPageType().getName(), "", SystemPermissionsListActivity.class.getSimpleName())
                                    .setEventId("901577070745")
                                    .getParams());
                            doLogout();
                        }
                    })
                    .setCancelButton("取消", new OnInterceptMultiClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                        }
                    })
                    .setCancelable(false)
                    .show();
            dialog.show();
        } else {
            Common.getInstance();
            Common.getService(UserService.class).startLoginActivity(this, UserService.LoginSourceConfig.LOGIN_FROM_SYS_PERMISSION_LIST_SERVICE, "logout_need");
        }
    }

    /**
     * Sends the account-deletion request; on success it shows the server's toast if one is
     * present, and on failure it shows the network hint.
     */
    private void doLogout() {
        Common.getService(UserService.class).requestLoginStayNotice(new BaseObserver<Resource<Model<UserService.ModelWithOneToast>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<UserService.ModelWithOneToast>> resource) {
                switch (resource.status) {
                    case -2:
                    case -1:
                        showNetworkError();
                        break;
                    case 2:
                        if (resource.model != null && !TextUtils.isEmpty(resource.model.data.toast)) {
                            ToastUtil.showSuccess(resource.model.data.toast);
                        }
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        // Only logins started from the bind-info row reopen that route; logins from any other
        // source are ignored here.
        if (event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_QUERY_BIND_INFO) {
            Common.getService(OpenAPIService.class).getService("/login/query_bind_info");
        }
    }

    /**
     * Shared hint for every failed request on this page.
     */
    private void showNetworkError() {
        ToastUtil.showHint(getString(R.string.net_error_check_net));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so each visible stretch is timed separately.
        createTime = System.currentTimeMillis();

        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.SECURITY.getName(), null, null, "");
        TrackingHelper.reportData(new ITrackingService.ParamsBuilder().setPageInfo(PageType.SECURITY.getName(), "",
                getClass().getSimpleName())
                .setPageKey(PageType.SECURITY.getName())
                .setMti(mti)
                .getParams());
        // Refetches the recommendation state on every resume, which keeps the stored preference
        // current; the rows themselves are not rebuilt.
        mUserPrivacyViewModel.requestRecommend();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Elapsed milliseconds since the last resume; for example, pausing 90 seconds after resume
        // gives 90000, which is reported.
        long duration = System.currentTimeMillis() - createTime;
        // Drops durations that are not positive or that reach the 12-hour cap of 43,200,000 ms.
        if (duration < MAX_TIME && duration > 0) {
            String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.SECURITY.getName(), null, null, "");

            TrackingHelper.trackDuration(duration, new ITrackingService.ParamsBuilder().setPageInfo(PageType.SECURITY.getName(), "",
                    SystemPermissionsListActivity.class.getName())
                    .setMti(mti)
                    .put("pagekey", PageType.SECURITY.getName())
                    .getParams());
        }
    }
}
