/*
 * Debug screen that picks the backend environment (test, SIM shown as pre, or online) with a radio
 * group. onCreateViewImpl inflates the binding, and onViewCreatedImpl then routes clicks to
 * handleClick and checks the button for the current environment. Confirming runs
 * applyEnvironmentChange. It logs the user out, clears caches and stored preferences, stores the
 * chosen environment and posts FinishSettingEvent, then finishes the screen and posts KillAppEvent
 * as its last step. The fragment registers with the event bus in onCreateImpl and unregisters in
 * onDestroyImpl.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.cylavik.bl.customer.communicate.im.ImAccountManager;
import com.torsavex.cylavik.bls.common.ab.GlobleConfigService;
import com.torsavex.cylavik.bls.common.data.cache.CacheDataSingleton;
import com.torsavex.cylavik.bls.common.event.KillAppEvent;
import com.torsavex.cylavik.bls.wares.service.TagPreferenceHelper;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.hybrid.WVCacheManager;
import com.cylavik.framework.core.base.EnvironmentManager;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.HostChangeFragmentBinding;
import com.cylavik.mine.event.FinishSettingEvent;

public class HostChangeFragment extends BaseUiFragment {

    HostChangeFragmentBinding binding;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        EventBusService.getInstance().register(this);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        // Clicks on bound views reach handleClick; the current environment is preselected only
        // after the binding exists.
        binding.setOnClickListener(this);
        selectCurrentEnvironment();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HostChangeFragmentBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    /**
     * Maps the current environment to its radio button; any value other than TEST or SIM, ONLINE
     * included, checks the online button.
     */
    private void selectCurrentEnvironment() {
        if (null == binding) {
            return;
        }
        EnvironmentConfig.Environment environment = EnvironmentManager.getInstance().getEnvironment();
        switch (environment) {
            case TEST:
                binding.rgEnvironment.check(R.id.rb_test);
                break;
            case SIM:
                binding.rgEnvironment.check(R.id.rb_pre);
                break;
            case ONLINE:
                binding.rgEnvironment.check(R.id.rb_online);
                break;
            default:
                binding.rgEnvironment.check(R.id.rb_online);
        }
    }

    private void applyEnvironmentChange() {
        if (null == binding) {
            return;
        }
        // Logout and both clears run before the selected button is read and the new environment is
        // written.
        Common.getInstance();
        Common.getService(UserService.class).logout();

        CacheDataSingleton.getInstance().clear();
        SharePreferenceManager.getInstance(getContext()).clear();

        // Inverse of selectCurrentEnvironment: rb_test gives TEST and rb_pre gives SIM; anything
        // else, including -1 when no button is checked, gives ONLINE.
        int checkedId = binding.rgEnvironment.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_test) {
            EnvironmentManager.getInstance().setEnvironment(EnvironmentConfig.Environment.TEST);
        } else if (checkedId == R.id.rb_pre) {
            EnvironmentManager.getInstance().setEnvironment(EnvironmentConfig.Environment.SIM);
        } else {
            EnvironmentManager.getInstance().setEnvironment(EnvironmentConfig.Environment.ONLINE);
        }
        TagPreferenceHelper.clear(getContext());
        EventBusService.getInstance().post(new FinishSettingEvent());
        GlobleConfigService.getInstance().reset();
        Bra.getInstance().put("popCityStatus", (Object) null);
        Bra.getInstance("name_mine_cache").put("key_mine_cache", (Object) null);
        WVCacheManager.getInstance().clearCache();
        ImAccountManager.getInstance().setLoginState(1);
        ImAccountManager.getInstance().logout();
        // The screen is finished before KillAppEvent is posted, and that post is the last step.
        finish();
        EventBusService.getInstance().post(new KillAppEvent());
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public boolean handleClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.btn_confirm) {
            applyEnvironmentChange();
        }
        return super.handleClick(view);
    }
}
