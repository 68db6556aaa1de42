/*
 * Shows a horizontal row of recommended car cards inside a parent fragment, reading its data from
 * the CarDetailViewModel scoped to that parent. onViewCreatedImpl runs initData, which takes the
 * parent's detail model; if the recommendation list is non-empty it binds the module and shows the
 * list, otherwise it hides the recycler view. The adapter sizes each card from the screen width,
 * and item clicks send a track and follow the item's open_api. postExposure reports each fully
 * visible card. It runs when horizontal scrolling stops, and it is public so it can be called from
 * outside. hasCar is the shared guard for every path that touches the list.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.MinorSerialRecommendModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.HSpacesItemDecoration;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemDetailMinorSerialRecommendCardBinding;
import com.cylavik.detail.databinding.LayoutModuleDetailBrandRankRecommedBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.List;

public class DetailBrandRankRecommedFragment extends BaseListFragment<MinorSerialRecommendModel.ListBean> {

    private LayoutModuleDetailBrandRankRecommedBinding mModuleBinding;
    private SingleTypeAdapter<MinorSerialRecommendModel.ListBean> mAdapter;
    private CarDetailViewModel mCarDetailViewModel;
    private String cityType;
    private CarDetailsModel model;
    public static final int SCROLL_TYPE_VERTICAL = 1;
    public static final int SCROLL_TYPE_HORIZONTAL = 2;

    @Override
    protected MultiTypeAdapter<MinorSerialRecommendModel.ListBean> generateAdapter() {
        // Created once and reused; initItemClick still runs on every call and sets the same
        // listener again.
        if (mAdapter == null) {
            mAdapter = new SingleTypeAdapter<MinorSerialRecommendModel.ListBean>(getContext(),
                    R.layout.item_detail_minor_serial_recommend_card) {
                @Override
                protected void onBindItem(ViewHolder holder, MinorSerialRecommendModel.ListBean item, int position) {
                    if (holder == null || item == null) {
                        return;
                    }
                    // The item is stored as the holder's tag before the binding check, so the tag
                    // is set even if there is no binding.
                    holder.setTag(item);
                    ItemDetailMinorSerialRecommendCardBinding binding = holder.getBinding();
                    if (binding == null) {
                        return;
                    }
                    binding.setListBean(item);
                    ViewGroup.LayoutParams params = binding.container.getLayoutParams();
                    // Card width is 336/750 of the screen width; on a 1080 px screen, 1080*336/750
                    // = 483 after integer division.
                    params.width = DisplayUtil.getScreenWidth() * 336 / 750;
                    binding.container.setLayoutParams(params);
                }
            };
        }
        initItemClick();
        return mAdapter;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected RecyclerView.ItemDecoration generateItemDecoration() {
        // hasCar guarantees a non-empty list here. With exactly two cards the third argument is
        // 2/75 of the screen width (28 px on a 1080 px screen) instead of 1/90 (12 px); the first
        // two are 57 px either way. If the model is not loaded yet, hasCar is false and the second
        // branch is used.
        if (hasCar() && model.mMinorSerialRecommendModel.list.size() == 2) {
            return new HSpacesItemDecoration(4 * DisplayUtil.getScreenWidth() / 75, 4 * DisplayUtil.getScreenWidth() / 75, 2 * DisplayUtil.getScreenWidth() / 75);

        } else {
            return new HSpacesItemDecoration(4 * DisplayUtil.getScreenWidth() / 75, 4 * DisplayUtil.getScreenWidth() / 75, DisplayUtil.getScreenWidth() / 90);
        }
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        // Returning false turns off the end-of-list tip for this short horizontal row.
        return false;
    }

    @Override
    protected ViewGroup generateRootLayout() {
        mModuleBinding = LayoutModuleDetailBrandRankRecommedBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mModuleBinding.getRoot();
    }

    @Override
    public boolean onClickImpl(View v) {
        super.onClickImpl(v);
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinding recomputes each card's width from the current screen width.
        notifyDataSetChanged();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        addFlags(1);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // The view model is scoped to the parent fragment, so without a parent nothing is bound
        // and the module stays as inflated.
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(
                CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        if (model == null) {
            return;
        }
        if (hasCar()) {
            mModuleBinding.setListener(this);
            mModuleBinding.setModel(model.mMinorSerialRecommendModel);
            initRecyclerView();
        } else {
            mModuleBinding.recyclerView.setVisibility(View.GONE);
        }
        // An mIsBaoMai of "1" takes precedence and gives "0"; otherwise an mBaoMaiCityType of "1"
        // gives "1", and anything else, including null, gives "2".
        if ("1".equals(model.mIsBaoMai)) {
            cityType = "0";
        } else if ("1".equals(model.mBaoMaiCityType)) {
            cityType = "1";
        } else {
            cityType = "2";
        }
    }

    private void initItemClick() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int i) {
                // Positions index the detail model's list, the same list passed to
                // showNetworkData; any missing data or out-of-range position ends the click with
                // nothing sent.
                if (model == null
                        || model.mMinorSerialRecommendModel == null
                        || Utils.isListEmpty(model.mMinorSerialRecommendModel.list)
                        ||i >= model.mMinorSerialRecommendModel.list.size()) {
                    return;
                }
                MinorSerialRecommendModel.ListBean item = model.mMinorSerialRecommendModel.list.get(i);
                if (item != null) {
                    new CommonClickTrack(PageType.DETAIL, DetailBrandRankRecommedFragment.class)
                            .setEventId("901545646291")
                            .putParams("carid", item.clue_id)
                            .putParams("car_type", item.car_type)
                            .asyncCommit();
                    // The click is tracked even when the item has no open_api to follow.
                    if (!TextUtils.isEmpty(item.open_api)) {
                        DetailUtil.openApi(getSafeActivity(), item.open_api);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int i) {
                return false;
            }
        });
    }

    private void initRecyclerView() {
        mModuleBinding.recyclerView.setVisibility(View.VISIBLE);
        // Nested scrolling is off so this row does not take part in the parent's scrolling.
        mModuleBinding.recyclerView.setNestedScrollingEnabled(false);
        mModuleBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    postExposure();
                }
            }

        });

        // Only reached when hasCar is true, so the list passed here is non-empty.
        showNetworkData(model.mMinorSerialRecommendModel.list);
    }

    /**
     * Sends exposure events for the cards currently shown. Nothing is sent without data or a
     * parent, or while a NewCarDetailPageFragment parent reports that it is still scrolling.
     */
    public void postExposure() {
        if (mModuleBinding == null || mModuleBinding.recyclerView == null) {
            return;
        }
        if (!hasCar()) {
            return;
        }

        if (getParentFragment() == null) {
            return;
        }

        // In a NewCarDetailPageFragment, nothing is reported while the page is still scrolling.
        if (getParentFragment() instanceof NewCarDetailPageFragment && !((NewCarDetailPageFragment) getParentFragment()).mIsScrollStop) {
            return;
        }

        // Reports only when the whole recycler view is on screen vertically; a partly clipped row
        // sends nothing.
        if (isReyclerViewVisible() && mModuleBinding.recyclerView.getVisibility() == View.VISIBLE
                &&mModuleBinding.recyclerView.getLayoutManager() != null) {
            // Only completely visible items count, so a half-shown card at either edge is left
            // out.
            int firstVisiblePosition = ((LinearLayoutManager) mModuleBinding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            int lastVisiblePosition = ((LinearLayoutManager) mModuleBinding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

            List<MinorSerialRecommendModel.ListBean> list = model.mMinorSerialRecommendModel.list;
            // Guards against no visible item (-1) and against positions beyond the model's list.
            if (firstVisiblePosition > lastVisiblePosition || firstVisiblePosition < 0 || list == null ||lastVisiblePosition >= list.size()) {
                return;
            }

            // Each fully visible card sends its own event, with the same event id as the click
            // track. Calling this again at the same scroll state reports the same cards again.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                MinorSerialRecommendModel.ListBean listBean = list.get(i);
                if (listBean == null) {
                    continue;
                }

                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, DetailBrandRankRecommedFragment.class)
                        .setEventId("901545646291")
                        .putParams("carid", listBean.clue_id)
                        .putParams("car_type", listBean.car_type)
                        .asyncCommit();
            }
        }
    }

    private boolean hasCar() {
        return model != null && model.mMinorSerialRecommendModel != null && !Utils.isListEmpty(model.mMinorSerialRecommendModel.list);
    }

    /**
     * True only when the visible part starts at the view's top and reaches its full height, so no
     * vertical part is clipped.
     */
    private boolean isReyclerViewVisible() {
        Rect rect = new Rect();
        int height = mModuleBinding.recyclerView.getHeight();
        mModuleBinding.recyclerView.getLocalVisibleRect(rect);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mModuleBinding.recyclerView.getLayoutParams();
        return rect.top == 0 && rect.bottom == height;
    }
}
