package com.cylavik.detail.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import com.oblalor.android.component.message.MessageCenter;
import com.oblalor.android.data.event.RecentBrowseEvent;
import com.oblalor.android.data.event.car_compare.DelectCompareEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.detail.BaseCarDetailsActivity;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.network.model.detail.TopClueModel;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.AppBeginGuideService;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.CannixihuanItemClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.CarDetailVideoRecommendTrack;
import com.oblalor.android.statistic.track.car_detail_page.DetailRecommendTitleClickTrack;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.exposure.CarDetailExposureTrack;
import com.oblalor.android.utils.AnimationUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.utils.memory.MemoryUtils;
import com.oblalor.android.view.layer.GuideLayerView;
import com.cylavik.detail.R;
import com.cylavik.detail.adapter.itemtype.NewRecommendCarViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendTitleViewType;
import com.cylavik.detail.adapter.itemtype.NewRecommendVideoViewType;
import com.cylavik.detail.databinding.FragmentCarDetailNewPageBinding;
import com.cylavik.detail.dialog.QuestionDialog;
import com.cylavik.detail.dialog.TopAppointDialog;
import com.cylavik.detail.module.NewDetailTitleViewHolder;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;
import com.mobile.base.http.util.NetworkUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.view.BaseUiFragment;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCarDetailPageFragment extends BaseUiFragment implements NewRecommendVideoViewType.NewRecommendVideoClickListener, NewRecommendCarViewType.NewRecommendCarClickListener, NewRecommendTitleViewType.NewRecommedItemClick, MessageCenter.MessageObserver, TopAppointDialog.TopAppointClickListener {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DelectCompareEvent event) {
        if (mNewDetailTitleViewHolder != null) {
            mNewDetailTitleViewHolder.refreshCompareCount();
        }
    }

    //更新未读消息数量显示
    @Override
    public void onMessageCount(int total, int receiverCount) {
        mNewDetailTitleViewHolder.updateMessageCount(total);
    }

    @Override
    public void onNewRecommendCarClick(int page, boolean isLeft, DetailRecommendCarModel.RecommendCarItem recommendCarItem) {
        if (recommendCarItem == null) {
            return;
        }
        int pageNo = 0;
        // Pages are counted from the one after the recommend title. With the title at 5, page 7
        // gives newPage 1, so the left card is position 2 and the right card is position 3. Pages
        // at or before the title clamp to 0.
        int newPage = page - mRecommendTitlePosition - 1;
        if (newPage > 0) {
            pageNo = newPage;
        }
        int position = 0;
        if (isLeft) {
            position = pageNo * 2;
        } else {
            position = pageNo * 2 + 1;
        }
        // mCarDetailsModel is read without a null check, so a card click must only be possible
        // after the detail model has loaded.
        CannixihuanItemClickTrack itemClickListTrack = new CannixihuanItemClickTrack(getSafeActivity(), mCarDetailsModel.mShowStatus);
        itemClickListTrack.setCarId(recommendCarItem.mClueId);
        // The page number sent is always 0. The card's place in the list is carried by setPosition
        // instead.
        itemClickListTrack.setPageNo(0);
        itemClickListTrack.setPosition(position);
        itemClickListTrack.setIsBaomai(recommendCarItem.mSaleType);
        itemClickListTrack.asyncCommit();
        openNewDetail(recommendCarItem.mPuid, recommendCarItem.mClueId, recommendCarItem.mDetailUrl);
    }

    @Override
    public void onNewRecommendVideoClick(int page, boolean isLeft, DetailRecommendVideoModel.RecommendVideoItemModel recommendVideoItem) {
        if (recommendVideoItem == null) {
            return;
        }
        CarDetailVideoRecommendTrack track = new CarDetailVideoRecommendTrack(this, StatisticTrack.StatisticTrackType.CLICK);
        track.setVideoId(recommendVideoItem.mVideoId);
        track.asyncCommit();
        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), recommendVideoItem.mLink, "", "");

    }


    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        getKeyboardHelper().hideKeyboard();
        EventBusService.getInstance().post(new RecentBrowseEvent());
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        // The title bar is only refreshed on resume once both the holder and the detail model
        // exist.
        if (mNewDetailTitleViewHolder != null && mCarDetailsModel != null) {
            mNewDetailTitleViewHolder.onLoginResumed();
            mNewDetailTitleViewHolder.updateFavoriteVisibility();
            mNewDetailTitleViewHolder.updateReducePriceNotice();
        }
        //在当前页面中，切换被背底的时候重新曝光注册
        postExposureTrack();
    }

    @Override
    public void onSelectChange(int selectId) {
        // Switching tabs only works when both car and video recommendations exist. If either list
        // is empty, the selection is ignored and the list is left unchanged.
        if (!Utils.isListEmpty(mNewRecommendCars) && !Utils.isListEmpty(mNewRecommendVideos)) {
            if (selectId == 0) {//切换至卖车推荐
                mDatas.removeAll(mNewRecommendVideos);
                // The no-more tip is taken out before the new group is added and put back
                // afterwards, so it always stays the last item in the list.
                mDatas.remove(getNoMoreTip());
                isShowVideoRecommend = false;
                mDatas.addAll(mNewRecommendCars);
                mDatas.add(getNoMoreTip());
                mAdapter.setData(mDatas);
                mAdapter.notifyDataSetChanged();
                new DetailRecommendTitleClickTrack(this)
                        .setEventId("901545642989")
                        .asyncCommit();
            } else {//切换至视频推荐
                mDatas.removeAll(mNewRecommendCars);
                mDatas.remove(getNoMoreTip());
                isShowVideoRecommend = true;
                mDatas.addAll(mNewRecommendVideos);
                mDatas.add(getNoMoreTip());
                mAdapter.setData(mDatas);
                mAdapter.notifyDataSetChanged();
                new DetailRecommendTitleClickTrack(this)
                        .setEventId("901545642912")
                        .asyncCommit();
            }
        }
    }

    //隐藏的信息fragment数据集合
    private final List<Object> mHideFragmentDatas = new ArrayList<>();

    //列表数据集合
    private final List<Object> mDatas = new ArrayList<>();
    private MultiTypeAdapter mAdapter;

    //新详情页请求数据
    private NewCarDetailModel mNewCarDetailModel;
    private CarDetailsModel mCarDetailsModel;

    //推荐标题所在位置
    private int mRecommendTitlePosition = 0;

    //推荐车辆和推荐视频
    private List<List<DetailRecommendCarModel.RecommendCarItem>> mNewRecommendCars = new ArrayList<>();
    private List<List<DetailRecommendVideoModel.RecommendVideoItemModel>> mNewRecommendVideos = new ArrayList<>();
    private boolean isShowVideoRecommend;

    //最后传入的参数
    private String mPuid;
    private String mExcludeClueId;

    private TopAppointDialog mTopAppointDialog;
    private Dialog mNotWorkTimeDialog;
    private QuestionDialog mQueDialog;
    private DetailHandler mHandler;
    CarSocialPopupModel mCarSocialPopupModel;
    private SalesmanInfoModel.SalemanModel mFloatSalesmanModel;
    private GuideLayerView mGuideLayerView;
    public NewDetailTitleViewHolder mNewDetailTitleViewHolder;
    // 缓存标识
    private long mLastModified = 0;

    private CarDetailViewModel mCarDetailViewModel;
    private boolean mCheckOpenCouponDialog;//优惠券点击
    //箭头是否朝下
    private boolean mTriangleDown;
    /**
     * 页面 db 数据
     */
    public FragmentCarDetailNewPageBinding mDetailPageBinding;
    /**
     * 上方飞卡是否已经展示过
     */
    private boolean topHasShown = false;
    /**
     * 是否等待展示飞卡
     */
    public boolean prepareToShowTopCurtain = false;

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        // The excluded clue id comes from the launching intent. refreshPage later replaces it.
        mExcludeClueId = getSafeActivity().getIntent().getStringExtra("exclude_clue_id");
        initViewBinding();
        initData();
        initCacheData();
        bindDetailBanner();
        bindNewBanner();
        bindRecommendCarData();    //推荐车辆
        bindRecommendVideoData();    //推荐视频
        bindDetailInfoLiveData();
        bindFinacePopData();
        bindSaleInfo();
        bindGetSaleManPhone();
        bindQuestion();       //提问
        bindVideoCallGuideData();
        bindServiceOnCallData();
        bindTopAppointData();
        bindCouponListData();//优惠券弹窗
        bindCreateJavaAppointment();
        bindHeadCurtainOperator();
        bindSocialPopUpData();
        MessageCenter.getInstance().refreshMessageCount();

        //延时释放内存
        ThreadManager.postDelayed(() -> MemoryUtils.getInstance().trimMemory(), MemoryUtils.getInstance().getTrimDelay());
    }

    @Override
    protected void onVisibilityImpl(int visibility) {
        super.onVisibilityImpl(visibility);

        if (visibility == View.VISIBLE) {
            //缓存过期时重新请求数据
            if (mLastModified != 0 && GlobleConfigService.getInstance().isCacheExpired(mLastModified)) {
                httpData();
            }

            // The popup timer is only set when the handler already exists, and only while the
            // popup has not been shown.
            if (mCarSocialPopupModel != null && !mCarSocialPopupModel.poped && mHandler != null) {
                // The social popup waits 10 seconds by default. A positive showTime from the
                // server replaces that value.
                int time = 10;
                if (mCarSocialPopupModel.socialExpertDocumentModel != null
                        && mCarSocialPopupModel.socialExpertDocumentModel.showTime > 0) {
                    time = mCarSocialPopupModel.socialExpertDocumentModel.showTime;
                }
                sendTimer(time, 8);

            }
            // The top curtain is scheduled automatically only if it has not been shown yet, the AB
            // switch allows it, and the first-use guide is not pending.
            if (!topHasShown
                    && AbTestServiceImpl.getInstance().isAutoShowTopCurtain()
                    && !AppBeginGuideService.getInstance().shouldShowDetailGuide()
            ) {
                if (mHandler != null) {
                    // Any pending message 6 is cleared first, so repeated visibility changes leave
                    // only one curtain timer.
                    mHandler.removeMessages(6);
                }
                sendTimer(10, 6);
            }
        } else {
            if (mQueDialog != null) {
                mQueDialog.dismiss();
            }

            if (mTopAppointDialog != null && mTopAppointDialog.isShowing()) {
                // The dismiss reason is set before dismissing, so the dialog can tell a hide
                // caused by the page apart from a user close.
                mTopAppointDialog.setDismissReason(0);
                mTopAppointDialog.dismiss();
            }

            // When the page is hidden, pending curtain (6) and popup (8) timers are cancelled.
            // Becoming visible again reschedules them.
            if (mHandler != null) {
                mHandler.removeMessages(6);
                mHandler.removeMessages(8);
            }
        }
    }

    /**
     * 打开询价页面
     */
    public void openAskPricePage(int flag, String requestId) {
        //根据loginSource做埋点区分
        String title = flag == LoginSourceConfig.ASK_PRICE_BOTTOM ? "app_detail_asking_price_bottom" : "app_detail_asking_price_right_top";
        String abTest = "0"; // 详情页立即询价走IM时传的abTest参数
        if (mCarDetailsModel != null && mCarDetailsModel.mAbTest != null) {
            abTest = mCarDetailsModel.mAbTest.mImAbTest;
        }
        // mCarDetailsModel.mClueId is read unguarded, although abTest falls back to "0" when the
        // model or its AB data is missing.
        ImService.getInstance().openAskPrice(getSafeActivity(), UserHelper.getInstance().getLoginPhone(), mCarDetailsModel.mClueId, title, abTest, requestId);
    }

    /**
     * 优惠券列表打开位置
     */
    private int mCouponListOpenPos;

    /**
     * 拉取优惠券列表
     */
    public void openCouponDialogClick(int type) {
        // The open position is stored before the login check, so it is still available when the
        // coupon result or login flow returns.
        mCouponListOpenPos = type;
        if (UserHelper.getInstance().isLoggedIn()) {
            //先判断网络是否存在
            if (!NetworkUtil.isNetworkAvailable(getSafeActivity())) {
                ToastUtil.showActionToast("请检查网络设置后重试～");
                openCouponDialog(null);
                return;
            }

            // With no clue id or view model, nothing happens, and no progress dialog is left
            // showing.
            if (mCarDetailsModel == null || TextUtils.isEmpty(mCarDetailsModel.mClueId) || mCarDetailViewModel == null) {
                return;
            }

            // The progress dialog is skipped when mCheckOpenCouponDialog is set. The request is
            // still sent.
            if (!mCheckOpenCouponDialog) {
                showProgressDialog();
            }

            mCarDetailViewModel.requestCouponList(mCarDetailsModel.mClueId);
        } else {
            // 登录注册
            jumpLoginActivity(mCouponListOpenPos == 1 ? LoginSourceConfig.DETAIL_COUPON_SIDE : LoginSourceConfig.DETAIL_COUPON);
        }
    }


    //跳转DetailActivity
    public void openNewDetail(String puid, String excludeClueId, String url) {
        // An empty url opens the detail by puid. Otherwise the url is opened directly.
        if (TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("puid", puid);
            bundle.putString("exclude_clue_id", excludeClueId);
            // from_detail is true only when the host activity is a car detail activity.
            bundle.putBoolean("from_detail", getSafeActivity() instanceof BaseCarDetailsActivity);
            DetailUtil.openDetail(getSafeActivity(), bundle);
        } else {
            DetailUtil.openDetailByUrl(getSafeActivity(), url);
        }
    }

    /**
     * 曝光统计
     */
    private final List<String> mCarIds = new ArrayList<>();

    public void postExposureTrack() {
        // No exposure event is sent while no car ids have been collected.
        if (!Utils.isListEmpty(mCarIds)) {
            CarDetailExposureTrack carDetailExposureTrack = new CarDetailExposureTrack(getSafeActivity());
            carDetailExposureTrack.setCarIds(mCarIds);
            carDetailExposureTrack.asyncCommit();
        }
    }

    public void refreshPage(String puid, String clueId) {
        mExcludeClueId = clueId;
        mPuid = puid;
        // The loading view is shown and old data is reset before the new request, so stale items
        // are not shown for the new puid.
        getLoadingView().showLoading();
        refreshResetData();
        httpData();
    }

    /**
     * 隐藏信息的插入位置
     */
    private int mHideIndex;

    public void refreshShowMoreMsg(boolean isShowMore) {
        if (mCarDetailsModel == null || mAdapter == null) {
            return;
        }
        if (isShowMore) {
            // The hidden items go back in at mHideIndex. That index must not exceed mDatas.size(),
            // otherwise addAll throws IndexOutOfBoundsException.
            mDatas.addAll(mHideIndex, mHideFragmentDatas);
            mAdapter.setData(mDatas);
            mAdapter.notifyDataSetChanged();
        } else {
            // Hidden items are removed by equality, so any equal object elsewhere in the list is
            // removed too.
            mDatas.removeAll(mHideFragmentDatas);
            mAdapter.setData(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    //旋转箭头
    public void rotateArrow(ImageView ivArrow) {

        float fromDegree = 0f;
        float toDegree = 0f;
        // The pivot is the view's centre. A view that has not been laid out has size 0, so it
        // turns about its corner.
        float centerX = ivArrow.getWidth() / 2.0f;
        float centerY = ivArrow.getHeight() / 2.0f;

        // When the arrow points down it turns from 180 to 360, back to up. Otherwise it turns from
        // 0 to 180. setFillAfter keeps the final angle, and the flag is flipped only after the
        // animation starts.
        if (mTriangleDown) {
            fromDegree = 180f;
            toDegree = 360f;
        } else {
            fromDegree = 0f;
            toDegree = 180f;
        }
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegree, toDegree, centerX, centerY);
        rotateAnimation.setDuration(100);
        rotateAnimation.setFillAfter(true);
        ivArrow.startAnimation(rotateAnimation);
        mTriangleDown = !mTriangleDown;
    }

    /**
     * 延时发送消息，delay 单位为秒
     */
    public void sendTimer(int delay, int groupType) {
        if (mHandler == null) {
            // The handler is created lazily, so any sendTimer call makes one even if none existed
            // before.
            mHandler = new DetailHandler(this);
        }
        // delay is in seconds and is converted to milliseconds here, so 10 becomes 10000 ms. A
        // delay above about 2147483 seconds overflows the int.
        mHandler.sendEmptyMessageDelayed(groupType, delay * 1000);
    }

    /**
     * 第一次引导弹出框
     */
    public void showFirstGuideLayer(View anchorView) {
        if (mCarDetailsModel == null) {
            return;
        }

        // No guide is shown for a detail with show status 3.
        if (mCarDetailsModel.mShowStatus == 3) {
            return;
        }

        if (!AppBeginGuideService.getInstance().shouldShowDetailGuide()) {
            return;
        }

        // Only one guide layer is allowed at a time. A second call returns while one exists.
        if (mGuideLayerView != null) {
            return;
        }

        // With no detection data of either kind, the guide ends at this step instead of moving on
        // to the detection section.
        boolean isNoDetail = mCarDetailsModel != null && mCarDetailsModel.mNewVehicleConditionDetectionV == null && mCarDetailsModel.mVehicleConditionDetection == null;
        View tips = getLayoutInflater().inflate(R.layout.layout_guide_view_up, null);
        View nextView = tips.findViewById(R.id.layout_next_view);
        nextView.setOnClickListener(v -> {
            // The tip click, the skip click and the target click all lead either to closing the
            // guide or to the detection step.
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            // Each guide handler checks for a double click first, so a fast second tap cannot
            // close the guide or track the event twice.
            if (isNoDetail) {
                postClickTrack("901577070902", "1");
                handleAfterGuideLayerViewClosed();
            } else {
                moveToDetectionFragment();
                postClickTrack("901577070899", "1");
            }
        });
        //跳过引导
        View closeView = getLayoutInflater().inflate(R.layout.layout_guide_skip_view, null);
        closeView.setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            postClickTrack("901577070904", "1");
            handleAfterGuideLayerViewClosed();
        });
        postBeseenTrack("901577070903", "1");

        //根据是否是无检测评估显示不同的内容
        TextView tvClose = (TextView) tips.findViewById(R.id.tv_guide_close);
        if (isNoDetail) {
            tvClose.setText(R.string.guide_close_text);
            postBeseenTrack("901577070901", "1");
        } else {
            postBeseenTrack("901577070900", "1");
        }
        //加载下一步提示动画效果
        AnimationUtil.startTipAnimation(tips.findViewById(R.id.layout_next_view));
        GuideLayerView.Builder builder = new GuideLayerView.Builder(getSafeActivity());
        builder.setTargetView(anchorView);
        builder.setSkipView(closeView);
        builder.setTipView(tips, DisplayUtil.getScreenWidth(), DensityUtil.dp2px(150));
        builder.setDirection(GuideLayerView.Direction.TOP);
        builder.setShape(GuideLayerView.ViewShape.RECTANGULAR);
        builder.setCornerRadius(8);
        builder.setCancelable(false);
        builder.setBackgroundAlpha(153);
        builder.setOnTargetClickListener(() -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            if (isNoDetail) {
                handleAfterGuideLayerViewClosed();
            } else {
                moveToDetectionFragment();
            }
            postClickTrack("901577070899", "1");
        });
        mGuideLayerView = builder.build();
        mGuideLayerView.show();
        new CommonBeseenTrack(PageType.DETAIL, getSafeActivity().getClass())
                .setEventId("901577070898")
                .asyncCommit();
    }

    /**
     * 获取预约看车的浮标是否展示
     */
    public boolean showFloatSalesMan() {
        return isShowSales() && mFloatSalesmanModel != null && !TextUtils.isEmpty(mFloatSalesmanModel.id);
    }

    /**
     * 第二步引导弹出框
     */
    public void showNextGuideLayer(View anchorView) {
        // This second step has no isNoDetail branch. Every action here closes the guide.
        View tips = getLayoutInflater().inflate(R.layout.layout_guide_view_down, null);
        View nextView = tips.findViewById(R.id.layout_next_view);
        nextView.setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            postClickTrack("901577070902", "2");
            handleAfterGuideLayerViewClosed();
        });
        postBeseenTrack("901577070901", "2");

        //跳过引导
        View closeView = getLayoutInflater().inflate(R.layout.layout_guide_skip_view, null);
        closeView.setOnClickListener(v -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            postClickTrack("901577070904", "2");
            handleAfterGuideLayerViewClosed();
        });
        postBeseenTrack("901577070903", "2");

        ((ImageView) tips.findViewById(R.id.iv_title_icon)).setImageResource(R.drawable.icon_guide_setting);
        ((TextView) tips.findViewById(R.id.tv_guide_info)).setText(R.string.guide_title_text);
        ((TextView) tips.findViewById(R.id.tv_guide_close)).setText(R.string.guide_close_text);
        //加载下一步提示动画效果
        AnimationUtil.startTipAnimation(tips.findViewById(R.id.layout_next_view));
        GuideLayerView.Builder builder = new GuideLayerView.Builder(getSafeActivity());
        builder.setTargetView(anchorView);
        builder.setSkipView(closeView);
        builder.setTipView(tips, DisplayUtil.getScreenWidth(), DensityUtil.dp2px(150));
        builder.setDirection(GuideLayerView.Direction.BOTTOM);
        builder.setShape(GuideLayerView.ViewShape.RECTANGULAR);
        builder.setCornerRadius(8);
        builder.setCancelable(false);
        builder.setBackgroundAlpha(153);
        builder.setOnTargetClickListener(() -> {
            if (ViewClickDoubleChecker.getInstance().isDoubleClick()) return;
            postClickTrack("901577070899", "2");
            handleAfterGuideLayerViewClosed();
        });
        mGuideLayerView = builder.build();
        mGuideLayerView.show();
    }


    /**
     * 展示非工作时间提示
     */
    public void showNotWorkTimeDialog(String message) {
        // No dialog is built for a finishing activity, because showing it there would fail.
        if (isActivityFinishing()) {
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
        builder.setType(1);
        // A null message is shown as an empty text rather than passed through.
        builder.setMessage(message == null ? "" : message);
        builder.setCancelable(false);
        builder.setPositiveButton("好的", null);
        mNotWorkTimeDialog = builder.build();
        mNotWorkTimeDialog.show();
    }

    /**
     * 是否需要展示提问
     */
    public boolean showQuestion() {
        return mCarDetailViewModel != null && !Utils.isListEmpty(mCarDetailViewModel.getQuestionItems());
    }

    //展示收藏
    public void showTitleCollect() {
        if (mNewDetailTitleViewHolder != null) {
            mNewDetailTitleViewHolder.updateFavoriteVisibility();
        }
    }

    public void showTopAppoint() {
        // The top appoint dialog is not shown while a floating view is on screen or while the page
        // is not visible.
        if (mDetailPageBinding.isFloatingShown()) {
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (mNewCarDetailModel == null || mCarDetailsModel == null) {
            return;
        }
        TopClueModel clue = mNewCarDetailModel.mTopClueModel;
        if (clue == null) {
            return;
        }
        // The clue itself decides whether it may open, through enableOpen.
        if (!clue.enableOpen()) {
            return;
        }
        // The dialog is created once and reused. Later calls only swap in the new clue.
        if (mTopAppointDialog == null) {
            mTopAppointDialog = new TopAppointDialog(getSafeActivity(), clue, mCarDetailsModel.mClueId);
            mTopAppointDialog.setClickListener(this);
        } else {
            mTopAppointDialog.setClue(clue);
        }
        // The show time is saved before showing. topHasShown then stops onVisibilityImpl from
        // scheduling the curtain again.
        clue.saveDialogTime();
        sendTimer(5700L, 7);
        topHasShown = true;
        prepareToShowTopCurtain = false;
        mTopAppointDialog.show();
    }
}
