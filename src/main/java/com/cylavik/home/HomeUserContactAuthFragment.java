/*
 * Shows a home banner asking for contact access, which stays hidden for the rest of the day once
 * the user closes it. doRefresh checks the stored close date and then asks the view model to load.
 * handleAuthResult shows the banner when the result has isShow == 1 and hides it otherwise; both
 * paths update view model flags and tell the parent HomePageFragment whether its tab area should
 * show. The permit button starts authorization when the user is logged in, or starts login and
 * continues authorization when the matching LoginEvent arrives over EventBus.
 */
package com.cylavik.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.data.event.user.UserContactAuthEvent;
import com.oblalor.android.network.model.home.HomeUserContactAuthModel;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.HomeUserContactAuthLayoutBinding;
import com.cylavik.home.viewmodel.HomeViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页用户通讯录authorize-猜你喜欢上方权限弹层
 */
public class HomeUserContactAuthFragment extends ExpandFragment {
    public static final String TAG = HomeUserContactAuthFragment.class.getSimpleName();

    HomeUserContactAuthLayoutBinding binding;

    /**
     * Scoped to the parent fragment.
     */
    private HomeViewModel viewModel;

    /**
     * 用于存储弹窗关闭的日期，一天只展示一次
     */
    private String dateKey = "key_date_home_contact_auth";

    /**
     * Latest loaded result, or null after a failed or empty load.
     */
    private HomeUserContactAuthModel authModel;

    private void initViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getParentFragment()).get(HomeViewModel.class);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built and paired with unregister in safeDestroyView.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_user_contact_auth_layout, container, false);
        // Clicks from the layout reach onSafeClick.
        binding.setClickListener(this);
        // Starts hidden until handleAuthResult decides whether to show it.
        binding.getRoot().setVisibility(View.GONE);
        initViewModel();
        observeViewModel();
        // Checks the stored date and starts loading as soon as the view exists.
        doRefresh();
        return binding.getRoot();
    }

    public void requestContactAuth() {
        // On success the banner hides, its button is disabled and the layout shows the authorized
        // state; on failure nothing changes and the banner stays.
        PrivanceSenseService.getInstance().postContactAuth(new PrivanceSenseService.ContactAuthCallback() {

            @Override
            public void onAuthSuccess() {
                hideLayout();
                binding.actionButton.setEnabled(false);
                binding.setAuthorized(true);
            }

            @Override
            public void onAuthFailed() {

            }
        }, true);
    }

    /**
     * Sends the same 11101 code the car fragment uses, with the requested visibility.
     */
    private void setHomeTabVisible(boolean isVisible) {
        if (getParentFragment() == null) {
            return;
        }
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment())
                    .notifyUsedCarFragments(11101, isVisible);
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        int id = v.getId();
        // Closing hides the banner, records today's date so it stays hidden until tomorrow, and
        // tracks the click.
        if (id == R.id.btn_close) {
            hideLayout();
            // 记录是否本天展示过
            markShownToday();
            new CommonClickTrack(PageType.INDEX, HomeUserContactAuthFragment.class)
                    .setEventId("901577074781")
                    .asyncCommit();
        } else if (id == R.id.btn_permit) {
            // A fast repeated tap is ignored apart from the base handling.
            if (ViewClickDoubleChecker.getInstance().isFastDoubleClick()) {
                return super.onSafeClick(v);
            }
            new CommonClickTrack(PageType.INDEX, HomeUserContactAuthFragment.class)
                    .setEventId("901577074780")
                    .asyncCommit();
            // Logged-out users go to login tagged HOME_CONTACT_AUTH, so the LoginEvent handler
            // knows to resume authorization.
            if (Common.getInstance().getService(UserService.class).getUser().isLoggedIn()) {
                requestContactAuth();
            } else {
                Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.HOME_CONTACT_AUTH);
            }
        }
        return super.onSafeClick(v);
    }

    private void loadAuthState() {
        viewModel.loadUserContactAuth();
    }

    private void observeViewModel() {
        viewModel.observeUserContactAuth(this, this::handleAuthResult);
    }

    private void handleAuthResult(Resource<Model<HomeUserContactAuthModel>> resource) {
        // Only status 2 with a payload keeps the model; anything else clears it and hides the
        // banner.
        if (2 == resource.status
                && resource.data != null
                && resource.data.data != null) {
            this.authModel = resource.data.data;
        } else {
            this.authModel = null;
        }

        if (this.authModel != null && this.authModel.isShow == 1) {
            // The show event is tracked only when the banner was not already on screen, so reloads
            // while visible are not counted again.
            if (!binding.getRoot().isShown()) {
                new CommonShowTrack(PageType.INDEX, HomeUserContactAuthFragment.class)
                        .setEventId("901577074779")
                        .asyncCommit();
            }
            binding.getRoot().setVisibility(View.VISIBLE);
            setHomeTabVisible(false);
            boolean authed = PrivanceSenseService.getInstance().isContactAuthed();
            // Already-authorized users see a disabled button in the authorized state.
            binding.actionButton.setEnabled(!authed);
            binding.setContactAuthModel(this.authModel);
            binding.setAuthorized(authed);
            // hasBehavior stays true while the banner shows and is cleared in hideLayout.
            viewModel.hasBehavior = true;
        } else {
            hideLayout();
        }
    }

    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void markShownToday() {
        Context context = Common.getInstance().getAppContext();
        String today = DateUtil.formatCurrentTime("yyyy-MM-dd");
        // Stores today's date as yyyy-MM-dd under dateKey.
        SharePreferenceManager.getInstance(context).putString4(dateKey, today);
    }

    private boolean needsDisplay() {
        Context context = Common.getInstance().getAppContext();
        String spDate = SharePreferenceManager.getInstance(context).getStringWithEmptyDefault(dateKey);
        // Shows again when no date is stored or the stored date is not today, e.g. a date from the
        // previous day.
        if (TextUtils.isEmpty(spDate) || !TextUtils.equals(DateUtil.formatCurrentTime("yyyy-MM-dd"), spDate)) {
            return true;
        }
        return false;
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        doRefresh();
    }

    private void hideLayout() {
        // Hides the banner and clears hasBehavior; the tab area shows only when the view model has
        // no car section, location or search flags set.
        binding.getRoot().setVisibility(View.GONE);
        viewModel.hasBehavior = false;
        // 第一层-没有猜你喜欢
        if (viewModel != null) {
            setHomeTabVisible(!viewModel.needsRefresh && !viewModel.hasLocation && !viewModel.hasSearch);
        }
    }

    @Override
    public void doRefresh() {
        // 当天已关闭过则不再展示
        if (!needsDisplay()) {
            // Already closed today, so the load is skipped.
            hideLayout();
            return;
        }
        loadAuthState();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void safeResume() {
        super.safeResume();
    }

    @Override
    public void safeStop() {
        super.safeStop();
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Hides only the view once access is granted; view model flags and the tab area are left
        // as they are.
        if (binding.getRoot().isShown()
                && PrivanceSenseService.getInstance().isContactAuthed()) {
            binding.getRoot().setVisibility(View.GONE);
            LogHelper.withTag(TAG).debug("error set mHomeUserContactAuthLayoutBinding gone on visibility");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // A login started from this banner resumes authorization; any other login only calls
        // fetchContactAuthOption.
        if (UserService.LoginSourceConfig.HOME_CONTACT_AUTH == event.mLoginFrom) {
            // 点击授权后需要登录再做授权
            requestContactAuth();
        } else {
            PrivanceSenseService.getInstance().fetchContactAuthOption();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        if (event == null) {
            return;
        }
        // After logout the date check and load run again.
        doRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserContactAuthEvent event) {
        if (event == null) {
            return;
        }
        // Access granted elsewhere hides the banner view if it is showing.
        if (event.authorized
                && binding.getRoot().isShown()) {
            binding.getRoot().setVisibility(View.GONE);
            LogHelper.withTag(TAG).debug("UserContactAuthEvent mHomeUserContactAuthLayoutBinding gone");
        }
    }
}
