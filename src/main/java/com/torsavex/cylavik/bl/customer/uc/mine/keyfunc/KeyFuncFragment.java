/*
 * Module fragment showing a grid of key-function entries with a banner image beside it.
 * bindModuleData parses the module JSON into KeyFuncModel; refreshView sets the banner image,
 * rebuilds the grid with one column per entry and fills the adapter. initViews creates the adapter
 * once, then attaches it to the list. Binding an item places its bubble so the arrow sits near the
 * middle of the column, and plays the bubble animation at most once a day per alias, using the
 * view model's stored dates. Entry clicks and banner clicks both send a tracking event and open a
 * native page carrying the same mti; trackExposure sends one event for the whole module.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.keyfunc;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.torsavex.cylavik.bl.customer.uc.databinding.MineKeyfuncFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineKeyfuncItemLayoutBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineItemModel;
import com.torsavex.cylavik.bl.customer.uc.mine.rights.RightsFragment;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.List;

public class KeyFuncFragment extends BaseModuleFragment<KeyFuncViewModel, MineKeyfuncFragmentBinding> {

    /**
     * Created once in initAdapter; refreshView assumes it already exists.
     */
    private SingleTypeAdapter<MineItemModel> adapter;

    @Override
    protected void bindModuleData(JSONObject object) {
        if (viewModel == null) {
            return;
        }

        viewModel.bindData(object, KeyFuncModel.class);
    }

    @Override
    protected void refreshView() {
        if (viewModel == null) {
            return;
        }

        // Without a module model the section is hidden entirely.
        if (viewModel.moduleModel == null) {
            binding.llContent.setVisibility(View.GONE);
            return;
        }

        KeyFuncModel model = viewModel.data;
        if (model == null) {
            binding.llContent.setVisibility(View.GONE);
            return;
        }

        KeyFuncModel.RightBannerModel rightBannerModel = model.rightBannerModel;
        // Passing null when there is no banner keeps an earlier banner image from lingering after
        // new data arrives.
        if (rightBannerModel != null) {
            binding.setImgUrl(rightBannerModel.imgUrl);
        } else {
            binding.setImgUrl(null);
        }

        List<MineItemModel> models = model.list;
        if (EmptyUtil.isEmpty(models)) {
            binding.llContent.setVisibility(View.GONE);
            return;
        }

        // The fragment itself is the click handler; handleClick sends taps on iv_banner to
        // onRightBannerClick.
        binding.setOnClickListener(this);

        // One column per entry puts every entry in a single row; for example, 3 entries give 3
        // columns, each a third of the width. This replaces the 4-column manager set in
        // initRecyclerView.
        final LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), models.size());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.llContent.setVisibility(View.VISIBLE);
        // The whole list is replaced and redrawn on each refresh.
        adapter.setData(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void trackExposure() {
        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }

        if (viewModel == null) {
            return;
        }

        if (viewModel.moduleModel == null) {
            return;
        }

        KeyFuncModel model = viewModel.data;
        if (model == null) {
            return;
        }

        List<MineItemModel> models = model.list;
        if (EmptyUtil.isEmpty(models)) {
            return;
        }

        // One event covers the module as a whole, with an empty position segment and no titles.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "personal", "button", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.MY.getName(), "", KeyFuncFragment.class.getName())
                .setMti(mti)
                .getParams());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_keyfunc_fragment;
    }

    @Override
    protected KeyFuncViewModel createViewModel() {
        return getViewModelProvider().get(KeyFuncViewModel.class);
    }

    @Override
    public boolean handleClick(View v) {
        if (v.getId() == R.id.iv_banner) {
            onRightBannerClick();
        }
        // The banner case falls through, so the parent's handling still runs and its result is
        // returned.
        return super.handleClick(v);
    }

    private void onRightBannerClick() {
        if (viewModel == null) {
            return;
        }

        if (viewModel.moduleModel == null) {
            return;
        }

        KeyFuncModel model = viewModel.data;
        if (model == null) {
            return;
        }

        KeyFuncModel.RightBannerModel rightBannerModel = model.rightBannerModel;
        if (rightBannerModel == null) {
            return;
        }

        // Banner clicks are tracked as "rights"/"look", with RightsFragment's simple name as the
        // page info.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "rights", "look", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.MY.getName(), "", RightsFragment.class.getSimpleName())
                .setMti(mti)
                .getParams());
        // Opens the banner's "url" value with its title, carrying the mti just tracked.
        Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), rightBannerModel.linkUrl, rightBannerModel.title, "", mti);
    }

    @Override
    protected void initViews() {
        // Order matters: initRecyclerView attaches the adapter, so the adapter must exist first.
        initAdapter();
        initRecyclerView();
    }

    private void initAdapter() {
        // Keeps an existing adapter, and the item-click listener set on it, when views are set up
        // again.
        if (adapter != null) {
            return;
        }

        // Screen width minus 14dp and 10dp on each side; for example, at 3 px per dp on a 1080 px
        // screen: 1080 - 84 - 60 = 936, so colWidth is 234.
        int totalSpan = ScreenUtil.getScreenWidth() - (ScreenUtil.dp2px(14) * 2) - (ScreenUtil.dp2px(10) * 2);
        // 每列平均空间
        final int colWidth = totalSpan / 4;

        adapter = new SingleTypeAdapter<MineItemModel>(getContext(), R.layout.mine_keyfunc_item_layout) {

            @Override
            protected void bindItem(ViewHolder viewHolder, MineItemModel item, int position) {
                // viewModel is read during binding below, so binding relies on the fragment's view
                // model already existing.
                if (viewHolder == null || item == null) {
                    return;
                }
                // Stores the item on the holder; onItemClick reads it back through
                // holder.getItem().
                viewHolder.setItem(item);
                MineKeyfuncItemLayoutBinding binding = (MineKeyfuncItemLayoutBinding) viewHolder.getBinding();
                if (binding == null) {
                    return;
                }

                // 修改气泡的margin值，使气泡的箭头在中间
                try {
                    // Bubble width is the text measured at 9dp plus 3dp padding on each side, at
                    // least 16dp; the target is half a column minus 9dp. Example at 3 px per dp
                    // with colWidth 234: target = 117 - 27 = 90; a 60 px text gives 60 + 18 = 78,
                    // so the right margin is 90 - 78 = 12. A bubble at least as wide as the target
                    // gets a margin of 0.
                    if (!TextUtils.isEmpty(item.bubbleText)) {
                        Paint paint = new Paint();
                        paint.setTextSize(ScreenUtil.dp2px(9));
                        int textSize = (int) paint.measureText(item.bubbleText);
                        textSize = textSize + ScreenUtil.dp2px(3) * 2;
                        int rightMargin = (colWidth / 2) - ScreenUtil.dp2px(9);

                        // The cast requires bubbleView's parent to be a FrameLayout; any exception
                        // here is printed and binding continues with the old margin.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.bubbleView.getLayoutParams();
                        textSize = Math.max(textSize, ScreenUtil.dp2px(16));
                        if (textSize >= rightMargin) {
                            layoutParams.rightMargin = 0;
                        } else {
                            layoutParams.rightMargin = rightMargin - textSize;
                        }
                        binding.bubbleView.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                binding.setModel(item);
                binding.bubbleView.setBubble(item.bubbleText);

                // The date is recorded before playing, so later binds on the same day find it and
                // skip the animation.
                if (!TextUtils.isEmpty(item.bubbleText)
                        && !viewModel.isAnimShownToday(item.alias)) {
                    viewModel.markAnimShown(item.alias);
                    binding.bubbleView.playAnimation();
                }

                binding.executePendingBindings();
            }
        };

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {

            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, ViewHolder holder, int position) {
                // A second tap within the checker's interval is ignored, so one tap opens one
                // page.
                if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                    return;
                }
                if (holder == null) {
                    return;
                }

                // Reads the item stored by setItem in bindItem, not the adapter's list.
                MineItemModel item = (MineItemModel) holder.getItem();
                if (item == null) {
                    return;
                }

                // The entry's adapter position is the last mti segment, and the title is sent with
                // the event.
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "personal", "button", String.valueOf(position));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.MY.getName(), "", KeyFuncFragment.class.getSimpleName())
                        .setMti(mti)
                        .put("title", item.title)
                        .getParams());
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), item.link, item.title, "", mti);

            }
        });

    }

    private void initRecyclerView() {
        if (binding == null) {
            return;
        }
        // Starts at 4 columns, matching the colWidth calculation; refreshView later sets the span
        // to the entry count.
        final LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off, so notifyDataSetChanged in refreshView does not cross-fade
        // each entry.
        binding.recyclerView.setAdapter(adapter);
    }

}
