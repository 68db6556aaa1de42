package com.cylavik.detail.fragment;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.network.model.detail.RentCarInfoModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailVideoRecommendTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.exposure.CarDetailExposureTrack;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.module.NewDetailTitleViewHolder;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;
import common.mvvm.adapter.FragmentData;
import common.mvvm.view.BaseUiFragment;
import java.util.ArrayList;
import java.util.List;

/**
 * 车详情页
 */

public class NewCarDetailPageFragment extends BaseUiFragment implements NewRecommendVideoViewType.NewRecommendVideoClickListener, NewRecommendCarViewType.NewRecommendCarClickListener, NewRecommendTitleViewType.NewRecommedItemClick, MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {

    private int mTopOffset;

    private int mCarComprisonIndex;

    private CarDetailsModel mCarDetailsModel;

    public FragmentCarDetailNewPageBinding mDetailPageBinding;

    public NewDetailTitleViewHolder mNewDetailTitleViewHolder;

    private AbstractDetailFragmentFactory mEFragmentfactory;

    private AbstractDetailBottomFragment mDetailBottomFragment;

    private final List<Object> mDatas = new ArrayList<>();

    private final List<Object> mHideFragmentDatas = new ArrayList<>();

    private List<List<DetailRecommendCarModel.RecommendCarItem>> mNewRecommendCars = new ArrayList<>();
    private List<List<DetailRecommendVideoModel.RecommendVideoItemModel>> mNewRecommendVideos = new ArrayList<>();


    private int mHideIndex;
    private int mPickServiceIndex;
    private int mPickServicePosition;
    private int mNationlPurchaseIndex;
    private int mIntentionBannerIndex;
    private int mStrictShopIndex;
    private int mRecommendTitlePosition = 0;


    private SalesmanInfoModel.SalemanModel mFloatSalesmanModel;

    private DetailHandler mHandler;
    private boolean isRegisterNetworkReceiver = false;
    private NetWorkConnectionReceiver mNetWorkConnectionReceiver = new NetWorkConnectionReceiver();
    private boolean mIsRentCarShow;

    /**
     * 曝光下国补信息条
     */
    private void postNationalPurchaseExposure() {
        if (mCarDetailsModel == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastVisibleItemPosition();
        // 国补可见判断
        if ((firstVisibleItemPosition <= mNationlPurchaseIndex - 1) && (lastVisibleItemPosition >= mNationlPurchaseIndex - 1)) {
            // Bounds and type are checked again before reading, since the index may point outside
            // mDatas or at a non-fragment entry.
            if (mDatas != null && mDatas.size() > mNationlPurchaseIndex - 1 && mNationlPurchaseIndex - 1 >= 0
                    && mDatas.get(mNationlPurchaseIndex - 1) instanceof FragmentData) {
                Object fragment = ((FragmentData) mDatas.get(mNationlPurchaseIndex - 1)).getFragment();
                if (fragment instanceof NationalPurchaseServiceFragment) {
                    ((NationalPurchaseServiceFragment) fragment).postBeseenTrack();
                }
            }
        }
    }

    /**
     * 曝光意向banner请求
     */
    private void postIntentionExposure() {
        if (mCarDetailsModel == null || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastVisibleItemPosition();
        // 意向banner可见判断
        if ((firstVisibleItemPosition <= mIntentionBannerIndex - 1) && (lastVisibleItemPosition >= mIntentionBannerIndex - 1)) {
            if (!Utils.isListEmpty(mDatas) && mDatas.size() > mIntentionBannerIndex - 1 && mIntentionBannerIndex - 1 >= 0
                    && mDatas.get(mIntentionBannerIndex - 1) instanceof FragmentData) {
                Object fragment = ((FragmentData) mDatas.get(mIntentionBannerIndex - 1)).getFragment();
                if (fragment instanceof DetailIntentionFragment) {
                    ((DetailIntentionFragment) fragment).postBannerViewExposure();
                }
            }
        }
    }

    /**
     * 曝光推荐车型的数据
     */
    private void postLikeCarRecommendViewExposure() {
        if (mCarDetailsModel == null || Utils.isListEmpty(mNewRecommendCars)) {
            return;
        }
        // mRecommendTitlePosition + 1 == 0 only when the title position is -1, so no exposure is
        // sent when no title row exists.
        if (mDetailPageBinding == null || mDetailPageBinding.moduleList == null || mRecommendTitlePosition + 1 == 0) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastCompletelyVisibleItemPosition();
        // Rows holding recommendations start right after the title row; if the last fully visible
        // item is above that, nothing recommended is on screen.
        if (lastVisibleItemPosition < mRecommendTitlePosition + 1) {
            return;
        }
        // 推荐车型可见判断
        if (!Utils.isListEmpty(mNewRecommendCars)) {
            List<String> keyList = new ArrayList<>();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                // Stops the whole scan, not just this row, once a visible position falls outside
                // mDatas; keys gathered so far are dropped with it.
                if (i < 0 || i > mDatas.size() - 1) {
                    return;
                }
                Object object = mDatas.get(i);
                if (object instanceof List && !Utils.isListEmpty((List) object) && ((List) object).get(0)
                        instanceof DetailRecommendCarModel.RecommendCarItem) {
                    List<DetailRecommendCarModel.RecommendCarItem> recommendCarItems = (List<DetailRecommendCarModel.RecommendCarItem>) object;
                    if (!Utils.isListEmpty(recommendCarItems)) {
                        for (int j = 0; j < recommendCarItems.size(); j++) {
                            DetailRecommendCarModel.RecommendCarItem item = recommendCarItems.get(j);
                            if (item != null) {
                                // Items past the second in a row keep position 0; only j 0 and 1
                                // are given their own slot.
                                int position = 0;
                                if (j == 0) {
                                    // Recommended cars are laid out two per row, so a row's list
                                    // holds up to two items; item j of row i gets exposure
                                    // position (rows after the title) * 2 + j. Example: title at
                                    // 5, row 8, j=1 gives (8-5-1)*2+1 = 5.
                                    position = (i - mRecommendTitlePosition - 1) * 2;
                                } else if (j == 1) {
                                    position = (i - mRecommendTitlePosition - 1) * 2 + 1;
                                }
                                keyList.add(CarDetailExposureTrack.buildExposureKey(item.mClueId, position, item.mSaleType));
                            }
                        }
                    }
                }
            }
            // 当前屏幕中有了车辆展示
            if (!Utils.isListEmpty(keyList)) {
                CarDetailExposureTrack track = new CarDetailExposureTrack(getSafeActivity());
                track.setCarIds(keyList);
                track.asyncCommit();
            }
        }
    }

    /**
     * 曝光严选店铺模块
     */
    private void postStrictShopViewExposure() {
        if (mCarDetailsModel == null || mCarDetailsModel.mStrictSelectionShop == null
                || mDetailPageBinding == null || mDetailPageBinding.moduleList == null) {
            return;
        }
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastCompletelyVisibleItemPosition();
        // 严选店铺可见判断
        if ((firstVisibleItemPosition <= mStrictShopIndex - 1) && (mStrictShopIndex - 1 <= lastVisibleItemPosition)) {
            // Two separate events go out per visible check: a plain one, then one carrying the spm
            // and the partner flag.
            new CommonBeseenTrack(PageType.DETAIL, getSafeActivity().getClass())
                    .setEventId("901545643604")
                    .asyncCommit();
            CommonBeseenTrack track = new CommonBeseenTrack(PageType.DETAIL, getSafeActivity().getClass());
            track.setSpm("5.5.39.c2c-common_direct-appoint.86.1");
            track.setEventId("901545646781")
                    .putParams("partner", mCarDetailsModel.mStrictSelectionShop.isPartner)
                    .asyncCommit();
        }
    }

    /**
     * 曝光详情页推荐视频列表的数据
     */
    private void postVideoListViewExposure() {
        if (mCarDetailsModel == null || Utils.isListEmpty(mNewRecommendVideos)) {
            return;
        }
        // Unlike the other exposure methods, this one does not null-check mDetailPageBinding or
        // the list before use.
        int firstVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager())
                .findLastCompletelyVisibleItemPosition();
        if (lastVisibleItemPosition < mRecommendTitlePosition + 1) {
            return;
        }
        // 推荐视频可见判断
        if (!Utils.isListEmpty(mNewRecommendVideos)) {
            List<String> videoIds = new ArrayList<>();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                // No bounds check here, so the visible range must lie within mDatas.
                Object object = mDatas.get(i);
                if (object instanceof List && !Utils.isListEmpty((List) object) && ((List) object).get(0)
                        instanceof DetailRecommendVideoModel.RecommendVideoItemModel) {
                    List<DetailRecommendVideoModel.RecommendVideoItemModel> recommendVideoItemModels = (List<DetailRecommendVideoModel.RecommendVideoItemModel>) object;
                    if (!Utils.isListEmpty(recommendVideoItemModels)) {
                        for (DetailRecommendVideoModel.RecommendVideoItemModel item : recommendVideoItemModels) {
                            String videoId = item.mVideoId;
                            // Videos with an empty id are left out of the exposure list.
                            if (!TextUtils.isEmpty(videoId)) {
                                videoIds.add(videoId);
                            }
                        }
                    }
                }
            }
            // 当前屏幕中有了视频展示
            if (!Utils.isListEmpty(videoIds)) {
                CarDetailVideoRecommendTrack track = new CarDetailVideoRecommendTrack(this, StatisticTrack.StatisticTrackType.BESEEN);
                track.setVideoIds(videoIds);
                track.asyncCommit();
            }
        }
    }


    private void reciprocalSentCarTime() {
        if (mCarDetailsModel != null && mCarDetailsModel.mRentCar != null && mCarDetailsModel.mRentCar.bubble != null) {
            // Marks the rent car hook as shown; the header layout is hidden to make room for it.
            mIsRentCarShow = true;
            new CommonBeseenTrack(PageType.DETAIL, getSafeActivity().getClass())
                    .setEventId("901545643238")
                    .putParams("carid", mCarDetailsModel.mClueId)
                    .putParams("listfromcity", mCarDetailsModel.mDomain)
                    .asyncCommit();
            mDetailPageBinding.headerLayout.setVisibility(View.GONE);
            RentCarInfoModel.BubbleEntity bubbleEntity = mCarDetailsModel.mRentCar.bubble;
            // is_show_text 0 shows the icon only; any other value also shows text and sends a
            // second exposure event for the text form.
            if (bubbleEntity.is_show_text == 0) {
                mDetailPageBinding.rentCarHook.showIcon(bubbleEntity.img);
            } else {
                new CommonBeseenTrack(PageType.DETAIL, getSafeActivity().getClass())
                        .setEventId("901545643239")
                        .putParams("carid", mCarDetailsModel.mClueId)
                        .putParams("listfromcity", mCarDetailsModel.mDomain)
                        .asyncCommit();
                mDetailPageBinding.rentCarHook.showIconAndText(bubbleEntity.text, bubbleEntity.img);
            }
            // Text is collapsed after 5 seconds; the check skips the view update if the fragment
            // is no longer attached.
            new Handler().postDelayed(() -> {
                if (getActivity() == null || isDetached()) {
                    return;
                }
                mDetailPageBinding.rentCarHook.hideText();
            }, 5000);
            // Icon and icon-with-text clicks pass different event ids so the two forms are tracked
            // apart.
            mDetailPageBinding.rentCarHook.getIconView().setOnClickListener(v -> {
                goRendCarH5("901545643238");
            });
            mDetailPageBinding.rentCarHook.getIconTextView().setOnClickListener(v -> {
                goRendCarH5("901545643239");
            });
        }
    }

    /**
     * Clears state from the previous load before data is refreshed, including pending handler
     * messages 0 and 1 so stale delayed work does not run against new data.
     */
    private void refreshResetData() {
        mDetailPageBinding.setFloatingShown(false);
        mDetailPageBinding.secondTabLayout.reset();
        if (!Utils.isListEmpty(mNewRecommendCars)) {
            mNewRecommendCars.clear();
        }
        if (!Utils.isListEmpty(mNewRecommendVideos)) {
            mNewRecommendVideos.clear();
        }
        mHandler.removeMessages(1);
        mHandler.removeMessages(0);
    }


    private void refreshTopBar(float offset) {
        mNewDetailTitleViewHolder.setTitleBarAlpha(offset);
    }

    /**
     * 底部展示销售头像
     */
    private void refrshDeatailBottomFragment() {
        if (mFloatSalesmanModel != null && mDetailBottomFragment != null) {
            mDetailBottomFragment.changeSaleManIcon(mFloatSalesmanModel);
        }
    }

    /**
     * 监听网络连接状态
     */
    private void registerNetworkReceiver() {
        // Guard keeps the receiver from being registered twice on the same activity.
        if (isRegisterNetworkReceiver) {
            return;
        }
        isRegisterNetworkReceiver = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getSafeActivity().registerReceiver(mNetWorkConnectionReceiver, intentFilter);
    }

    /**
     * 回到顶部
     */
    private void returnTop() {
        // scrollTo(0, 0) is used rather than scrollToPosition.
        mDetailPageBinding.moduleList.scrollTo(0, 0);
    }

    /**
     * 保存需要隐藏的Fragment
     */
    private void saveHideFragmentData() {
        // 金融信息模块
        if (mCarDetailsModel.mIsPay != 0) {
            if (mCarDetailsModel.mFinancialStyleModel != null) {
                mHideFragmentDatas.add(new FragmentData(DetailFinanceInfoForNewPriceFragment.class, "tag_car_finance_info_fragment"));
            } else {
                mHideFragmentDatas.add(
                        new FragmentData(mCarDetailsModel.isSupportPriceNew() ? DetailFinanceInfoNewFragment.class : DetailFinanceInfoFragment.class, "tag_car_finance_info_fragment")
                );
            }
        }
        // The A/B flag decides whether the report and gallery modules come before or after the
        // call and banner modules.
        Boolean isNewDetectionService = AbTestServiceImpl.getInstance().isNewServiceListStyle();
        if (!isNewDetectionService) {
            // Old style goes through getFragmentFactory, new style uses mEFragmentfactory
            // directly.
            appendFragmentData(true, getFragmentFactory(mEFragmentfactory).getReportFragmentClass(),
                    "tag_car_service_list_fragment");
        }
        // 视频通话 语音通话
        mHideFragmentDatas.add(new FragmentData(DetailServiceCallVideoFragment.class, "tag_car_service_call_video_fragment"));
        mHideFragmentDatas.add(new FragmentData(DetailServiceCallVoiceFragment.class, "tag_car_service_call_voice_fragment"));
        if (isNewDetectionService) {
            appendFragmentData(true, mEFragmentfactory.getReportFragmentClass(),
                    "tag_new_car_service_list_fragment");
        }
        if (isNewDetectionService) {
            appendFragmentData(true, mEFragmentfactory.getGalleryFragmentClass(),
                    "tag_car_info_fragment");
        }
        mHideFragmentDatas.add(new FragmentData(NewDetailBannerFragment.class, "tag_car_banner_fragment"));

        mHideFragmentDatas.add(new FragmentData(DetailCarActiveFragment.class, "tag_activie_fragment"));

        if (!isNewDetectionService) {
            appendFragmentData(true, getFragmentFactory(mEFragmentfactory).getGalleryFragmentClass(),
                    "tag_car_info_fragment");
        }
        // 意向banner
        if (mCarDetailsModel.hasIntetionBanner()) {
            mHideFragmentDatas.add(new FragmentData(DetailIntentionFragment.class, "tag_detail_intention_fragment"));
        }
        mHideFragmentDatas.add(new FragmentData(DetailSalesmanFragment.class, "tag_salesman_fragment"));
        mHideFragmentDatas.add(new FragmentData(DetailNewSalesmanFragment.class, "tag_new_salesman_fragment"));
        if (mCarDetailsModel != null && mCarDetailsModel.mStrictSelectionShop != null && !TextUtils.isEmpty(mCarDetailsModel.mStrictSelectionShop.name)) {
            mHideFragmentDatas.add(new FragmentData(DetailNewStrictShopFragment.class, "tag_strict_shop_fragment"));
        }
        // Brand rank and similarity recommendations are exclusive; the brand rank list wins when
        // both exist.
        if (mCarDetailsModel != null && mCarDetailsModel.mMinorSerialRecommendModel != null && !Utils.isListEmpty(mCarDetailsModel.mMinorSerialRecommendModel.list)) {
            mHideFragmentDatas.add(new FragmentData(DetailBrandRankRecommedFragment.class, "tag_brank_rank_recommend_fragment"));
        } else if (mCarDetailsModel != null && mCarDetailsModel.mSimilarityModel != null && !Utils.isListEmpty(mCarDetailsModel.mSimilarityModel.mSimilarityCarList)) {
            mHideFragmentDatas.add(new FragmentData(DetailSimilarityRecommedFragment.class, "tag_similarity_car_fragment"));
        }
        // 精选服务索引
        mPickServicePosition = mHideIndex + mHideFragmentDatas.size() - 1;
        if (mCarDetailsModel != null && mCarDetailsModel.isNewDetection()) {
            mHideFragmentDatas.add(new FragmentData(NewDetailDetectionReportFragment.class, "tag_detection_report_fragment"));
        } else if (mCarDetailsModel != null && mCarDetailsModel.mVehicleConditionDetection != null) {
            mHideFragmentDatas.add(new FragmentData(DetailDetectionReportFragment.class, "tag_detection_report_fragment"));
        }
        mHideFragmentDatas.add(new FragmentData(NewDetailBuyCarProcessFragment.class, "tag_buy_car_process_fragment"));
        if (mCarDetailsModel != null && mCarDetailsModel.mCarMaintainService != null) {
            mHideFragmentDatas.add(new FragmentData(NewDetailCarMaintenanceFragment.class, "tag_car_maintenance_fragment"));
        }
        // Assurance and its banner are added together only when the new service data is valid.
        if (!mCarDetailsModel.checkIsNewServiceInValid()) {
            mHideFragmentDatas.add(new FragmentData(NewDetailServiceAssuranceFragment.class, "tag_service_assurance_fragment"));
            mHideFragmentDatas.add(new FragmentData(NewDetailServiceBannerFragment.class, "tag_service_assurance_banner_fragment"));
        }
        mHideFragmentDatas.add(new FragmentData(NewDetailCommonProblemFragment.class, "tag_car_common_problem_fragment"));
        mHideFragmentDatas.add(new FragmentData(NewDetailExpertReviewsFragment.class, "tag_detail_expert_reviews_fragment"));
        mHideFragmentDatas.add(new FragmentData(CarComparisonFragment.class, "tag_car_series_comparison_fragment"));
        //车系比较索引
        mCarComprisonIndex = mHideIndex + mHideFragmentDatas.size();
    }


    /**
     * 精选服务自动滚动到指定位置
     */
    private void scrollToPickService() {
        // Only cars on sale auto-scroll to the pick service module.
        if (mCarDetailsModel == null || !mCarDetailsModel.isOnSell()) {
            return;
        }
        mDetailPageBinding.setFloatingShown(true);
        // Scrolls the list by adapter position while the tab layout is set by its own index; both
        // must be kept in step.
        moveToPosition(mPickServicePosition);
        setScrollPosition(mPickServiceIndex);
    }

    // 判断是否仍需滚动：目标项不可见，或可见但顶部未对齐到mTopOffset
    private boolean scrollToRealPosition(int position) {
        if (mDetailPageBinding == null || mDetailPageBinding.moduleList == null
                || mDetailPageBinding.moduleList.getLayoutManager() == null) {
            return false;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mDetailPageBinding.moduleList.getLayoutManager();
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (position < firstPosition || position > lastPosition) {
            return true;
        } else {
            // Child views are indexed from the first visible item, so adapter position is turned
            // into a child index first.
            int index = position - firstPosition;
            // A visible child whose top is not exactly mTopOffset still needs scrolling; a missing
            // child reports done.
            return mDetailPageBinding.moduleList.getChildAt(index) != null && mDetailPageBinding.moduleList.getChildAt(index).getTop() - mTopOffset != 0;
        }
    }

}
