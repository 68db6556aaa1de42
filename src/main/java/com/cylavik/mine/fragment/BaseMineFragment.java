/*
 * Builds the "My" page as a vertical list whose rows are child fragments, topped by a login header
 * that hosts two more child fragments. safeCreate obtains the NewMineViewModel, registers for
 * event-bus events and registers the LiveData observers; safeViewCreated then sets up the views
 * and starts a cache load followed by a network fetch of the center data. Each observer stores its
 * result in the view model and then calls setDataList or notifyDataChanged, so the view model is
 * the shared state behind every row. Scrolling fades the title bar in. When scrolling stops, the
 * visible cards are tracked and canGoBack is called on the child fragments. Login, logout, city
 * and order events trigger refetches through the same view model, so the observers also handle
 * those results.
 */
package com.cylavik.mine.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.RecyclerViewHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.adapter.FragmentData;
import com.torsavex.galaxy.common.mvvm.adapter.FragmentTypeAdapter;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.event.CylavikRecommendSwitchEvent;
import com.oblalor.android.data.event.UpdateOrderEvent;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.network.model.owner.CarServiceProgressModel;
import com.oblalor.android.network.model.owner.CenterModel;
import com.oblalor.android.network.model.owner.ClientServiceModel;
import com.oblalor.android.network.model.owner.MyCarModel;
import com.oblalor.android.network.model.owner.NewCarOrderPageModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.network.model.owner.PreApprovalModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.oblalor.android.view.smartrefresh.CustomClassicsHeader;
import com.cylavik.framework.core.base.GlobalConfig;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentNewMoreBinding;
import com.cylavik.mine.databinding.LayoutMineNewTitleBinding;
import com.cylavik.mine.databinding.ViewLoginInfoBinding;
import com.cylavik.mine.event.RemoveNewBannerEvent;
import com.cylavik.mine.viewmodel.NewMineViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseMineFragment extends BaseListFragment<FragmentData> {

    /**
     * Starts true and is replaced in safeViewCreated by the stored preference, which also defaults
     * to true. It is only read by the city-change handler, which passes it to setRecommendEnabled.
     */
    protected boolean openUserRecommended = true;
    /**
     * Created in safeCreate only when still null, so a view model assigned before then is kept.
     */
    public NewMineViewModel viewModel;
    private FragmentNewMoreBinding binding;
    private LayoutMineNewTitleBinding titleBinding;
    private FragmentTypeAdapter fragmentTypeAdapter;
    /**
     * Bound into the header layout. The login and logout handlers change the header text by
     * setting this field, with no re-inflation.
     */
    private ObservableField<String> loginInfoText = new ObservableField<>();
    /**
     * Both header fragments are created once by addChildFragments and reused. The center and
     * pre-approval observers refresh them after the card positions change.
     */
    private MenuTextFragment menuTextFragment;
    private FinanceCreditFragment financeCreditFragment;

    private static final String TAG = BaseMineFragment.class.getSimpleName();

    /**
     * The scroll distance, in pixels, over which the title bar goes from transparent to opaque.
     */
    private static final float titleBarHeight = ScreenUtil.dp2px(44);

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        setFlags(2048);
        // Happens before refreshAll, because every observe call below dereferences viewModel.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(NewMineViewModel.class);
        }
        // Paired with the unregister in safeDestroy, so events are received for the whole fragment
        // lifetime, not just while the view exists.
        EventBusService.getInstance().register(this);
        // refreshAll registers the LiveData observers, once for the fragment's life.
        refreshAll();
    }


    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // A page-load record is committed each time the page becomes visible, not just the
            // first time.
            new DefaultPageLoadTrack(PageType.MY, this.getParentFragment()).recordMti(MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(),
                    "", "", "")).asyncCommit();
            // The progress drawable is changed only when the refresh header is a
            // CustomClassicsHeader. Becoming hidden switches it back to the list drawable.
            if (binding != null && binding.refreshLayout.getRefreshHeader() != null && binding.refreshLayout.getRefreshHeader() instanceof CustomClassicsHeader) {
                ((CustomClassicsHeader) binding.refreshLayout.getRefreshHeader()).setProgressResource(R.drawable.mine_list_refresh_loading);
            }

            if (viewModel != null) {
                // Only logged-in users refetch on each show. The logged-out state is fetched in
                // safeViewCreated and again by the logout handler.
                if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
                    viewModel.fetchCenter();
                }
            }
            refreshChildFragments();
        } else {
            if (binding != null && binding.refreshLayout.getRefreshHeader() != null && binding.refreshLayout.getRefreshHeader() instanceof CustomClassicsHeader) {
                ((CustomClassicsHeader) binding.refreshLayout.getRefreshHeader()).setProgressResource(R.drawable.list_refresh_loading_animation);
            }
        }
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        int i = 5;
        // Keeps up to five off-screen row views attached to the RecyclerView, so child-fragment
        // rows scrolled just out of view are not rebound.
        getRecyclerView().setItemViewCacheSize(i);
        setupRefreshLayout();
        setupLoginInfo();
        setupScrollListener();
        // The loading view stays up until the center observer reaches its status 2 branch or its
        // default branch. The status 1 branch leaves it showing.
        getLoadingView().show();
        // The cached center data is loaded first and the network fetch follows, and both results
        // go to the same center observer. Cached content can therefore show before the network
        // answers.
        viewModel.loadCenterFromCache();
        viewModel.fetchCenter();
        // Read after the fetches start. The value only matters later, when a city-change event
        // arrives.
        openUserRecommended = SharePreferenceManager.getInstance(getCurrentActivity()).getBoolean("sp_key_open_user_recommended", true);

        setupDebugFloat();
    }

    private void setupDebugFloat() {
        // The floating debug button exists only in debug builds.
        if (!GlobalConfig.isDebug) {
            return;
        }
        // The window is looked up by its tag, so returning to this page shows the existing window
        // instead of building a second one.
        if (FloatWindow.get("key_debug_float") == null) {
            View viewFloat = FloatViewUtil.inflateView(Common.getInstance().getAppContext(), R.layout.layout_debug_float);
            viewFloat.setOnClickListener(BaseMineFragment::openDebugSetting);
            View viewClose = viewFloat.findViewById(R.id.iv_close);
            if (viewClose != null) {
                viewClose.setOnClickListener(BaseMineFragment::closeDebugFloat);
            }
            // Built on the application context with desktop display enabled. The tag lets later
            // FloatWindow.get calls, including the close handler, find it.
            FloatWindow.with(Common.getInstance().getAppContext())
                    .setView(viewFloat)
                    .setWidth(1, (float) 1 / 10)
                    .setHeight(0, (float) 1 / 10)
                    .setX(0, (float) 4 / 5)
                    .setY(1, (float) 1 / 2)
                    .setMoveType(3,
                            ScreenUtil.dp2px(10), ScreenUtil.dp2px(10))
                    .setDesktopShow(true)
                    .setTag("key_debug_float")
                    .build();
            // Fetched again by tag right after build, so this relies on build registering the
            // window under that tag.
            FloatWindow.get("key_debug_float").show();
        } else {
            FloatWindow.get("key_debug_float").show();
        }
    }

    /**
     * Static, so the click listener on the long-lived float view holds no reference to this
     * fragment.
     */
    private static void openDebugSetting(View view) {
        ARouterManager.navigate("/mine/setting/debug");
    }

    /**
     * Hides the window without removing it, so the next setupDebugFloat call shows the same
     * instance again.
     */
    private static void closeDebugFloat(View view) {
        FloatWindow.get("key_debug_float").hide();
    }

    private void setupScrollListener() {

        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only when the list settles runs tracking and child refreshes once per
                // scroll, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshChildFragments();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An offset of -1 means the header view was not found and is treated as fully
                // scrolled. For example, with a title height of 132px and an offset of 66, percent
                // is 0.5: alpha is 127 and the subtitle stays hidden.
                float offset = getScrollOffset();
                offset = offset < 0 ? titleBarHeight : offset;
                float percent = offset / titleBarHeight;
                updateTitleAlpha(percent);
            }
        });
    }

    /**
     * When the header, at adapter position 0, is the first visible row, returns how far its top
     * has moved above the list, which is -getTop. When any later row is first, returns the full
     * title height, which fully fades in the title. Requires binding and fragmentTypeAdapter to be
     * set.
     */
    private int getScrollOffset() {
        int position = new RecyclerViewHelper(binding.recyclerView, fragmentTypeAdapter).getFirstVisiblePosition();
        if (position == 0) {
            View view = binding.recyclerView.getLayoutManager().findViewByPosition(position);
            if (view == null) return -1;
            return position * view.getHeight() - view.getTop();
        } else {
            return (int) titleBarHeight;
        }
    }

    /**
     * The title layout and the status-bar spacer titleBar change together. Percent 0 or below
     * makes both transparent. Any positive percent makes them white, with alpha from toAlpha. The
     * subtitle and divider appear only once percent passes 0.5.
     */
    public void updateTitleAlpha(float percent) {
        if (percent <= 0f) {
            binding.titleBinding.titleLayout.setBackgroundColor(getSafeResources().getColor(R.color.transparent));
            binding.titleBinding.titleLayout.getBackground().setAlpha(255);
            binding.titleBar.setBackgroundColor(getSafeResources().getColor(R.color.transparent));
            binding.titleBar.getBackground().setAlpha(255);
        } else {
            binding.titleBinding.titleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.titleBinding.titleLayout.getBackground().setAlpha(toAlpha(percent));
            binding.titleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
            binding.titleBar.getBackground().setAlpha(toAlpha(percent));
        }
        if (percent <= 0.5) {
            binding.titleBinding.subtitleView.setText("");
            binding.titleBinding.dividerView.setVisibility(View.GONE);
        } else {
            binding.titleBinding.subtitleView.setText(R.string.mine_page_title);
            binding.titleBinding.dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshChildFragments() {
        // Runs before the null check because trackVisibleCards does its own viewModel check.
        trackVisibleCards();

        if (viewModel == null) {
            return;
        }
        List<FragmentData> data = viewModel.getFragmentDataList();
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        // Only the five listed fragment types get canGoBack here. Null entries and any other
        // fragment type are skipped.
        for (FragmentData item : data) {
            if (item == null) {
                continue;
            }
            ExpandFragment fragment = item.getFragment();
            if (fragment instanceof CarOrderFragment) {
                ((CarOrderFragment) fragment).canGoBack();
            } else if (fragment instanceof NewCarOrderFragment) {
                ((NewCarOrderFragment) fragment).canGoBack();
            } else if (fragment instanceof HistoryDealFragment) {
                ((HistoryDealFragment) fragment).canGoBack();
            } else if (fragment instanceof RecommendFragment) {
                ((RecommendFragment) fragment).canGoBack();
            } else if (fragment instanceof FinanceCreditFragment) {
                ((FinanceCreditFragment) fragment).canGoBack();
            }
        }
    }

    /**
     * Sends a "seen" record for each card that is fully visible in the list. Adapter positions
     * count the header at 0, so list index = position - 1. Fully visible positions 3..6 map to
     * indexes 2..5. When the header itself is fully visible, firstIndex stays 0, which is position
     * 1. The card list is indexed in step with the fragment list. Records are sent again on every
     * call, so each idle scroll repeats them.
     */
    private void trackVisibleCards() {
        if (viewModel == null) {
            return;
        }
        List<FragmentData> fragmentData = viewModel.getFragmentDataList();
        List<PageCardModel> cardData = viewModel.getCards();
        if (EmptyUtil.isEmpty(fragmentData) || EmptyUtil.isEmpty(cardData)) {
            return;
        }
        if (binding == null || binding.recyclerView == null || binding.recyclerView.getVisibility() != View.VISIBLE || binding.recyclerView.getLayoutManager() == null) {
            return;
        }
        // The cast requires the layout manager from createLayoutManager to be a
        // LinearLayoutManager.
        int firstIndex = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (firstIndex != 0) {
            // 因为header的存在，所以title要找到上一个
            firstIndex -= 1;
        }
        int lastIndex = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() - 1;
        // If only the header is fully visible, lastIndex is -1 and nothing is tracked. Both
        // indexes must fall inside the fragment list and the card list.
        if (firstIndex < 0 || firstIndex > fragmentData.size() - 1 || lastIndex < 0 || lastIndex > fragmentData.size() - 1) {
            return;
        }
        if (firstIndex > cardData.size() - 1 || lastIndex > cardData.size() - 1) {
            return;
        }
        for (int i = firstIndex; i <= lastIndex; i++) {
            FragmentData item = fragmentData.get(i);
            if (item == null) {
                continue;
            }
            // Order, recommendation and history rows are skipped completely here. They get neither
            // a canGoBack call nor a seen record.
            if (item.getFragment() instanceof CarOrderFragment
                    || item.getFragment() instanceof RecommendFragment
                    || item.getFragment() instanceof HistoryDealFragment) {
                continue;
            }
            if (item.getFragment() instanceof MyVipsFragment) {
                ((MyVipsFragment) item.getFragment()).canGoBack();
            }
            PageCardModel model = cardData.get(i);
            if (model != null && !TextUtils.isEmpty(model.eventId)) {
                new CommonBeseenTrack(PageType.MY, BaseMineFragment.class).setEventId(model.eventId).asyncCommit();
            }
        }
    }

    /**
     * The two header fragments carry head_pos=true. The transaction is deferred until the header
     * view has a parent, because the container ids grid_functions and layout_finance live inside
     * the header.
     */
    private void addChildFragments(View view) {
        if (menuTextFragment == null) {
            menuTextFragment = new MenuTextFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("head_pos", true);
            menuTextFragment.setArguments(bundle);
        }
        if (financeCreditFragment == null) {
            financeCreditFragment = new FinanceCreditFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("head_pos", true);
            financeCreditFragment.setArguments(bundle);
        }
        // The header was inflated with a null parent, so getRootView here returns the header root
        // itself. The listener removes itself on its first attached layout, so the fragments are
        // added once per call.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (view.getParent() != null) {
                    view.removeOnLayoutChangeListener(this);
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.grid_functions, menuTextFragment);
                    transaction.add(R.id.layout_finance, financeCreditFragment);
                    // Allows the commit to go through even when it runs after the activity has
                    // saved its state.
                    transaction.commitAllowingStateLoss();
                }
            }
        });

    }

    /**
     * Sizes titleBar to the status-bar height, turns off load-more, and wires pull-to-refresh.
     */
    private void setupRefreshLayout() {
        if (binding == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight());
        binding.titleBar.setLayoutParams(layoutParams);

        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (viewModel == null) {
                    return;
                }
                // For a logged-in user, the center observer ends the refresh when the fetch
                // returns. A logged-out user's refresh ends at once and the login screen is
                // requested instead.
                if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
                    viewModel.fetchCenter();
                } else {
                    binding.refreshLayout.finishRefresh();
                    PersonDataHelper.requestLogin(getCurrentActivity(), UserService.LoginSourceConfig.LOGIN_FROM_MINE);
                }
            }
        });
    }

    /**
     * 添加登录相关View
     */
    private void setupLoginInfo() {
        ViewLoginInfoBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_login_info, null, false);
        // The fragment acts as the header binding's click listener.
        layoutBinding.setClickListener(this);
        // The header acts only while logged out: it records the click and requests login.
        // Logged-in taps do nothing here.
        layoutBinding.loginLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (!Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
                    new CommonClickTrack(PageType.MY, getClass()).setEventId("901577071512").asyncCommit();
                    PersonDataHelper.requestLogin(getCurrentActivity(), UserService.LoginSourceConfig.LOGIN_FROM_MINE);
                }
            }
        });
        boolean isLogin = Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn();
        // The phone number is formatted into the login_phone string. Later updates come from the
        // login and logout event handlers.
        loginInfoText.set(isLogin ? String.format(getSafeResources().getString(R.string.login_phone), Common.getInstance().getService(UserService.class).getUserInfo().phone)
                : getSafeResources().getString(R.string.warning_to_login));
        layoutBinding.setLoginText(loginInfoText);
        // Runs before addHeaderView, so the layout-change listener is already attached when the
        // header first joins the list.
        addChildFragments(layoutBinding.getRoot().getRootView());
        addHeaderView(layoutBinding.getRoot());

        // Records the logged-out header display with the same event id as the click above.
        if (!isLogin) {
            new CommonShowTrack(PageType.MY, getClass()).setEventId("901577071512").asyncCommit();
        }
    }


    @Override
    protected ViewGroup createContainerView() {
        // The only place binding is assigned. Methods that use binding without a null check rely
        // on this running first.
        binding = FragmentNewMoreBinding.inflate(LayoutInflater.from(getContext()));
        titleBinding = DataBindingUtil.bind(binding.titleBinding.getRoot());
        // Routes title-bar clicks to this fragment. onSafeClick handles view_action there.
        titleBinding.setClickListener(this);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // An all-zero decoration, so rows sit flush with no spacing.
        return new RecyclerViewDecoration(0, 0, 0, 0);
    }

    @Override
    protected Animation createEnterAnimation() {
        // Both animations return null, so list changes use no custom enter or exit animation.
        return null;
    }

    @Override
    protected Animation createExitAnimation() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // trackVisibleCards and scrollToRecommend both cast the list's layout manager, and depend
        // on it being this type.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        return manager;
    }

    @Override
    protected EmptyView createEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected MultiTypeAdapter<FragmentData> createAdapter() {
        // Kept in a field for getScrollOffset. Built with the child fragment manager, so row
        // fragments are children of this fragment.
        fragmentTypeAdapter = new FragmentTypeAdapter(getContext(), getChildFragmentManager());
        return fragmentTypeAdapter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public String getTagName() {
        return PageType.MY.getPageType();
    }

    /**
     * Only registers observers and starts no fetch. safeCreate calls it once, and the fetches come
     * from safeViewCreated, onVisibility and the event handlers.
     */
    public void refreshAll() {
        observeNewBannerAd();
        observeCenterModel();
        observeOrderAndCars();
        observeBannerAds();
        observeClientService();
        observeCarServiceProgress();

        // 预审额度
        observePreApproval();
    }

    /**
     * In the status 2 branch, resource.data is dereferenced without a check, while a null inner
     * data stops the branch after loading and refresh have ended. The cards are stored and
     * refreshCardData rebuilds the rows before setDataList hands them to the adapter.
     */
    private void observeCenterModel() {
        viewModel.observeCenter(this, new BaseObserver<Resource<Model<CenterModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CenterModel>> resource) {
                switch (resource.status) {
                    case 1:
                        break;
                    case 2: {
                        getLoadingView().hide();
                        if (binding != null) {
                            binding.refreshLayout.finishRefresh();
                        }
                        CenterModel data = resource.data.data;
                        if (data == null) {
                            return;
                        }
                        // Measures the rows currently laid out, which is the list before this
                        // result is applied.
                        scrollToRecommend();
                        Common.getInstance().getService(UserService.class).setUserInfoUrl(data.mUserInfoUrl);
                        viewModel.setCards(data.mCardModelList);

                        viewModel.refreshCardData();

                        // When the menu fragment has arguments, which addChildFragments sets, the
                        // menu_text card index is written there as card_position before the
                        // fragment refreshes.
                        if (menuTextFragment != null) {
                            Bundle bundle = menuTextFragment.getArguments();
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            bundle.putInt("card_position", viewModel.findCardIndex("menu_text"));
                            menuTextFragment.refresh();
                        }

                        // 更新消息状态
                        MessageCenter.getInstance().refreshUnreadStatus();
                        setDataList(viewModel.getFragmentDataList());

                        // The new list can change row heights, so the title fade is recomputed
                        // without waiting for a scroll.
                        float offset = getScrollOffset();
                        offset = offset < 0 ? titleBarHeight : offset;
                        float percent = offset / titleBarHeight;
                        updateTitleAlpha(percent);
                    }
                    break;
                    // Any status other than 1 or 2 only stops loading and refreshing, so the
                    // current rows stay as they are.
                    default: {
                        getLoadingView().hide();
                        if (binding != null) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * Checks the last visible row (adapter position minus 1 for the header). If it is the
     * recommendation fragment, the list scrolls by dy after 300 ms. For example, with a list
     * height of 1800, list top 0 and a child rect top of 1200, dy is 600. A rect top of -200 gives
     * dy = 200 + 1800 = 2000. Requires binding and viewModel to be set.
     */
    private void scrollToRecommend() {
        RecyclerView recyclerView = binding.recyclerView;

        FullyLinearLayoutManager linearLayoutManager = (FullyLinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        //获取第一个可见view
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(first);
        if (firstVisiableChildView == null) return;
        List<FragmentData> fragmentData = viewModel.getFragmentDataList();
        if (EmptyUtil.isEmpty(fragmentData)) return;
        //最后一个位置需要考虑headerView占用的位置
        last -= 1;
        if (last >= fragmentData.size() || last < 0) {
            return;
        }
        ExpandFragment fragment = fragmentData.get(last).getFragment();
        if (fragment != null && fragment instanceof RecommendFragment) {
            // The row fragment's view is cast to a ViewGroup, and its first child is measured in
            // window coordinates.
            View v = fragment.getView2();
            Rect rect = new Rect();
            int viewHeight = v.getHeight();
            ViewGroup cf = (ViewGroup) v;
            View childAt = cf.getChildAt(0);
            if (childAt == null) return;
            childAt.getGlobalVisibleRect(rect);
            int rvHeight = recyclerView.getHeight();
            int rvTop = recyclerView.getTop();
            // A zero-height row means it has not been laid out yet, so no scroll is attempted.
            if (viewHeight == 0) return;
            int dy;
            if (rect.top < 0) {
                dy = Math.abs(rect.top) + rvHeight;
            } else {
                dy = rvHeight - rect.top + rvTop;
            }
            ThreadManager.postDelayed(() -> recyclerView.scrollBy(0, dy), 300);
        }
    }

    /**
     * In the status 2 branch, a non-null result is stored and the rows are notified. A status of
     * -1 clears the stored progress without notifying, so the rows show the change at the next
     * notify or setDataList.
     */
    private void observeCarServiceProgress() {
        viewModel.observeCarServiceProgress(this, new BaseObserver<Resource<Model<CarServiceProgressModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CarServiceProgressModel>> resource) {
                switch (resource.status) {
                    case 2:
                        CarServiceProgressModel value = resource.data.data;
                        if (value == null) {
                            return;
                        }
                        viewModel.setCarServiceProgress(value);
                        notifyDataChanged();
                        break;
                    case -1:
                        viewModel.setCarServiceProgress((CarServiceProgressModel) null);
                        break;
                }
            }
        });
    }

    /**
     * The new-car order follows the same pattern: status -1 clears without a notify, and status 2
     * with data stores and notifies. For my-car, only status 2 with data is handled. myCarList is
     * passed on as it is, and other statuses are ignored.
     */
    private void observeOrderAndCars() {
        viewModel.observeNewCarOrder(this, new BaseObserver<Resource<Model<NewCarOrderPageModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<NewCarOrderPageModel>> resource) {
                switch (resource.status) {
                    case -1:
                        viewModel.setNewCarOrder((NewCarOrderPageModel) null);
                        break;
                    case 2:
                        NewCarOrderPageModel value = resource.data.data;
                        if (value == null) {
                            return;
                        }
                        viewModel.setNewCarOrder(value);
                        notifyDataChanged();
                        break;
                }
            }
        });
        viewModel.observeMyCar(this, new BaseObserver<Resource<Model<MyCarModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<MyCarModel>> resource) {
                switch (resource.status) {
                    case 2:
                        MyCarModel value = resource.data.data;
                        if (value == null) {
                            return;
                        }
                        viewModel.setCarOrders(value.myCarList);

                        notifyDataChanged();
                        break;
                }
            }
        });
    }

    /**
     * Stores the result and notifies in the status 2 branch. A null inner data is passed on and
     * still triggers a notify.
     */
    private void observeClientService() {
        viewModel.observeClientService(this, new BaseObserver<Resource<Model<ClientServiceModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ClientServiceModel>> resource) {
                switch (resource.status) {
                    case 2:
                        ClientServiceModel clientServiceModel = resource.data.data;
                        viewModel.setClientService(clientServiceModel);
                        notifyDataChanged();
                        break;
                }
            }
        });
    }

    /**
     * Stores the ad map and notifies in the status 2 branch, even when the map is null. Other
     * statuses leave the previous ads in place.
     */
    private void observeBannerAds() {
        viewModel.observeBannerAds(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                switch (resource.status) {
                    case 2:
                        Map<String, List<BannerService.AdModel>> value = resource.data.data;
                        viewModel.setBannerAds(value);
                        notifyDataChanged();
                        break;
                }
            }
        });
    }

    /**
     * Same as the menu fragment in the center observer. The finance_credit card index reaches the
     * finance fragment only when it already has arguments, and the rows are notified afterwards.
     */
    private void observePreApproval() {
        viewModel.observePreApproval(this, new BaseObserver<Resource<Model<PreApprovalModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<PreApprovalModel>> resource) {
                switch (resource.status) {
                    case 2:
                        PreApprovalModel value = resource.data.data;
                        viewModel.setPreApproval(value);
                        if (financeCreditFragment != null) {
                            Bundle bundle = financeCreditFragment.getArguments();
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            bundle.putInt("card_position", viewModel.findCardIndex("finance_credit"));
                            financeCreditFragment.refresh();
                        }
                        notifyDataChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Updates the header text and refetches the center data. When extra is non-null it must hold
     * both link and title, because their values are turned into strings unchecked before the page
     * opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        loginInfoText.set(String.format(getSafeResources()
                .getString(R.string.login_phone), Common.getInstance().getService(UserService.class).getUserInfo().phone));
        if (viewModel != null) {
            viewModel.fetchCenter();
        }
        if (event == null || event.extra == null) return;
        Common.getInstance().getService(OpenAPIService.class)
                .openPageWithParams(getCurrentActivity(), event.extra.get("link").toString(),
                        event.extra.get("title").toString(), "");
    }

    /**
     * Unlike an explicit login, an automatic login only updates the header text and starts no
     * refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.AutoLoginEvent event) {
        loginInfoText.set(String.format(getSafeResources()
                .getString(R.string.login_phone), Common.getInstance().getService(UserService.class).getUserInfo().phone));
    }

    /**
     * Resets the header text, clears the H5 user info only while attached to an activity,
     * refetches, and resets the counts. The logged-out display record is sent only if the page is
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        loginInfoText.set(getSafeResources().getString(R.string.warning_to_login));

        if (getCurrentActivity() != null) {
            Html5Manager.clearUserInfo();
        }
        if (viewModel != null) {
            viewModel.fetchCenter();
        }
        PersonDataHelper.resetCounts();
        if (getVisibility2() == View.VISIBLE) {
            new CommonShowTrack(PageType.MY, getClass()).setEventId("901577071512").asyncCommit();
        }
    }


    /**
     * A city change refetches the banners and the recommendations, and passes on the preference
     * read in safeViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikFilterCityChangeEvent event) {
        if (viewModel != null) {
            viewModel.fetchBannerAds();
            viewModel.setRecommendEnabled(openUserRecommended);
            viewModel.fetchRecommend();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CylavikRecommendSwitchEvent event) {
        handleRecommendSwitch(event);
    }

    /**
     * Does nothing here, so a recommendation-switch event has no effect unless a subclass
     * overrides this method.
     */
    public void handleRecommendSwitch(CylavikRecommendSwitchEvent event) {
    }

    /**
     * My-car is refetched only when an order card type is known, and new-car orders only when an
     * online order exists. Either, both or neither may run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateOrderEvent event) {
        if (viewModel == null) {
            return;
        }
        String orderCardType = viewModel.getOrderCardType();
        if (!TextUtils.isEmpty(orderCardType)) {
            viewModel.fetchMyCar(orderCardType);
        }
        if (viewModel.hasOnlineOrder()) {
            viewModel.fetchNewCarOrder();
        }
    }


    /**
     * The click is recorded only when viewModel exists, but navigation to settings always happens.
     */
    private void openSettings() {
        if (viewModel != null) {
            new CommonClickTrack(PageType.MY, BaseMineFragment.class).setMti(MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(), "top", "setting", ""))
                    .setEventId("901545642984").asyncCommit();
        }
        ARouterManager.navigate("/mine/setting");
    }

    /**
     * Always returns true after calling super. Only the view_action id has behaviour of its own.
     */
    @Override
    public boolean onSafeClick(View v) {
        super.onSafeClick(v);
        if (R.id.view_action == v.getId()) {
            openSettings();
        }
        return true;
    }

    /**
     * Acts only on status 2 with a non-empty map. If the app_user_center_ad list is empty or its
     * first entry is null, a RemoveNewBannerEvent is posted. Otherwise only the first ad is
     * stored. Every other status leaves the banner unchanged.
     */
    private void observeNewBannerAd() {
        viewModel.observeUserCenterAds(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<Map<String, List<BannerService.AdModel>>>> resource) {
                if (resource.status == 2
                        && resource.data != null && !EmptyUtil.isEmpty(resource.data.data)) {
                    if (DLog.isDebug) {
                        DLog.d(TAG, "bindNewBannerAd success, will show the view.");
                    }
                    List<BannerService.AdModel> value = resource.data.data.get("app_user_center_ad");
                    if (EmptyUtil.isEmpty(value) || value.get(0) == null) {
                        EventBusService.getInstance().post(new RemoveNewBannerEvent());
                    } else {
                        viewModel.setAdModel(value.get(0));
                    }
                }
            }
        });
    }

    /**
     * Maps a fade fraction to an alpha value. Above 1 it is clamped to 255, and otherwise 255 × v
     * is truncated, so 0.5 gives 127. updateTitleAlpha calls it only for positive values.
     */
    private int toAlpha(float v) {
        if (v > 1f) {
            return 255;
        }
        int i = (int) (255 * v);
        return i;
    }
}
