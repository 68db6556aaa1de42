/*
 * Hosts the buyer-side personal tab: a vertical RecyclerView of module fragments, a head view that
 * scrolls along with the list, and a title bar that appears once the list is scrolled. Setup runs
 * in readArguments (event-bus registration, view model, menu observer) and in initViews2 (views,
 * adapters, then an immediate cache load plus menu request). Menu results arrive through the
 * observer, which updates the VIP state, head image, module list and footer. Visibility changes,
 * pull-to-refresh, login, logout, city and module-refresh events all trigger further requests. The
 * isVip flag is shared by initHeadImage, the observer and updateBottomView, and is persisted under
 * sp_key_is_vip.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.awesome.common.adapter.RecyclerViewHelper;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.adapter.FragmentTypeAdapter;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.event.MineRefreshModuleEvent;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineMenuModel;
import com.torsavex.cylavik.bl.customer.uc.mine.reach.ReachDialogManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.FooterViewApril;
import com.torsavex.cylavik.bls.common.GlobalCache;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.MainLaunchStepManager;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.TabFragmentInterface;
import com.torsavex.cylavik.bls.common.ui.helper.FloatDebugHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/my/buyer")
public class MineFragment extends GBaseUiFragment implements TabFragmentInterface {
    static {
        // Fills MineManager's type-to-fragment registry once, when this class is loaded and before
        // any instance exists.
        MineManager.registerFragments();
    }

    public static final String TAG = "MineFragment";

    /**
     * Scroll distance in pixels (90dp converted) that the title ratio is measured against;
     * updateTitleBar shows the bar once the ratio reaches 0.3, that is after about 27dp of scroll.
     */
    private static final float titleThreshold = ScreenUtil.dp2px(90f);

    MineFragmentBinding binding;
    MineViewModel viewModel;
    HeaderAndFooterAdapter headerAdapter;
    private FooterViewApril footerView;
    /**
     * Last known VIP state: read from preferences in initHeadImage, overwritten by each successful
     * menu response, and read by updateBottomView.
     */
    private boolean isVip;
    private float headRatio;
    private MainLaunchStepManager.PageRenderTask renderTask;
    /**
     * Updated by onVisibilityChanged; dismissDialogFragments does nothing while it is false.
     */
    private boolean isVisible;

    @Override
    @NotNull
    public String getPageName() {
        return PageType.MY.getName();
    }

    @Override
    public String getExpId() {
        return TabInfoService.REAL_EXPID_MINE;
    }

    @Override
    public String getTabName() {
        return "我的";
    }

    @Override
    public int getTabBackground() {
        return R.drawable.tab_my_info_bg;
    }

    @Override
    public void setTabParams(String str) {
    }

    public int getFirstVisiblePosition() {
        // Returns NO_POSITION before the binding exists; otherwise relies on the
        // LinearLayoutManager installed in initRecyclerView, so the cast fails if another manager
        // is set.
        return binding == null ? RecyclerView.NO_POSITION : ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }


    public int getLastVisiblePosition() {
        return binding == null ? RecyclerView.NO_POSITION : ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);

        LogHelper.info("main tab %s visibility %d", getTabName(), visibility);
        // Recorded before the view-model check below, so dismissDialogFragments sees the current
        // state even when no view model exists yet.
        isVisible = visibility == View.VISIBLE;
        if (visibility == View.VISIBLE) {
            MainLaunchStepManager.getInstance().takeRenderTask("my");

            if (viewModel == null) {
                return;
            }

            // Passes null, as every full reload in this class does, unlike the module-refresh
            // event handler, which passes a module name.
            viewModel.requestMenu(null);

            // The reach-dialog lookup is delayed 200ms and the page-loading report 50ms, so the
            // report is posted to run first.
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    ReachDialogManager.getInstance().requestReachInfo("my", MineFragment.this);
                }
            }, 200);
            ThreadManager.postOnUiDelayed(MineFragment::reportPageLoading, 50);
        }
    }

    @Override
    public boolean isTabEnabled() {
        return true;
    }

    @Override
    public void refresh() {
        TabFragmentInterface.super.refresh();
    }

    @Override
    public void onTabActivated() {
        TabFragmentInterface.super.onTabActivated();
    }

    @Override
    public void handleIntent(Intent intent) {
        TabFragmentInterface.super.handleIntent(intent);
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        // Order matters: initRecyclerView creates headerAdapter and footerView before
        // scheduleRenderTask starts the first load, so both exist when the observer handles that
        // result, adds the footer and recomputes the title from the list.
        initTitleBar();
        showDebugHelper();
        refreshLoginGuide();
        initRefresh();
        initRecyclerView();
        initHeadImage();
        scheduleRenderTask();
    }

    @Override
    protected Animation createSlideInAnimation() {
        return null;
    }

    @Override
    protected Animation createSlideOutAnimation() {
        return null;
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Paired with the unregister in releaseResources; the @Subscribe handlers below fire only
        // while registered.
        EventBusService.getInstance().registerIfAbsent(this);
        viewModel = getViewModel().get(MineViewModel.class);
        viewModel.setFragment(this);
        observeMenuModel();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates from the fragment's context with no parent, ignoring the supplied inflater and
        // container; every later view access goes through this binding.
        binding = MineFragmentBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
        if (binding != null) {
            binding.layoutLoginGuide.release();
        }
        // Resets state on the ReachDialogManager singleton, which is shared beyond this fragment.
        ReachDialogManager.getInstance().resetPopupShown();
    }

    @Override
    public boolean handleClick(View view) {
        super.handleClick(view);
        int i = view.getId();
        // Only the settings action is handled; every click returns true whatever its id.
        if (R.id.view_action == i) {
            openSettings();
        }
        return true;
    }

    @Override
    @NotNull
    public String getPageKey() {
        return getPageName();
    }

    @Override
    @NotNull
    public String getPageFrom() {
        // Page source tag built from the page key with its three remaining segments left empty;
        // openSettings fills two of them.
        return MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "", "", "");
    }

    private void dismissDialogFragments() {
        // Skips when detached or when this tab is not visible, so a logout while another tab is
        // shown leaves dialogs open.
        if (getActivity() == null || !isVisible) {
            return;
        }

        // Only dialogs registered on the activity's top-level fragment manager are listed and
        // dismissed; child fragment managers are not searched.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                dialogFragment.dismiss();
            }
        }
    }

    /**
     * Maps 0..1 to 0..255 with truncation, e.g. 0.5 gives 127; values above 1 clamp to 255.
     * updateTitleBar only passes 0 or 1.
     */
    private int toAlpha(float alpha) {
        if (alpha > 1) {
            return 255;
        } else {
            return (int) (alpha * 255);
        }
    }

    /**
     * Returns the list's pixel offset while the first item is visible, -1 if that item's view is
     * not laid out, and titleThreshold once the first item has scrolled away. Example: position 0
     * with top -45px gives 0*h - (-45) = 45.
     */
    private int computeScrollY() {
        int itemCount = new RecyclerViewHelper(binding.recyclerView, headerAdapter).findFirstVisibleItemPosition();
        if (itemCount == 0) {
            View firstChild = binding.recyclerView.getLayoutManager().findViewByPosition(itemCount);
            if (firstChild == null) {
                return -1;
            }
            // itemCount is 0 in this branch, so the expression reduces to -top.
            return itemCount * firstChild.getHeight() - firstChild.getTop();
        } else {
            return (int) titleThreshold;
        }
    }

    private void showDebugHelper() {
        if (!GlobalConfig.DEBUG) {
            return;
        }

        FloatDebugHelper.showDebugFloat(getContext());
    }

    private void refreshLoginGuide() {
        if (binding == null) {
            return;
        }
        // Ties the login guide layout to the list view; it is released again in releaseResources.
        binding.layoutLoginGuide.bindRecyclerView(binding.recyclerView);
    }

    private void scheduleRenderTask() {
        renderTask = new MainLaunchStepManager.PageRenderTask() {
            @Override
            public void performRender() {
                if (viewModel == null) {
                    return;
                }

                viewModel.loadCache(getContext());
                viewModel.requestMenu(null);
            }
        };

        // Executed at once here; onVisibilityChanged separately calls takeRenderTask with the same
        // "my" key. loadCache is called before requestMenu, and both feed the observer.
        renderTask.performRender();
    }

    private void initRefresh() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the list below the status bar so its first item starts under it.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight();
        binding.recyclerView.setLayoutParams(layoutParams);

        // The listener passed to U re-requests the whole menu; the observer calls s() on this
        // layout after each success or failure.
        binding.layoutRefresh.K(false);
        binding.layoutRefresh.U(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (viewModel == null) {
                    return;
                }
                viewModel.requestMenu(null);
            }
        });
    }

    private void initTitleBar() {
        if (binding == null) {
            return;
        }

        // Title bar height is 44dp plus the status bar height, so its content sits below the
        // status bar.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(44f) + StatusBarUtil.getStatusBarHeight());
        binding.layoutTitle.llContent.setLayoutParams(params);
        // Routes binding clicks to handleClick, which opens settings for view_action.
        binding.setOnClickListener(this);
    }

    private void initHeadImage() {

        // Logged-out users are forced to non-VIP and the stored flag is cleared, so an earlier
        // account's VIP placeholder is not shown.
        if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
            isVip = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getBoolean("sp_key_is_vip");
        } else {
            isVip = false;
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putBoolean("sp_key_is_vip", false);
        }

        int resId = isVip ? R.drawable.mine_head_vip_bg : R.drawable.mine_head_bg;

        binding.setVip(isVip);
        LogHelper.get("MineFragment").debug("设置占位图： isVip=" + isVip + ",resId=" + resId);

        try {
            RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams) binding.ivHead.getLayoutParams();
            headParams.width = ScreenUtil.getScreenWidth();
            // The head keeps a 1.39 width-to-height ratio: a 1080px-wide screen gives 1080/1.39 =
            // 776px after truncation.
            headParams.height = (int) (ScreenUtil.getScreenWidth() / 1.39f);
            binding.ivHead.setLayoutParams(headParams);
            // The drawable chosen by isVip shows until the observer sets a real head image.
            binding.ivHead.getHierarchy().setPlaceholderImage(resId);
            updateBottomView(1.39f);
        } catch (Exception e) {

        }
    }

    private static void reportPageLoading() {
        // Records a "pageLoading" entry for this page with a flag for whether the global version
        // status equals "1"; being static, it is posted above as a method reference.
        Common.getService(CityService.class).saveCityChoice("pageLoading",
                PageType.MY.getName(), "1".equals(GlobalCache.getVersionStatus()));
    }

    private void observeMenuModel() {
        if (viewModel == null) {
            return;
        }

        viewModel.observeMenu(this, new BaseObserver<Resource<Model<MineMenuModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<MineMenuModel>> model) {
                switch (model.status) {
                    // success
                    case 2:
                        // The B() result is read before s() is called on the refresh layout, and
                        // isRefresh then gates the token check below.
                        getLoadingView().dismiss();
                        boolean isRefresh = false;
                        if (binding != null) {
                            isRefresh = binding.layoutRefresh.B();
                            binding.layoutRefresh.s();
                        }

                        if (model.model == null) {
                            return;
                        }

                        MineMenuModel menuModel = model.model.data;
                        if (menuModel == null) {
                            return;
                        }

                        // setPhone runs only for a result taken while B() was true, whose
                        // tokenCheckResult is 2, and while the user is logged in.
                        if (isRefresh
                                && menuModel.tokenCheckResult == 2
                                && Common.getService(UserService.class).getUserData().isLoggedIn()) {
                            Common.getService(UserService.class).setPhone("mine_2005");
                        }

                        // The response's VIP flag replaces the value from initHeadImage and is
                        // persisted, so the next initHeadImage picks the matching placeholder.
                        isVip = menuModel.isVip();
                        binding.setVip(isVip);

                        SharePreferenceManager
                                .getInstance(Common.getInstance().getContext())
                                .putBoolean("sp_key_is_vip", isVip);

                        if (binding != null) {

                            String headImage = menuModel.getHeadImage();

                            // For cached models, a non-empty stored key_head_image replaces the
                            // model's image; an empty stored value keeps the model's.
                            if (menuModel.isFromCache) {
                                String sp = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("key_head_image");
                                LogHelper.get("MineFragment").debug("isFromCache = true sp=" + sp);
                                if (!TextUtils.isEmpty(sp)) {
                                    headImage = sp;
                                }
                            }

                            LogHelper.get("MineFragment").debug("请求设置占位图 " + headImage);

                            // Empty images are skipped, so the placeholder from initHeadImage
                            // stays.
                            if (!TextUtils.isEmpty(headImage)) {
                                binding.setHeadImage(headImage);
                            }

                            updateBottomView(menuModel.getHeadImageRatio());
                        }

                        // Modules are set before the title is recomputed because computeScrollY
                        // reads the list's current first item.
                        viewModel.setModules(menuModel.moduleList);

                        // Any negative offset counts as fully scrolled, giving a ratio of 1.
                        // Example: with titleThreshold at 180px, a 45px offset gives 0.25, below
                        // 0.3, so the bar stays hidden.
                        float titleRatio = computeScrollY() < 0 ? titleThreshold : computeScrollY();
                        titleRatio /= titleThreshold;
                        updateTitleBar(titleRatio);

                        // The footer is added at most once, on the first success after
                        // initRecyclerView; later results find it already present.
                        if (headerAdapter != null && !headerAdapter.hasFooterView(footerView)) {
                            headerAdapter.addFooterView(footerView);
                        }

                        // Passes false here, while the idle scroll callback passes true.
                        viewModel.refreshVisibleFragments(false);
                        break;
                    // loading
                    case 1:
                        break;
                    default:
                        // Any status other than loading or success ends both the loading view and
                        // the refresh.
                        getLoadingView().dismiss();
                        if (binding != null) {
                            binding.layoutRefresh.s();
                        }
                        break;
                }
            }
        });

    }

    private void updateTitleBar(float alpha) {
        float barAlpha = 1f;
        String title = "";
        // Ratios in [0, 0.3) hide the bar and clear the title; every other ratio, including those
        // above 1, shows the opaque bar with the page title.
        if (alpha >= 0f && alpha < 0.3) {
            barAlpha = 0f;
            title = "";
        } else {
            title = getAppResources().getText(R.string.mine_page_title).toString();
        }

        Drawable background = binding.layoutTitle.llContent.getBackground();

        // Returns early when the background already has the target alpha, so repeated scroll
        // events do not reset the color.
        if (background != null && background.getAlpha() == toAlpha(barAlpha)) {
            return;
        }
        binding.layoutTitle.llContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        binding.layoutTitle.llContent.getBackground().setAlpha(toAlpha(barAlpha));

        CharSequence chars = binding.layoutTitle.tvTitle.getText();
        String text = TextUtils.isEmpty(chars) ? "" : chars.toString();
        // Returns before the visibility update when the title already matches, so visibility only
        // changes together with the title.
        if (text.equals(title)) {
            return;
        }
        binding.layoutTitle.tvTitle.setText(title);
        binding.layoutTitle.llContent.setVisibility(barAlpha == 0f ? View.GONE : View.VISIBLE);
    }


    private void updateBottomView(float ratio) {
        try {
            headRatio = ratio;

            // Only VIP layouts resize; for non-VIP users only the ratio is recorded. The gradient
            // is 14% of the head height: 1080/1.39 = 776 gives 108px.
            if (isVip) {
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.bottomView.getLayoutParams();
                params2.width = ScreenUtil.getScreenWidth();
                int height = (int) (ScreenUtil.getScreenWidth() / ratio);
                params2.height = 1;
                binding.bottomView.setLayoutParams(params2);
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.gradientView.getLayoutParams();
                params3.width = ScreenUtil.getScreenWidth();
                params3.height = (int) (height * 0.14);
                binding.gradientView.setLayoutParams(params3);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSettings() {
        // The "top" and "setting" segments mark the settings entry in the tracking event, which is
        // sent before navigating.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "top", "setting", "");

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.MY.getName(), "", MineFragment.class.getSimpleName())
                .setMti(mti)
                .getParams());

        Common.getService(OpenAPIService.class).getService("/shell/setting");
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The cast assumes the default item animator; change animations are turned off so updating
        // a module item does not cross-fade.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops at offset 0, the head is reset to its origin, clearing
                // drift from the accumulated scrollBy calls; visible module fragments are then
                // refreshed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (computeScrollY() == 0) {
                        binding.rlHead.scrollTo(0, 0);
                    }

                    if (viewModel != null) {
                        viewModel.refreshVisibleFragments(true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves the head by the same delta as the list so it scrolls with the content.
                binding.rlHead.scrollBy(dx, dy);
                float titleRatio = computeScrollY() < 0 ? titleThreshold : computeScrollY();
                titleRatio /= titleThreshold;
                updateTitleBar(titleRatio);
            }
        });

        FragmentTypeAdapter adapter = new FragmentTypeAdapter(getContext(), getChildFragmentManager());
        // Module fragments are wrapped for footer support; both adapters are handed to the view
        // model.
        headerAdapter = new HeaderAndFooterAdapter(adapter);
        binding.recyclerView.setAdapter(headerAdapter);

        if (viewModel != null) {
            viewModel.setFragmentTypeAdapter(adapter);
            viewModel.setHeaderAndFooterAdapter(headerAdapter);
        }

        // Built here but attached only by the observer after a successful menu load.
        footerView = new FooterViewApril(getHostActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(layoutParams);
        footerView.setMargins(20, 28);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        if (viewModel != null) {
            viewModel.requestMenu(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        if (viewModel != null) {
            viewModel.requestMenu(null);
        }

        // Runs after the menu request; dialogs are dismissed only while this tab is visible.
        dismissDialogFragments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityService.CylavikFilterCityChangeEvent event) {
        // City changes reload only while visible; onVisibilityChanged reloads the next time the
        // tab is shown.
        if (viewModel != null && getVisibility2() == View.VISIBLE) {
            viewModel.requestMenu(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MineRefreshModuleEvent event) {
        if (viewModel != null && getVisibility2() == View.VISIBLE) {
            String moduleName = event.moduleName;

            // An empty module name is ignored rather than treated as a full reload.
            if (!TextUtils.isEmpty(moduleName)) {
                viewModel.requestMenu(moduleName);
            }
        }
    }
}
