/*
 * Supplies the settings screen with its menu model from three sources: a remote refresh run
 * through the repository, a JSON copy cached in SharedPreferences, and a built-in default chosen
 * by the notification check. On each refresh the repository is given the same LiveData that
 * observeSettingData exposes, so observers attach once and never get a return value from
 * refreshSettingData. saveSettingModel writes the cache under the same key that
 * getCachedSettingModel reads, so a model saved once is what later cached reads parse.
 */
package com.torsavex.cylavik.app.shell.set;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.shell.set.model.SettingModel;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;

import dagger.android.AndroidInjector;

public class SettingViewModel extends BaseViewModel {
    /**
     * One repository per view model; every refresh goes through it with the LiveData below.
     */
    private final RepositoryGetSettingData repository = new RepositoryGetSettingData();
    /**
     * Single LiveData for the remote settings result. It is handed to the repository on every
     * refresh, and LiveData replays its latest value to an observer when that observer becomes
     * active, so late observers still see the last result.
     */
    private final MutableLiveData<Resource<Model<SettingModel>>> settingLiveData = new MutableLiveData<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Ties the observer to the owner's lifecycle, so it gets updates only while the owner is at
     * least started and is removed when the owner is destroyed.
     */
    public void observeSettingData(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<SettingModel>>> observer) {
        settingLiveData.observe(lifecycleOwner, observer);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    /**
     * Encodes the notification check as "1" or "0" for the repository request; for example, a
     * device where the check returns false sends "0". Nothing is returned, and the repository only
     * receives settingLiveData, so callers must observe it to get the result.
     */
    public void refreshSettingData() {
        String status = NotificationUtil.areNotificationsEnabled2() ? "1" : "0";
        repository.loadSetting(settingLiveData, status);
    }

    /**
     * A null or empty stored string falls back to getDefaultSettingModel. Any exception while
     * reading or parsing is printed and yields null, so callers must handle a null model as well
     * as the default.
     */
    public SettingModel getCachedSettingModel() {
        try {
            String json = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("sp_key_setting_model");
            if (TextUtils.isEmpty(json)) {
                return getDefaultSettingModel();
            }
            LogHelper.withTag("SettingViewModel").debug(json);
            return JsonUtil.parseObject(json, SettingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the fallback menu from one of two inline JSON documents, picked by the same
     * notification check used in refreshSettingData. The two differ only in the "common" group:
     * when the check returns false the "pushTimes" entry is left out, leaving "clearCache" and
     * "systemPermissions" with their order values 1 and 3 unchanged. A parse exception is printed
     * and the method returns null.
     */
    public SettingModel getDefaultSettingModel() {
        try {
            String json;
            if (NotificationUtil.areNotificationsEnabled2()) {
                json = "{\"title\":\"设置\",\"menus\":[{\"type\":\"info\",\"order\":1,\"list\":[{\"order\":1,\"title\":\"实名认证\",\"type\":\"link\",\"url\":\"https://uc.shop.example/user-center/uc/user-info?app_needlogin=1\",\"key\":\"verified\"},{\"order\":2,\"title\":\"修改手机号\",\"type\":\"link\",\"url\":\"https://uc.shop.example/user-center/uc/phone-info?app_needlogin=1\",\"key\":\"modifyPhone\"},{\"order\":3,\"title\":\"个人信息浏览与导出\",\"type\":\"link\",\"url\":\"https://uc.shop.example/user-center/uc/user-export?app_needlogin=1\",\"key\":\"exportingPersonalInfo\"}]},{\"type\":\"common\",\"order\":2,\"list\":[{\"order\":1,\"title\":\"清除缓存\",\"type\":\"clear\",\"url\":\"cylavik://openapi/v2/set/clear\",\"key\":\"clearCache\"},{\"order\":2,\"title\":\"消息推送次数\",\"type\":\"link\",\"url\":\"cylavik://openapi/v2/set/push\",\"key\":\"pushTimes\"},{\"order\":3,\"title\":\"系统权限与账号安全\",\"type\":\"link\",\"url\":\"cylavik://openapi/v2/set/security\",\"key\":\"systemPermissions\"}]},{\"type\":\"about\",\"order\":3,\"list\":[{\"order\":1,\"title\":\"关于示例\",\"type\":\"about\",\"url\":\"cylavik://openapi/v2/set/about\",\"key\":\"about\"},{\"order\":2,\"title\":\"服务热线\",\"type\":\"hotline\",\"url\":\"tel://12345678\",\"key\":\"tel\",\"hnit\":\"周一至周日 9:00-21:00\",\"tel\":\"12345678\"},{\"order\":3,\"title\":\"违法和不良信息举报联系方式\",\"type\":\"contact\",\"url\":\"cylavik://openapi/v2/set/contact\",\"key\":\"reportingContact\"}]},{\"type\":\"term\",\"order\":4,\"list\":[{\"order\":1,\"title\":\"使用协议\",\"type\":\"link\",\"url\":\"https://sta.shop.example/i/pdf.html?type=term&termType=2\",\"key\":\"useAgreement\"},{\"order\":2,\"title\":\"隐私条款\",\"type\":\"link\",\"url\":\"https://sta.shop.example/i/privacy-policy.html\",\"key\":\"privacyPolicy\"},{\"order\":3,\"title\":\"隐私条款概要\",\"type\":\"link\",\"url\":\"https://sta.shop.example/i/privacy-policy-lite.html\",\"key\":\"summaryOfPrivacyPolicy\"},{\"order\":4,\"title\":\"个人信息收集清单\",\"type\":\"link\",\"url\":\"https://uc.shop.example/user-center/uc/personal-info?hideTitlebar=1&app_needlogin=1\",\"key\":\"collectionChecklist\"},{\"order\":5,\"title\":\"第三方共享个人信息清单\",\"type\":\"link\",\"url\":\"https://sta.shop.example/i/personal-info-third-bill.html\",\"key\":\"thirdInfoShared\"}]}]}";
            } else {
                json = "{\"title\":\"设置\",\"menus\":[{\"type\":\"info\",\"order\":1,\"list\":[{\"order\":1,\"title\":\"实名认证\",\"type\":\"link\",\"url\":\"https://uc.shop.example/user-center/uc/user-info?app_needlogin=1\",\"key\":\"verified\"},{\"order\":2,\"title\":\"修改手机号\",\"type\":\"link\",\"url\":\"https://uc.shop.example/user-center/uc/phone-info?app_needlogin=1\",\"key\":\"modifyPhone\"},{\"order\":3,\"title\":\"个人信息浏览与导出\",\"type\":\"link\",\"url\":\"https://uc.shop.example/user-center/uc/user-export?app_needlogin=1\",\"key\":\"exportingPersonalInfo\"}]},{\"type\":\"common\",\"order\":2,\"list\":[{\"order\":1,\"title\":\"清除缓存\",\"type\":\"clear\",\"url\":\"cylavik://openapi/v2/set/clear\",\"key\":\"clearCache\"},{\"order\":3,\"title\":\"系统权限与账号安全\",\"type\":\"link\",\"url\":\"cylavik://openapi/v2/set/security\",\"key\":\"systemPermissions\"}]},{\"type\":\"about\",\"order\":3,\"list\":[{\"order\":1,\"title\":\"关于示例\",\"type\":\"about\",\"url\":\"cylavik://openapi/v2/set/about\",\"key\":\"about\"},{\"order\":2,\"title\":\"服务热线\",\"type\":\"hotline\",\"url\":\"tel://12345678\",\"key\":\"tel\",\"hnit\":\"周一至周日 9:00-21:00\",\"tel\":\"12345678\"},{\"order\":3,\"title\":\"违法和不良信息举报联系方式\",\"type\":\"contact\",\"url\":\"cylavik://openapi/v2/set/contact\",\"key\":\"reportingContact\"}]},{\"type\":\"term\",\"order\":4,\"list\":[{\"order\":1,\"title\":\"使用协议\",\"type\":\"link\",\"url\":\"https://sta.shop.example/i/pdf.html?type=term&termType=2\",\"key\":\"useAgreement\"},{\"order\":2,\"title\":\"隐私条款\",\"type\":\"link\",\"url\":\"https://sta.shop.example/i/privacy-policy.html\",\"key\":\"privacyPolicy\"},{\"order\":3,\"title\":\"隐私条款概要\",\"type\":\"link\",\"url\":\"https://sta.shop.example/i/privacy-policy-lite.html\",\"key\":\"summaryOfPrivacyPolicy\"},{\"order\":4,\"title\":\"个人信息收集清单\",\"type\":\"link\",\"url\":\"https://uc.shop.example/user-center/uc/personal-info?hideTitlebar=1&app_needlogin=1\",\"key\":\"collectionChecklist\"},{\"order\":5,\"title\":\"第三方共享个人信息清单\",\"type\":\"link\",\"url\":\"https://sta.shop.example/i/personal-info-third-bill.html\",\"key\":\"thirdInfoShared\"}]}]}";
            }
            return JsonUtil.parseObject(json, SettingModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null model is ignored, which leaves any existing cache untouched. Otherwise fastjson
     * serializes the model, and the result replaces the stored string under the key that
     * getCachedSettingModel reads.
     */
    public void saveSettingModel(SettingModel model) {
        if (model != null) {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("sp_key_setting_model", JSON.toJSONString(model));
        }
    }
}
