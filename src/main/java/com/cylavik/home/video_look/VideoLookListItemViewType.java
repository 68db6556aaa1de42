/*
 * Binds list rows whose itemType is 1 to a video card, and drives each bound row's player,
 * end-of-video ad, scrolling prompt banner, delayed tips and horizontal related-items strip.
 * convert records every bound holder in a shared set. The public pause, refresh and release
 * methods walk that set to act on all players together, so starting one video pauses or stops the
 * others. A single screen wake lock is acquired when playback starts and released on pause,
 * completion without an ad, ad close or release. Related loading is gated per clue id by a map of
 * request flags, which updateRelateLoaded and addRelatedItem reset so that a later scroll or play
 * can request again.
 */
package com.cylavik.home.video_look;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.example.videoplayer.listener.AdPlayerListener;
import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.oblalor.android.network.model.home.BaseVideoListItemType;
import com.oblalor.android.network.model.home.VideoAllBean;
import com.oblalor.android.network.model.options.VideoCityOptionViewModel;
import com.oblalor.android.statistic.sentry.SentryTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.view.RecyclerViewDivider;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.home.HomeVideoLookListFragment;
import com.cylavik.home.R;
import com.cylavik.home.adapter.VideoLookRelateAdapter;
import com.cylavik.home.databinding.ItemVideoLookListBinding;
import com.cylavik.home.viewmodel.VideoLookListViewModel;

import common.adapter.recyclerview.ItemViewType;
import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 视频列表-条目视图
 */
public class VideoLookListItemViewType implements ItemViewType<BaseVideoListItemType> {

    private IOnClickItemChildViewListener mItemChildClickListener;                  //条目子view点击监听器
    private OnRotateScreenOrientationListener mRotateScreenOrientationListener;     //旋转屏幕方向监听器
    private MultiTypeAdapter.OnItemClickListener mItemClickListener;
    private Activity mActivity;
    private PopFilterObservableModel mFilterModel;      //筛选notify model
    private VideoCityOptionViewModel mCityOptionModel;  //城市notify model
    private VideoLookListViewModel mViewModel;          //加载相似推荐
    private PowerManager mPowerManager;
    /**
     * One lock shared by all rows; it is built in the constructor and only touched through
     * updateWakeLock, which keeps acquire and release balanced.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * convert adds every holder that has a binding, and the pause, refresh, release and
     * addRelatedItem methods iterate it; because it is a set, rebinding the same holder does not
     * add a second entry.
     */
    private Set<ViewHolder> mViewHolders = new HashSet<>();
    private int mScreenWidth;
    /**
     * Created on the constructing thread, so the tips runnables run on that thread's looper.
     */
    private final Handler mHandler = new Handler();
    /**
     * Single instances reused by every row: each post re-targets them, and cancelTipsCallbacks
     * removes every pending post of both.
     */
    private final TipsShowRunnable mTipsShowRunnable = new TipsShowRunnable();
    private final TipsHideRunnable mTipsHideRunnable = new TipsHideRunnable();
    /**
     * Static, so the user's consent to play over mobile data is shared by all instances; the
     * dialog's play button sets it and releaseAllVideos clears it.
     */
    private static boolean sMobileDataAllowed;
    /**
     * Maps a clue id string to whether a related-recommend request has been made; both loading
     * checks treat a missing key the same as false.
     */
    private final HashMap<String, Boolean> mRelateLoadedMap = new HashMap<>();

    /**
     * SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held, and
     * ON_AFTER_RELEASE resets the user-activity timer on release, so the screen stays on briefly
     * after playback ends. The suppression covers lint's check on the tag string.
     */
    @SuppressLint("InvalidWakeLockTag")
    public VideoLookListItemViewType(Activity context, VideoLookListViewModel viewModel) {
        mActivity = context;
        mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "video_list_wake_lock");
        mScreenWidth = ScreenUtil.getScreenWidth(mActivity);
        mViewModel = viewModel;
    }

    /**
     * Must be set before rows are bound: convert, the scroll listener, the player callbacks and
     * startVideoPlayback all read showRelated from it directly.
     */
    public void setFilterModel(PopFilterObservableModel model) {
        mFilterModel = model;
    }

    /**
     * Read only when a related-recommend request fires, to pass the last selected city to the view
     * model.
     */
    public void setCityOptionModel(VideoCityOptionViewModel cityOptionModel) {
        mCityOptionModel = cityOptionModel;
    }

    /**
     * 视频列表条目子view点击回调
     */
    public void setOnClickItemChildViewListener(IOnClickItemChildViewListener listener) {
        mItemChildClickListener = listener;
    }

    /**
     * Handed to every related-strip adapter that setupRelatedList creates, so it must be set
     * before binding for related items to react to taps.
     */
    public void setOnItemClickListener(MultiTypeAdapter.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_look_list;
    }

    /**
     * Only items with itemType 1 are claimed; a null item is rejected before the field is read.
     */
    @Override
    public boolean isForViewType(BaseVideoListItemType item, int position) {
        return item != null && item.itemType == 1;
    }

    /**
     * The item is stored on the holder before the type check, so the pause methods can compare any
     * tracked holder with a bean. Rows that are not VideoListBean, or that have no binding, return
     * early and are never added to the holder set.
     */
    @Override
    public void convert(ViewHolder holder, BaseVideoListItemType item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setItem(item);
        if (!(item instanceof VideoAllBean.VideoListBean)) {
            return;
        }
        final VideoAllBean.VideoListBean bean = (VideoAllBean.VideoListBean) item;
        final ItemVideoLookListBinding binding = (ItemVideoLookListBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // Registers the holder so later pause and release calls can reach this row's players.
        mViewHolders.add(holder);
        binding.setPopFilterModel(mFilterModel);
        binding.setVideoItem(bean);
        binding.playerView.setTrackInfo(mActivity.getLocalClassName(), bean.videoId);

        // Only the first end ad is configured; any further entries in mEndAdList are ignored here.
        if (bean.mEndAdList != null && bean.mEndAdList.size() > 0) {
            final VideoAllBean.VideoListBean.VideoAdInfo videoAdInfo = bean.mEndAdList.get(0);
            binding.adPlayerView.setAdInfo(videoAdInfo.isVideo(), videoAdInfo.mEndAdUrl, videoAdInfo.mLinkUrl, videoAdInfo.mEndAdTime);
        }
        bindItemListeners(position, bean, binding);
        // The strip is built only for two or more related items. With one item it stays hidden
        // whatever showRelated.b() returns; with two or more its visibility follows that value.
        boolean isOpenRelate = mFilterModel.showRelated.b();
        if (bean.related == null || bean.related.size() < 2) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            setupRelatedList(binding.recyclerView, bean.clueId, bean.related);
            if (isOpenRelate) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
            }
        }

        //标题中车型简称的文字样式
        SpannableString spannableString = new SpannableString(bean.mShortName + " " + bean.digest);
        if (bean.mShortName != null) {
            // The style covers characters 0 up to mShortName.length(): a six-character short name
            // styles the first six characters and leaves the space and digest plain.
            // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not at its
            // end.
            spannableString.setSpan(new TextAppearanceSpan(mActivity.getApplicationContext(), R.style.VideoTitleStyle), 0, bean.mShortName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.titleText.setText(spannableString);

        if (bean.isLike) {
            binding.favorIcon.setImageResource(R.drawable.icon_favor_sel);
        } else {
            binding.favorIcon.setImageResource(R.drawable.icon_favor_unsel);
        }

        //设置 16:9 的比例
        if (binding.contentLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            // Height is derived from the width with integer division: a width of 1080 gives 1080 *
            // 9 / 16 = 9720 / 16 = 607, with the .5 dropped.
            layoutParams.width = ScreenUtil.getScreenWidth(mActivity);
            layoutParams.height = layoutParams.width * 9 / 16;
            binding.contentLayout.setLayoutParams(layoutParams);
        }
        binding.b();
    }

    /**
     * 相似推荐列表
     */
    private void setupRelatedList(RecyclerView recyclerView, String bclueId, List<VideoAllBean.VideoListBean.RelatedBean> relatedList) {
        // A null or empty list leaves the RecyclerView untouched. Otherwise each call makes a
        // fresh adapter, layout manager, divider and scroll listener, all captured by the listener
        // below. clueId must be a decimal int, or Integer.valueOf throws NumberFormatException.
        if (relatedList == null || relatedList.size() <= 0) {
            return;
        }
        final String clueId = bclueId;
        final VideoLookRelateAdapter adapter = new VideoLookRelateAdapter(mActivity, Integer.valueOf(clueId));
        adapter.setData(relatedList);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Earlier dividers and scroll listeners are removed first, so binding the same holder
        // again leaves one of each on the RecyclerView.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.clearOnScrollListeners();
        recyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, 1, ScreenUtil.dip2px(mActivity, 10), mActivity.getResources().getColor(R.color.white), 0, ScreenUtil.dip2px(mActivity, 10)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);

        // The listener reads the adapter and layout manager from this call, so after a rebind only
        // the newest pair is consulted.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Only rightward scrolls (dx > 0) with showRelated.b() true can trigger a request, and
            // only while this clue's flag is missing or false. The request also needs z() plus o()
            // to reach J(), and J() to be at most 4. The flag is set before calling the view
            // model, so later scroll events do not repeat the request.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean isOpenRelate = mFilterModel.showRelated.b();
                if (dx > 0 && isOpenRelate) {
                    int onScrolledLastItem = linearLayoutManager.z();
                    int lastItem = linearLayoutManager.J();
                    int childCount = linearLayoutManager.o();
                    // True when no entry exists or the entry is false; an entry of true blocks the
                    // request.
                    boolean isLoad = mRelateLoadedMap.get(clueId) == null ? true : !mRelateLoadedMap.get(clueId);
                    if (isLoad && onScrolledLastItem + childCount >= lastItem && lastItem <= 4) {
                        updateRelateLoaded(clueId, true);
                        mViewModel.loadRelatedRecommend(clueId, mCityOptionModel.getLastSelectedCity());
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            // Runs only when scrolling settles to idle under a LinearLayoutManager. It then sends
            // one seen event with car_id for each non-null item at positions p() through r()
            // inclusive. For example, positions 1 to 3 give three events.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null || (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager))) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.p(); // 第一个可见View的位置
                int lastVisibleItem = layoutManager.r(); // 最后一个可见View的位置
                int totalItemNum = adapter.getItemCount();
                for (int i = 0; i < totalItemNum; i++) {
                    if (i >= firstVisibleItem && i <= lastVisibleItem) {
                        VideoAllBean.VideoListBean.RelatedBean relatedBean = (VideoAllBean.VideoListBean.RelatedBean) adapter.getItem(i);
                        if (relatedBean != null) {
                            new CommonBeseenTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642913")
                                    .putParams("car_id", String.valueOf(relatedBean.mClueId))
                                    .asyncCommit();
                        }
                    }
                }
            }
        });
        // A page-level seen event is sent on every setup, including rebinds of the same row;
        // unlike the idle-scroll events, it carries no car_id.
        adapter.setOnItemClickListener(mItemClickListener);
        //相似推荐列表曝光埋点
        new CommonBeseenTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642913")
                .asyncCommit();
    }

    /**
     * 记录相似推荐的加载状态，clueId 为空时清空全部记录
     */
    public void updateRelateLoaded(String clueId, boolean isLoaded) {
        // A null or empty clueId wipes every entry, so every clue may request again; any other id
        // overwrites only its own flag.
        if (TextUtils.isEmpty(clueId)) {
            mRelateLoadedMap.clear();
        } else {
            mRelateLoadedMap.put(clueId, isLoaded);
        }
    }

    /**
     * 绑定子item事件
     */
    private void bindItemListeners(final int position, final VideoAllBean.VideoListBean bean, final ItemVideoLookListBinding binding) {
        // Listeners are reassigned on each bind, so every closure captures the current position
        // and bean. askWatchText routes to onShareButtonClick and shareIcon routes to
        // onCallButtonClick. The shareIcon path is the only one that passes false to
        // onClickChildView.
        binding.favorIcon.setOnClickListener((View v) -> onLikeButtonClick(bean, position, v));
        binding.askWatchText.setOnClickListener((View v) -> onShareButtonClick(bean, position, v));
        binding.giftIcon.setOnClickListener((View v) -> onCommentButtonClick(bean, position, v));
        binding.shareIcon.setOnClickListener((View v) -> onCallButtonClick(bean, position, v));
        binding.lookCarText.setOnClickListener((View v) -> onDetailButtonClick(bean, position, v));
        binding.playIcon.setOnClickListener((View v) -> onPlayButtonClick(bean, binding, v));

        binding.adPlayerView.setAdPlayListener(new AdPlayerListener() {
            // Opens the ad's link page, drops the player out of full screen, and logs the ad click
            // with the video id.
            @Override
            public void onAdClick(String url) {
                super.onAdClick(url);
                openVideoPage(url);
                binding.playerView.setFullScreen(false);
                new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                        .putParams("videoId", bean.videoId)
                        .setEventId("901545644311")
                        .asyncCommit();

            }

            // Restores the idle overlay and resets startProgress to 0, so the next play starts
            // from the beginning. It also releases the wake lock, which the ad branch of
            // onCompletion leaves held. The close event is logged only when isForceClose is false,
            // and the strip is hidden only when showRelated.b() is false.
            @Override
            public void onAdClose(boolean isForceClose) {
                super.onAdClose(isForceClose);
                if (mRotateScreenOrientationListener != null) {
                    mRotateScreenOrientationListener.onPlayAdClose();
                }
                binding.adPlayerView.setVisibility(View.GONE);
                bean.startProgress = 0;
                binding.titleText.setVisibility(View.VISIBLE);
                binding.maskLayout.setVisibility(View.VISIBLE);
                binding.playIcon.setVisibility(View.VISIBLE);
                resetPromptView(binding);
                updateWakeLock(true);
                if (!isForceClose) {
                    new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                            .putParams("videoId", bean.videoId)
                            .setEventId("901545644312")
                            .asyncCommit();
                }
                //未打开相似推荐
                if (!mFilterModel.showRelated.b()) {
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        });

        binding.playerView.setVideoPlayListener(new SuperVideoPlayerListener() {

            // Points the shared tips runnable at this row and schedules it 60000 ms out.
            // onStartPlay and pauseVideo can cancel it before it runs; a later onPrepared on
            // another row re-targets the same instance.
            @Override
            public void onPrepared() {
                super.onPrepared();
                mTipsShowRunnable.setBinding(binding);
                mTipsShowRunnable.setBean(bean);
                mHandler.postDelayed(mTipsShowRunnable, 60000);
            }

            // Hides only the mask; the title and play icon are handled in onStartPlay.
            @Override
            public void onFirstFrameRendered() {
                binding.maskLayout.setVisibility(View.GONE);
            }

            // The order matters here. The lock is acquired, the overlays are hidden, and the other
            // rows are paused. The prompt banner is shown and pending tips posts are removed. The
            // strip is shown whenever two or more related items exist, whatever showRelated.b()
            // returns. Finally the video id, clue id and position are recorded with
            // VideoDurationHelper for the duration report made on pause or completion.
            @Override
            public void onStartPlay() {
                updateWakeLock(false);
                new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                        .setEventId("901545642332")
                        .putParams("videoId", bean.videoId)
                        .asyncCommit();
                binding.titleText.setVisibility(View.GONE);
                binding.maskLayout.setVisibility(View.GONE);
                binding.playIcon.setVisibility(View.GONE);
                binding.playerView.setCanShowBottomView(true);
                //暂停其他视频
                pauseOtherVideos(bean);
                showPromptBanner(bean, binding);
                //取消定时任务
                cancelTipsCallbacks();
                //相似推荐打开
                if (bean.related != null && bean.related.size() >= 2) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                VideoDurationHelper.getInstance().putVideoInfo(bean.videoId, bean.clueId, position);
            }

            // Releases the lock, shows the play icon, hides the bottom controls and resets the
            // prompt, then reports the watched duration for this video. The strip is hidden only
            // for a non-forced pause while showRelated.b() is false.
            @Override
            public void onPaused(boolean isForceClose) {
                super.onPaused(isForceClose);
                updateWakeLock(true);
                binding.playIcon.setVisibility(View.VISIBLE);
                binding.playerView.setCanShowBottomView(false);
                resetPromptView(binding);
                //未打开相似推荐
                if (!isForceClose && !mFilterModel.showRelated.b()) {
                    binding.recyclerView.setVisibility(View.GONE);
                }
                //视频播放时间统计
                VideoDurationHelper.getInstance().trackVideoDuration(bean.videoId);
            }

            // Same as onPaused, plus a pause-click event. Unlike onPaused, it leaves the prompt
            // banner as it is.
            @Override
            public void onPauseClicked(boolean isForceClose) {
                super.onPauseClicked(isForceClose);
                updateWakeLock(true);
                new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                        .setEventId("901545642333")
                        .putParams("videoId", bean.videoId)
                        .asyncCommit();
                binding.playIcon.setVisibility(View.VISIBLE);
                binding.playerView.setCanShowBottomView(false);

                //未打开相似推荐
                if (!isForceClose && !mFilterModel.showRelated.b()) {
                    binding.recyclerView.setVisibility(View.GONE);
                }

                //视频播放时间统计
                VideoDurationHelper.getInstance().trackVideoDuration(bean.videoId);
            }

            // Works in whole seconds. For example, with videoTotalTime 120500 ms the total is 120
            // s. Position 119000 gives a 1 s gap, which is not more than 2, so nothing is saved.
            // Position 100000 gives a 20 s gap, so startProgress becomes 100000. Positions within
            // the last two seconds never overwrite the resume point.
            @Override
            public void onProgressChanged(int currentPosition) {
                int seconds = bean.videoTotalTime / 1000;
                int currentSeconds = currentPosition / 1000;
                if (seconds == currentSeconds) {
                    //已经播放完成哦,不统计时间
                } else if (Math.abs(bean.videoTotalTime / 1000 - currentSeconds) > 2) { // 播放未完成的时候记录播放位置信息
                    bean.startProgress = currentPosition;
                }
            }

            @Override
            public void onFullScreenChanged(boolean isFullscreen) {
                super.onFullScreenChanged(isFullscreen);
                //旋转屏幕方向监听
                if (mRotateScreenOrientationListener != null) {
                    mRotateScreenOrientationListener.onRotateScreenOrientation(binding.playLayout, binding.videoLayout, isFullscreen, bean);

                }
            }

            // Stores the reported duration on the bean; onProgressChanged compares against it, and
            // it stays 0 until this fires.
            @Override
            public void onDurationReady(int videoTotalTime) {
                super.onDurationReady(videoTotalTime);
                bean.videoTotalTime = videoTotalTime;
            }

            // With end ads, the ad player is shown and started, the prompt is reset and the
            // rotation listener gets onPlayVideoEnd, while the wake lock stays held for the ad.
            // Without ads, the idle overlay returns and the lock is released. Either way,
            // startProgress goes back to 0 and the duration is reported.
            @Override
            public void onCompletion() {
                //播放完成
                if (bean != null && bean.mEndAdList != null && bean.mEndAdList.size() > 0) {
                    binding.adPlayerView.setVisibility(View.VISIBLE);
                    new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                            .putParams("videoId", bean.videoId)
                            .setEventId("901545644311")
                            .asyncCommit();
                    binding.adPlayerView.play();
                    resetPromptView(binding);
                    if (mRotateScreenOrientationListener != null) {
                        mRotateScreenOrientationListener.onPlayVideoEnd();
                    }
                } else {
                    //播放完成
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.maskLayout.setVisibility(View.VISIBLE);
                    binding.playIcon.setVisibility(View.VISIBLE);
                    resetPromptView(binding);
                    updateWakeLock(true);

                    //未打开相似推荐
                    if (!mFilterModel.showRelated.b()) {
                        binding.recyclerView.setVisibility(View.GONE);
                    }

                }
                //重置播放时间
                if (bean != null) {
                    bean.startProgress = 0;
                    //视频播放时间统计
                    VideoDurationHelper.getInstance().trackVideoDuration(bean.videoId);
                }

            }

            // Clears the resume point, so the next play of this row starts at zero.
            @Override
            public void onStopped() { //停止播放
                bean.startProgress = 0;
            }

            // Reports the failure with the video id, URL, message and the numeric type turned into
            // text by string concatenation.
            @Override
            public void onError(int type, String message, String url) {
                super.onError(type, message, url);
                Map<String, String> params = new HashMap<>();
                params.put("videoId", bean.videoId);
                params.put("videoUrl", url);
                params.put("errorMessage", message);
                params.put("errorCode", "" + type);
                SentryTrack.report("视频播放失败", "list_video", params);
            }
        });

        // Taps do nothing when mPromptUrl is empty; otherwise the click is logged with
        // isFullScreen "0" and the URL is opened.
        binding.promptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.mPromptUrl)) {
                    new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                            .putParams("videoId", bean.videoId)
                            .putParams("isFullScreen", "0")
                            .setEventId("901545644074")
                            .asyncCommit();
                    OpenPageHelper.open(mActivity, bean.mPromptUrl, "", "");
                }
            }
        });
    }

    /**
     * 点赞按钮
     */
    private void onLikeButtonClick(final VideoAllBean.VideoListBean bean, int position, View view) {
        // Each child handler logs its own click event with the video id, then forwards the tapped
        // view and bind-time position to the child listener if one is set.
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642334")
                .putParams("videoId", bean.videoId)
                .asyncCommit();
        if (mItemChildClickListener != null) {
            mItemChildClickListener.onClickChildView(view, position, true);
        }
    }

    /**
     * 我也想看按钮
     */
    private void onShareButtonClick(final VideoAllBean.VideoListBean bean, int position, View view) {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642335")
                .putParams("videoId", bean.videoId)
                .asyncCommit();
        if (mItemChildClickListener != null) {
            mItemChildClickListener.onClickChildView(view, position, true);
        }
    }

    /**
     * 礼物按钮
     */
    private void onCommentButtonClick(final VideoAllBean.VideoListBean bean, final int position, View view) {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642914")
                .putParams("videoId", bean.videoId)
                .asyncCommit();
        if (mItemChildClickListener != null) {
            mItemChildClickListener.onClickChildView(view, position, true);
        }
    }

    /**
     * 打电话哦
     */
    private void onCallButtonClick(final VideoAllBean.VideoListBean bean, final int position, View view) {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642660")
                .putParams("videoId", bean.videoId)
                .asyncCommit();
        if (mItemChildClickListener != null) {
            mItemChildClickListener.onClickChildView(view, position, false);
        }
    }

    /**
     * 查看车辆详情按钮
     */
    private void onDetailButtonClick(final VideoAllBean.VideoListBean bean, final int position, View view) {
        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642336")
                .putParams("videoId", bean.videoId)
                .asyncCommit();
        if (mItemChildClickListener != null) {
            mItemChildClickListener.onClickChildView(view, position, true);
        }
    }

    /**
     * 播放按钮
     */
    private void onPlayButtonClick(final VideoAllBean.VideoListBean bean, final ItemVideoLookListBinding binding, final View view) {
        // Checks run in order: an active call blocks with a warning, then no network blocks with a
        // failure toast. On wifi, or on mobile data after consent, playback starts unless the tap
        // is a fast double click. Otherwise the mobile-data dialog is shown.
        if (FloatWindowStatusManager.isCalling) {
            ToastUtil.showWarning("正在通话，请先挂断后再尝试");
            return;
        }
        //无网络时
        if (!NetworkUtils.isConnected(mActivity)) {
            ToastUtil.showFailure("网络异常，请检查网络");
            return;
        }
        //正在使用wifi
        if (NetworkUtils.isWifi(mActivity)) {
            if (!ViewClickDoubleChecker.getInstance().isFastDoubleClick()) {
                startVideoPlayback(bean, binding);
            }
        } else {//正在使用流量
            //如果已经显示允许使用
            if (sMobileDataAllowed) {
                if (!ViewClickDoubleChecker.getInstance().isFastDoubleClick()) {
                    startVideoPlayback(bean, binding);
                }
            } else {
                //弹出提示
                showMobileDataDialog(bean, binding);
            }
        }
    }

    /**
     * Opens the URL through OpenPageHelper with empty strings for the two trailing arguments.
     */
    private void openVideoPage(String url) {
        OpenPageHelper.open(mActivity, url, "", "");
    }

    /**
     * 显示移动数据使用提示
     */
    private void showMobileDataDialog(final VideoAllBean.VideoListBean bean, final ItemVideoLookListBinding binding) {
        // The play button starts playback before setting the static consent flag, so later taps
        // skip the dialog until releaseAllVideos clears it; this path bypasses the double-click
        // check. The cancel button only logs. A seen event is sent each time the dialog is shown.
        new SimpleDialog.Builder(mActivity).setType(2).setMessage("正在使用流量播放")
                .setPositiveButton("播放", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View view) {
                        startVideoPlayback(bean, binding);
                        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642663")
                                .asyncCommit();
                        sMobileDataAllowed = true;
                    }
                })
                .setNegativeButton("不了", new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        new CommonClickTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642664")
                                .asyncCommit();
                    }
                })
                .create()
                .show();
        new CommonBeseenTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).setEventId("901545642665")
                .asyncCommit();
    }

    /**
     * 开始播放视频
     */
    private void startVideoPlayback(VideoAllBean.VideoListBean bean, final ItemVideoLookListBinding binding) {
        // pauseAllVideos runs first and brings back the mask, title and play icon on every row,
        // including this one. That is why the hides below must come after it, and why a visible
        // end ad is paused and hidden here.
        updateWakeLock(false);
        pauseAllVideos();
        if (binding.adPlayerView.getVisibility() == View.VISIBLE) {
            binding.adPlayerView.pause();
            binding.adPlayerView.setVisibility(View.GONE);
        }
        binding.titleText.setVisibility(View.GONE);
        binding.playIcon.setVisibility(View.GONE);
        binding.maskLayout.setVisibility(View.GONE);
        // The resume point is passed in whole seconds: startProgress 100999 becomes playFrom(...,
        // 100), dropping the sub-second part. A zero resume point sets up the video and plays it
        // from the start.
        if (bean.startProgress > 0) {
            int currentSeconds = bean.startProgress / 1000;
            binding.playerView.playFrom(bean.video, true, currentSeconds);
        } else {
            binding.playerView.setUp(bean.video, true);
            binding.playerView.startPlay();
        }
        //默认打开相似推荐列表
        if (mFilterModel.showRelated.b()) {
            // With showRelated.b() true, the strip is visible only for two or more related items,
            // and no request is made from here.
            if (Utils.isEmpty(bean.related) || bean.related.size() < 2) {
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {//更多推荐, 分页加载
            // Otherwise a strip with more than four items is shown as it is. For example, 5 items
            // are visible with no request, while 3 items are hidden and trigger one request for
            // this clue.
            int size = Utils.isEmpty(bean.related) ? 0 : bean.related.size();
            if (size > 4) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);

                //第一次触发加载
                if (!(mRelateLoadedMap.get(bean.clueId) == null ? false : mRelateLoadedMap.get(bean.clueId))) {
                    // Requests only when the clue's flag is missing or false; the flag is set
                    // first, so replaying the same row does not request again until it is cleared.
                    updateRelateLoaded(bean.clueId, true);
                    mViewModel.loadRelatedRecommend(bean.clueId, mCityOptionModel.getLastSelectedCity());
                }
            }
        }
    }

    /**
     * 显示轮播提示框
     */
    private void showPromptBanner(VideoAllBean.VideoListBean bean, final ItemVideoLookListBinding binding) {
        // An empty mPromptString hides the prompt layout. Otherwise a show event is logged on
        // every play start, even when the banner is already on screen.
        if (!TextUtils.isEmpty(bean.mPromptString)) {
            new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
                    .putParams("videoId", bean.videoId)
                    .putParams("isFullScreen", "0")
                    .setEventId("901545644074")
                    .asyncCommit();
            // An already visible banner keeps its running text and animation instead of restarting
            // them.
            if (binding.promptLayout.isShown()) {
                return;
            }
            binding.promptText.setText(bean.mPromptString);
            // Slides the text horizontally from the screen width minus the ds84 dimension to its
            // resting place, linearly over 9000 ms.
            Animation anim = new TranslateAnimation(ScreenUtil.getScreenWidth(mActivity) - mActivity.getResources().getDimension(com.oblalor.android.haoche_c.R.dimen.ds84), 0, 0, 0);
            anim.setDuration(9000);
            anim.setInterpolator(new LinearInterpolator());
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The text is marked selected only after the slide-in ends; resetPromptView
                    // clears the selection again.
                    binding.promptText.setSelected(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.promptText.startAnimation(anim);
            if (!TextUtils.isEmpty(bean.mPromptUrl)) {
                binding.rightButton.setVisibility(View.VISIBLE);
            } else {
                binding.rightButton.setVisibility(View.GONE);
            }
            binding.promptLayout.setVisibility(View.VISIBLE);
        } else {
            binding.promptLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 重置提示文案
     */
    private void resetPromptView(ItemVideoLookListBinding binding) {
        // Hides the banner and clears the selection and focus set by showPromptBanner. Pause,
        // completion and ad close call it.
        binding.promptLayout.setVisibility(View.GONE);
        binding.promptText.setSelected(false);
        binding.promptText.clearFocus();
    }

    /**
     * 释放或者获取锁
     *
     * @param release true 释放锁，false 占有锁
     */
    private void updateWakeLock(boolean release) {
        // The isHeld checks keep calls balanced: a second acquire while held, or a release while
        // not held, is skipped. Any exception from the lock is caught and dropped, so callers
        // continue their UI updates.
        try {
            if (release) {
                if (mWakeLock != null && mWakeLock.isHeld()) {
                    mWakeLock.release();
                }
            } else {
                if (mWakeLock != null && !mWakeLock.isHeld()) {
                    mWakeLock.acquire();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 暂停其他视频
     *
     * @param bean VideoAllBean.VideoListBean
     */
    public void pauseOtherVideos(VideoAllBean.VideoListBean bean) {
        // Skips the holder whose item equals the given bean, comparing by equals, and stops every
        // other player with stop(false). Those rows get their mask, cover image and title back,
        // but their play icon is left as it was.
        for (ViewHolder viewHolder : mViewHolders) {
            if (viewHolder == null || viewHolder.getItem().equals(bean) || viewHolder.getBinding() == null) {
                continue;
            }
            ItemVideoLookListBinding binding = (ItemVideoLookListBinding) viewHolder.getBinding();
            binding.playerView.stop(false);
            if (binding.adPlayerView.getVisibility() == View.VISIBLE) {
                binding.adPlayerView.pause();
            }
            binding.maskLayout.setVisibility(View.VISIBLE);
            binding.coverImage.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 暂停某个视频
     *
     * @param bean VideoAllBean.VideoListBean
     */
    public void pauseVideo(VideoAllBean.VideoListBean bean) {
        // Pauses every holder whose item equals the bean, then cancels pending tips only if the
        // tips runnable's bean is that same object (reference comparison).
        for (ViewHolder viewHolder : mViewHolders) {
            if (viewHolder != null && viewHolder.getItem().equals(bean) && viewHolder.getBinding() != null) {
                ItemVideoLookListBinding binding = (ItemVideoLookListBinding) viewHolder.getBinding();
                binding.playerView.pause(false);
                if (binding.adPlayerView.getVisibility() == View.VISIBLE) {
                    binding.adPlayerView.pause();
                }
                binding.maskLayout.setVisibility(View.VISIBLE);
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
            }
        }
        if (mTipsShowRunnable.getBean() == bean) {
            cancelTipsCallbacks();
        }
    }

    /**
     * 暂停所有视频播放
     */
    public void pauseAllVideos() {
        // Pauses every tracked player and any visible ad, and restores the mask, play icon and
        // title on each row. The strip is hidden only where showRelated.b() is false. It neither
        // releases nor acquires the wake lock.
        for (ViewHolder viewHolder : mViewHolders) {
            if (viewHolder == null || viewHolder.getBinding() == null) {
                continue;
            }
            ItemVideoLookListBinding binding = (ItemVideoLookListBinding) viewHolder.getBinding();
            binding.playerView.pause(false);
            if (binding.adPlayerView.getVisibility() == View.VISIBLE) {
                binding.adPlayerView.pause();
            }
            binding.maskLayout.setVisibility(View.VISIBLE);
            binding.playIcon.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);

            //未打开相似推荐
            if (!mFilterModel.showRelated.b()) {
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新播放状态
     */
    public void refreshPlayingState() {
        // Rows with a visible ad resume it and keep their overlays hidden; all other rows just
        // show the idle overlay. Main video players are not resumed here.
        for (ViewHolder viewHolder : mViewHolders) {
            if (viewHolder == null || viewHolder.getBinding() == null) {
                continue;
            }
            ItemVideoLookListBinding binding = (ItemVideoLookListBinding) viewHolder.getBinding();
            if (binding.adPlayerView.getVisibility() == View.VISIBLE) {
                binding.adPlayerView.resume();
                binding.titleText.setVisibility(View.GONE);
                binding.playIcon.setVisibility(View.GONE);
                binding.maskLayout.setVisibility(View.GONE);
            } else {
                binding.maskLayout.setVisibility(View.VISIBLE);
                binding.playIcon.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 释放所有播放器
     */
    public void releaseAllVideos() {
        // Clears the mobile-data consent, releases the wake lock, releases both players of every
        // tracked row and removes pending tips posts. Holders stay in the set afterwards.
        sMobileDataAllowed = false;
        //释放播放锁屏
        updateWakeLock(true);
        if (mViewHolders != null) {

            for (ViewHolder viewHolder : mViewHolders) {
                if (viewHolder == null || viewHolder.getBinding() == null) {
                    continue;
                }
                ItemVideoLookListBinding binding = (ItemVideoLookListBinding) viewHolder.getBinding();
                binding.adPlayerView.release();
                binding.playerView.release();
            }
        }
        //取消定时任务
        cancelTipsCallbacks();
    }

    /**
     * 取消提示tips运行任务
     */
    private void cancelTipsCallbacks() {
        // Removes all pending posts of both runnables, including a hide that a show runnable has
        // already scheduled.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTipsShowRunnable);
            mHandler.removeCallbacks(mTipsHideRunnable);
        }
    }

    /**
     * 设置视频列表条目子view点击回调器
     */
    public interface IOnClickItemChildViewListener {

        /**
         * Implementations receive the tapped view, the adapter position captured at bind time, and
         * a flag that is false only for the shareIcon handler.
         */
        void onClickChildView(View view, int position, boolean validate);
    }

    /**
     * 屏幕方向旋转及播放结束回调
     */
    public interface OnRotateScreenOrientationListener {
        /**
         * onRotateScreenOrientation receives the row's playLayout and videoLayout on each
         * full-screen change. onPlayVideoEnd fires only when an end ad starts, and onPlayAdClose
         * fires from onAdClose.
         */
        void onRotateScreenOrientation(ViewGroup videoParent, ViewGroup videoView, boolean isFullscreen, VideoAllBean.VideoListBean bean);

        void onPlayVideoEnd();

        void onPlayAdClose();
    }

    /**
     * Optional; every call site checks it for null before use.
     */
    public void setOnRotateScreenOrientationListener(OnRotateScreenOrientationListener listener) {
        mRotateScreenOrientationListener = listener;
    }

    //提示展示Runnable
    class TipsShowRunnable implements Runnable {
        /**
         * Filled in by onPrepared just before the runnable is posted; both fields then point at
         * the most recently prepared row.
         */
        ItemVideoLookListBinding mBinding;
        VideoAllBean.VideoListBean mBean;

        public void setBinding(ItemVideoLookListBinding binding) {
            mBinding = binding;
        }

        public void setBean(VideoAllBean.VideoListBean bean) {
            mBean = bean;
        }

        public VideoAllBean.VideoListBean getBean() {
            return mBean;
        }

        /**
         * Logs a show event whenever a binding is set, using "" as the video id if the bean is
         * null. The tips appear only when mAppointTip is non-empty: they fade from alpha 0 to 1
         * over 300 ms, and a hide is scheduled 3000 ms later. An empty tip hides the layout
         * instead.
         */
        @Override
        public void run() {
            if (mBinding != null) {
                new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class).putParams("videoId",
                        mBean != null ? mBean.videoId : "")
                        .setEventId("901545644083")
                        .asyncCommit();
                if (mBean != null && !TextUtils.isEmpty(mBean.mAppointTip)) {
                    mBinding.tipsLayout.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.tipsLayout, "alpha", 0f, 1f);
                    objectAnimator.setDuration(300);
                    objectAnimator.start();
                    mTipsHideRunnable.setBinding(mBinding);
                    mHandler.postDelayed(mTipsHideRunnable, 3000);
                } else {
                    mBinding.tipsLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    //提示隐藏Runnable
    class TipsHideRunnable implements Runnable {
        /**
         * Set by TipsShowRunnable just before it schedules this runnable, so it hides the tips of
         * the row that showed them.
         */
        ItemVideoLookListBinding mBinding;

        public void setBinding(ItemVideoLookListBinding binding) {
            mBinding = binding;
        }

        @Override
        public void run() {
            if (mBinding != null) {
                mBinding.tipsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 相似推荐数据添加（首部添加）
     *
     * @param relatedBean 点击数据item
     * @param relatedList 相似推荐列表
     */
    public void addRelatedItem(VideoAllBean.VideoListBean.RelatedBean relatedBean, List<VideoAllBean.VideoListBean.RelatedBean> relatedList) {
        // A null bean, or a list with two or fewer items, only clears the flag for that bean's
        // clue and returns; for example, a list of 2 makes no change to the strip. Clearing the
        // flag to false lets the next scroll or play request again.
        if (relatedBean == null || Utils.isEmpty(relatedList) || relatedList.size() <= 2) {
            if (relatedBean != null) {
                updateRelateLoaded(relatedBean.mClueId + "", false);
            }
            return;
        }
        updateRelateLoaded(relatedBean.mClueId + "", false);
        for (ViewHolder viewHolder : mViewHolders) {
            BaseVideoListItemType item = (BaseVideoListItemType) viewHolder.getItem();
            if (!(item instanceof VideoAllBean.VideoListBean)) {
                continue;
            }
            final VideoAllBean.VideoListBean bean = (VideoAllBean.VideoListBean) item;
            // Matches rows by comparing the bean's clueId string with the decimal form of mClueId.
            if (bean.clueId.equals(String.valueOf(relatedBean.mClueId))) {
                ItemVideoLookListBinding binding = (ItemVideoLookListBinding) viewHolder.getBinding();
                if (binding == null) {
                    continue;
                }
                // The caller's list is changed in place, with the new item put at position 0, and
                // that same list becomes bean.related.
                relatedList.add(0, relatedBean);
                bean.related = relatedList;
                RecyclerView recyclerView = binding.recyclerView;
                VideoLookRelateAdapter adapter = (VideoLookRelateAdapter) recyclerView.getAdapter();
                // A row whose RecyclerView has no adapter gets a full setup. An existing adapter
                // just takes the new data and is refreshed.
                if (adapter == null) {
                    setupRelatedList(recyclerView, bean.clueId, relatedList);
                } else {
                    adapter.setData(relatedList);
                    // If clueId does not parse as an int, the exception is swallowed and the
                    // adapter keeps its previous clue id.
                    try {
                        int currentId = Integer.valueOf(bean.clueId);
                        adapter.setCurrentClueId(currentId);
                    } catch (Exception e) {

                    }
                    adapter.notifyDataSetChanged();
                }
                // The strip is forced visible, whatever showRelated.b() returns.
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

}
