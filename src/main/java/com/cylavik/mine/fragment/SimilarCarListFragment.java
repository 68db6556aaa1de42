/*
 * Shows cars similar to one source car, named by the clue id in the fragment arguments, as a
 * two-column paged grid under a header that describes that source car. Requests go through
 * SimilarCarsViewModel with the clue id and pageIndex. Results come back through the observer
 * registered in observeSimilarCars, which passes data to bindSimilarInfo and ends in
 * finishLoading. Refresh resets pageIndex to 1 and clears cars, while load-more increments
 * pageIndex, so those two fields decide whether a result replaces or extends the list. Page loads,
 * back presses, item exposures and clicks are tracked with the parent mti taken from the
 * arguments.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.owner.SimilarInfoModel;
import com.oblalor.android.view.RecyclerViewDecoration;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentSimilarCarListBinding;
import com.cylavik.mine.databinding.ItemSimilarListCarBinding;
import com.cylavik.mine.databinding.LayoutSimilarCarListTipBinding;
import com.cylavik.mine.databinding.LayoutSimilarListHeaderBinding;
import com.cylavik.mine.viewmodel.SimilarCarsViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/similar/cars")
public class SimilarCarListFragment extends BaseListFragment {

    /**
     * Created in canGoBack even when there are no arguments; observeSimilarCars and requestData
     * both return early while it is null.
     */
    private SimilarCarsViewModel viewModel;

    private FragmentSimilarCarListBinding listBinding;
    /**
     * Inflated in initHeader; bindSimilarInfo skips filling the header while this is null.
     */
    private LayoutSimilarListHeaderBinding headerBinding;

    /**
     * Holds every car bound since the last refresh; finishLoading shows noDataLayout whenever it
     * is empty.
     */
    private List<SimilarInfoModel.SimilarCarModel> cars = new ArrayList<>();
    /**
     * Taken only from a page-1 response, so later pages leave it unchanged.
     */
    private SimilarInfoModel.OriginCarModel originCar;
    private int totalPage;
    /**
     * bundle.getString returns null when the key is absent, so this "" default is replaced by null
     * in that case.
     */
    private String trackMti = "";
    private String clueId;
    /**
     * One-based page of the latest request; refresh sets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private MultiTypeAdapter adapter;
    private boolean boldTitle = false;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        clearFlags(2048);
        setFlags(256);
        // initHeader reads this when the header is inflated, so it must be set before then for the
        // bold text and hidden first price to apply.
        boldTitle = true;
        canGoBack();
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Page load is tracked on every change to visible, not only on the first display.
        if (visibility == View.VISIBLE) {
            trackPageLoad();
        }
    }

    private void trackPageLoad() {
        new DefaultPageLoadTrack(PageType.COLLECT_SIMILAR, this)
                .recordMti(MtiTrackCarExchangeConfig.buildTrackKey(PageType.COLLECT_SIMILAR.getPageType(), "", "", ""))
                .recordPMti(trackMti)
                .asyncCommit();
    }

    private void canGoBack() {
        // The view model is fetched before the argument check, so it exists even when no request
        // can be made.
        viewModel = ViewModelProviders.of(this).get(SimilarCarsViewModel.class);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        clueId = bundle.getString("clueId");
        trackMti = bundle.getString("tk_p_mti");

        // Observation starts only when arguments exist; without a clue id requestData also
        // returns, so nothing loads.
        observeSimilarCars();
    }

    private void observeSimilarCars() {
        if (viewModel == null) {
            return;
        }

        viewModel.observeSimilarInfo(this, new BaseObserver<Resource<Model<SimilarInfoModel>>>() {
            @Override
            protected void onValue(Resource<Model<SimilarInfoModel>> resource) {
                // Status -1 shows the server message, -2 shows the no-network text, 2 binds data;
                // every branch calls finishLoading so the dialog and refresh indicators never
                // stay open, and a failed load-more steps the page index back.
                if (resource == null) return;

                switch (resource.status) {
                    case -1:
                        ToastUtil.showAction(resource.message);
                        finishLoading();
                        if (pageIndex > 1) pageIndex--;
                        break;
                    case -2:
                        ToastUtil.showAction(getSafeActivity().getString(R.string.no_net));
                        finishLoading();
                        if (pageIndex > 1) pageIndex--;
                        break;
                    case 2:
                        if (resource.data != null) {
                            // Binding runs before finishLoading so the noDataLayout check there
                            // already sees the cars appended for this page.
                            bindSimilarInfo(resource.data.data);
                        }
                        finishLoading();
                        break;
                    default:
                        // Any other status only closes the indicators and leaves the list and
                        // pageIndex as they are.
                        finishLoading();
                        break;
                }
            }
        });
    }

    /**
     * Applies one page of results: page 1 fills the header and replaces the list, later pages
     * append to it. A null info, null similarCarInfoModel or empty car list returns early and
     * shows the empty state only on page 1, so an empty later page keeps the existing list.
     */
    private void bindSimilarInfo(SimilarInfoModel info) {
        if (info == null) {
            if (pageIndex == 1) {
                showEmptyState();
            }
            return;
        }
        if (pageIndex == 1) {
            originCar = info.originCarModel;
            if (headerBinding != null && originCar != null) {
                // Builds the title with the tag image from titleTagUrl in front of the text; the
                // callback writes the result into titleView.
                SpannableStringUtils.setSpannableTextWithLogo(originCar.titleTagUrl, originCar.title,
                        4, 36, 14, spannableStringBuilder -> SimilarCarListFragment.this.setTitleText(spannableStringBuilder));
                if(!TextUtils.isEmpty(originCar.titleTagUrl)) {
                    // the title tag image may load later, so the title is rebuilt after a short delay
                    ThreadManager.postDelayed(() -> refreshTitleSpan(), 100);
                }
                headerBinding.setOriginCar(originCar);
                // Status picks the icon: 1 ordered, 2 sold, 5 verify, and 3 or any other value the
                // shelves icon; for example status 0 falls to the final else and shows shelves.
                if (originCar.status == 1) {
                    headerBinding.statusIcon.setImageDrawable(getSafeActivity().getDrawable(R.drawable.icon_car_status_ordered));
                } else if (originCar.status == 3) {
                    headerBinding.statusIcon.setImageDrawable(getSafeActivity().getDrawable(R.drawable.icon_car_status_shelves));
                } else if (originCar.status == 2) {
                    headerBinding.statusIcon.setImageDrawable(getSafeActivity().getDrawable(R.drawable.icon_car_status_sold));
                } else if (originCar.status == 5) {
                    headerBinding.statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_car_status_verify));
                } else {
                    headerBinding.statusIcon.setImageDrawable(getSafeActivity().getDrawable(R.drawable.icon_car_status_shelves));
                }
                // Only status 0 keeps the normal black and orange colours; any other status, say
                // 2, greys all four text views with common_black_light3.
                boolean isUnableClick = originCar.status == 0;
                if (isUnableClick) {
                    headerBinding.titleView.
                            setTextColor(getSafeActivity().getColor(R.color.common_black));
                    headerBinding.descView.
                            setTextColor(getSafeActivity().getColor(R.color.common_black_light2));
                    headerBinding.priceView
                            .setTextColor(getSafeActivity().getColor(R.color.main_orange));
                    headerBinding.firstPriceView
                            .setTextColor(getSafeActivity().getColor(R.color.main_orange));
                } else {
                    headerBinding.titleView
                            .setTextColor(getSafeActivity().getColor(R.color.common_black_light3));
                    headerBinding.descView
                            .setTextColor(getSafeActivity().getColor(R.color.common_black_light3));
                    headerBinding.priceView
                            .setTextColor(getSafeActivity().getColor(R.color.common_black_light3));
                    headerBinding.firstPriceView
                            .setTextColor(getSafeActivity().getColor(R.color.common_black_light3));
                }
            }
            // Set on page 1 even if the header binding was still null.
            listBinding.setOriginCar(originCar);
        }
        if (info.similarCarInfoModel == null) {
            if (pageIndex == 1) {
                showEmptyState();
            }
            return;
        }

        // totalPage is refreshed from each response, so the last-page check uses the newest count.
        totalPage = info.similarCarInfoModel.totalPage;
        if (pageIndex >= totalPage) {
            listBinding.refreshLayout.a(false);
        }

        List<SimilarInfoModel.SimilarCarModel> similarCarInfoModel = info.similarCarInfoModel.similarCars;
        if (EmptyUtil.isEmpty(similarCarInfoModel)) {
            if (pageIndex == 1) {
                showEmptyState();
            }
            return;
        }
        // On page 1 exposure is tracked right away, because no scroll has happened yet to trigger
        // it.
        if (pageIndex == 1) {
            listBinding.refreshLayout.g();
            setItems(similarCarInfoModel);
            trackVisibleItems();
        } else {
            addItems(similarCarInfoModel);
        }
        // cars keeps growing across pages: a first page of 10 and a second of 10 leave 20 entries.
        cars.addAll(similarCarInfoModel);
        // With totalPage 3, pages 1 and 2 call showEmptyView and page 3 calls hideEmptyView.
        if (pageIndex >= totalPage) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }

    /**
     * Callback for the first title build in bindSimilarInfo.
     */
    private void setTitleText(SpannableStringBuilder stringBuilder) {
        headerBinding.titleView.setText(stringBuilder);
    }

    /**
     * Callback for the delayed rebuild in refreshTitleSpan.
     */
    private void setTitleSpan(SpannableStringBuilder stringBuilder) {
        headerBinding.titleView.setText(stringBuilder);
    }

    /**
     * Reads originCar when it runs, 100 ms after the post, so it uses whatever source car is
     * stored at that time.
     */
    private void refreshTitleSpan(){
        SpannableStringUtils.setSpannableTextWithLogo(originCar.titleTagUrl, originCar.title, 4, 36, 14,
                spannableStringBuilder -> SimilarCarListFragment.this.setTitleSpan(spannableStringBuilder));
    }

    private void showEmptyState() {
        // Clears the adapter with an empty list before the empty view is shown, so old rows do not
        // stay on screen.
        ArrayList emptyList = new ArrayList();
        setItems(emptyList);
        showEmptyView();
    }

    /**
     * Called after every response; it closes the progress dialog and ends the refresh layout with
     * a different call for page 1 than for later pages.
     */
    private void finishLoading() {
        dismissProgressDialog();
        if (pageIndex == 1) {
            listBinding.refreshLayout.g();
        } else {
            listBinding.refreshLayout.h();
        }
        // noDataLayout follows cars, not the adapter, so it shows when no page has yielded cars
        // since the last refresh.
        listBinding.noDataLayout.setVisibility(EmptyUtil.isEmpty(cars) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("找相似");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(SimilarCarListFragment.this::onBackClicked);

        // The header is built only after the view exists, because initHeader needs listBinding for
        // its listeners and scroll tracking.
        initHeader();
    }

    private void onBackClicked(View view) {
        // Built as "c2c.android.12." plus the page type plus ".top-return".
        String mti = "c2c.android.12." + PageType.COLLECT_SIMILAR.getPageType() + ".top-return";
        new CommonClickTrack(PageType.COLLECT_SIMILAR, getClass()).putParams("mti", mti).asyncCommit();
        // The click is committed before the fragment pops itself.
        popSelf();
    }

    private void initHeader() {
        // Inflated with no parent and then handed to addHeaderView, which places it above the
        // grid.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_similar_list_header, null, false);
        // Header clicks are routed to onSafeClick, which handles rl_content.
        headerBinding.setClickListener(this);
        addHeaderView(headerBinding.getRoot());
        if (boldTitle) {
            headerBinding.titleView.getPaint().setFakeBoldText(true);
            headerBinding.priceView.getPaint().setFakeBoldText(true);
            headerBinding.firstPriceView.setVisibility(View.GONE);
        }

        if (listBinding != null) {
            // The casts choose between the refresh and load-more overloads of the same method.
            listBinding.refreshLayout.a((OnRefreshListener) layout -> SimilarCarListFragment.this.onRefresh(layout));
            listBinding.refreshLayout.a((OnLoadMoreListener) layout -> SimilarCarListFragment.this.onLoadMore(layout));
        }
        setupScrollListener();
        // First request, for page 1, sent as soon as the header is set up.
        requestData();
    }

    /**
     * Resets paging so the next result replaces the list instead of appending.
     */
    private void onRefresh(RefreshLayout layout) {
        pageIndex = 1;
        if (!EmptyUtil.isEmpty(cars)) {
            cars.clear();
        }
        requestData();
        // Called with true after the request, the opposite of the false given once the last page
        // is reached.
        listBinding.refreshLayout.a(true);
    }

    /**
     * Raised before the request; on failure the observer lowers it again, so 2 becomes 3, fails,
     * returns to 2, and the next load-more asks for page 3 again.
     */
    private void onLoadMore(RefreshLayout layout) {
        pageIndex++;
        requestData();
    }

    private void setupScrollListener() {
        listBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is tracked only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Reports a BESEEN event for each car on screen. When the source car has a clue id, it is
     * reported at position 0 if the header is visible, and layout positions are treated as one
     * ahead of adapter indices: a visible range 0..3 becomes adapter indices 0..2, reported as
     * 1..3.
     */
    private void trackVisibleItems() {
        if (adapter == null || !(listBinding.recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) listBinding.recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (originCar != null && !TextUtils.isEmpty(originCar.clueId)) {
            //最上层Car的埋点
            if (headerBinding.getRoot().getVisibility() == View.VISIBLE) {
                trackCarEvent(StatisticTrack.StatisticTrackType.BESEEN, 0, originCar.clueId, originCar.status);
            }
            firstVisibleItemPosition--;
            lastVisibleItemPosition--;
        }
        // Walks every adapter index but only those inside the adjusted visible range are tracked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i < firstVisibleItemPosition || i > lastVisibleItemPosition) {
                continue;
            }
            Object data = adapter.getItem(i);
            if (data instanceof SimilarInfoModel.SimilarCarModel) {
                SimilarInfoModel.SimilarCarModel car = (SimilarInfoModel.SimilarCarModel) data;

                if (car != null) {
                    int position = i;
                    if(originCar != null && !TextUtils.isEmpty(originCar.clueId)) {
                        position = i + 1;
                    }
                    trackCarEvent(StatisticTrack.StatisticTrackType.BESEEN, position, car.clueId, car.status);
                }
            }
        }
    }

    /**
     * Sends one tracking event for a car; the mti is COLLECT_SIMILAR_CAR_LIST followed by "." and
     * the position, so position 3 gives that key plus ".3".
     */
    private void trackCarEvent(StatisticTrack.StatisticTrackType clickType, int pos, String clueId, int status) {
        //车源id : 车源(出售状态)
        String mti = MtiTrackCarExchangeConfig.COLLECT_SIMILAR_CAR_LIST
                + "."
                + pos;
        CommonClickTrack clickTrack = new CommonClickTrack(clickType, PageType.COLLECT_SIMILAR, getClass());
        clickTrack.
                putParams("carid", clueId).
                putParams("car_status", String.valueOf(status)).
                putParams("p_mti", trackMti).
                putParams("mti", mti).
                setEventId("901577075518").
                asyncCommit();
    }

    /**
     * Needs both a view model and a non-empty clue id; otherwise no dialog is shown and nothing is
     * fetched.
     */
    private void requestData() {
        if (viewModel == null || TextUtils.isEmpty(clueId)) {
            return;
        }
        showDefaultProgressDialog();
        // Runs on every request, load-more included.
        showEmptyView();
        viewModel.fetchSimilarInfo(clueId, pageIndex);
    }

    @Override
    protected ViewGroup createContainerView() {
        listBinding = FragmentSimilarCarListBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) listBinding.getRoot();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns in a vertical grid, not reversed.
        return new GridLayoutManager(getCurrentActivity(), 2, 1, false);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerViewDecoration(0, 0, 0, 0);
    }

    @Override
    protected EmptyView createEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected View createEmptyView2() {
        // Tip layout given to the base class as its second empty view.
        LayoutSimilarCarListTipBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_similar_car_list_tip, null, false);
        return binding.getRoot();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Returns the same instance on repeated calls, so trackVisibleItems and this method share
        // one adapter.
        if (adapter != null) {
            return adapter;
        }
        adapter = new SingleTypeAdapter<SimilarInfoModel.SimilarCarModel>(getContext(), R.layout.item_similar_list_car) {
            @Override
            protected void convert(ViewHolder holder, SimilarInfoModel.SimilarCarModel model, int position) {
                if (holder == null || model == null) return;

                holder.setItem(model);

                ItemSimilarListCarBinding carBinding = (ItemSimilarListCarBinding) holder.getBinding();
                if (carBinding == null) return;
                carBinding.setSimilarCar(model);
                // Forces the binding to apply now, so a recycled holder does not show the previous
                // car until the next frame.
                carBinding.executePendingBindings();
            }
        };
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Reads the model stored by holder.setItem in convert.
                final SimilarInfoModel.SimilarCarModel model = (SimilarInfoModel.SimilarCarModel) holder.getItem();
                if (model == null) return;
                // Tracking and navigation both happen only when the car has a url; the click
                // position is passed through unchanged.
                if (!TextUtils.isEmpty(model.url)) {
                    trackCarEvent(StatisticTrack.StatisticTrackType.CLICK, position, model.clueId, model.status);
                    Common.getInstance().getService(OpenAPIService.class)
                            .openPageWithParams(getCurrentActivity(), model.url, "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public String getTagName() {
        // The page type doubles as this fragment's tag name.
        return PageType.COLLECT_SIMILAR.getPageType();
    }

    @Override
    public boolean onSafeClick(View view) {
        // rl_content comes from the header, whose click listener is this fragment; it opens the
        // source car and tracks it at position 0.
        if (view.getId() == R.id.rl_content) {
            if (originCar != null && !TextUtils.isEmpty(originCar.url)) {
                trackCarEvent(StatisticTrack.StatisticTrackType.CLICK, 0, originCar.clueId, originCar.status);
                Common.getInstance().getService(OpenAPIService.class)
                        .openPageWithParams(getCurrentActivity(), originCar.url, "", "");
            }
        }
        // The base class is called for every view, whether or not rl_content was handled.
        return super.onSafeClick(view);
    }

    @Override
    protected Animation createEnterAnimation() {
        // Returning null means the fragment has no enter animation of its own.
        return null;
    }

    @Override
    protected boolean shouldShowFooter() {
        return true;
    }
}
