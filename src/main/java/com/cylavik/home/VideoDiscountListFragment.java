/*
 * Shows a list of discounted cars, with video rows and normal rows, for the city id passed in the
 * fragment arguments, and lets a logged-in user claim a coupon for one car. Setup runs in a fixed
 * order: the title bar, then the adapter and item types, then the view-model observers, and
 * finally the list request. After a list loads, a logged-in user's claimed tickets are fetched and
 * matched to rows. When the fragment resumes after a video played, the tickets are fetched again
 * with needPostKill set, and an unclaimed selected car is claimed. Countdown ends move the sale
 * status forward, and rotation callbacks move the player into the activity's full-screen
 * container.
 */
package com.cylavik.home;

import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentVideoDiscountListPageBinding;
import com.oblalor.android.haoche_c.ui.detail.dialog.ParameterPopDialog;
import com.oblalor.android.haoche_c.ui.detail.view.GetCouponSuccessDialog;
import com.oblalor.android.haoche_c.ui.video.discount.NormalCarDiscountItemViewType;
import com.oblalor.android.haoche_c.ui.video.discount.VideoCarDiscountItemViewType;
import com.oblalor.android.haoche_c.ui.video.discount.VideoCarFooterItemViewType;
import com.oblalor.android.haoche_c.ui.video.discount.VideoDiscountCarViewModel;
import com.oblalor.android.haoche_c.ui.video.discount.VideoDiscountListActivity;
import com.oblalor.android.haoche_c.ui.video.discount.VideoSecKillRecyclerViewScroller;
import com.oblalor.android.network.model.CouponModel;
import com.oblalor.android.network.model.detail.ParameterModel;
import com.oblalor.android.network.model.video.SecUserKilledTicketModel;
import com.oblalor.android.network.model.video.VideoDiscountCarModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.home_page.VideoSeckillPlayTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.RecyclerViewDivider;
import com.oblalor.android.view.SuperTitleBar;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.statistic.StatisticTrack;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

import java.util.List;

/**
 * Listens for three kinds of events: rotation requests from video rows, the end of the countdown
 * view, and adapter row clicks.
 */
@Route
public class VideoDiscountListFragment extends BaseUiFragment implements VideoCarDiscountItemViewType.OnRotateScreenOrientationListener,
        CountdownView.OnCountdownEndListener, MultiTypeAdapter.OnItemClickListener {
    /**
     * These values are stored in both couponTimes.status and each Temai.status. onEnd only moves
     * them forward, from 1 to 2 and from 2 to 3.
     */
    public static final int STATUS_COUPON_NOT_STARTED = 1; //秒杀状态未开始，秒杀开始前的状态
    public static final int STATUS_COUPON_STARTED = 2; //秒杀状态已经开始，秒杀进行中
    public static final int STATUS_COUPON_END = 3; //秒杀状态已经结束，秒杀结束后的状态
    /**
     * Holds the Temai rows, followed by the agreement string as a separate last item when one is
     * present.
     */
    MultiTypeAdapter mAdapter;
    String TAG = VideoDiscountListFragment.class.getSimpleName();
    FragmentVideoDiscountListPageBinding mFragmentVideoDiscountListPageBinding;
    VideoDiscountCarViewModel mVideoDiscountCarViewModel;
    /**
     * Kept as a field because the rotate listener, pause, release and the scroller callback all
     * need this same instance.
     */
    VideoCarDiscountItemViewType mVideoCarDiscountItemViewType;
    VideoSecKillRecyclerViewScroller mVideoListViewScroller;

    /**
     * The order matters. The view model must exist before initViews, because the item types are
     * built with it. initViews must run before bindData, because the observers use mAdapter.
     * httpData comes last, so the observers are registered before the request goes out.
     */
    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        initViewBinding();
        // The view model is scoped to this fragment, so the car model, the selected Temai and the
        // isPlaying flag live there rather than in fields.
        mVideoDiscountCarViewModel = ViewModelProviders.of(this).get(VideoDiscountCarViewModel.class);
        SuperTitleBar titleBar = mFragmentVideoDiscountListPageBinding.titleBar;
        titleBar.getBackBtn().setVisibility(View.VISIBLE);
        // Clicks on back, the title bar and the menu text all go to onClickImpl, which handles
        // only the back and simple_menu_text ids.
        titleBar.getBackBtn().setOnClickListener(this);
        titleBar.setTitle(getSafeActivity().getResources().getString(R.string.label_title_video_discount_list));
        titleBar.setOnClickListener(this);
        titleBar.getSimpleMenuTv().setText(R.string.rule);
        titleBar.getSimpleMenuTv().setOnClickListener(this);
        titleBar.getSimpleMenuTv().setVisibility(View.VISIBLE);
        initViews();
        bindData();
        httpData();
    }

    private void bindData() {
        // The loading view is hidden on every delivery, including null results and statuses not
        // listed below.
        mVideoDiscountCarViewModel.observeDiscountCars(this, carResource -> {
            getLoadingView().hide();
            if (carResource == null) {
                return;
            }
            // Status -2 shows the empty view with the no_net text, -1 shows the empty layout, and
            // 2 shows the list. Any other status changes nothing apart from hiding the loading
            // view.
            switch (carResource.status) {
                case -2:
                    getEmptyView().showEmpty(0, getSafeActivity().getString(R.string.no_net));
                    break;
                case -1:
                    showNoData();
                    break;
                case 2:
                    if (carResource.data == null || carResource.data.data == null) {
                        return;
                    }
                    // The model must be stored before showContent, because setAllTemaiStatus reads
                    // it back from the view model.
                    mVideoDiscountCarViewModel.setCarModel(carResource.data.data);
                    showContent(carResource.data.data);
                    // Claimed tickets are requested only for a logged-in user. Their result marks
                    // the matching rows as claimed.
                    if (UserHelper.getInstance().isLoggedIn()) {
                        mVideoDiscountCarViewModel.loadSecKillTickets(UserHelper.getInstance().getUserId());
                    }
                    break;
            }
        });
        // This observer has two jobs. Every result marks rows as claimed, and only a result that
        // follows onResumeImpl (needPostKill true) can start a claim.
        mVideoDiscountCarViewModel.observeSecKillTickets(this, resource -> {
            if (resource == null || resource.data == null || resource.data.data == null) {
                return;
            }
            switch (resource.status) {
                case 2:
                    VideoDiscountCarModel videoDiscountCarModel = mVideoDiscountCarViewModel.getCarModel();
                    if (videoDiscountCarModel == null) {
                        return;
                    }
                    VideoDiscountCarModel.Temai selectedTemai = mVideoDiscountCarViewModel.getSelectedTemai();
                    boolean isSelectedTemaiKilled = false;
                    List<VideoDiscountCarModel.Temai> temais = videoDiscountCarModel.temai;
                    // A row matches when its carId equals a claimed clue id. For example, claimed
                    // ["a"] against rows "a" and "b" marks only the first row. A duplicate id just
                    // sets the flag again.
                    List<SecUserKilledTicketModel.ClueId> killedTicketList = resource.data.data.list;
                    if (!Utils.isEmpty(killedTicketList) && !Utils.isEmpty(temais)) {
                        for (SecUserKilledTicketModel.ClueId clueId : killedTicketList) {
                            String killedTicketId = clueId.mClueId;
                            for (int i = 0; i < temais.size(); i++) {
                                VideoDiscountCarModel.Temai temai = temais.get(i);
                                if (TextUtils.equals(temai.carId, killedTicketId)) {
                                    temai.ticketKilled = true;
                                    // The selected car counts as already claimed only when this
                                    // result was armed by onResumeImpl.
                                    if (selectedTemai != null && TextUtils.equals(selectedTemai.carId, temai.carId)
                                            && needPostKill) {
                                        isSelectedTemaiKilled = true;
                                    }
                                }
                            }
                        }
                    }
                    // The whole list is refreshed because any row's claimed flag may have changed.
                    mAdapter.notifyDataSetChanged();
                    if (needPostKill) {
                        // The flag is cleared before acting, so a later ticket result, such as the
                        // one after the next list load, cannot start a second claim.
                        needPostKill = false;
                        if (isSelectedTemaiKilled) {
                            ToastUtil.showToast("您领取过这辆车的优惠券");
                        } else {
                            if (selectedTemai != null) {
                                // This progress dialog is dismissed in the claim-result observer
                                // below.
                                showProgressDialog();
                                String cityId = CityInfoHelper.getInstance().getCityId();
                                String districtId = CityInfoHelper.getInstance().getDistrictId();
                                // Two requests are sent. The push request's observer does nothing,
                                // and loadKillTicket's result drives the success dialog or the
                                // failure toast.
                                mVideoDiscountCarViewModel.loadPushKill(UserHelper.getInstance().getUserId(), selectedTemai.carId,
                                        cityId, "sec_ticket");
                                mVideoDiscountCarViewModel.loadKillTicket(districtId, cityId, selectedTemai.carId,
                                        selectedTemai.ticketId, UserHelper.getInstance().getUserId());
                                new VideoSeckillPlayTrack(VideoDiscountListFragment.this, StatisticTrack.StatisticTrackType.CLICK, 7)
                                        .setVideoId(selectedTemai.carId).asyncCommit();
                            }
                        }
                    }
                    break;
            }
        });
        mVideoDiscountCarViewModel.observeKillTickets(this, resource -> {
            ((GZBaseActivity) getSafeActivity()).dismissDialog();
            if (resource == null) {
                return;
            }
            switch (resource.status) {
                case 2:
                    // The claimed flag is set only when a selection exists. A position of -1 means
                    // the row is not in the adapter, so no row is refreshed.
                    VideoDiscountCarModel.Temai temai = mVideoDiscountCarViewModel.getSelectedTemai();
                    if (temai != null) {
                        temai.ticketKilled = true;
                    }
                    int position = mAdapter.getItemPosition(temai);
                    if (position != -1) {
                        mAdapter.notifyItemChanged(position);
                    }
                    showPickSuccessDialog();
                    // The selection is cleared so that a later resume cannot claim the same car
                    // again.
                    mVideoDiscountCarViewModel.setSelectedTemai(null);
                    break;
                case -1:
                    ToastUtil.showToast("领券失败了，请重试。");
                    break;
            }
        });
        mVideoDiscountCarViewModel.observePushKill(this, resource -> {
        });
    }

    /**
     * The success dialog is built from fixed texts with an empty description.
     */
    private void showPickSuccessDialog() {
        CouponModel couponModel = new CouponModel();
        couponModel.mCouponTitle = "领优惠券";
        couponModel.mCouponStateTitle = "领取成功";
        couponModel.mCouponDes = "";
        couponModel.mCouponHint = "您可以在 我的-我的优惠 查看";
        GetCouponSuccessDialog getCouponSuccessDialog = new GetCouponSuccessDialog(getSafeActivity(), couponModel);
        getCouponSuccessDialog.showDialog();
    }

    /**
     * INVISIBLE keeps the content layout's space while loading, whereas showNoData uses GONE.
     */
    private void initLoading() {
        getLoadingView().show();
        mFragmentVideoDiscountListPageBinding.contentLayout.setVisibility(View.INVISIBLE);
    }

    private void showNoData() {
        getLoadingView().hide();
        mFragmentVideoDiscountListPageBinding.contentLayout.setVisibility(View.GONE);
        mFragmentVideoDiscountListPageBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The content is made visible first. An empty Temai list then falls through to showNoData,
     * which hides it again.
     */
    private void showContent(VideoDiscountCarModel model) {
        mFragmentVideoDiscountListPageBinding.contentLayout.setVisibility(View.VISIBLE);
        List<VideoDiscountCarModel.Temai> temaiList = model.temai;
        if (Utils.isEmpty(temaiList)) {
            showNoData();
            return;
        }
        mAdapter.clearData();
        mAdapter.addData(temaiList);
        if (!TextUtils.isEmpty(model.agreement)) {
            mAdapter.addItem(model.agreement);
        }
        // couponTimes.status wins over model.status. For example, with couponTimes null and
        // model.status 3, every row gets status 3.
        int status = model.couponTimes != null ? model.couponTimes.status : model.status;
        setAllTemaiStatus(status);
        // The countdown value is in seconds. It restarts only while the sale has not started or is
        // running, so an ended sale keeps its earlier countdown state.
        if (model.getTimeRange() != null) {
            mFragmentVideoDiscountListPageBinding.tvTimeRange.setText(model.getTimeRange().title);
            if (model.couponTimes.status == STATUS_COUPON_NOT_STARTED || model.couponTimes.status == STATUS_COUPON_STARTED) {
                startCountDown(String.valueOf(model.getTimeRange().countdown));
            }
        }
        mAdapter.notifyDataSetChanged();
        // Exposure is tracked for the list just placed in the adapter.
        if (mVideoListViewScroller != null) {
            mVideoListViewScroller.trackExposure(temaiList);
        }
    }

    /**
     * This runs once on creation and again from onEnd when the sale starts, which rebuilds the
     * list through the car observer.
     */
    private void httpData() {
        String cityId = getArguments().getString("cityId");
        mVideoDiscountCarViewModel.loadDiscountCars(cityId);
    }

    /**
     * Three row types are registered, and the adapter picks one for each item it holds.
     */
    private void initViews() {
        mAdapter = new MultiTypeAdapter(getSafeActivity());
        mVideoCarDiscountItemViewType = new VideoCarDiscountItemViewType(getSafeActivity(), mVideoDiscountCarViewModel);
        mVideoCarDiscountItemViewType.setRotateScreenListener(this);
        mAdapter.addItemViewType(mVideoCarDiscountItemViewType);
        mAdapter.addItemViewType(new NormalCarDiscountItemViewType(getSafeActivity(), mVideoDiscountCarViewModel));
        mAdapter.addItemViewType(new VideoCarFooterItemViewType(getSafeActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getSafeActivity());
        mFragmentVideoDiscountListPageBinding.recyclerView.setLayoutManager(manager);
        mFragmentVideoDiscountListPageBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getSafeActivity(), 0, 10, getResource().getColor(R.color.common_black_light5)));
        mFragmentVideoDiscountListPageBinding.recyclerView.setAdapter(mAdapter);
        mVideoListViewScroller = new VideoSecKillRecyclerViewScroller(new VideoSecKillRecyclerViewScroller.VideoSeckillListListener() {
            @Override
            public ExpandFragment getFragment() {
                return VideoDiscountListFragment.this;
            }

            @Override
            public List<VideoDiscountCarModel.Temai> getTemaiList() {
                // Returns null until a car model is loaded, so the scroller sees no rows before
                // the first result.
                if (mVideoDiscountCarViewModel == null || mVideoDiscountCarViewModel.carModel == null) {
                    return null;
                }
                return mVideoDiscountCarViewModel.carModel.temai;
            }

            @Override
            public VideoCarDiscountItemViewType getViewType() {
                return mVideoCarDiscountItemViewType;
            }
        }, mFragmentVideoDiscountListPageBinding.recyclerView);
        mVideoListViewScroller.attachScrollListener();
        // Passing "0" takes startCountDown's zero branch, so the countdown shows zero until a list
        // sets a real time.
        startCountDown("0");
        // The loading view stays up until the first car result arrives.
        initLoading();
    }

    /**
     * Returns true when the click is handled. A rule click before any model loads returns false
     * without calling super.
     */
    @Override
    public boolean onClickImpl(View view) {
        if (view.getId() == R.id.back) {
            getSafeActivity().finish();
            return true;
        }
        if (view.getId() == R.id.simple_menu_text) {
            VideoDiscountCarModel model = mVideoDiscountCarViewModel.getCarModel();
            if (model == null) {
                return false;
            }
            ParameterModel.PopBean bean = new ParameterModel.PopBean();
            bean.mTitle = getSafeActivity().getString(R.string.activity_rule);
            // All spaces are removed from the rule text before it is shown, and the dialog gets an
            // empty link and label.
            bean.mDesc = model.rule.replace(" ", "");
            bean.mLink = "";
            bean.mLabel = "";
            bean.descUseSpan = true;
            bean.needClose = true;
            new ParameterPopDialog(getSafeActivity(), bean).show();
            return true;
        }
        return super.onClickImpl(view);
    }

    /**
     * This relies on the binding already being inflated, which onCreateViewImpl does before
     * onViewCreatedImpl runs.
     */
    private void initViewBinding() {
        mFragmentVideoDiscountListPageBinding.setClickListener(this);
        mFragmentVideoDiscountListPageBinding.countdownView.setOnCountdownEndListener(this);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mFragmentVideoDiscountListPageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_discount_list_page, container, false);
        return mFragmentVideoDiscountListPageBinding.getRoot();
    }

    /**
     * Stopping the countdown keeps onEnd from firing after destruction. Players are released only
     * when the model's flag is true, the same flag that gates pausing in onPauseImpl.
     */
    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().unregister(this);
        if (mFragmentVideoDiscountListPageBinding != null && mFragmentVideoDiscountListPageBinding.countdownView != null) {
            mFragmentVideoDiscountListPageBinding.countdownView.stop();
        }
        if (mVideoCarDiscountItemViewType != null) {
            VideoDiscountCarModel carModel = mVideoDiscountCarViewModel.getCarModel();

            if (carModel != null && carModel.flag) {
                mVideoCarDiscountItemViewType.releaseAll();
            }
        }
    }

    /**
     * isPlaying is checked once per resume and then reset. When it is true and the user is logged
     * in, claimed tickets are re-fetched and needPostKill arms a claim. A user who is not logged
     * in only has the flag cleared.
     */
    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        if (mVideoDiscountCarViewModel != null) {
            if (mVideoDiscountCarViewModel.isPlaying) {
                if (UserHelper.getInstance().isLoggedIn()) {
                    mVideoDiscountCarViewModel.loadSecKillTickets(UserHelper.getInstance().getUserId());
                    needPostKill = true;
                }
            }
            mVideoDiscountCarViewModel.setPlaying(false);
        }
    }

    /**
     * The soft keyboard is hidden, and all video rows are paused when the model's flag is true.
     */
    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        getKeyboardHelper().hideSoftInput();
        VideoDiscountCarModel model = mVideoDiscountCarViewModel.getCarModel();
        if (model != null && model.flag) {
            if (mVideoCarDiscountItemViewType != null) {
                mVideoCarDiscountItemViewType.pauseAllPlaying();
            }
        }
    }

    /**
     * Set in onResumeImpl and consumed by the first ticket result that follows it.
     */
    boolean needPostKill = false;

    /**
     * Advances the sale one step. Not started becomes started, with a new countdown and a list
     * reload, and started becomes ended. Without couponTimes, or once the sale has ended, only the
     * list is refreshed.
     */
    @Override
    public void onEnd(CountdownView cv) {
        VideoDiscountCarModel model = mVideoDiscountCarViewModel.getCarModel();
        if (model != null && model.couponTimes != null) {
            if (model.couponTimes.status == STATUS_COUPON_NOT_STARTED) {
                model.status = STATUS_COUPON_STARTED;
                model.couponTimes.status = STATUS_COUPON_STARTED;
                setAllTemaiStatus(STATUS_COUPON_STARTED);
                try {
                    // The countdown is the absolute difference of the two times in seconds. For
                    // example, a start of "100" and an end of "400" give 300, which startCountDown
                    // turns into 300000 ms. If either time fails to parse, no new countdown
                    // starts.
                    startCountDown(String.valueOf(Math.abs(Long.parseLong(model.mEndTime) - Long.parseLong(model.mStartTime))));
                } catch (Exception e) {
                }
                // timeRange2's title is used when present; otherwise the string resource for the
                // running state is shown.
                if (model.couponTimes.timeRange2 != null && !TextUtils.isEmpty(model.couponTimes.timeRange2.title)) {
                    mFragmentVideoDiscountListPageBinding.tvTimeRange.setText(model.couponTimes.timeRange2.title);
                } else {
                    mFragmentVideoDiscountListPageBinding.tvTimeRange.setText(R.string.label_car_activity_state_2);
                }
                httpData();

            } else if (model.couponTimes.status == STATUS_COUPON_STARTED) {
                model.status = STATUS_COUPON_END;
                model.couponTimes.status = STATUS_COUPON_END;
                setAllTemaiStatus(STATUS_COUPON_END);
                // timeRange3's title is used when present; otherwise the string resource for the
                // ended state is shown.
                if (model.couponTimes.timeRange3 != null && !TextUtils.isEmpty(model.couponTimes.timeRange3.title)) {
                    mFragmentVideoDiscountListPageBinding.tvTimeRange.setText(model.couponTimes.timeRange3.title);
                } else {
                    mFragmentVideoDiscountListPageBinding.tvTimeRange.setText(R.string.label_car_activity_state_3);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the same status into every Temai of the stored model. A model must already be stored
     * in the view model before this is called.
     */
    public void setAllTemaiStatus(int status) {
        VideoDiscountCarModel model = mVideoDiscountCarViewModel.getCarModel();
        List<VideoDiscountCarModel.Temai> temaiList = model.temai;
        if (Utils.isEmpty(temaiList)) {
            return;
        }
        for (int i = 0; i < temaiList.size(); i++) {
            VideoDiscountCarModel.Temai temai = temaiList.get(i);
            temai.status = status;
        }
    }

    /**
     * The input is seconds as text. For example, "90" becomes 90000 ms and starts the view, while
     * "0" or a negative value shows zero and stops it. Text that is not a number makes
     * Long.parseLong throw.
     */
    private void startCountDown(String countdownStr) {
        if (TextUtils.isEmpty(countdownStr)) {
            return;
        }
        long countDownTime = Long.parseLong(countdownStr) * 1000; //传入的时，需要单位为毫秒
        if (countDownTime > 0) {
            mFragmentVideoDiscountListPageBinding.countdownView.start(countDownTime); //这里启动倒计时
        } else {
            mFragmentVideoDiscountListPageBinding.countdownView.showZero();
            mFragmentVideoDiscountListPageBinding.countdownView.stop();
        }
    }

    /**
     * Both fields record the last rotate callback, so onBackPressed can leave full screen.
     */
    private boolean mIsFullScreen;
    private StandardGZSuperVideoView mPlayVideoView;

    /**
     * In full screen, back only turns off full screen on the player and reports the press as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        if (mIsFullScreen && mPlayVideoView != null) {
            mPlayVideoView.setFullScreen(false);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Full screen requests landscape and moves the player into the activity. Leaving full screen
     * requests portrait and puts the player back in its row.
     */
    @Override
    public void onRotateScreenOrientation(ViewGroup currentParent, StandardGZSuperVideoView currentVideoView, boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
        mPlayVideoView = currentVideoView;
        if (isFullScreen) {
            getSafeActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            showFullScreen(currentParent, currentVideoView);
        } else {
            getSafeActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            hideFullScreen(currentParent, currentVideoView);
        }
    }

    /**
     * The player must be detached from its row parent before addView, because Android rejects a
     * view that already has a parent. The host must be VideoDiscountListActivity, or the cast
     * throws.
     */
    private void showFullScreen(ViewGroup currentParent, StandardGZSuperVideoView currentVideoView) {
        currentParent.removeAllViews();
        ((VideoDiscountListActivity) getSafeActivity()).mPlayVideoLl.addView(currentVideoView);
        ((VideoDiscountListActivity) getSafeActivity()).mPlayVideoLl.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the activity container first detaches the player, so it can be added back to its
     * original parent.
     */
    private void hideFullScreen(ViewGroup currentParent, StandardGZSuperVideoView currentVideoView) {
        ((VideoDiscountListActivity) getSafeActivity()).mPlayVideoLl.removeAllViews();
        ((VideoDiscountListActivity) getSafeActivity()).mPlayVideoLl.setVisibility(View.GONE);
        currentParent.removeAllViews();
        currentParent.addView(currentVideoView);
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {

    }

    /**
     * Returns false, so long presses are not consumed.
     */
    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        return false;
    }
}
