/*
 * Shows a horizontal strip of similar car listings on a car detail page, and reports clicks and
 * exposures for it. Its data comes from the CarDetailsModel held by the parent fragment's
 * CarDetailViewModel. Once the view exists, initData reads that model, binds the title and the
 * "more" link, and passes the car list to the base list fragment. A card click or the "more"
 * button logs a track and opens a URL through OpenAPIService. postExposure tracks exposure: it
 * checks that the list is fully on screen, collects keys for the fully visible cards and commits
 * them via beseenTrack, keeping the exposed flag on the shared similarity model.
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

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.SimilarityModel;
import com.oblalor.android.statistic.track.car_detail_page.DetailSimilarityMoreClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailSimilaritySourceClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.similarity_car.DetailSimilarityBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.HSpacesItemDecoration;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemDetailSimilarityCardBinding;
import com.cylavik.detail.databinding.LayoutModuleDetailSimilarityRecommedBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相似车源的业务逻辑 -> 显示相似车源信息
 */
public class DetailSimilarityRecommedFragment
        extends BaseListFragment<SimilarityModel.SimilarityCarSource> {

    /**
     * Passed to postExposure by callers outside this class; a vertical exposure is committed once,
     * and again only after the list has left full view.
     */
    public static final int SCROLL_TYPE_VERTICAL = 1;
    /**
     * Used by the list's own scroll listener; a horizontal exposure is committed every time
     * scrolling settles.
     */
    public static final int SCROLL_TYPE_HORIZONTAL = 2;
    private SingleTypeAdapter<SimilarityModel.SimilarityCarSource> mAdapter;
    private LayoutModuleDetailSimilarityRecommedBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Detail model shared through the parent's ViewModel; it is null until initData runs, so most
     * methods here check it first.
     */
    private CarDetailsModel model;
    /**
     * Page key sent with click and exposure tracks: "0" when mIsBaoMai is "1", otherwise "1" when
     * mBaoMaiCityType is "1", otherwise "2".
     */
    private String cityType;

    public DetailSimilarityRecommedFragment() {
    }

    /**
     * Needs mModuleBinding to be already inflated by generateRootLayout; with no parent fragment
     * or no detail model it returns early and leaves cityType null.
     */
    private void initData() {
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        if(model == null) {
            return;
        }

        // With no similar cars only the list is hidden; the title, click listener and "more"
        // visibility are not bound.
        if (hasCar()) {
            mModuleBinding.setClickListener(this);
            mModuleBinding.setTitleModel(model.mSimilarityModel.mTitleModel);
            mModuleBinding.setVisible(isHasMore());
            initRecyclerView();
        } else {
            mModuleBinding.recyclerView.setVisibility(View.GONE);
        }

        if ("1".equals(model.mIsBaoMai)) {
            cityType = "0";
        } else if ("1".equals(model.mBaoMaiCityType)) {
            cityType = "1";
        } else {
            cityType = "2";
        }
    }

    /**
     * True only when the similarity list exists and has at least one entry; most paths below check
     * this before touching mSimilarityCarList.
     */
    private boolean hasCar() {
        return model != null && model.mSimilarityModel != null
                && !Utils.isListEmpty(model.mSimilarityModel.mSimilarityCarList);
    }

    /**
     * The "more" button is shown, and its click opens a URL, only when mMoreUrl is non-empty.
     */
    private boolean isHasMore() {
        return model != null && model.mSimilarityModel != null
                && model.mSimilarityModel.mTitleModel != null
                && !TextUtils.isEmpty(model.mSimilarityModel.mTitleModel.mMoreUrl);
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        LinearLayoutManager manager = new FullyLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        return false;
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected ViewGroup generateRootLayout() {
        mModuleBinding = LayoutModuleDetailSimilarityRecommedBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mModuleBinding.getRoot();
    }

    @Override
    protected RecyclerView.ItemDecoration generateItemDecoration() {
        // Spacing scales with screen width: on a 1080 px screen the first two values are 1080*4/75
        // = 57 (integer division), and the third is 14, or 28 when exactly two cars are listed.
        if(hasCar() && model.mSimilarityModel.mSimilarityCarList.size() == 2) {
            return new HSpacesItemDecoration(
                    DisplayUtil.getScreenWidth() * 4 / 75,
                    DisplayUtil.getScreenWidth() * 4 / 75,
                    DisplayUtil.getScreenWidth() * 2 / 75
            );
        }
        return new HSpacesItemDecoration(
                DisplayUtil.getScreenWidth() * 4 / 75,
                DisplayUtil.getScreenWidth() * 4 / 75,
                DisplayUtil.getScreenWidth() / 75
        );
    }

    @Override
    protected MultiTypeAdapter<SimilarityModel.SimilarityCarSource> generateAdapter() {
        // The adapter is built only once and then reused, but the click listener is set again on
        // every call.
        if (mAdapter == null) {
            mAdapter = new SingleTypeAdapter<SimilarityModel.SimilarityCarSource>(getContext(),
                    R.layout.item_detail_similarity_card) {
                @Override
                protected void onBindItem(ViewHolder holder, SimilarityModel.SimilarityCarSource carInfo, int position) {
                    if (holder == null || carInfo == null) {
                        return;
                    }

                    // The raw list item is stored on the holder as its tag.
                    holder.setTag(carInfo);
                    ItemDetailSimilarityCardBinding binding = (ItemDetailSimilarityCardBinding) holder.getBinding();
                    if (binding == null) {
                        return;
                    }

                    if (carInfo.mCarSourceModel != null) {
                        ViewGroup.LayoutParams lp = binding.tagContainer.getLayoutParams();
                        // The tag container is 325/750 of the screen wide, e.g. 468 px on a 1080
                        // px screen; this width and the car bindings apply only when the car has a
                        // source model, while the bottom description is always bound.
                        lp.width = DisplayUtil.getScreenWidth() * 325 / 750;
                        binding.tagContainer.setLayoutParams(lp);
                        binding.setCarSource(carInfo.mCarSourceModel);
                        binding.setTag(carInfo.mCarSourceModel.mTagModel);
                    }
                    binding.setBottomDesc(carInfo.mBottomDescModel);
                }
            };
        }
        initItemClick();
        return mAdapter;
    }

    private void initItemClick() {
        if (mAdapter == null) {
            return;
        }

        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // The clicked car is read from the model's list rather than from the adapter, so
                // the position is checked against that list's size first.
                if (model == null
                        || model.mSimilarityModel == null
                        || Utils.isListEmpty(model.mSimilarityModel.mSimilarityCarList)
                        || position >= model.mSimilarityModel.mSimilarityCarList.size()) {
                    return;
                }
                SimilarityModel.SimilarityCarSource carSource =
                        model.mSimilarityModel.mSimilarityCarList.get(position);
                if (carSource == null || carSource.mCarSourceModel == null) {
                    return;
                }

                //打点
                DetailSimilaritySourceClickTrack track = new DetailSimilaritySourceClickTrack(getSafeActivity(),
                        position, carSource.mCarSourceModel.mSimilar,
                        carSource.mCarSourceModel.mPriceMoney, carSource.mCarSourceModel.mCarId, cityType);
                // The click track is committed before navigation, even when the car has no URL to
                // open.
                track.asyncCommit();

                //跳转
                if (!TextUtils.isEmpty(carSource.mCarSourceModel.mOpenUrl)) {
                    Common.getInstance().getService(OpenAPIService.class)
                            .openUrl(getSafeActivity(), carSource.mCarSourceModel.mOpenUrl,
                                    "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initRecyclerView() {
        // Makes the list visible again, because initData hides it when there are no cars.
        mModuleBinding.recyclerView.setVisibility(View.VISIBLE);
        //禁用recyclerview嵌套滑动
        mModuleBinding.recyclerView.setNestedScrollingEnabled(false);
        // Each time a horizontal swipe settles, exposure is posted again for the cards that are
        // now fully visible.
        mModuleBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    postExposure(SCROLL_TYPE_HORIZONTAL);
                }
            }
        });

        // Hands the car list to the base class for display.
        showNetworkData(model.mSimilarityModel.mSimilarityCarList);
    }

    @Override
    public boolean onClickImpl(View v) {
        super.onClickImpl(v);
        if (v.getId() == R.id.iv_similarity_car_more) {
            //跟踪打点
            DetailSimilarityMoreClickTrack track = new DetailSimilarityMoreClickTrack(getSafeActivity());
            track.asyncCommit();
            //路由跳转
            if (isHasMore()) {
                Common.getInstance().getService(OpenAPIService.class)
                        .openUrl(getSafeActivity(), model.mSimilarityModel.mTitleModel.mMoreUrl, "", "");
            }
        }

        // Always reports the click as handled.
        return true;
    }

    @Override
    public void onCreateImpl(Bundle bundle) {
        super.onCreateImpl(bundle);
        // 调整 Fragment 标志位
        clearFlags(2048);
        addFlags(1);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Binding starts here because initData needs both the inflated module binding and the
        // parent fragment.
        initData();
    }

    /**
     * getLocalVisibleRect gives the part of the list that is visible, in the list's own
     * coordinates. The list counts as fully shown only when that part starts at 0 and ends at the
     * full height, so a list clipped by even 1 px at the top or bottom returns false.
     */
    private boolean isReyclerViewVisible() {
        Rect rect = new Rect();
        int height = mModuleBinding.recyclerView.getHeight();
        mModuleBinding.recyclerView.getLocalVisibleRect(rect);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mModuleBinding.recyclerView.getLayoutParams();
        if (rect.top == 0 && rect.bottom == height) {
            return true;
        }
        return false;
    }

    /**
     * Commits exposure for the cards that are fully visible right now; scrollType chooses between
     * once-only vertical reporting and repeated horizontal reporting.
     */
    public void postExposure(int scrollType) {
        // 如果未绑定相关view，让不进行操作
        if (mModuleBinding == null || mModuleBinding.recyclerView == null) {
            return;
        }

        if (!hasCar() || getParentFragment() == null) {
            return;
        }

        // 只在页面停止滚动的时候进行判断
        if (isNewDetailPage() && !((NewCarDetailPageFragment) getParentFragment()).mIsScrollStop) {
            return;
        }

        //判断recycleView是否完全显示
        if (isReyclerViewVisible()) {
            if (mModuleBinding.recyclerView.getVisibility() == View.VISIBLE && mModuleBinding.recyclerView.getLayoutManager() != null) {
                List<String> carIds = getBeseenCarIds();
                beseenTrack(carIds, scrollType);
            }
        } else {
            //如果从可见状态,变为了不可见状态,则上传曝光状态为未曝光的
            if(scrollType == SCROLL_TYPE_VERTICAL) {
                model.mSimilarityModel.isExposured = false;
            }
        }
    }


    /**
     * @return 返回true表示是新详情页，返回false表示是老详情页
     */
    private boolean isNewDetailPage(){
        if (getParentFragment() == null) {
            return false;
        }
        if (getParentFragment() instanceof NewCarDetailPageFragment) {
            return true;
        }
        return false;
    }


    /**
     * An empty key list commits nothing, and for a vertical scroll it leaves the exposed flag
     * unchanged.
     */
    private void beseenTrack(List<String> carIds, int scrollType) {
        if (Utils.isListEmpty(carIds)) {
            return;
        }

        //列表页 纵向滑动上传一次
        if (scrollType == SCROLL_TYPE_VERTICAL) {
            //是否上传过
            if (model.mSimilarityModel.isExposured) {
                return;
            }
            // The flag is set before committing and lives on the shared similarity model, so it
            // lasts as long as that model does, not as long as this fragment.
            model.mSimilarityModel.isExposured = true;

            DetailSimilarityBeseenTrack track = new DetailSimilarityBeseenTrack(getSafeActivity());
            track.setCarIdsAndPageKey(carIds, cityType);
            track.asyncCommit();
        }

        //列表页 横向滑动上传多次
        if (scrollType == SCROLL_TYPE_HORIZONTAL) {
            DetailSimilarityBeseenTrack track = new DetailSimilarityBeseenTrack(getSafeActivity());
            track.setCarIdsAndPageKey(carIds, cityType);
            track.asyncCommit();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every card so the tag width, which depends on screen width, is computed again.
        notifyDataSetChanged();
    }

    /**
     * Builds keys only for cards that lie completely inside the list's bounds, each key carrying
     * its list index; for example, if cards 1 to 3 are fully visible, it returns three keys for
     * indices 1, 2 and 3.
     */
    private List<String> getBeseenCarIds() {
        List<String> carIds = new ArrayList<>();
        // 获取可视的第一个view
        int firstCompleteVisiblePosition = ((LinearLayoutManager) mModuleBinding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // 获取可视的最后一个view
        int lastCompleteVisiblePosition = ((LinearLayoutManager) mModuleBinding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();

        List<SimilarityModel.SimilarityCarSource> carLists = model.mSimilarityModel.mSimilarityCarList;
        // findFirstCompletelyVisibleItemPosition returns -1 (NO_POSITION) when no card is fully
        // visible, and the first check rejects that; the second check stops reads past the end of
        // the model's list.
        if (firstCompleteVisiblePosition >= 0 && lastCompleteVisiblePosition <= (carLists.size() - 1)) {

            for (int i = firstCompleteVisiblePosition; i <= lastCompleteVisiblePosition; i++) {
                SimilarityModel.SimilarityCarSource carSource = carLists.get(i);
                if (carSource == null) {
                    continue;
                }
                SimilarityModel.SimilarityCarSource.CarSourceModel carInfo = carSource.mCarSourceModel;
                if (null != carInfo) {
                    carIds.add(DetailSimilarityBeseenTrack.buildKey(carInfo.mCarId, i, carInfo.mIsBaomai, carInfo.mSimilar, carInfo.mPriceMoney));
                }
            }
        }

        return carIds;
    }
}
