/*
 * Developer page for choosing the backend environment (test, stage, pre or online) from a radio
 * group, then wiping local state and restarting. initViews2 wires the click listener and checks
 * the radio button that matches the environment reported by IDeveloperService. The confirm button
 * runs switchEnvAndRestart, which clears caches, preferences and app files, stores the chosen
 * environment, reloads config, and after 600 ms pops the fragment and posts a KillAppEvent. The
 * fragment registers itself with EventBusService in readArguments and unregisters in
 * releaseResources.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.api.TagPreferenceService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.cache.CacheDataSingleton;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.FinishSettingEvent;
import com.torsavex.cylavik.bls.common.event.KillAppEvent;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.HostChangeFragmentBinding;
import com.cylavik.h5.wvcache.WVCacheManager;

/**
 * 域名切换Fragment
 */
public class HostChangeFragment extends GBaseUiFragment {

    /**
     * Set in createContentView; both private methods return early while it is still null.
     */
    HostChangeFragmentBinding mBinding;

    /**
     * 切换环境并重启应用
     */
    private void switchEnvAndRestart() {
        if (mBinding == null) {
            return;
        }
        //切换环境后需要清除缓存的数据
        Common.getService(UserService.class).setPhone("switch_env");
        CacheDataSingleton.getInstance().clearAllCache();
        // These clears run before setEnvironment below; if the environment value is kept in one of
        // these stores, moving the clears after it would wipe the new choice.
        SharePreferenceManager.getInstance(getContext()).clearAll();


        //更新环境标记
        int id = mBinding.rgMode.getCheckedRadioButtonId();
        // Maps the checked radio id to an environment; any other id, including -1 when nothing is
        // checked, falls through to ONLINE.
        if (id == R.id.rb_test) {
            Common.getService(IDeveloperService.class).setEnvironment(IDeveloperService.Environment.TEST);
        } else if (id == R.id.rb_stage) {
            Common.getService(IDeveloperService.class).setEnvironment(IDeveloperService.Environment.STAGE);
        } else if (id == R.id.rb_pre) {
            Common.getService(IDeveloperService.class).setEnvironment(IDeveloperService.Environment.PRE);
        } else {
            //默认是线上环境
            Common.getService(IDeveloperService.class).setEnvironment(IDeveloperService.Environment.ONLINE);
        }

        // After the wipe, privacy is set as agreed and tag preferences are loaded again.
        Common.getService(PrivacyService.class).setPrivacyAgreed(true);
        Common.getService(TagPreferenceService.class).loadTagPreference(getContext());
        EventBusService.getInstance().register(new FinishSettingEvent());
        // 重新加载config
        GlobleConfigService.getInstance().loadConfig();
        Bra.getInstance().putObject("popCityStatus", null);
        // 清除我的页面缓存
        Bra.getInstance("name_mine_cache").putObject("key_mine_cache", null);
        // 清除Hybrid中的服务key
        Bra.getInstance("HybridService").putObject("hybrid_local_data_key_wl", null);
        // 清除离线包中的数据
        WVCacheManager.getInstance().clearCache();
        // 清除本地浏览记录
        Common.getService(BrowseService.class).clearAllBrowseCars();
        WVCache.getInstance().clearCache();
        Common.getService(ImManagerService.class).setLiveStatus(1);
        Common.getService(ImManagerService.class).release();
        // Recursively deletes the whole app files directory.
        CommonUtil.deleteRecursively(Common.getInstance().getContext().getFilesDir());
        // Runs on the UI thread after 600 ms: the fragment is popped first, then the kill event is
        // posted.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                popSelf();
                // 杀死进程
                EventBusService.getInstance().register(new KillAppEvent());
            }
        }, 600);

    }

    /**
     * 根据缓存的域名刷新选择触发
     */
    private void refreshEnvironmentChoice() {
        if (mBinding == null) {
            return;
        }
        // Reads the stored environment and logs its name at error level under the
        // "EnvironmentManager" tag.
        IDeveloperService.Environment environment = Common.getService(IDeveloperService.class).getEnvironment();
        Log.e("EnvironmentManager", environment.name());
        switch (environment) {
            case TEST:
                mBinding.rgMode.check(R.id.rb_test);
                break;
            case PRE:
                mBinding.rgMode.check(R.id.rb_pre);
                break;
            case STAGE:
                mBinding.rgMode.check(R.id.rb_stage);
                break;
            case ONLINE:
            // ONLINE and any other value both check rb_online.
            default:
                mBinding.rgMode.check(R.id.rb_online);
        }
    }

    @Override
    public boolean handleClick(View view) {
        // The back button pops the fragment and the confirm button switches the environment; in
        // both cases control still reaches super.handleClick, whose result is returned.
        int id = view.getId();
        if (id == R.id.btn_title_back) {
            popSelf();
        } else if (id == R.id.btn_confirm) {
            switchEnvAndRestart();
        }
        return super.handleClick(view);
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Pairs with the unregister call in releaseResources.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent container; the root is returned for the base class to attach.
        mBinding = HostChangeFragmentBinding.inflate(LayoutInflater.from(getContext()));
        return mBinding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        // Must run after createContentView, because both this line and refreshEnvironmentChoice
        // use mBinding.
        mBinding.setOnClickListener(this);
        refreshEnvironmentChoice();
    }
}
