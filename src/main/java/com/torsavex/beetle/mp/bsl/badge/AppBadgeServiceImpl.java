package com.torsavex.beetle.mp.bsl.badge;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IAppBadgeService;
import com.torsavex.beetle.mp.bsal.api.IIMService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.badge.model.MessageCenterData;

/**
 * Process-wide badge service, reached through the lazily created singleton below.
 */
@Target
@AutoRegister
public class AppBadgeServiceImpl implements IAppBadgeService {

    private static final Singleton<AppBadgeServiceImpl> SINGLETON = new Singleton<AppBadgeServiceImpl>() {
        @Override
        protected AppBadgeServiceImpl create() {
            return new AppBadgeServiceImpl();
        }
    };

    @Instance
    public static AppBadgeServiceImpl getInstance() {
        return SINGLETON.get();
    }

    /**
     * Returns a badge API only on vivo devices, otherwise null.
     */
    private BadgeApi getVivoBadgeApi() {

        BadgeApi api = null;
        if (BadgeApi.isVivo()) {
            api = new VivoBadgeApi();
        }

        return api;
    }

    /**
     * Used only by clearBadge. It prefers vivo, then Huawei, then Honor, and returns null on other
     * manufacturers.
     */
    private BadgeApi getBadgeApi() {

        BadgeApi api = getVivoBadgeApi();
        if (api != null) {
            return api;
        }

        if (BadgeApi.isHuawei()) {
            api = new HuaweiBadgeApi();
        } else if (BadgeApi.isHonor()) {
            api = new HonorBadgeApi();
        }

        return api;
    }

    /**
     * Only vivo devices are handled here. On other devices updateBadge is a no-op.
     */
    @Override
    public void updateBadge(String msgCount) {

        BadgeApi api = getVivoBadgeApi();
        if (api == null) {
            return;
        }

        // Text that does not parse falls back to 0, which clears the badge. Negative numbers leave
        // the badge unchanged.
        int count = 0;
        try {
            count = Integer.parseInt(msgCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (count >= 0) {
            api.setBadgeNumber(count);
        }
    }

    @Override
    public void resetBadge() {
        BadgeApi api = getVivoBadgeApi();
        if (api == null) {
            return;
        }
        api.clearBadge();
    }

    @Override
    public void clearBadge() {

        BadgeApi api = getBadgeApi();
        if (api == null) {
            return;
        }

        api.clearBadge();
    }

    @Override
    public void refreshBadge() {

        // Requires a logged-in user and a non-empty conversation id; otherwise no request is made.
        if (!Common.getService(IUserService.class).getUserInfo().isLogin()) {
            return;
        }

        if (TextUtils.isEmpty(Common.getService(IIMService.class).getConversationId())) {
            return;
        }

        MutableLiveData<Resource<Model<MessageCenterData>>> liveData = new MutableLiveData<>();
        // The observer is attached with observeForever on a local LiveData and is never removed.
        liveData.observeForever(new BaseObserver<Resource<Model<MessageCenterData>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<MessageCenterData>> resource) {
                if (resource == null) return;
                // status 2: request succeeded
                if (resource.model == null || resource.status != 2) {
                    return;
                }
                MessageCenterData markUnread = resource.model.data;
                if (markUnread == null) {
                    return;
                }
                // A null or 0 mark type means no badge update is needed. Any other type, with
                // non-empty content, is passed to updateBadge as a count string.
                boolean needMark = markUnread.getMarkUnreadType() != null && markUnread.getMarkUnreadType() != 0;
                if (!needMark || TextUtils.isEmpty(markUnread.getMarkUnreadContent())) {
                    return;
                }

                Common.getService(IAppBadgeService.class).updateBadge(markUnread.getMarkUnreadContent());
            }
        });
        // The A/B flag is sent as "1" or "0" in the expResult query parameter.
        boolean isHux = Common.getService(IABService.class).containsAbKey("message_center_upgrade");
        RepositoryGetMarkUnread repositoryGetMarkUnread = new RepositoryGetMarkUnread();
        repositoryGetMarkUnread.fetchMarkUnread(liveData, "1", Common.getService(IUserService.class).getUserInfo().chdUserId, Common.getService(IIMService.class).getConversationId(), isHux ? "1" : "0");
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public Service initialize() {
        return this;
    }
}
