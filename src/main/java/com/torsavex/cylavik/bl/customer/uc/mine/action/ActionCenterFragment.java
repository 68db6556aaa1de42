/*
 * Renders the mine page's action-center module as a single horizontal row of menu items, each a
 * quarter of the usable screen width. bindModuleData passes the module JSON and
 * ActionCenterModel.class to the view model's bindData. refreshView then reads viewModel.data to
 * show or hide the content and fill the adapter. initViews must run before refreshView, because
 * refreshView calls setData on the adapter that setupAdapter creates. A scroll listener calls
 * trackExposure whenever scrolling stops, and this reports the items on screen. A click reports
 * the item's position and opens its link.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.action;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineActionCenterFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineActionItemLayoutBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineItemModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActionCenterFragment extends BaseModuleFragment<ActionCenterViewModel, MineActionCenterFragmentBinding> {
    /**
     * Null until initViews runs setupAdapter; after that it is created once and reused.
     */
    private SingleTypeAdapter<MineItemModel> adapter;

    @Override
    protected void bindModuleData(JSONObject data) {
        if (viewModel == null) {
            return;
        }
        viewModel.bindData(data, ActionCenterModel.class);
    }

    @Override
    protected void refreshView() {
        if (binding == null || viewModel == null) {
            return;
        }
        ActionCenterModel actionCenterModel = viewModel.data;
        // A missing model hides the whole block, so items from an earlier bind are not left
        // showing.
        if (actionCenterModel == null) {
            binding.llContent.setVisibility(View.GONE);
            return;
        }
        List<MineItemModel> list = actionCenterModel.list;
        if (EmptyUtil.isEmpty(list)) {
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.setTitle(actionCenterModel.title);
            // Four columns fill one screen width, so the scroll indicator appears only when there
            // is more to scroll to; for example, five items show it and four hide it.
            if (list.size() > 4) {
                binding.horIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.horIndicator.setVisibility(View.GONE);
            }
            // Assumes setupAdapter has already run; refreshView itself never creates the adapter.
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void trackExposure() {
        if (viewModel == null || !isModuleVisible(viewModel.moduleModel)) {
            return;
        }
        ActionCenterModel actionCenterModel = viewModel.data;
        if (actionCenterModel == null) {
            return;
        }
        List<MineItemModel> list = actionCenterModel.list;
        if (EmptyUtil.isEmpty(list)) {
            return;
        }
        // The cast works only because initRecyclerView installed a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // A position is negative (RecyclerView.NO_POSITION) when nothing is laid out yet, such as
        // before the first layout pass, and then no event is sent.
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
            return;
        }
        List<String> titleList = new ArrayList<>();
        List<String> bubbleTextList = new ArrayList<>();
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            // Checks the position against the list, because laid-out positions can run past a list
            // that has shrunk.
            if (i >= 0 && i < list.size()) {
                MineItemModel itemModel = list.get(i);
                if (itemModel != null) {
                    titleList.add(itemModel.title);
                    bubbleTextList.add(itemModel.bubbleText);
                }
            }
        }
        // Joins the visible items with "@" in screen order, so titles A, B and C become "A@B@C".
        // Bubble texts are joined in the same order, so the two fields stay aligned item by item.
        String title = TextUtils.join("@", titleList);
        String bubbleText = TextUtils.join("@", bubbleTextList);
        // An empty joined title skips the report, for example when every visible item is null.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Exposure events leave the position segment of the mti empty, while clicks fill it with
        // the item position.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "activity_center", "button", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.MY.getName(), "", ActionCenterFragment.class.getName()).setMti(mti)
                .put("title", title).put("pop_name", bubbleText).getParams());
    }

    @Override
    protected ActionCenterViewModel createViewModel() {
        return getViewModelProvider().get(ActionCenterViewModel.class);
    }

    @Override
    protected void initViews() {
        setupAdapter();
        initRecyclerView();
    }

    /**
     * 设置adapter，列宽按一屏展示4列计算，并强制设置每个item的宽度
     */
    private void setupAdapter() {
        // Returns early so the adapter and its click listener are not rebuilt when initViews runs
        // again.
        if (adapter != null) {
            return;
        }
        // Takes the screen width minus 12dp and 10dp of spacing on each side, then divides by
        // four. On a 1080px screen at 3x density this gives (1080 - 72 - 60) / 4 = 237px per
        // column.
        final int columnWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(12.0F) * 2 - ScreenUtil.dip2px(10.0F) * 2) / 4;
        adapter = new SingleTypeAdapter<MineItemModel>(getContext(), R.layout.mine_action_item_layout) {
            @Override
            protected void convert(ViewHolder holder, MineItemModel model, int position) {
                if (holder == null || model == null) {
                    return;
                }
                holder.setModel(model);
                MineActionItemLayoutBinding binding = (MineActionItemLayoutBinding) holder.getBinding();
                if (binding == null) {
                    return;
                }
                // Forces every item to the column width, so exactly four items fill a screen
                // whatever their content.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.llOption.setLayoutParams(layoutParams);
                // If measuring the text or casting the bubble's layout params fails, only the
                // margin adjustment is skipped; the item still binds below.
                try {
                    if (!TextUtils.isEmpty(model.bubbleText)) {
                        Paint paint = new Paint();
                        paint.setTextSize(ScreenUtil.dip2px(9.0F));
                        float length = paint.measureText(model.bubbleText);
                        int tempLen = (int) length + ScreenUtil.dip2px(3.0F) * 2;
                        // The bubble is 9dp text plus 3dp padding on each side, and at least 16dp
                        // wide. Its right margin is half the column minus 9dp minus that width,
                        // and never below 0. For a 237px column at 3x density: maxRightMargin =
                        // 118 - 27 = 91; a 60px text gives a width of 78 and a margin of 13.
                        int maxRightMargin = columnWidth / 2 - ScreenUtil.dip2px(9.0F);
                        FrameLayout.LayoutParams bubbleViewParams = (FrameLayout.LayoutParams) binding.bubbleView.getLayoutParams();
                        int margin;
                        if (tempLen < ScreenUtil.dip2px(16.0F)) {
                            tempLen = ScreenUtil.dip2px(16.0F);
                        }
                        if (tempLen >= maxRightMargin) {
                            margin = 0;
                        } else {
                            margin = maxRightMargin - tempLen;
                        }
                        bubbleViewParams.rightMargin = margin;
                        binding.bubbleView.setLayoutParams(bubbleViewParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.setDesc(model.title);
                binding.setIcon(model.imageUrl);
                binding.bubbleView.setBubble(model.bubbleText);
                //当有气泡，且弹窗当天没有弹出过时，需要弹一次气泡
                if (!TextUtils.isEmpty(model.bubbleText) && !viewModel.hasShownAnimToday(model.alias)) {
                    viewModel.markAnimShown(model.alias);
                    binding.bubbleView.playBubbleAnimation();
                }

                // Applies the binding at once, so a recycled view does not show the previous
                // item's data for a frame.
                binding.executePendingBindings();
            }
        };
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Drops rapid repeat taps, and holders that are null.
                if (ViewClickDoubleChecker.getInstance().isDoubleClick() || holder == null) {
                    return;
                }
                // The model was attached to the holder by setModel in convert.
                MineItemModel itemModel = (MineItemModel) holder.getModel();
                if (itemModel == null) {
                    return;
                }
                // The click mti carries the adapter position as its last segment.
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "activity_center", "button", String.valueOf(position));
                TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.MY.getName(), "", ActionCenterFragment.class.getSimpleName()).setMti(mti)
                        .put("title", itemModel.title).put("pop_name", itemModel.bubbleText).getParams());
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), itemModel.link, itemModel.title, "", mti);
            }
        });
    }

    /**
     * 设置 RecyclerView，LayoutManager用的是横向的GridLayoutManager
     */
    private void initRecyclerView() {
        if (binding == null) {
            return;
        }
        // A span count of 1 with horizontal orientation lays the items out in a single scrolling
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        int offsetHor = ScreenUtil.dip2px(12.0F);
        int viewMargin = ScreenUtil.dip2px(14.0F);
        RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration(offsetHor, 0, viewMargin, 0);
        // Adds the spacing decoration only once, so repeated calls do not stack offsets.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        //为RecyclerView添加滚动监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止后，进行曝光埋点
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposure();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        //将左右滚动的指示器与RecyclerView关联
        binding.horIndicator.bindRecyclerView(binding.recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_action_center_fragment;
    }
}
