/*
 * Builds a settings list on top of the base permission list, adding switch rows for
 * recommendations, information sharing and contact authorization, plus an account-cancellation
 * row. Each onResume starts a fetch of the recommendation setting and, when logged in, of the
 * contact option; the observers registered in bindData write results into shared preferences and
 * PrivanceSenseService. The contact result, or the logged-out path, calls loadCustomData, which
 * appends the custom rows only once. Switch taps send changes through the view model, and the post
 * observers then persist and broadcast them over EventBus, while the cancellation row leads to a
 * confirmation dialog, logoff and then logout.
 */
package com.cylavik.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.permission.runtime.ui.list.PermissionAdapter;
import com.torsavex.awesome.permission.runtime.ui.list.PermissionListActivity;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionCommonItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionItem;
import com.torsavex.awesome.permission.runtime.ui.list.model.PermissionSwitchItem;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.data.event.CylavikRecommendSwitchEvent;
import com.oblalor.android.data.event.user.UserContactAuthEvent;
import com.oblalor.android.network.model.UserPrivacyRecommendModel;
import com.oblalor.android.network.model.home.UserContactAuthOptionModel;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.statistic.track.logout_behavior.LogoutBehaviorTrack;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.mine.viewmodel.UserPrivacyViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemPermissionsListActivity extends PermissionListActivity {
    private static final String TYPE_PERMISSION_RECOMMEND = "recommend_car";
    private static final String TYPE_PERMISSION_USER_INFO = "type_permission_user_info";
    private static final String TYPE_PERMISSION_LOGOUT = "type_permission_logout";
    private static final String TYPE_PERMISSION_AUTH_CALL_PHONE = "type_permission_auth_call_phone";
    /**
     * Last known recommendation state, set from the fetch result or from the tapped switch; the
     * post observer persists and broadcasts this field, so it must be assigned before
     * postPrivacyRecommend is called.
     */
    private boolean isRecommendSelect;
    private UserPrivacyViewModel mUserPrivacyViewModel;
    /**
     * Blocks a second contact authorization request while one is outstanding; it is set on tap and
     * cleared by the contact-set observer on any result, null included.
     */
    private boolean isAuthSetting;
    /**
     * Requested contact state, kept so the set observer can broadcast it and store it in
     * PrivanceSenseService once the response code is 0.
     */
    private boolean isAuthSelect;
    /**
     * Because onResume refetches each time, this flag keeps later results from appending the
     * custom rows again.
     */
    private boolean hasLoadCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.applyDefaultStatusBar(this);
        // The view model must exist before bindData registers observers on it; the fetches
        // themselves start later in onResume.
        mUserPrivacyViewModel = ViewModelProviders.of(this).get(UserPrivacyViewModel.class);
        bindData();
    }

    private void showNetworkError() {
        ToastUtil.showAction(getString(R.string.net_error_check_net));
    }

    private void bindData() {
        // Keeps the stored recommendation preference in step with the server value; it never
        // rebuilds the list, so rows already shown keep the state read when they were built.
        mUserPrivacyViewModel.observePrivacyRecommend(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                handleRecommendResult((Resource<Model<UserPrivacyRecommendModel>>) o);
            }

            public void handleRecommendResult(Resource<Model<UserPrivacyRecommendModel>> resource) {
                if (resource == null) {
                    return;
                }
                switch (resource.status) {
                    case 2:
                        if (resource.data != null && resource.data.data != null) {
                            final boolean recommendSaved = SharePreferenceManager.getInstance(SystemPermissionsListActivity.this).getBoolean("sp_key_open_user_recommended", true);
                            // isRecommendSelect is true only when stop_recommend is 0, e.g.
                            // stop_recommend 1 gives false; the preference, default true, is
                            // rewritten only when it differs.
                            isRecommendSelect = resource.data.data.stop_recommend == 0;
                            if (isRecommendSelect != recommendSaved) {
                                SharePreferenceManager.getInstance(SystemPermissionsListActivity.this).putBoolean("sp_key_open_user_recommended", isRecommendSelect);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Handles the result of postPrivacyRecommend: a null resource, a status 2 result without
        // data, and statuses -1 or -2 all show the network error toast.
        mUserPrivacyViewModel.observePrivacyPost(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleRecommendSwitchResult((Resource<ModelNoData>) o);
            }

            public void handleRecommendSwitchResult(Resource<ModelNoData> resource) {

                if (resource == null) {
                    showNetworkError();
                    return;
                }
                switch (resource.status) {
                    case 2:
                        if (resource.data == null) {
                            //提交失败
                            showNetworkError();
                            return;
                        }
                        // Only a status 2 result with data reaches here, so the preference and the
                        // broadcast use the value captured when the switch was tapped.
                        SharePreferenceManager.getInstance(SystemPermissionsListActivity.this).putBoolean("sp_key_open_user_recommended", isRecommendSelect);
                        EventBus.getDefault().post(new CylavikRecommendSwitchEvent(isRecommendSelect ? 1 : 0));
                        ToastUtil.showAction(isRecommendSelect ? "您又能看到感兴趣的内容了 重启APP后生效" : "关闭后看不到感兴趣的内容了 重启APP后生效");
                        break;
                    case -1:
                    case -2:
                        showNetworkError();
                        break;
                    default:
                        break;
                }
            }
        });
        // A status 2 result builds the list with the server's contact option; any other status
        // builds it without the contact row, while status 2 lacking data builds nothing here.
        mUserPrivacyViewModel.observeContactAuthOption(this, new BaseObserver<Resource<Model<UserContactAuthOptionModel>>>() {
            @Override
            protected void onValue(Resource<Model<UserContactAuthOptionModel>> data) {
                if (data == null) {
                    return;
                }
                switch (data.status) {
                    case 2:
                        if (data.data != null && data.data.data != null) {
                            UserContactAuthOptionModel model = data.data.data;
                            boolean isChecked = model.isChecked == 1;
                            // The service state is updated before the rows are built, with
                            // isChecked true only when the model field is 1.
                            PrivanceSenseService.getInstance().setContactAuthState(isChecked);
                            loadCustomData(isChecked, model);
                        }
                        break;
                    default:
                        loadCustomData(false, null);
                        break;
                }
            }
        });
        mUserPrivacyViewModel.observeContactAuthSet(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> data) {
                // Cleared first so that even a null or failed result lets the user tap the contact
                // switch again.
                isAuthSetting = false;
                if (data == null) {
                    return;
                }
                // Only a response with code 0 commits the requested state; other codes leave the
                // event unsent and the service unchanged.
                if (data.data != null && data.data.code == 0) {
                    EventBus.getDefault().post(new UserContactAuthEvent(isAuthSelect));
                    PrivanceSenseService.getInstance().setContactAuthState(isAuthSelect);

                }

            }
        });
    }

    private void getUserContactAuthOption() {
        UserService service = Common.getInstance().getService(UserService.class);
        // The contact option is fetched only when logged in; when logged out the list is built
        // directly, without the contact item.
        if (service.getLoginInfo().isLoggedIn()) {
            // The row list is then built by the contact observer once the result arrives.
            mUserPrivacyViewModel.fetchContactAuthOption();
        } else {
            loadCustomData(false, null);
        }
    }

    @Override
    protected void onResume() {
        // Refetches on every resume; results flow to the observers registered in onCreate, and the
        // hasLoadCustom guard makes only the first completed path add rows.
        super.onResume();
        getUserContactAuthOption();
        mUserPrivacyViewModel.fetchPrivacyRecommend();
    }

    /**
     * Rows are added in a fixed order: recommendation switch, information-sharing switch, contact
     * switch only when authContact is true and model is non-null, and the cancellation row only
     * when logged in. The recommendation switch reads the preference at build time, so it shows
     * the server value only if the recommendation result was stored before this runs.
     */
    private void loadCustomData(boolean authContact, UserContactAuthOptionModel model) {
        if (hasLoadCustom) {
            return;
        }
        List<PermissionItem> customItemList = new ArrayList<>();
        //推荐设置
        final boolean recommendSelect = SharePreferenceManager.getInstance(this).getBoolean("sp_key_open_user_recommended", true);
        PermissionSwitchItem recomendSwitchItem = new PermissionSwitchItem(TYPE_PERMISSION_RECOMMEND, "允许星途车市个性化推荐车源",
                "为了更精准的向您推荐偏好车源", recommendSelect, true);
        PermissionItem recommendItem = new PermissionItem(3, TYPE_PERMISSION_RECOMMEND, recomendSwitchItem);
        customItemList.add(recommendItem);
        appendCustomList();
        //用户信息
        final boolean pushSelect = SharePreferenceManager.getInstance(this).getBoolean("sp_key_user_open_push", true);
        PermissionSwitchItem pushSwitchItem = new PermissionSwitchItem(TYPE_PERMISSION_USER_INFO, "允许星途车市共享个人信息",
                "为了使用设备标识码进行统计、账户安全风控或服务推送等，我们可能与第三方共享您个人信息", pushSelect, false);
        PermissionItem userInfoItem = new PermissionItem(3, TYPE_PERMISSION_USER_INFO, pushSwitchItem);
        customItemList.add(userInfoItem);
        // Title, subtitle and checked state come from the server model; checked is true only for
        // isChecked 1.
        if (authContact && model != null) {
            String title = model.title;
            String subTitle = model.subTitle;
            boolean isChecked = model.isChecked == 1;
            PermissionSwitchItem authSwitchItem = new PermissionSwitchItem(TYPE_PERMISSION_AUTH_CALL_PHONE, title,
                    subTitle, isChecked, false);
            PermissionItem authItem = new PermissionItem(3, TYPE_PERMISSION_AUTH_CALL_PHONE, authSwitchItem);
            customItemList.add(authItem);
        }
        UserService service = Common.getInstance().getService(UserService.class);
        // Login is checked again here because this method is also reached from the contact
        // observer's non-success path.
        if (service.getLoginInfo().isLoggedIn()) {
            PermissionCommonItem logout = new PermissionCommonItem(TYPE_PERMISSION_LOGOUT, "注销星途账号", "去注销");
            PermissionItem logOutPermission = new PermissionItem(4, TYPE_PERMISSION_LOGOUT, logout);
            customItemList.add(logOutPermission);
        }

        // The flag is set only after the rows are appended.
        appendCustomList(customItemList);
        hasLoadCustom = true;
    }

    @Override
    protected void onCustomItemClick(PermissionAdapter adapter, View itemView, int position) {
        super.onCustomItemClick(adapter, itemView, position);
    }

    @Override
    protected void onCustomItemChildClick(PermissionAdapter adapter, View itemView, int position) {
        // Dispatches by view type and item code: type 4 items with the logout code react only to
        // the status text view, and type 3 switch items react only to the switch icon. Each switch
        // branch reads selected after the base handler has run.
        super.onCustomItemChildClick(adapter, itemView, position);
        int type = adapter.getItemViewType(position);
        Object itemData = adapter.getItemData(position);
        if (type == 4 && itemData instanceof PermissionCommonItem) {
            if (TYPE_PERMISSION_LOGOUT.equals(((PermissionCommonItem) itemData).code)) {
                if (itemView.getId() == R.id.permissionCommonStatusTV) {
                    userLogout();
                }
            }
        } else if (type == 3 && itemData instanceof PermissionSwitchItem) {
            PermissionSwitchItem permissionSwitchItem = (PermissionSwitchItem) adapter.getItemData(position);
            if (TYPE_PERMISSION_USER_INFO.equals(permissionSwitchItem.code)) {
                if (itemView.getId() == R.id.permissionSwitchStatusIv) {
                    boolean isSelected = permissionSwitchItem.selected;
                    // Stored locally only; no request is made for this switch.
                    SharePreferenceManager.getInstance(this).putBoolean("sp_key_user_open_push", isSelected);
                }
            } else if (TYPE_PERMISSION_RECOMMEND.equals(permissionSwitchItem.code)) {
                if (itemView.getId() == R.id.permissionSwitchStatusIv) {
                    isRecommendSelect = permissionSwitchItem.selected;
                    // The request takes the inverse flag, matching stop_recommend in the fetch:
                    // selected true sends 0, selected false sends 1. The tracking event id is
                    // chosen by the same state.
                    mUserPrivacyViewModel.postPrivacyRecommend(!isRecommendSelect ? 1 : 0);
                    new CommonClickTrack(getTrackingPageType(), SystemPermissionsListActivity.class).setEventId(isRecommendSelect ? "901577070700" : "901577070699").submit();
                }
            } else if (TYPE_PERMISSION_AUTH_CALL_PHONE.equals(permissionSwitchItem.code)) {
                if (itemView.getId() == R.id.permissionSwitchStatusIv) {
                    // The double-click check and the isAuthSetting guard both stop repeat
                    // requests; isAuthSetting is cleared only by the contact-set observer.
                    if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                        //图标双击响应
                        return;
                    }
                    if (isAuthSetting) {
                        return;
                    }
                    // Set before the request so a tap during the request returns early at the
                    // guard above.
                    isAuthSetting = true;
                    isAuthSelect = permissionSwitchItem.selected;
                    mUserPrivacyViewModel.setContactAuth(isAuthSelect);
                    new CommonClickTrack(getTrackingPageType(), SystemPermissionsListActivity.class)
                            .setEventId("901577074786")
                            .putParams("phone", isAuthSelect ? "1" : "0")
                            .submit();
                }
            }
        }
    }

    /**
     * When logged out this starts login with the cancellation source instead of showing the
     * dialog. Otherwise it shows a non-cancelable confirmation whose positive button tracks the
     * tap and calls doLogout; the negative button's handler does nothing further.
     */
    private void userLogout() {
        //注销点击
        new CommonClickTrack(getTrackingPageType(), SystemPermissionsListActivity.class).setEventId("901577070744").submit();
        final UserService userService = Common.getInstance().getService(UserService.class);
        if (!userService.getLoginInfo().isLoggedIn()) {
            userService.login(this, UserService.LoginSourceConfig.LOGOUT_ACCOUNT);
            return;
        }
        new SimpleDialog.Builder(this)
                .setType(2)
                .setAlignLeft(true)
                .setMessage("注销星途账号后，您的账号信息(包含订单、优惠等)将被删除，您确定要注销账号吗？")
                .setPositiveButton("确认", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        //弹层确认
                        new CommonClickTrack(getTrackingPageType(), SystemPermissionsListActivity.class).setEventId("901577070745").submit();
                        doLogout();
                    }
                })
                .setNegativeButton("取消", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        //弹层取消
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Every click track on this screen is tagged with this page type.
     */
    public PageType getTrackingPageType() {
        return PageType.MY;
    }

    /**
     * Sends the logoff request. On status 2 it shows the server's toast when non-empty, then, if
     * the user info still reports logged in, runs logout and submits the logout behavior track
     * when that call returns status 2. Statuses -1 and -2 show the network error toast; any other
     * status is ignored.
     */
    private void doLogout() {
        final UserService userService = Common.getInstance().getService(UserService.class);
        userService.logoff(this, new BaseObserver<Resource<Model<UserService.ModelWithOneToast>>>() {
            @Override
            protected void onValue(Resource<Model<UserService.ModelWithOneToast>> resource) {
                switch (resource.status) {
                    case 2:
                        final UserService.ModelWithOneToast data = resource.data == null ? null : resource.data.data;
                        if (data != null && !TextUtils.isEmpty(data.toast)) {
                            ToastUtil.showSuccess(data.toast);
                        }
                        UserService service = Common.getInstance().getService(UserService.class);
                        if (service.getUserInfo().isLogin()) {
                            UserService service2 = Common.getInstance().getService(UserService.class);
                            service2.logout(SystemPermissionsListActivity.this,
                                    new BaseObserver<Resource>() {
                                        @Override
                                        protected void onValue(Resource data) {
                                            switch (data.status) {
                                                case 2:
                                                    LogoutBehaviorTrack t = new LogoutBehaviorTrack(SystemPermissionsListActivity.this);
                                                    t.submit();
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                        }
                        break;
                    case -1:
                    case -2:
                        showNetworkError();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
