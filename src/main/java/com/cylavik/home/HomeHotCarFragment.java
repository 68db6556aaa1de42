/*
 * Shows up to three hot-car cards in a fixed horizontal row on the home page. Data come from the
 * HomeViewModel owned by the grandparent fragment. observeHotCars subscribes to its
 * search-recommend result, updateHotCars copies the title and first three items into hotCarItems,
 * and doRefresh pushes that list into the adapter or hides the whole row when it is empty.
 * safeViewCreated sets up the layout manager, adapter, clicks and spacing, then refreshes once so
 * data that arrived earlier are shown. canGoBack and postExposureTrack send one exposure event per
 * visible card.
 */
package com.cylavik.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.network.Model;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.HomeHotCarLayoutBinding;
import com.cylavik.home.databinding.ItemHomeHotCarBinding;
import com.cylavik.home.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeHotCarFragment extends ExpandFragment {

    public static final String TAG = HomeHotCarFragment.class.getSimpleName();
    private HomeViewModel viewModel;
    HomeHotCarLayoutBinding binding;
    SingleTypeAdapter<SearchRecommendModel.HotCarItem> adapter;
    private String title;


    /**
     * Resolves the view model lazily from the parent's parent fragment, so both must be attached
     * on first call; the cached instance is reused afterwards.
     */
    private void initViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getParentFragment().getParentFragment()).get(HomeViewModel.class);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_hot_car_layout, container, false);
        initViewModel();
        // Must come after initViewModel, which supplies the view model it observes.
        observeHotCars();
        return binding.getRoot();
    }

    private void observeHotCars() {
        viewModel.observeSearchRecommendResult(this, resource -> HomeHotCarFragment.this.updateHotCars(resource));
    }

    /**
     * Accepts the result only when status is 2 and the item list is non-empty; otherwise it clears
     * the list so the row hides. For example, five items keep the first three, and two items keep
     * both.
     */
    private void updateHotCars(Resource<Model<SearchRecommendModel>> resource) {
        if (2 == resource.status
                && resource.data != null
                && resource.data.data != null
                && resource.data.data.hotCarModel != null
                && !com.torsavex.awesome.utils.EmptyUtil.isEmpty(resource.data.data.hotCarModel.hotCarItems)
                ) {

            SearchRecommendModel.HotCarModel hotCarModel = resource.data.data.hotCarModel;
            title = hotCarModel.mTitle;
            List<SearchRecommendModel.HotCarItem> hotCarItems = hotCarModel.hotCarItems;
            int count = hotCarItems.size() < 3 ? hotCarItems.size() : 3;
            // Clearing first means no cards from an earlier result remain.
            this.hotCarItems.clear();
            for (int i = 0; i < count; i++) {
                this.hotCarItems.add(hotCarItems.get(i));
            }
        } else {
            hotCarItems.clear();
        }
        // May run before safeViewCreated has created the adapter; doRefresh then hides the row,
        // and the refresh at the end of safeViewCreated shows the data.
        doRefresh();
    }


    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
    }

    /**
     * Sends one exposure event per card only when the adapter has items, the RecyclerView counts
     * as exposed, and the number of laid-out children equals the item count; for example, three
     * items with only two children laid out send nothing.
     */
    public void canGoBack() {
        if (binding != null) {
            if (getAdapter().getItemCount() == 0) {
                return;
            }

            if (ViewExposureUtils.isViewExposed(binding.recyclerView)) {
                int childCount = binding.recyclerView.getChildCount();
                if (!EmptyUtil.isEmpty(hotCarItems) && hotCarItems.size() == childCount) {

                    // Pairs index i with hotCarItems.get(i); the equal-size check above keeps i in
                    // range.
                    for (int i = 0; i < childCount; i++) {
                        SearchRecommendModel.HotCarItem item = hotCarItems.get(i);
                        new CommonBeseenTrack(PageType.INDEX, HomeHotCarFragment.class)
                                .putParams("carid", "" + item.clueId).setEventId("901577071265")
                                .asyncCommit();
                    }
                }
            }
        }
    }

    /**
     * Sends the exposure events of the hot-car row (see canGoBack).
     */
    public void postExposureTrack() {
        canGoBack();
    }

    /**
     * 热门车数据列表
     */
    List<SearchRecommendModel.HotCarItem> hotCarItems = new ArrayList<>();

    @Override
    public void safeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // Horizontal with scrolling disabled, so the at most three cards sit in one fixed row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getCurrentActivity()) {

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(getAdapter());
        binding.recyclerView.setNestedScrollingEnabled(false);
        getAdapter().setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int pos) {
                // Ignores positions outside the current list, for example a click arriving after
                // the list was cleared.
                if (EmptyUtil.isEmpty(hotCarItems) || pos >= hotCarItems.size() || pos < 0) {
                    return;
                }
                SearchRecommendModel.HotCarItem hotCarItem = hotCarItems.get(pos);

                String url = hotCarItem.link;
                // Opens the item's link, then tracks the click with the item's own eventId as the
                // event id and its clueId as carid.
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), url, "", "");
                String traceId = hotCarItem.eventId;
                new CommonClickTrack(PageType.INDEX, HomeHotCarFragment.class)
                        .putParams("carid", String.valueOf(hotCarItem.clueId))
                        .setEventId(traceId)
                        .asyncCommit();
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int pos) {
                return false;
            }
        });

        // 8.5 dp between cards horizontally and none vertically.
        int space = DisplayUtil.dip2px(8.5f);

        SpacesItemDecoration decoration = new SpacesItemDecoration(space, 0);
        binding.recyclerView.addItemDecoration(decoration);
        doRefresh();
    }

    /**
     * Creates the adapter once on first use. Each bind sets the card width to getItemWidth and the
     * image height to width / 1.5; for example, width 300 px gives an image 200 px high. It then
     * styles the tag and binds the item.
     */
    private SingleTypeAdapter<SearchRecommendModel.HotCarItem> getAdapter() {
        if (adapter == null) {
            adapter = new SingleTypeAdapter<SearchRecommendModel.HotCarItem>(getCurrentActivity(), R.layout.item_home_hot_car) {
                @Override
                protected void convert(ViewHolder holder, SearchRecommendModel.HotCarItem item, int pos) {
                    if (holder == null || item == null) {
                        return;
                    }
                    holder.setItem(item);
                    ItemHomeHotCarBinding binding = (ItemHomeHotCarBinding) holder.getBinding();
                    ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                    int width = getItemWidth();
                    params.width = width;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.getRoot().setLayoutParams(params);
                    SimpleDraweeView draweeView = binding.image;
                    ViewGroup.LayoutParams lp = draweeView.getLayoutParams();
                    lp.width = width;
                    lp.height = (int) ((float) width / 1.5f);
                    draweeView.setLayoutParams(lp);
                    applyTagStyle(binding.tagTitleView, item.tag_type);
                    binding.setItem(item);
                    binding.executePendingBindings();
                }
            };
        }
        return adapter;
    }

    /**
     * Maps tag_type 1 to 3 to black text on their own backgrounds, 4 to white text on its
     * background, and any other value hides the tag. Visibility is reset to VISIBLE first because
     * bound views are reused.
     */
    private void applyTagStyle(TextView textView, int tag_type) {
        textView.setVisibility(View.VISIBLE);
        Context context = textView.getContext();
        if (tag_type == 1) {
            textView.setTextColor(context.getResources().getColor(R.color.common_black));
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_tag_hot_car1));
        } else if (tag_type == 2) {
            textView.setTextColor(context.getResources().getColor(R.color.common_black));
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_tag_hot_car2));
        } else if (tag_type == 3) {
            textView.setTextColor(context.getResources().getColor(R.color.common_black));
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_tag_hot_car3));
        } else if (tag_type == 4) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_tag_hot_car4));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the screen width minus 57 dp (16 + 41) into three; for example, a 1080 px screen
     * where dip2px(57) is 171 gives (1080 - 171) / 3 = 303 px.
     */
    protected int getItemWidth() {
        return (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(16 + 41)) / 3;
    }

    /**
     * Shows and fills the row only when the adapter exists and the list is non-empty, and
     * otherwise hides the root; binding must already be set. Clearing before addItems replaces
     * every card.
     */
    @Override
    public void doRefresh() {
        if (adapter != null && !EmptyUtil.isEmpty(hotCarItems)) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.setTitle(title);
            adapter.clear();
            adapter.addItems(hotCarItems);
            adapter.notifyDataSetChanged();
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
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
    }


    /**
     * Horizontal orientation puts horizontalSpace left of each item and also right of the last
     * one, with verticalSpace above and below. Vertical orientation puts verticalSpace above each
     * item and below the last one, with horizontalSpace at both sides.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int horizontalSpace;
        private int verticalSpace;

        public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Assumes a LinearLayoutManager; the last item is the one whose adapter position
            // equals its item count minus one.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                    outRect.bottom = verticalSpace;
                }
                outRect.top = verticalSpace;
                outRect.left = outRect.right = horizontalSpace;
            } else {
                if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                    outRect.right = horizontalSpace;
                }
                outRect.left = horizontalSpace;
                outRect.top = outRect.bottom = verticalSpace;
            }

        }
    }
}
