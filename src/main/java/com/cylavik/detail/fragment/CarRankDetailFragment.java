/*
 * Shows a car ranking list, filtered by values passed in the fragment arguments. onCreateImpl gets
 * the view model and reports the page load. onViewCreatedImpl parses the filter JSON into the
 * filter fields, shows the loading state, sets up the list and subscribes to results. The
 * lazy-load hook sends the request with those fields, and the observer fills the shared view model
 * observables and the adapter, then switches between content, no-data and error states. After data
 * arrives, and each time scrolling stops, it reports how many car cards are visible.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ListView;

import com.oblalor.android.network.model.CarRankListModel;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_rank.CarRankDetailCarCardBeseenTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankDetailCarCardClickTrack;
import com.oblalor.android.statistic.track.car_rank.CarRankDetailOpenRateClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.android.network.Model;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.CarRankListAdapter;
import com.cylavik.detail.databinding.FragmentCarRankDetailBinding;
import com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding;
import com.cylavik.detail.databinding.LayoutRankFootViewBinding;
import com.cylavik.detail.viewmodel.CarRankViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.List;

import org.json.JSONObject;

public class CarRankDetailFragment extends BaseUiFragment implements CarRankListAdapter.OpenRateClickListener, CarRankListAdapter.OpenCarListClickListener {

    private FragmentCarRankDetailBinding detailBinding;
    /**
     * Placeholder so the field is set before any view exists; displayUI replaces it with the
     * instance that has the click listeners and is attached to the list view.
     */
    private CarRankListAdapter rankListAdapter = new CarRankListAdapter(getContext());
    private LayoutCarRankTitleBarBinding mLayoutCarRankTitleBarBinding;
    private CarRankViewModel mCarRankViewModel;
    private LayoutRankFootViewBinding mFootViewBinding;
    /**
     * Filter values sent with every rank request. onViewCreatedImpl fills all but mPage from the
     * arguments, and optString gives an empty string for any missing key, so none of them is null.
     */
    private String mPage = "";
    private String mTab = "";
    private String mPriceRange = "";
    private String mMinor = "";
    private String mAutoType = "";

    @Override
    public void onCreateImpl(Bundle bundle) {
        super.onCreateImpl(bundle);
        // The same instance is bound to the page layout and to the footer, so observables set in
        // the observer update both.
        mCarRankViewModel = ViewModelProviders.of(this).get(CarRankViewModel.class);
        new DefaultPageLoadTrack(PageType.SENIORITY_DETAIL, this).asyncCommit();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_rank_detail, container, false);
        detailBinding.setClickListener(this);
        detailBinding.setViewModel(mCarRankViewModel);
        // Inflated without a parent; displayUI attaches it to the list view as a footer.
        mFootViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_rank_foot_view, null, false);
        mFootViewBinding.setViewModel(mCarRankViewModel);
        mLayoutCarRankTitleBarBinding = detailBinding.titleBarBinding;
        mLayoutCarRankTitleBarBinding.setClickHandler(this);
        return detailBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Only starts the request; the result comes back through the observer registered in
        // bindData.
        pullRankList();
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String filterObject = bundle.getString("filterObject");
            // A missing or malformed filterObject throws here, and the exception is only logged,
            // so the filter fields keep their empty defaults.
            try {
                JSONObject jsonObject = new JSONObject(filterObject);
                mPriceRange = jsonObject.optString("priceRange");
                mMinor = jsonObject.optString("minor");
                mAutoType = jsonObject.optString("auto_type");
                mTab = jsonObject.optString("tab");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Order matters: displayUI creates the adapter that the bindData observer appends to, and
        // the loading view stays up until the first result.
        initLoading();
        displayUI();
        bindData();
    }

    private void initLoading() {
        getLoadingView().show();
        // INVISIBLE rather than GONE keeps the list laid out while it is hidden.
        detailBinding.rankLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 拉取排行列表
     */
    private void pullRankList() {
        mCarRankViewModel.loadCarRankList(mPage, mTab, mPriceRange, mMinor, mAutoType);
    }

    private void bindData() {
        mCarRankViewModel.observeCarRankList(getViewLifecycleOwner(), new BaseObserver<Resource<Model<CarRankListModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<CarRankListModel>> resource) {

                // Only status 2 and -1 are handled; any other status leaves the current view state
                // as it is.
                switch (resource.status) {
                    case 2:
                        // Called before the checks, so the loading view is hidden even when the
                        // body is null or the code is not 0.
                        showContent();
                        final Model<CarRankListModel> model = resource.data;
                        if (model != null && resource.code == 0) {
                            CarRankListModel rankListModel = model.data;
                            if (rankListModel != null) {
                                mCarRankViewModel.title.set(rankListModel.title);// title
                                mCarRankViewModel.moreRankingBtnText.set(rankListModel.moreBrankingBtnText);// 查看更多排行按钮text
                                mCarRankViewModel.moreRankingBtnHref.set(rankListModel.moreBrankingBtnHref);// 查看更多排行按钮link_url
                                mCarRankViewModel.moreRankingBtnEvent.set(rankListModel.moreBrankingBtnEvent);// track
                                // The show event is sent only when the button has both text and a
                                // link, once for each delivered result.
                                if (!TextUtils.isEmpty(rankListModel.moreBrankingBtnText) && !TextUtils.isEmpty(rankListModel.moreBrankingBtnHref)) {
                                    new CommonShowTrack(PageType.SENIORITY_DETAIL, CarRankDetailFragment.class)
                                            .setEventId("901577073662")
                                            .asyncCommit();
                                }

                                List<CarRankListModel.ListBean> list = rankListModel.list;
                                if (rankListAdapter != null) {
                                    // appendRankList adds to what the adapter already holds, so
                                    // the emptiness check below looks at the whole list, not only
                                    // this response.
                                    if (!Utils.isListEmpty(list)) {
                                        rankListAdapter.appendRankList(list);
                                        rankListAdapter.notifyDataSetChanged();
                                    }
                                    if (rankListAdapter.getRankList().size() < 1) {
                                        showNoData();
                                        mCarRankViewModel.footDesc.set(getResource().getString(R.string.lbl_no_data_text));
                                    } else {
                                        showContent();
                                        mCarRankViewModel.footDesc.set(rankListModel.footDesc);
                                    }
                                    // Delayed by 200 ms so the visible positions are read after
                                    // the list has had a chance to lay out the new rows.
                                    ThreadManager.postDelayed(() -> postCarBeseenTrack(),200);
                                }

                            }
                        }
                        break;
                    case -1:
                        showError();
                        break;
                }
            }
        });
    }

    /**
     * Counts the visible rows, leaving out the footer, and sends one exposure event with that
     * count. For example, first 0 and last 5 with a count of 6 (five cards plus the footer) gives
     * 6, which drops to 5. A list holding only the footer gives 0, and nothing is sent.
     */
    private void postCarBeseenTrack() {
        if (detailBinding == null) {
            return;
        }
        ListView listView = detailBinding.listBinding.listView;
        if (listView == null) {
            return;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition() ;
        int lastVisiblePosition = listView.getLastVisiblePosition() ;
        int quantity = lastVisiblePosition - firstVisiblePosition + 1;
        // the last visible item is the footer view
        if (lastVisiblePosition == listView.getCount() - 1) {
            quantity--;
        }
        if (firstVisiblePosition <= lastVisiblePosition && lastVisiblePosition <= listView.getCount() && quantity > 0) {
            new CarRankDetailCarCardBeseenTrack(this, String.valueOf(quantity)).asyncCommit();
        }
    }

    private void displayUI() {
        mLayoutCarRankTitleBarBinding.tvTitle.setText(R.string.lbl_car_rank_detail);
        // Refresh and load-more are off, so the list changes only through pullRankList.
        detailBinding.listBinding.refreshLayout.setRefreshEnabled(false);
        detailBinding.listBinding.refreshLayout.setLoadMoreEnabled(false);
        // Added before setAdapter, as older ListView versions require; it stays the last row,
        // which postCarBeseenTrack relies on when it subtracts one.
        detailBinding.listBinding.listView.addFooterView(mFootViewBinding.getRoot());
        rankListAdapter = new CarRankListAdapter(getContext());
        rankListAdapter.setOpenRateClickListener(this);
        rankListAdapter.setOpenCarListClickListener(this);
        detailBinding.listBinding.listView.setAdapter(rankListAdapter);
        detailBinding.listBinding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Re-reports the visible card count each time a scroll comes to rest.
                    postCarBeseenTrack();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    private void showContent() {
        detailBinding.noDataLayout.setVisibility(View.GONE);
        detailBinding.rankLayout.setVisibility(View.VISIBLE);
        detailBinding.listBinding.refreshLayout.setVisibility(View.VISIBLE);
        getLoadingView().hide();
        getEmptyView().hide();
    }

    private void showError() {
        detailBinding.rankLayout.setVisibility(View.INVISIBLE);
        getLoadingView().hide();
        getEmptyView().show(4,
                getResource().getString(R.string.data_load_error));
        // The retry button sends the same request again, and its result reaches the same observer.
        getEmptyView().setRetryListener(view -> pullRankList());
    }

    private void showNoData() {
        // Only swaps the list for the no-data layout; the loading view was already hidden by the
        // showContent call at the start of the success branch.
        detailBinding.noDataLayout.setVisibility(View.VISIBLE);
        detailBinding.listBinding.refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onClickImpl(View v) {
        // Returns true for every click, whether or not the id is one handled here.
        int id = v.getId();
        if (id == R.id.iv_back) {
            new CommonClickTrack(PageType.SENIORITY_DETAIL, CarRankDetailFragment.class).setEventId("901577073663")
                    .asyncCommit();
            finish();
        } else if (id == R.id.ll_more) {
            if (mCarRankViewModel != null) {
                String track = mCarRankViewModel.moreRankingBtnEvent.get();
                if (!TextUtils.isEmpty(track)) {
                    new CommonClickTrack(PageType.SENIORITY_DETAIL, CarRankDetailFragment.class)
                            .setEventId(track)
                            .asyncCommit();
                }
                // The page is opened even if the stored href is empty; the click track is sent
                // only when the data supplied an event id.
                Common.getInstance().getService(OpenAPIService.class).openPage(getSafeActivity(),
                        mCarRankViewModel.moreRankingBtnHref.get(), "", "");
            }
        }
        return true;
    }

    @Override
    public void openRateClick() {
        new CarRankDetailOpenRateClickTrack(this).asyncCommit();
    }

    @Override
    public void openCarListClick(int position) {
        // Looks the card up in the adapter's list; a position at or past its size is ignored.
        if (rankListAdapter != null && rankListAdapter.getRankList() != null &&
                position < rankListAdapter.getRankList().size()) {
            CarRankListModel.ListBean rankListBean = rankListAdapter.getRankList().get(position);
            if (rankListBean != null) {
                new CarRankDetailCarCardClickTrack(this).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openUrl(
                        getSafeActivity(),
                        rankListBean.link_url,
                        null,
                        null);
            }
        }

    }
}
