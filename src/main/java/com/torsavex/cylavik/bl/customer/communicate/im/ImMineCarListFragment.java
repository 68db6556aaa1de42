/*
 * Shows one list of cars inside the chat popup, either browsing history (type 0) or favorites
 * (type 1), and lets the user send a tapped car into the chat. setListParams has to run before the
 * view is set up, because setupView and loadCarList both read the type and chat id. initViews2
 * gets the view model, builds the list, subscribes to results and then loads. Results come back
 * through the view model's LiveData and refill mCarList, the list the adapter shows. A login event
 * from EventBus hides the login prompt and loads again.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.FragmentImMineCarListBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarSourceModel;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImMineCarListFragment extends ExpandFragment {
    private ImMineCarListViewModel mViewModel;
    private FragmentImMineCarListBinding mBinding;
    private ImMineCarListAdapter mAdapter;
    private List<ImCarSourceModel> mCarList = new ArrayList<>();
    /**
     * Stays 0 if setListParams is never called, which turns the fragment into a browse list.
     */
    private int type;   // 0：我的浏览，1：我的收藏
    /**
     * Passed on to the adapter, and added to tracking data as chat_book_id when it is not empty.
     */
    private String chatBookId;

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        // An exposure is reported only when the fragment becomes visible. region_name tells which
        // list was shown, and a type other than 0 or 1 adds no region.
        if (visibility == View.VISIBLE) {
            HashMap<String, String> requestParams = buildTrackParams();

            if (type == 0) {
                requestParams.put("region_name", "我的浏览");
            } else if (type == 1) {
                requestParams.put("region_name", "我的收藏");
            }

            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.IM_POP.getName(), "", ImMineCarListFragment.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", "usedcar_popup", "",""))
                    .put("anls_info", requestParams.toString())
                    .getParams());
        }
    }

    /**
     * 观察车源列表结果
     */
    private void observeCarList() {
        if (mViewModel == null) {
            return;
        }

        mViewModel.observeCarList(this, new BaseObserver<Resource<Model<List<ImCarSourceModel>>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<List<ImCarSourceModel>>> resource) {
                // Only statuses 2 and -1 are handled, and any other status leaves the screen as it
                // was. A status 2 with a null model or empty data shows the empty view without
                // clearing mCarList.
                switch (resource.status) {
                    case 2:
                        Model<List<ImCarSourceModel>> resourceModel = resource.model;
                        if (resourceModel != null && !EmptyUtil.isEmpty(resourceModel.data)) {
                            // The list is cleared and refilled in place, so the adapter keeps
                            // getting the same list object that setupView passed it.
                            mCarList.clear();
                            mCarList.addAll(resourceModel.data);

                            mBinding.setShowEmpty(false);

                            // The adapter gets the refilled list again and a full refresh, because
                            // the whole content may have changed.
                            if (mAdapter != null) {
                                ((ImMineCarListAdapter) mBinding.recyclerView.getAdapter()).setData(mCarList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mBinding.setShowEmpty(true);
                        }
                        break;

                    case -1:
                        // 显示空数据视图
                        mBinding.setShowEmpty(true);
                        break;
                }
            }
        });
    }

    /**
     * 检测登陆状态，并加载车源列表
     */
    private void checkLoginAndLoad() {
        // Type 0 loads whether or not the user is logged in. Favorites need a login; otherwise the
        // login prompt shows and the empty view is hidden so the two never overlap.
        if (Common.getService(UserService.class).getUserData().isLogin() || type == 0) {
            mBinding.setShowLogin(false);
            loadCarList();
        } else {
            mBinding.setShowLogin(true);
            mBinding.setShowEmpty(false);
        }
    }

    /**
     * Type 0 builds its request from the browse service's cars, type 1 asks the view model for
     * favorites, and any other type requests nothing.
     */
    private void loadCarList() {
        if (mViewModel == null) {
            return;
        }

        if (type == 0) {
            List<BrowseService.BrowseCarModel> browseCarList = Common.getService(BrowseService.class).getDistinctBrowseCars();
            if (EmptyUtil.isEmpty(browseCarList)) {
                mBinding.setShowEmpty(true);
                return;
            }
            mBinding.setShowEmpty(false);

            // 构造当前接口所需的 clue_id 入参
            StringBuilder clueId = new StringBuilder();
            // Joins the non-empty clue ids with commas and skips null entries and empty ids. For
            // example, cars with ids "a", null and "b" give "a,b".
            for (int i = 0; i < browseCarList.size(); i++) {
                BrowseService.BrowseCarModel carModel = browseCarList.get(i);
                if (carModel != null && (!TextUtils.isEmpty(carModel.clueId))) {
                    if (clueId.length() != 0) {
                        clueId.append(",");
                    }
                    clueId.append(carModel.clueId);
                }
            }

            // The browse list can be non-empty while every entry lacks a clue id. In that case the
            // empty view shows and no request is sent.
            if (TextUtils.isEmpty(clueId)) {
                mBinding.setShowEmpty(true);
                return;
            }
            mBinding.setShowEmpty(false);
            mViewModel.loadBrowseList(clueId.toString());

        } else if (type == 1) {
            mViewModel.loadStoreList();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the same view tree is returned and
        // setupView runs again on it.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_mine_car_list, container, false);
        }
        return mBinding.getRoot();
    }

    /**
     * Runs on the main thread after a login. For type 1 the load now fetches favorites instead of
     * leaving the login prompt up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent){
        if (mBinding != null) {
            mBinding.setShowLogin(false);
        }

        loadCarList();
    }

    @Override
    public void performAction() {
        // Runs the same login check and load as the first setup whenever the base class triggers
        // the action.
        checkLoginAndLoad();
    }

    @Override
    public void initViews2(View rootView, Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);
        // The view model is set first because observeCarList and loadCarList both return early
        // without it. setupView depends on the fields set by setListParams.
        mViewModel = getViewModel().get(ImMineCarListViewModel.class);
        setupView();
        observeCarList();
        checkLoginAndLoad();
    }

    /**
     * 初始化列表页面的所需的固定变量
     * @param type          指定是哪一类车源列表
     * @param chatBookId    会话页信息
     */
    public void setListParams(int type, int unUseChatType, String chatBookId) {
        // These must be set before initViews2, which reads them. The second argument is not
        // stored.
        this.type = type;
        this.chatBookId = chatBookId;
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // registerIfAbsent keeps a repeated argument read from registering the fragment a second
        // time; releaseResources unregisters it.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }

    private void setupView() {
        mBinding.setOnClickListener(this);

        if (type == 0) {
            mBinding.layoutEmptyData.tvTip.setText("您未浏览过任何车辆");
        } else if (type == 1) {
            mBinding.layoutEmptyData.tvTip.setText("您未收藏过任何车辆");
        }

        // A grid with a span of 1 lays the cars out in a single column.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 1));
        // This check keeps a repeated setupView on the reused binding from stacking a second
        // divider.
        if (mBinding.recyclerView.getItemDecorationCount() == 0) {
            mBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getHostActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    1,
                    getAppResources().getColor(R.color.common_black_light5)));
        }
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setItemViewCacheSize(5);

        if (mAdapter == null) {
            // Any type other than 0 gets the favorites label here.
            String pageName = type == 0 ? "我的浏览" : "我的收藏";

            mAdapter = new ImMineCarListAdapter(getHostActivity(),
                    R.layout.item_im_mine_car_list,
                    chatBookId,
                    pageName);
            mBinding.recyclerView.setAdapter(mAdapter);
            ((ImMineCarListAdapter) mBinding.recyclerView.getAdapter()).setData(mCarList);
        } else {
            ((ImMineCarListAdapter) mBinding.recyclerView.getAdapter()).setData(mCarList);
            mAdapter.notifyDataSetChanged();
        }

        // Set on every setupView, so the listener always reads this fragment's current type and
        // chat id.
        mAdapter.setSendCardClickListener(new ImMineCarListAdapter.SendCardClickListener() {
            @Override
            public void onCardClick(ImCarSourceModel imCarSourceModel, int pos) {
                // A car with no clue id is ignored: nothing is sent, the dialog stays open and
                // nothing is tracked.
                if (TextUtils.isEmpty(imCarSourceModel.mClueId)) {
                    return;
                }

                Activity activity = getHostActivity();
                // The card is sent only when the host is the chat activity. Dismissing and
                // tracking still happen otherwise.
                if (activity != null && activity instanceof GZDealerImChatActivity) {
                    GZDealerImChatActivity dealerBookingDialogActivity = (GZDealerImChatActivity) activity;
                    dealerBookingDialogActivity.sendCardInfo(imCarSourceModel.mClueId);
                }

                // 关闭会话选框
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof ImMineCarsFragment) {
                    ((ImMineCarsFragment) parentFragment).dismiss();
                }

                // 埋点
                HashMap<String, String> requestParams = buildTrackParams();
                if (type == 0) {
                    requestParams.put("region_name", "我的浏览");
                } else if (type == 1) {
                    requestParams.put("region_name", "我的收藏");
                }
                // The row position is sent as the operation parameter, so the third row gives "2",
                // with the clue id as carid.
                trackClick(requestParams, "usedcar_popup", "car_clk", pos + "", imCarSourceModel.mClueId);
            }
        });
    }

    private void goToLogin() {
        // Browse uses source 0 and favorites uses the store source, and the tag adds the source to
        // the class name, for example "ImMineCarListFragment0" for browse.
        int loginSource = 0;
        if (type == 1) {
            loginSource = UserService.LoginSourceConfig.LOGIN_FROM_IM_STORE;
        }
        Common.getInstance();
        Common.getService(UserService.class).startLoginActivity(getHostActivity(),
                loginSource,
                "ImMineCarListFragment" + loginSource);
    }

    /**
     * Builds a new map on each call and adds keys only for non-empty values. Its toString, such as
     * "{chat_book_id=..., userid=...}" in no fixed order, becomes anls_info.
     */
    private HashMap<String, String> buildTrackParams() {
        HashMap<String, String> requestParams = new HashMap<>();
        if (!TextUtils.isEmpty(chatBookId)) {
            requestParams.put("chat_book_id", chatBookId);
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
            requestParams.put("userid", ImAccountManager.getInstance().imUid);
        }
        return requestParams;
    }

    private void trackClick(HashMap<String, String> requestParams, String pageType, String operate, String operParam, String carId) {
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(), "", ImMineCarListFragment.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat", pageType, operate, operParam))
                .put("anls_info", requestParams.toString())
                .put("carid", carId)
                .getParams());
    }

    @Override
    public boolean handleClick(View v) {
        if (v.getId() == R.id.tv_login) {
            goToLogin();
        }

        // After the login view is handled, the click still goes on to the base class.
        return super.handleClick(v);
    }
}
