/*
 * Shows either the user's browse history or their favourite cars, chosen by pageType (0 for browse
 * history, 1 for favourites), which is set through setPageParams. When the view is created, the
 * fragment gets its view model, sets up the list and adapter, subscribes setCars to the car
 * LiveData and starts a load. Browse history sends the locally cached clue ids to the server.
 * Favourites need a logged-in user and fetch the stored list. Tapping a card sends it into the
 * dealer chat, dismisses the parent fragment and records a click. A login event from the event bus
 * reloads the list.
 */
package com.oblalor.android.im;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentImMineCarListBinding;
import com.oblalor.android.network.model.owner.ImCarSourceModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.view.RecyclerViewDivider;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的浏览/我的收藏Fragment
 */
public class ImMineCarListFragment extends ExpandFragment {
    private String chatBookId;
    private FragmentImMineCarListBinding binding;
    private ImMineCarListViewModel viewModel;
    /**
     * 0 means browse history and 1 means favourites; it is read in initView, refreshView, loadCars
     * and tracking.
     */
    private int pageType;
    private ImMineCarListAdapter adapter;
    /**
     * A single list owned by the fragment and given to the adapter through setData; setCars clears
     * and refills it in place.
     */
    private List<ImCarSourceModel> carList = new ArrayList<>();

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Registered here and unregistered in safeDestroy, so login events reach the fragment for
        // its whole lifetime.
        EventBusService.getInstance().register(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, which is why initView guards the divider
        // and the adapter.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_im_mine_car_list, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // The view model must exist before initView, canGoBack and refreshView run, because
        // canGoBack and loadCars return early when it is null.
        viewModel = ViewModelProviders.of(this).get(ImMineCarListViewModel.class);
        initView();
        // canGoBack subscribes setCars to the car LiveData before refreshView starts the first
        // load.
        canGoBack();
        refreshView();
    }

    private void canGoBack() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeCars(this, new BaseObserver<Resource<Model<List<ImCarSourceModel>>>>() {
            @Override
            protected void onValue(Resource<Model<List<ImCarSourceModel>>> model) {
                setCars(model);
            }
        });
    }

    /**
     * Status 2 with a non-empty list replaces the shown cars. Status 2 with no data, and status
     * -1, show the empty state. Other statuses change nothing.
     */
    private void setCars(Resource<Model<List<ImCarSourceModel>>> model) {
        switch (model.status) {
            case 2:
                Model<List<ImCarSourceModel>> carList = model.data;
                if (carList == null || EmptyUtil.isEmpty(carList.data)) {
                    binding.setNoData(true);
                } else {
                    // Clearing and refilling the shared list keeps the adapter pointing at the
                    // same instance.
                    this.carList.clear();
                    this.carList.addAll(carList.data);
                    binding.setNoData(false);
                    // The adapter read from the RecyclerView is the same instance as the adapter
                    // field that initView set.
                    if (adapter != null) {
                        ((ImMineCarListAdapter) binding.recyclerView.getAdapter()).setData(this.carList);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            case -1:
                binding.setNoData(true);
                break;
        }
    }

    /**
     * Call this before the view is created: initView reads pageType, and the adapter takes
     * chatBookId only once when it is built. The long id becomes its decimal string, so 42 gives
     * "42". pageStatus is not stored.
     */
    public void setPageParams(int pageType, int pageStatus, long chatBookId) {
        this.pageType = pageType;
        this.chatBookId = String.valueOf(chatBookId);
    }

    @Override
    public void doRefresh() {
        refreshView();
    }

    /**
     * A logged-in user, or the browse page, sets the flag to false and loads cars. A logged-out
     * user on favourites sets it to true, hides the empty state and makes no request.
     */
    private void refreshView() {
        // 未登录且不是浏览，要求登录
        if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin() || pageType == 0) {
            binding.setLoggedIn(false);
            loadCars();
        } else {
            binding.setLoggedIn(true);
            binding.setNoData(false);
        }
    }

    private void loadCars() {
        if (viewModel == null) {
            return;
        }
        // Browse history comes from BrowseService's local cache; only the clue ids are sent to the
        // server.
        if (pageType == 0) {
            List<BrowseService.BrowseCarModel> models = Common.getInstance().getService(BrowseService.class).getCachedList();
            if (EmptyUtil.isEmpty(models)) {
                binding.setNoData(true);
            } else {
                binding.setNoData(false);
                // Builds a comma-separated id list, so clue ids A, B and C give "A,B,C". Models
                // that are null or have an empty clueId are left out.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < models.size(); i++) {
                    BrowseService.BrowseCarModel model = models.get(i);
                    if (model != null && !TextUtils.isEmpty(model.clueId)) {
                        if (i != 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(model.clueId);
                    }
                }
                // If no usable id was found, the empty state is shown and no request is made.
                if (TextUtils.isEmpty(stringBuilder)) {
                    binding.setNoData(true);
                } else {
                    binding.setNoData(false);
                    viewModel.loadBrowseCars(stringBuilder.toString());
                }
            }
        } else if (pageType == 1) {
            // For favourites, inject starts the stored-list request, which writes into the same
            // LiveData as browse results.
            viewModel.inject();
        }
    }

    private void initView() {
        binding.setClickListener(this);
        if (pageType == 0) {
            binding.noDataLayout.tvEmptyTip.setText("您未浏览过任何车辆");
        } else if (pageType == 1) {
            binding.noDataLayout.tvEmptyTip.setText("您未收藏过任何车辆");
        }

        // A span count of 1 makes the grid a single-column list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getCurrentActivity(), 1));
        // The divider is added only once, so a view built again on the kept binding does not stack
        // dividers.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getCurrentActivity(),
                    0, 1, getResources2().getColor(R.color.common_black_light5)));
        }
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setItemViewCacheSize(5);
        // The adapter is built once. When the view is created again, the existing adapter is given
        // the list again and refreshed.
        if (adapter == null) {
            String regionName = pageType == 0 ? "我的浏览" : "我的收藏";
            adapter = new ImMineCarListAdapter(getCurrentActivity(), R.layout.item_im_mine_car_list, chatBookId, regionName);
            binding.recyclerView.setAdapter(adapter);
            ((ImMineCarListAdapter) binding.recyclerView.getAdapter()).setData(carList);
        } else {
            ((ImMineCarListAdapter) binding.recyclerView.getAdapter()).setData(carList);
            adapter.notifyDataSetChanged();
        }

        // Tapping a card sends it into the chat, dismisses the parent fragment and records a
        // click.
        adapter.setSendCardListener(new ImMineCarListAdapter.SendCardClickListener() {
            @Override
            public void onSendCardClick(ImCarSourceModel model, int position) {
                // Cards without a clue id do nothing: nothing is sent, dismissed or tracked.
                if (TextUtils.isEmpty(model.mClueId)) {
                    return;
                }
                Activity activity = getCurrentActivity();
                // The card is sent only when the host is the dealer chat activity; the parent is
                // still dismissed otherwise.
                if (activity != null && activity instanceof GZDealerImChatActivity) {
                    ((GZDealerImChatActivity) activity).sendCardInfo(model.mClueId);
                }
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof ImMineCarsFragment) {
                    ((ImMineCarsFragment) parentFragment).dismiss();
                }
                HashMap<String, String> params = buildTrackParams();
                if (pageType == 0) {
                    params.put("region_name", "我的浏览");
                } else if (pageType == 1) {
                    params.put("region_name", "我的收藏");
                }
                // The adapter position is sent as a string, so the first card reports "0".
                trackClick(params, "usedcar_popup", "car_clk", position + "", model.mClueId);
            }
        });
    }

    private void jumpToLogin() {
        // Favourites log in with the IM_COLLECT source; browse history uses 0.
        int bizType = pageType == 1 ? UserService.LoginSourceConfig.IM_COLLECT : 0;
        Common.getInstance().getService(UserService.class).login(getCurrentActivity(), bizType);
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * After a login, the login flag is cleared and cars are reloaded for the current pageType on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (binding != null) {
            binding.setLoggedIn(false);
        }
        // loadCars returns early if the view model is not yet created.
        loadCars();
    }

    @Override
    public boolean onSafeClick(View v) {
        // Only the login view is handled here; every click still goes to the parent handler.
        if (v.getId() == R.id.tv_login) {
            jumpToLogin();
        }
        return super.onSafeClick(v);
    }

    /**
     * The parameter map is sent as its HashMap toString form under anls_info, such as
     * {chat_book_id=42, userid=7}, with no fixed key order.
     */
    private void trackClick(HashMap<String, String> anls_map, String block, String event, String position, String clueId) {
        new CommonClickTrack(PageType.IM_POP, ImMineCarListFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildMti("IMchat", block, event, position))
                .putParams("anls_info", anls_map.toString())
                .putParams("carid", clueId)
                .asyncCommit();
    }

    /**
     * chat_book_id and userid are added only when non-empty, so a new user with no uid sends just
     * the chat-book id.
     */
    private HashMap<String, String> buildTrackParams() {
        HashMap<String, String> anls_map = new HashMap<>();
        if (!TextUtils.isEmpty(chatBookId)) {
            anls_map.put("chat_book_id", chatBookId);
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
            anls_map.put("userid", ImAccountManager.getInstance().uid);
        }
        return anls_map;
    }

    @Override
    protected void onVisibility(int visible) {
        super.onVisibility(visible);
        // Each time the fragment becomes visible, it records an exposure with the same parameters
        // as a click but with an empty event and position.
        if (visible == View.VISIBLE) {
            HashMap<String, String> anls_map = buildTrackParams();
            if (pageType == 0) {
                anls_map.put("region_name", "我的浏览");
            } else if (pageType == 1) {
                anls_map.put("region_name", "我的收藏");
            }
            new CommonBeseenTrack(PageType.IM_POP, ImMineCarListFragment.class)
                    .setMti(MtiTrackCarExchangeConfig.buildMti("IMchat", "usedcar_popup", "", ""))
                    .putParams("anls_info", anls_map.toString())
                    .asyncCommit();
        }
    }
}
