/*
 * Hosts one live-room fragment inside a ViewPager and lets the user swipe to the neighbouring
 * rooms that the view model's slide info supplies. The room fragment is attached on the first
 * non-zero page that gets selected. After that, each settled swipe moves the fragment's view into
 * the new current page, rebinds it with the neighbour model as arguments, and requests slide info
 * for that room, which refreshes the previous and next models. A placeholder mask covers the page
 * until a remove-mask event or a 5-second timer fades it out. Event-bus events turn swiping on or
 * off and schedule a timed move to the next room.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.LiveWatchServiceImpl;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomVpLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcNearRoomModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcSlideInfoModel;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.RoomPageAdapter;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.viewmodel.RtcRoomViewModel;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.ChangeBottomWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rtc/room/vp")
public class RtcRoomContainerFragment extends GBaseUiFragment {

    private static final String TAG = "RtcRoomContainerFragment";
    private RtcRoomVpLayoutBinding mBinding;
    /**
     * The single room fragment, created through OpenAPIService on the first bind and then reused;
     * its view is moved between pages instead of being recreated.
     */
    private BaseRoomFragment mRoomFragment;
    /**
     * Stays false until bindRoom adds the child fragment; once true, bindRoom switches rooms
     * instead of attaching.
     */
    private boolean mRoomAttached = false;
    private int mCurrentPos;//viewpager当前pos
    /**
     * After a swipe settles, mCurrentPos differs from mRoomPos until the room view is moved and
     * rebound; transformPage compares the two to detect this.
     */
    private int mRoomPos;//viewfragment放在position pos
    private RoomPageAdapter mAdapter;
    private Bundle mArguments;
    private String mRoomId;
    private Handler mHandler;
    /**
     * Either neighbour may be null or lack a roomId, in which case the other one is used for both
     * directions.
     */
    private RtcNearRoomModel mPreModel; //服务端配置
    private RtcNearRoomModel mNextModel; //服务端配置
    /**
     * Copied from slide info; showNextAfterDelay turns 0 into 3000 ms.
     */
    private int mStayTime; //slide stay time
    private String mAutoDesc; //auto slide desc
    /**
     * Keys join the page id and the cover URL, so page 5 with "a.jpg" gives "5a.jpg" and that page
     * binds that cover only once; bindRoom clears the map so pages pick up the new neighbours'
     * covers.
     */
    private Map<String, String> mCoverCache = Collections.synchronizedMap(new HashMap<>());
    private RtcRoomViewModel mViewModel;
    /**
     * Set true in readArguments and cleared by the first end-page event that arrives before a next
     * room is known, so only that event's request is remembered.
     */
    private boolean mWaitingEndPage; //等待结束浮层
    /**
     * Read when slide info arrives and reset to false by showNextAfterDelay, so a deferred
     * auto-advance runs at most once.
     */
    private boolean mAutoNext; //是否自动切换下个直播间
    /**
     * Placeholder of the page that currently holds the room view; removeMask fades it out.
     */
    private View mMaskView; //占位遮罩
    /**
     * Copied into every room bundle under key_alert_before_close.
     */
    public String mAlertBeforeClose; //退出时弹窗描述

    /**
     * Timer that hides the mask if no remove-mask event arrives; scheduleHideRunnable posts it for
     * 5 s and removeMask cancels it.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            removeMask(mMaskView);
        }
    };

    /**
     * Smooth-scrolls to the page after the room page; it is cancelled when the user starts
     * dragging and in releaseResources.
     */
    private Runnable mNextRunnable = new Runnable() {
        @Override
        public void run() {
            mBinding.viewPager.setCurrentItem(mRoomPos + 1, true);
        }
    };

    //自动切换直播间
    private void showNextAfterDelay() {
        // Cleared first, so a later slide-info update cannot trigger a second deferred advance.
        mAutoNext = false;
        if (mNextModel == null ||
                mHandler == null ||
                mNextRunnable == null) {
            return;
        }
        // Removing before posting keeps at most one pending advance when this method is called
        // repeatedly.
        mHandler.removeCallbacks(mNextRunnable);
        if (mStayTime == 0) {
            mStayTime = 3 * 1000;
        }
        mHandler.postDelayed(mNextRunnable, mStayTime);
        // The hint is posted on the main-looper handler, so it shows right away while the page
        // change waits mStayTime.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showHint(mAutoDesc);
            }
        });
    }

    //数据变化
    private void observeSlideInfo() {
        // Null until readArguments has fetched the view model.
        if (mViewModel == null) {
            return;
        }
        mViewModel.observeSlideInfo(this, new BaseObserver<Resource<Model<RtcSlideInfoModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<RtcSlideInfoModel>> resource) {
                // Status 1 leaves the state unchanged, 2 carries a result, and any other status
                // disables swiping.
                switch (resource.status) {
                    case 1:
                        break;
                    case 2:
                        // A status-2 result without data also locks the pager on the current room.
                        if (resource.model == null ||
                                resource.model.data == null) {
                            mBinding.viewPager.setScrollEnable(false);
                        } else {
                            RtcSlideInfoModel rtcSlideInfoModel = resource.model.data;
                            mPreModel = rtcSlideInfoModel.preModel;
                            mNextModel = rtcSlideInfoModel.nextModel;
                            mStayTime = rtcSlideInfoModel.getStayTime();
                            mAutoDesc = rtcSlideInfoModel.liveSlideAutoDesc;
                            // Swiping is allowed when at least one neighbour exists.
                            mBinding.viewPager.setScrollEnable(mPreModel != null || mNextModel != null);
                            // Neighbour covers go into Fresco's bitmap cache so the placeholders
                            // can show them quickly during a swipe.
                            prefetchCover(mPreModel);
                            prefetchCover(mNextModel);
                            // The end page arrived before slide info, so the auto-advance it asked
                            // for runs now that the next room is known.
                            if (mAutoNext) {
                                showNextAfterDelay();
                            }
                        }
                        break;
                    default:
                        mBinding.viewPager.setScrollEnable(false);
                        break;
                }
            }
        });
    }

    //异步加载图片
    private void prefetchCover(RtcNearRoomModel model) {
        if (model == null ||
                TextUtils.isEmpty(model.coverImg)) {
            return;
        }
        // Fresco.getImagePipeline requires Fresco to be initialized, so the prefetch is skipped
        // until it is.
        if (!Fresco.hasBeenInitialized()) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(model.coverImg);
        Fresco.getImagePipeline()
                .prefetchToBitmapCache(request, Common.getInstance().getContext());
    }

    //切流完成 移除边界overlay
    private void removeMask(final View view) {
        // With no mask, or one already hidden, only the loading view is hidden.
        if ((view == null || view.getVisibility() == View.GONE)) {
            setLoadingView(false);
            return;
        }

        setLoadingView(false);

        //取消兜底隐藏任务
        mHandler.removeCallbacks(mHideRunnable);
        // The mask waits 200 ms, then fades from opaque to transparent over 600 ms. fillAfter is
        // false, so setting GONE at the end is what keeps it hidden; the whole sequence takes
        // about 800 ms.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                Animation hideAnimation = new AlphaAnimation(1.0f, 0.0f);
                hideAnimation.setDuration(600);
                hideAnimation.setFillAfter(false);
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        // Loading is hidden again in case a scroll-idle callback showed it while
                        // the mask was fading.
                        setLoadingView(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                if (view != null) {
                    view.startAnimation(hideAnimation);
                }
            }
        }, 200);
    }

    //先回到第0页，再跳回房间所在页
    private void resetToRoomPage() {
        // The second jump, 150 ms later and not animated, lands on the mRoomPos that bindRoom
        // stored just before calling this method; selecting that page calls bindRoom again through
        // onPageSelected.
        mBinding.viewPager.setCurrentItem(0);
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.viewPager.setCurrentItem(mRoomPos, false);
            }
        }, 150);
    }

    //加载房间
    private void loadRoomIdFrom(Bundle bundle) {
        // Returns quietly when the bundle, its RequestLookBean or the roomId is missing; otherwise
        // the result arrives in observeSlideInfo.
        if (mViewModel == null ||
                bundle == null) {
            return;
        }
        RequestLookBean requestLookBean = (RequestLookBean) bundle.getSerializable("key_module_id");
        if (requestLookBean == null) {
            return;
        }
        String roomId = requestLookBean.roomId;
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        mViewModel.requestSlideInfo(roomId);
    }

    //绑定房间不符合预期的点
    private void trackBlank(int reason) {
        // Errors from the tracking service are caught so that reporting can never interrupt
        // binding. Reasons are 1 for no page view, 2 for no arguments, 3 for no RequestLookBean,
        // and 4 for a page reset during restore.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("reason", String.valueOf(reason));
            Common.getService(ITrackingMonitorService.class).trackEvent("2200000000071106", "enterBlank", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works in two modes. The first call finds the current page view and adds a new room fragment
     * built from mArguments. Later calls give the existing fragment a bundle built from the
     * neighbour model, call safeInvoke, and request new slide info. Only paths that do not return
     * early update mRoomPos and clear the cover cache.
     */
    private void bindRoom(int pos, RtcNearRoomModel model) {
        if (!mRoomAttached) {
            // The pager child at index mCurrentPos is tried first, then the adapter's current
            // view.
            ViewGroup view = (ViewGroup) mBinding.viewPager.getChildAt(mCurrentPos);
            if (view == null) {
                view = mAdapter.getCurrentView();
            }
            if (view == null) {
                trackBlank(1);
                // If the pager is restoring its item, the position is remembered and the pager is
                // bounced back to it, so that selection retries this bind.
                if (mBinding.viewPager.isRestoreItem()) {
                    mRoomPos = pos;
                    mBinding.viewPager.setRestoreItem(false);
                    resetToRoomPage(); //重置
                    trackBlank(4);
                }
                return;
            }
            ViewGroup fl_fragment = view.findViewById(R.id.fl_fragment);
            View rl_placeholder = view.findViewById(R.id.rl_placeholder);
            // The exit button on the page is routed to handleClick.
            view.findViewById(R.id.iv_exit).setOnClickListener(this);
            if (mArguments == null) {
                trackBlank(2);
                return;
            }
            RequestLookBean requestLookBean = (RequestLookBean) mArguments.getSerializable("key_module_id");
            if (requestLookBean == null) {
                trackBlank(3);
                return;
            }
            mRoomId = requestLookBean.roomId;
            // The room fragment is created through the "/rtc/room/live" route using this
            // container's own arguments.
            mRoomFragment = (BaseRoomFragment) Common.getService(OpenAPIService.class).invokeService("/rtc/room/live", mArguments);
            addChildFragment(mRoomFragment, fl_fragment.getId());
            rl_placeholder.setVisibility(View.GONE);
            mRoomAttached = true;
        } else {//更换房间
            Bundle bundle = new Bundle();
            // With a null model the bundle stays empty: setArguments is skipped, safeInvoke still
            // runs, and loadRoomIdFrom returns because there is no RequestLookBean.
            if (model != null) {
                // Rooms reached by swiping get an empty clue id, and the store id comes from the
                // model.
                bundle.putString("key_clue_id", "");
                bundle.putString("key_store_id", model.stroeId);
                RequestLookBean requestLookBean = new RequestLookBean();
                requestLookBean.roomId = model.roomId;
                requestLookBean.signature = model.userSign;
                requestLookBean.rtmpUrl = model.rtmpUrl;
                requestLookBean.streamType = model.streamType;
                requestLookBean.roomType = model.roomType;
                requestLookBean.rtcSdkAppId = model.rtcSdkAppId;
                requestLookBean.supplierType = model.supplierType;
                requestLookBean.gzUIType = model.gzUIType;
                bundle.putSerializable("key_module_id", requestLookBean);
                bundle.putString("key_alert_before_close", mAlertBeforeClose);
                mRoomFragment.setArguments(bundle);
                mRoomId = model.roomId;

                //滑动切换埋点
                String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(), "slide", "slide", "");
                // The slide mti is stored on the LiveWatchServiceImpl singleton and is also sent
                // with the click event below.
                LiveWatchServiceImpl.getInstance().setPMti(mti);
                ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                        .setMti(mti)
                        .put("sceneid", model.roomId)
                        .put("dealer_id", model.stroeId);
                TrackingHelper.trackClick(paramsBuilder.getParams());
            }
            mRoomFragment.safeInvoke();
            loadRoomIdFrom(bundle);
        }
        mRoomPos = pos;
        // Cleared because the neighbours change along with the room.
        mCoverCache.clear();
    }

    //加载动画
    private void setLoadingView(boolean visible) {
        // Can run before createContentView or from delayed callbacks, when the binding may still
        // be null.
        if (mBinding == null) {
            return;
        }
        // The current visibility is checked so that show and hide are called only on a real change
        // of state.
        if (visible && mBinding.viewLiveLoading.getVisibility() == View.GONE) {
            mBinding.viewLiveLoading.setVisibility(View.VISIBLE);
            mBinding.viewLiveLoading.show();
        } else if (!visible && mBinding.viewLiveLoading.getVisibility() == View.VISIBLE) {
            mBinding.viewLiveLoading.setVisibility(View.GONE);
            mBinding.viewLiveLoading.hide();
        }
    }

    private void scheduleHideRunnable() {
        if (mHandler == null || mHideRunnable == null) {
            return;
        }
        // Removing first restarts the 5-second countdown instead of stacking a second one.
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, 5 * 1000);
    }

    private void initViews() {
        mAdapter = new RoomPageAdapter();
        // The pager's own setter makes page changes take 1000 ms.
        mBinding.viewPager.setScrollDuration(1000);
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                //SCROLL_STATE_IDLE
                //SCROLL_STATE_DRAGGING
                //SCROLL_STATE_SETTLING
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        LogHelper.withTag(TAG).d("viewPager onPageScrollStateChanged state = SCROLL_STATE_IDLE");
                        // When the pager comes to rest while the mask still covers the page, the
                        // loading view stays up until the stream is ready.
                        if (mMaskView != null && mMaskView.getVisibility() == View.VISIBLE) {
                            setLoadingView(true);
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // A drag by the user cancels any pending auto-advance.
                        mHandler.removeCallbacks(mNextRunnable);
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        LogHelper.withTag(TAG).d("viewPager onPageScrollStateChanged state = SCROLL_STATE_SETTLING");
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                //滑动过程中隐藏loading
                setLoadingView(false);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogHelper.withTag(TAG).d("【onPageSelected pos=" + position);
                mCurrentPos = position;
                // Page 0 is never bound. initViews starts the pager at 0 and then jumps to the
                // adapter's offset, and that selection attaches the fragment.
                if (position != 0 && !mRoomAttached) {//绑定房间
                    bindRoom(mCurrentPos, null);
                }
            }
        });

        // Runs for every visible page on each scroll frame. It binds neighbour covers, strips
        // content from side pages, and, once a swipe settles on a new page, moves the room view
        // there and rebinds it.
        mBinding.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                try {
                    ViewGroup pagerLayout = (ViewGroup) page;
                    SimpleDraweeView iv_placeholder = pagerLayout.findViewById(R.id.iv_placeholder);
                    View rl_placeholder = pagerLayout.findViewById(R.id.rl_placeholder);
                    pagerLayout.findViewById(R.id.iv_exit).setOnClickListener(RtcRoomContainerFragment.this);

                    // The page view's id is compared with mCurrentPos as if it were the page's
                    // position.
                    int pageId = pagerLayout.getId();
                    if (pageId < mCurrentPos) {
                        // Pages before the current one show the previous room's cover. If
                        // mPreModel is null or has no roomId, mNextModel's cover is used instead.
                        RtcNearRoomModel model = (mPreModel != null && !TextUtils.isEmpty(mPreModel.roomId)) ? mPreModel : mNextModel;
                        if (model != null &&
                                !TextUtils.isEmpty(model.coverImg)) {
                            // The cache check avoids rebinding the same image on every scroll
                            // frame.
                            if (!mCoverCache.containsKey(pageId + model.coverImg)) {
                                DraweeViewBindingAdapter.bindSrcWithDefaultCarId(iv_placeholder, model.coverImg, 4, "");
                                mCoverCache.put(pageId + model.coverImg, model.coverImg);
                            }
                        }
                    } else if (pageId > mCurrentPos) {
                        RtcNearRoomModel model = (mNextModel != null && !TextUtils.isEmpty(mNextModel.roomId)) ? mNextModel : mPreModel;
                        if (model != null &&
                                !TextUtils.isEmpty(model.coverImg)) {
                            if (!mCoverCache.containsKey(pageId + model.coverImg)) {
                                DraweeViewBindingAdapter.bindSrcWithDefaultCarId(iv_placeholder, model.coverImg, 4, "");
                                mCoverCache.put(pageId + model.coverImg, model.coverImg);
                            }
                        }
                    }

                    // A position of exactly 0 means the page is fully centred.
                    if (position == 0f) {
                        //状态不变 不处理
                    } else if (pagerLayout.getId() != mCurrentPos) {//隐藏不必要显示的视图
                        // This applies only when the current page is next to the room page, for
                        // example mRoomPos 5 and mCurrentPos 6. The side page's fl_content is
                        // removed and its placeholder is shown.
                        if (Math.abs(mCurrentPos - mRoomPos) == 1) {
                            LogHelper.withTag(TAG).d("【transformPage】 exit room view id=" + pagerLayout.getId() + " mCurrentPos=" + mCurrentPos + " mRoomPos=" + mRoomPos + " pos=" + position);
                            View view = pagerLayout.findViewById(R.id.fl_content);
                            if (view != null &&
                                    view.getParent() != null &&
                                    view.getParent() instanceof ViewGroup) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            rl_placeholder.setVisibility(View.VISIBLE);
                        }
                    }

                    if (mRoomFragment == null) {
                        return;
                    }

                    View view = mRoomFragment.getView();
                    // The swipe has settled on a page that does not hold the room view yet.
                    if (pagerLayout.getId() == mCurrentPos && position == 0f) {
                        if (mCurrentPos != mRoomPos) {
                            LogHelper.withTag(TAG).d("【transformPage】 enter room view id=" + pagerLayout.getId() + " mCurrentPos=" + mCurrentPos + " mRoomPos=" + mRoomPos + " pos=" + position);
                            //将直播间视图移到当前页
                            ViewGroup fl_fragment = pagerLayout.findViewById(R.id.fl_fragment);
                            // The view is detached from its old page first, because Android
                            // refuses to add a view that already has a parent.
                            if (view != null &&
                                    view.getParent() != null &&
                                    view.getParent() instanceof ViewGroup) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                            if (fl_fragment != null) {
                                fl_fragment.addView(view);
                            }
                            //绑定房间
                            RtcNearRoomModel model;
                            // Moving forward, for example from mRoomPos 5 to mCurrentPos 6, uses
                            // the next room. Moving backward uses the previous one. Each direction
                            // falls back to the other neighbour.
                            if (mCurrentPos > mRoomPos) {
                                model = mNextModel != null && !TextUtils.isEmpty(mNextModel.roomId) ? mNextModel : mPreModel;
                            } else {
                                model = mPreModel != null && !TextUtils.isEmpty(mPreModel.roomId) ? mPreModel : mNextModel;
                            }
                            // With no neighbour the view has still moved, but the room is not
                            // rebound and swiping is locked.
                            if (model == null) {
                                mBinding.viewPager.setScrollEnable(false);
                            } else {
                                mBinding.viewPager.setScrollEnable(true);
                                bindRoom(mCurrentPos, model);
                            }
                            // The new page's placeholder becomes the mask; it is hidden by the
                            // remove-mask event or after 5 s, and loading shows meanwhile.
                            mMaskView = rl_placeholder;
                            scheduleHideRunnable();
                            setLoadingView(true);
                        }
                    }

                    // The pager has settled on the room's own page, as after the first attach, so
                    // its placeholder becomes the mask with the 5-second timer.
                    if (pagerLayout.getId() == mCurrentPos && position == 0f && mCurrentPos == mRoomPos) {
                        mMaskView = rl_placeholder;
                        scheduleHideRunnable();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.viewPager.setAdapter(mAdapter);
        // The pager starts at 0, then after 150 ms jumps without animation to the adapter's page
        // offset; if that offset is non-zero, onPageSelected performs the first bind.
        mBinding.viewPager.setCurrentItem(0, false);
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.viewPager.setCurrentItem(mAdapter.getPageOffset(), false);
            }
        }, 150);
    }


    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
    }

    @Override
    public boolean handleClick(View target) {
        // Exit asks the room fragment to refreshPage, or finishes the host activity if no fragment
        // exists yet; the super handler runs either way.
        if (target.getId() == R.id.iv_exit) {
            if (mRoomFragment != null) {
                mRoomFragment.refreshPage();
            } else {
                getHostActivity().finish();
            }
        }
        return super.handleClick(target);
    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        // Registration happens here, before views exist, so events are received from the start;
        // releaseResources unregisters.
        EventBusService.getInstance().registerIfAbsent(this);
        // The handler uses the main looper, so every runnable it posts touches views on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
        mWaitingEndPage = true;
        mViewModel = getViewModel().get(RtcRoomViewModel.class);
        mArguments = getArguments();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.rtc_room_vp_layout, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Pending auto-advance is cancelled together with unregistering.
        EventBusService.getInstance().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacks(mNextRunnable);
        }
    }

    @Override
    public void performAction() {
        super.performAction();
        mArguments = getArguments();
        if (mArguments == null) {
            return;
        }
        RequestLookBean requestLookBean = (RequestLookBean) mArguments.getSerializable("key_module_id");
        if (requestLookBean == null) {
            return;
        }
        String roomId = requestLookBean.roomId;
        if (!TextUtils.isEmpty(mRoomId) &&
                mRoomId.equals(roomId)) {
            return;
        }
        String storeId = mArguments.getString("key_store_id");
        String clueId = mArguments.getString("key_clue_id");
        Bundle bundle = new Bundle();
        bundle.putString("key_clue_id", clueId);
        bundle.putString("key_store_id", storeId);
        bundle.putSerializable("key_module_id", requestLookBean);
        bundle.putString("key_alert_before_close", mAlertBeforeClose);
        // Without a room fragment nothing changes, and mRoomId keeps its old value.
        if (mRoomFragment != null) {
            mRoomFragment.setArguments(bundle);
            mRoomFragment.safeInvoke();
            loadRoomIdFrom(bundle);
            mRoomId = roomId;
        }
    }

    @Override
    public void initViews2(View container, Bundle savedInstanceState) {
        super.initViews2(container, savedInstanceState);
        // Views and the slide-info observer are set up before slide info for the starting room is
        // requested.
        initViews();
        observeSlideInfo();
        loadRoomIdFrom(mArguments);
        if (mArguments != null) {
            mAlertBeforeClose = mArguments.getString("key_alert_before_close");
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;//直播间禁用掉
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeBottomWebViewStatusEvent event) {
        if (event == null) {
            return;
        }
        // With no neighbour rooms the event is ignored, so it cannot turn swiping back on.
        if (mPreModel == null &&
                mNextModel == null) {
            return;
        }
        boolean scrollEnable = true;
        //直播间有明确禁用掉滑动的状态
        if (4 == event.status) {
            scrollEnable = false;
            mBinding.viewPager.setScrollEnable(scrollEnable);
            return;
        }

        //直播间有明确开启滑动的状态
        if (5 == event.status) {
            scrollEnable = true;
            mBinding.viewPager.setScrollEnable(scrollEnable);
            return;
        }

        //状态2、3时关闭滑动，其余打开
        scrollEnable = (2 == event.status ||
                3 == event.status);
        // The flag holds "disable" here, so it is negated. Status 3 gives false, and status 1
        // gives true.
        mBinding.viewPager.setScrollEnable(!scrollEnable);
    }

    //刷流完成隐藏背景图
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.RtcRemoveMaskEvent event) {
        // The stream is ready, so the mask is faded out and the 5-second timer is cancelled.
        removeMask(mMaskView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveWatchService.RtcShowEndPageEvent event) {
        // If the next room is already known, the advance is scheduled only when the event asks for
        // it. Otherwise only the first event's request is kept, and observeSlideInfo replays it.
        if (mNextModel != null) {
            if (event != null && event.autoShowNext) {
                showNextAfterDelay(); //自动切到下一个直播间
            }
        } else {
            //等待slideinfo返回后触发自动切换直播间
            if (mWaitingEndPage) {
                mWaitingEndPage = false;
                mAutoNext = event != null && event.autoShowNext;
            }
        }
    }

}
