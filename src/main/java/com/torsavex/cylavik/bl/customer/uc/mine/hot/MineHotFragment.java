/*
 * Module fragment that shows the "hot channel" section as a horizontally scrolling row of cards.
 * bindModuleData parses the module JSON into MineHotModel through the view model, and refreshView
 * then shows or hides the section and refills the adapter. initViews must run first, because it
 * creates binding2 and the adapter and registers HotCarViewType; refreshView does nothing until
 * binding2 is set. When a scroll comes to rest, trackExposure reports the titles of the cards on
 * screen, joined by "@".
 */
package com.torsavex.cylavik.bl.customer.uc.mine.hot;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineHotFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineHotFragment extends BaseModuleFragment<MineHotViewModel, MineHotFragmentBinding> {

    public static final String TAG = "MineHotFragment";

    /**
     * Set in initViews from getBinding(); refreshView treats null as "views not ready yet".
     */
    MineHotFragmentBinding binding2;

    MultiTypeAdapter adapter;

    RecyclerView recyclerView;

    @Override
    protected void bindModuleData(com.alibaba.fastjson.JSONObject jsonObject) {
        if (viewModel == null) {
            return;
        }
        // Parsing result lands in viewModel.data, which refreshView and trackExposure read.
        viewModel.bindData(jsonObject, MineHotModel.class);
    }

    @Override
    protected void refreshView() {
        if (binding2 == null) {
            return;
        }

        MineHotModel hotModel = viewModel.data;
        if (hotModel == null) {
            binding2.llHotChannel.setVisibility(View.GONE);
            return;
        }

        // An empty channel list hides the whole section, title included, rather than showing an
        // empty row.
        if (EmptyUtil.isEmpty(hotModel.channelItems)) {
            binding2.llHotChannel.setVisibility(View.GONE);
            return;
        }

        binding2.llHotChannel.setVisibility(View.VISIBLE);
        binding2.setTitle(hotModel.title);

        // Clearing and re-adding replaces the whole list, so stale cards from a previous bind
        // never remain.
        if (adapter != null) {
            adapter.clear();
            adapter.addItems(hotModel.channelItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void trackExposure() {
        if (viewModel == null) {
            return;
        }

        // No exposure is reported while the module itself is not visible.
        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }

        MineHotModel hotModel = viewModel.data;
        if (hotModel == null) {
            return;
        }

        List<MineHotModel.ChannelItem> channelItems = hotModel.channelItems;
        if (EmptyUtil.isEmpty(channelItems)) {
            return;
        }

        // 获取曝光的热门车型
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // These are adapter positions; both are -1 (RecyclerView.NO_POSITION) when nothing is laid
        // out, which the next check catches.
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();

        if (first < 0 || last < 0) {
            return;
        }

        List<String> titles = new ArrayList<>();
        // Indexes are checked against the model list and untitled items are skipped; for example,
        // with titles A, B, C, D and positions 1 to 3 visible, the list becomes B, C, D.
        for (int i = first; i <= last; i++) {
            if (i < 0 || i >= channelItems.size()) {
                continue;
            }
            MineHotModel.ChannelItem channelItem = channelItems.get(i);
            if (channelItem == null || channelItem.head == null || TextUtils.isEmpty(channelItem.head.title)) {
                continue;
            }
            titles.add(channelItem.head.title);
        }

        // Example: B, C, D joins to "B@C@D"; if no visible item had a title the result is empty
        // and nothing is reported.
        String moreTitles = TextUtils.join("@", titles);
        if (TextUtils.isEmpty(moreTitles)) {
            return;
        }

        // Unlike the click event, the position segment is empty because one report covers every
        // visible card.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "hot_channel", "button", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setMti(mti)
                .put("title", moreTitles)
                .setPageInfo(PageType.MY.getName(), "", MineHotFragment.class.getName())
                .getParams());
    }

    @Override
    protected MineHotViewModel createViewModel() {
        return getViewModelProvider().get(MineHotViewModel.class);
    }

    @Override
    protected void initViews() {
        binding2 = (MineHotFragmentBinding) getBinding();
        recyclerView = binding2.recyclerView;

        // Reports horizontal scrolling as always allowed, whatever the orientation set below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        RecyclerViewDecoration mDivider = new RecyclerViewDecoration(
                ScreenUtil.dp2px(16), 0, ScreenUtil.dp2px(8), 0);
        // Added only when the list has no decoration yet, so running initViews again does not
        // stack extra spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(mDivider);
        }

        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // 滚动监听,曝光
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting only on the idle state gives one exposure report per scroll instead of
                // one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposure();
                }
            }
        });

        adapter = new MultiTypeAdapter<>(getHostActivity());
        // HotCarViewType is the only registered view type, so only "channel_rank" items have a
        // matching view type.
        adapter.addItemViewType(new HotCarViewType(getHostActivity(), this));

        recyclerView.setAdapter(adapter);
        // Keeps this list's scrolls from being dispatched to a nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_hot_fragment;
    }
}
