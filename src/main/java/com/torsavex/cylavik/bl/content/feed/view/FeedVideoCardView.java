/*
 * Runs a feed video card: it inflates a data-bound layout with a video player, a seek bar,
 * network-error and timeout overlays, and four slots filled with views rendered by the flex-box
 * service (car card, live notice, similar cars, video group). setData sets up the player from a
 * FeedItemModel, and setDetailData fills the slots from a FeedDetailModel. Player callbacks move
 * the seek bar, record the highest progress and are passed on to a FeedVideoListener. Collect and
 * appointment requests arrive as EventBus events. When the user is signed out they wait on a login
 * screen, and their results come back through three LiveData fields observed in initView.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.log.RLogUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.feed.FeedVideoFragment;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.RepositorySaveReserveTime;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedVideoCardViewLayoutBinding;
import com.torsavex.cylavik.bl.content.feed.model.AppointmentModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.utils.FeedTrackUtil;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.RepositoryAddCollect;
import com.torsavex.cylavik.bls.common.RepositoryRemoveCollect;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.event.CollectionEvent;
import com.torsavex.cylavik.bls.common.ui.video.FormatUtil;
import com.torsavex.cylavik.bls.common.ui.video.NetworkUtils;
import com.torsavex.cylavik.bls.common.ui.video.view.GzVideoBaseView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频区域布局
 */
public class FeedVideoCardView extends BaseFeedView {
    private static final String TAG = "FeedVideoCardView";

    /**
     * gzflexbox车牌卡片回吐事件收藏
     */
    public static final String SOURCE_TYPE_COLLECT = "7";

    /**
     * Data binding for the inflated layout, assigned in initView. The player, seek bar, overlays
     * and the four flex-box slots are all reached through it.
     */
    private FeedVideoCardViewLayoutBinding binding;
    private VideoCardListener videoCardListener;
    /**
     * RepositoryAddCollect posts the add-collect result here, and the observer set up in initView
     * reacts by status.
     */
    private MutableLiveData<Resource<ModelNoData>> collectLiveData;
    /**
     * Receives the remove-collect result from RepositoryRemoveCollect.
     */
    private MutableLiveData<Resource<ModelNoData>> cancelCollectLiveData;
    /**
     * Receives the appointment result from saveReserveRepository.
     */
    private MutableLiveData<Resource<Model<AppointmentModel>>> appointmentLiveData;
    /**
     * Created in initView and used only by requestAppointment. The VideoAppointmentEvent handler
     * returns early while it is null.
     */
    private RepositorySaveReserveTime saveReserveRepository;
    /**
     * Last video model passed to setData. playVideo and handleNetState do nothing until it is set.
     */
    private FeedItemModel.VideoModel videoModel;
    /**
     * Last detail model passed to setDetailData. The appointment paths, requestAppointment and
     * handleCollectResult read it.
     */
    private FeedDetailModel detailModel;
    /**
     * Car model last passed to renderCarCard. Collect results and CollectionEvents set its
     * isCollected to 1 or 0 and then render the card again.
     */
    private FeedDetailModel.CarInfoModel carInfo;
    /**
     * Receives forwarded player callbacks (progress, play start, total length). It may be null,
     * and every use checks for that.
     */
    private FeedVideoFragment.FeedVideoListener videoFeedListener;
    /**
     * Clue id taken from the detail's car info. Add and remove requests send it, and incoming
     * collect events must match it; both requests return early while it is empty.
     */
    private String clueId;
    /**
     * Feed id saved from the last VideoAppointmentEvent that matched this card. A later
     * appointment LoginEvent resumes the request only when it still equals the detail's
     * feedItemId.
     */
    private String appointmentFeedId;
    /**
     * Set when a collect tap needs a login. The next collect-sourced LoginEvent clears it and
     * sends the add request, so one prompt yields at most one request from this card.
     */
    private boolean collectLoginPending;
    /**
     * Written only by onLoading, as the inverse of its flag. It picks the seek bar style after a
     * drag and is returned by isPausedByUser.
     */
    private boolean paused;
    /**
     * True while the user drags the seek bar. onProgress leaves the bar alone meanwhile so the
     * thumb does not jump away from the finger.
     */
    private boolean seeking;

    /**
     * Total length from onPositionChanged, also used as the seek bar max. It is -1 until the first
     * report, and onProgress does not move the bar while it is -1.
     */
    private int duration = -1;
    /**
     * Highest playProgress seen. It only grows, so seeking backwards never lowers it.
     */
    private int impression;

    public interface VideoCardListener {

    }

    public FeedVideoCardView(Context context) {
        super(context);
    }

    public FeedVideoCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedVideoCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Builds the card. It creates the appointment repository, registers on the event bus, inflates
     * the layout into this view, and wires the reload buttons, the seek bar's touch and change
     * listeners and the three result observers. The player listener is wired last. observeForever
     * keeps each observer active without a lifecycle owner.
     */
    @Override
    void initView(Context context) {
        saveReserveRepository = new RepositorySaveReserveTime();
        EventBusService.getInstance().registerIfAbsent(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feed_video_card_view_layout, this, true);
        // Both overlays start hidden and stay so until a network loss or a play error is reported.
        binding.viewTimeOut.setVisibility(GONE);
        binding.viewNetErr.setVisibility(GONE);
        // Either reload button restarts loading through playVideo(true) and then tells
        // feedItemViewListener, the same way a tap on the card does.
        binding.viewTimeOut.setOnReloadClickListener(v -> {
            onTimeOutReload(v);
        });
        binding.viewNetErr.setOnReloadClickListener(v -> {
            onNetErrReload(v);
        });

        // 解决seekbar的滑动有误差问题
        binding.llSeekbar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                binding.seekBar.getHitRect(rect);
                // Touches more than 200 px above or below the bar's hit rect are not consumed, so
                // other handlers can still take them.
                if (event.getY() < (rect.top - 200) || event.getY() > rect.bottom + 200) {
                    return false;
                }
                // x is made relative to the bar's left edge and clamped to its width. With
                // rect.left 40 and width 600, a touch at x 20 becomes 0 and one at x 700 becomes
                // 600.
                float i = event.getX() - rect.left;
                // y is pinned to the hit rect's vertical centre using integer half-height, so top
                // 100 and height 9 give 104. Every forwarded touch therefore lands on the track
                // line.
                final float rectHalf = rect.top + (rect.height() / 2);
                if (i < 0) {
                    i = 0;
                } else if (i > rect.width()) {
                    i = rect.width();
                }

                // The synthetic event keeps the original down time, event time, action and meta
                // state, so a drag stays one continuous gesture for the seek bar.
                MotionEvent event1 = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                        event.getAction(), i, rectHalf, event.getMetaState());
                return binding.seekBar.onTouchEvent(event1);
            }

        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (binding == null) {
                    return;
                }

                RLogUtil.logTagged(TAG, "onProgressChanged progress =" + progress);
                // Only user drags update the time labels. Progress set from onProgress, or a bar
                // with max 0, stops here after logging.
                if (seekBar.getMax() == 0 || !fromUser) {
                    return;
                }
                binding.seekBar.setProgress(progress);
                // The current label uses the dragged progress and the total label uses duration,
                // both formatted by FormatUtil in the same units.
                binding.tvCurrentTime.setText(FormatUtil.formatTime(progress));
                binding.tvTotalTime.setText(String.format(" / %s", FormatUtil.formatTime(duration)));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Style 3 shows the pressed thumb and thick track for the drag. Setting seeking
                // keeps player progress from moving the bar until release.
                updateSeekBarStyle(3);
                seeking = true;
                binding.setButtonsVisible(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the style goes back to 1 when paused is set, otherwise 2. Both are
                // decided by the last onLoading call.
                if (paused) {
                    updateSeekBarStyle(1);
                } else {
                    updateSeekBarStyle(2);
                }
                seeking = false;
                // Progress is divided by 1000 before seekTo, so progress 12500 seeks to 12.5.
                // seekTo therefore takes units a thousand times larger than the bar's.
                float seek = (binding.seekBar.getProgress() * 1.0F) / 1000;
                RLogUtil.logTagged(TAG, "seek =" + seek);
                binding.videoView.seekTo(seek);
                // Releasing a drag also starts a player that is not playing, so a seek always ends
                // in playback.
                if (!binding.videoView.isPlaying()) {
                    binding.videoView.play();
                }
                binding.setButtonsVisible(false);
            }
        });


        collectLiveData = new MutableLiveData<>();
        cancelCollectLiveData = new MutableLiveData<>();
        appointmentLiveData = new MutableLiveData<>();

        collectLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> data) {
                // Status 2 is handled as success: a toast, isCollected set to 1, the car card
                // rendered again and a CollectionEvent broadcast. -1 shows the server message or a
                // default failure text, -2 a generic load error, and other statuses are ignored.
                switch (data.status) {
                    case 2:
                        ToastUtil.showSuccessOptional(getResources().getString(R.string.feed_video_collect_success), false);
                        if (carInfo != null) {
                            carInfo.isCollected = 1;
                            refreshCarCardView();
                        }
                        // Every card with the same clue id receives this event, including this
                        // one, whose CollectionEvent handler sets the same flag and renders again.
                        EventBusService.getInstance().post(new CollectionEvent(clueId, true, false, 1));
                        break;
                    case -1:
                        String msg = !TextUtils.isEmpty(data.message) ? data.message :
                                getResources().getString(R.string.feed_video_collect_failed);
                        ToastUtil.showFailed(msg);
                        break;
                    case -2:
                        ToastUtil.showHint(getContext().getResources().getString(R.string.data_load_error));
                        break;
                    default:
                        break;
                }
            }
        });

        // Mirrors the collect observer for removal: success sets isCollected to 0 and broadcasts
        // an uncollected CollectionEvent.
        cancelCollectLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> data) {
                switch (data.status) {
                    case 2:
                        ToastUtil.showSuccessOptional(getResources().getString(R.string.feed_video_cancel_collect_success), false);
                        if (carInfo != null) {
                            carInfo.isCollected = 0;
                            refreshCarCardView();
                        }
                        EventBusService.getInstance().post(new CollectionEvent(clueId, false, false, 0));
                        break;
                    case -1:
                        String msg = !TextUtils.isEmpty(data.message) ? data.message :
                                getResources().getString(R.string.feed_video_cancel_collect_failed);
                        ToastUtil.showFailed(msg);
                        break;
                    case -2:
                        ToastUtil.showHint(getContext().getResources().getString(com.torsavex.cylavik.bls.common.R.string.data_load_error));
                        break;
                    default:
                        break;
                }
            }
        });

        appointmentLiveData.observeForever(new BaseObserver<Resource<Model<AppointmentModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<AppointmentModel>> resource) {
                // On status 2, a non-empty jumpUrl is opened as a page, otherwise the returned msg
                // is shown. A -1 failure is shown only when it carries a message.
                switch (resource.status) {
                    case 2:
                        if (resource.model != null && resource.model.data != null) {
                            String url = resource.model.data.jumpUrl;
                            if (!TextUtils.isEmpty(url)) {
                                Common.getService(OpenAPIService.class).openPage(
                                        getContext(), url);
                            } else {
                                ToastUtil.showHint(resource.model.data.msg);
                            }
                        }

                        break;
                    case -1:
                        if (!TextUtils.isEmpty(resource.message)) {
                            ToastUtil.showFailed(resource.message);
                        }
                        break;
                    case -2:
                        ToastUtil.showHint(getContext().getResources().getString(R.string.data_load_error));
                        break;
                    default:
                        break;
                }
            }
        });

        initVideoListener();
    }

    /**
     * Connects player callbacks to the card. Progress updates the impression, the seek bar and the
     * fragment listener. The reported length sets duration and the bar max. Loading switches the
     * bar style, and network loss or play errors show an overlay in place of the cover.
     */
    private void initVideoListener() {
        if (binding == null) {
            return;
        }

        binding.videoView.setVideoPlayViewListener(new GzVideoBaseView.VideoPlayViewListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int playProgress) {
                RLogUtil.logTagged(TAG, "playProgress =" + playProgress);
                // Keeps the maximum: progress 5000 followed by 3000 after a backward seek leaves
                // impression at 5000.
                if (impression < playProgress) {
                    impression = playProgress;
                }

                if (binding != null) {
                    // The bar is moved only while no drag is active and once a length has been
                    // reported.
                    if (!seeking) {
                        if (duration != -1) {
                            binding.seekBar.setProgress(playProgress);
                            RLogUtil.logTagged(TAG, "updatePlayProgress =" + binding.seekBar.getProgress());
                        }
                    }
                }

                // A progress tick while the card is not visible pauses the player, so playback
                // does not go on off screen.
                if (!isVisibleToUser()) {
                    binding.videoView.pause();
                }
                if (videoFeedListener != null) {
                    videoFeedListener.onProgress(playProgress);
                }
            }

            @Override
            public void onPlayStart() {
                if (videoFeedListener != null) {
                    videoFeedListener.onPlayStart();
                }
            }

            @Override
            public void onPositionChanged(int position) {
                RLogUtil.logTagged(TAG, "totalDuration =" + position);
                // The reported position is the total length. It becomes both duration and the
                // bar's max, so progress and max share units.
                duration = position;
                if (binding != null) {
                    binding.seekBar.setMax(position);
                }
                if (videoFeedListener != null) {
                    videoFeedListener.onPositionChanged(position);
                }
            }

            @Override
            public void onAutoNext() {
                // Hides the loading view and the cover image so the video surface shows.
                hideLoading();
                binding.coverImage.setVisibility(View.GONE);
            }


            @Override
            public void onBufferingUpdate(int i) {
            }

            @Override
            public void onStop() {
                // Like onProgress, a stop reported while the card is not visible pauses the
                // player.
                if (!isVisibleToUser()) {
                    binding.videoView.pause();
                }
            }

            @Override
            public void onPause() {
                if (videoFeedListener != null) {
                    videoFeedListener.onAutoNext();
                }
            }

            @Override
            public void onLoading(boolean loading) {
                // paused is the inverse of loading. loading true picks style 2 and clears paused;
                // loading false picks style 1 and sets paused.
                paused = !loading;
                if (loading) {
                    updateSeekBarStyle(2);
                } else {
                    updateSeekBarStyle(1);
                }
            }

            // Both failure callbacks hide the cover, so the overlay shows over the player rather
            // than over the still image.
            @Override
            public void onDisconnected() {
                if (binding != null) {
                    binding.setNetErr(true);
                }
                binding.coverImage.setVisibility(View.GONE);
            }

            @Override
            public void onPlayError() {
                if (binding != null) {
                    binding.setTimeOut(true);
                }
                binding.coverImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reload from the timeout overlay. It loads a fresh source when online, then notifies the item
     * listener.
     */
    private void onTimeOutReload(View view) {
        playVideo(true);
        if (feedItemViewListener != null) {
            feedItemViewListener.onItemClick();
        }
    }

    /**
     * Reload from the network-error overlay, handled the same way as the timeout reload.
     */
    private void onNetErrReload(View view) {
        playVideo(true);
        if (feedItemViewListener != null) {
            feedItemViewListener.onItemClick();
        }
    }

    /**
     * 视频上的车牌卡片xml接口，会回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.FlexBoxCollectEvent event) {
        // Every registered card receives every event, so this one accepts only flex-box collect
        // events that carry SOURCE_TYPE_COLLECT and a non-empty clue id equal to its own.
        if (event == null || TextUtils.isEmpty(event.clueId) || !SOURCE_TYPE_COLLECT.equals(event.souceType) ||
                !event.clueId.equals(clueId)) {
            return;
        }

        // isCollect is the card's current state, not the wanted one. A value of 1 means it is
        // already collected, so handleCollectResult removes it.
        handleCollectResult(event.isCollect);
    }

    /**
     * 登录成功后，回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        if (event == null) {
            return;
        }

        // A collect-sourced login sends the pending add only on the card that asked for it. An
        // appointment-sourced login resumes only when the saved feed id matches this card's
        // detail.
        if (event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_COLLECT) {
            if (collectLoginPending) {
                collectLoginPending = false;
                addCollect();
            }
        } else if (event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_APPOINTMENT) {
            if (detailModel == null) {
                return;
            }

            if (!TextUtils.isEmpty(appointmentFeedId) && appointmentFeedId.equals(detailModel.feedItemId)) {
                requestAppointment();
            }
        }
    }


    /**
     * 处理试驾卡片预约返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.VideoAppointmentEvent event) {
        if (event == null) {
            return;
        }

        if (saveReserveRepository == null || detailModel == null) {
            return;
        }

        // Events for other feeds are ignored. A matching event saves the feed id so the LoginEvent
        // handler can finish the booking after a login prompt.
        if (!TextUtils.isEmpty(event.feedId) && event.feedId.equals(detailModel.feedItemId)) {
            appointmentFeedId = event.feedId;
            // Logged-in users book at once. Otherwise the login screen opens tagged with the
            // appointment source, and the LoginEvent handler sends the request later.
            if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
                requestAppointment();
            } else {
                Common.getInstance();
                Common.getService(UserService.class).startLoginActivity(Common.getInstance().getCurrentActivity(), UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_APPOINTMENT,
                        "feed_video_appointment");
            }
        }
    }

    /**
     * Toggles collection from the card's reported state: 1 removes, any other value adds. An
     * exposure is tracked first, with collect "0" when removing and "1" when adding, even if a
     * login is needed next. Signed-out users get the login screen and the pending flag instead of
     * a request. Any exception, including a null detailModel, is caught and printed.
     */
    private void handleCollectResult(int collectType) {
        if (binding == null) {
            return;
        }

        boolean isCollect = collectType == 1;
        try {
            // 进行曝光
            FeedDetailModel.CarInfoModel model = detailModel.getCarInfo();
            if (model != null && !TextUtils.isEmpty(model.collectTrackingInfo)) {
                Map<String, String> params = new HashMap<>();
                params.put("collect", isCollect ? "0" : "1");
                FeedTrackUtil.trackExposureWithParams(model.collectTrackingInfo, params);
            }

            boolean isLogin = Common.getService(UserService.class).getUserData()
                    .isLoggedIn();
            if (isLogin) {
                if (isCollect) {
                    removeCollect();
                } else {
                    addCollect();
                }
            } else {
                collectLoginPending = true;
                Common.getInstance();
                Common.getService(UserService.class).startLoginActivity(Common.getInstance().getCurrentActivity(), UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_COLLECT,
                        "feed_video_collect");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With needReload, an online device gets a fresh data source that autoplays per
     * videoModel.autoPlay, while offline only the loading view is hidden. Without it the player
     * just pauses. Either way the net-error flag follows current connectivity and the timeout flag
     * is cleared.
     */
    public void playVideo(boolean needReload) {
        if (videoModel == null) {
            return;
        }

        boolean connected = NetworkUtils.isNetworkConnected(getContext());
        if (needReload) {
            if (connected) {
                binding.videoView.setDataSource(videoModel.playAddress, videoModel.autoPlay);
            } else {
                hideLoading();
            }

        } else {
            binding.videoView.pause();
        }
        binding.setNetErr(!connected);
        binding.setTimeOut(false);
    }

    /**
     * Returns the flag set by onLoading(false) and cleared by onLoading(true).
     */
    public boolean isPausedByUser() {
        return paused;
    }

    public void stopVideo() {
        binding.videoView.release();
    }

    /**
     * The card's page became the shown page (true) or stopped being it (false).
     */
    public void setPageActive(boolean active) {
        // Goes through setVisibleToUser, which also schedules the delayed redraw of the car and
        // notice slots.
        setVisibleToUser(active);
    }

    /**
     * The card's page was selected while the fragment is hidden, so the video must not play.
     */
    public void onHiddenSelected() {
        if (binding != null) {
            binding.videoView.pause();
        }
    }

    public void setMuted(boolean isMuted) {
        if (binding == null) {
            return;
        }
        // Sets both the binding's mute flag and the player, so the mute icon and the audio stay in
        // step.
        binding.setIsMute(isMuted);
        binding.videoView.setMute(isMuted);
    }

    public void onNetworkChanged(boolean connected) {
        handleNetState(connected);
    }

    /**
     * On reconnect the source is reloaded and starts only if the card is visible, then the item
     * listener is notified. On loss the player pauses and a hint is shown. Nothing happens before
     * setData.
     */
    private void handleNetState(boolean connected) {
        if (binding == null || videoModel == null) {
            return;
        }
        binding.setNetErr(!connected);
        if (connected) {
            if (videoModel != null) {
                binding.videoView.setDataSource(videoModel.playAddress, isVisibleToUser());
            }
            if (feedItemViewListener != null) {
                feedItemViewListener.onItemClick();
            }
        } else {
            binding.videoView.pause();
            ToastUtil.showHint("当前网络不可用");
        }
    }

    /**
     * 更新样式
     */
    private void updateSeekBarStyle(int status) {
        if (binding == null) {
            return;
        }
        try {
            int height = ScreenUtil.dp2px(2.0F);
            if (status == 1) { //开始播放
                binding.seekBar.getProgressDrawable().getBounds();
                binding.seekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.feed_video_seek_progress_play));
                binding.seekBar.setThumb(getContext().getResources().getDrawable(R.drawable.feed_video_seek_thumb_play));
                height = ScreenUtil.dp2px(2.0F);
                binding.seekBar.setThumbOffset(0);
            } else if (status == 2) { //暂停播放
                binding.seekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.feed_video_seek_progress_pause));
                binding.seekBar.setThumb(getContext().getResources().getDrawable(R.drawable.feed_video_seek_thumb_pause));
                height = ScreenUtil.dp2px(4.0F);
                binding.seekBar.setThumbOffset(0);
            } else if (status == 3) { //seekbar滑动时
                binding.seekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.feed_video_seek_progress_pause));
                binding.seekBar.setThumb(getContext().getResources().getDrawable(R.drawable.feed_video_seek_thumb_pressed));
                height = ScreenUtil.dp2px(4.0F);
                binding.seekBar.setThumbOffset(0);
            }

            //反射修正滑动后进度条高度
            Class clazz = binding.seekBar.getClass().getSuperclass().getSuperclass();
            Field field = clazz.getDeclaredField("mMaxHeight");
            field.setAccessible(true);
            field.set(binding.seekBar, height);

            Field f = clazz.getDeclaredField("mMinHeight");
            f.setAccessible(true);
            f.set(binding.seekBar, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event == null) {
            return;
        }

        if (binding == null) {
            return;
        }

        if (TextUtils.isEmpty(event.mCarId)) {
            return;
        }

        if (event.mCarId.equals(clueId) && carInfo != null) {
            carInfo.isCollected = event.mIsCollection ? 1 : 0;
            refreshCarCardView();
        }
    }

    /**
     * 刷新车辆卡片
     * 重绘
     */
    private void refreshCarCardView() {
        // Renders again only when the car slot holds exactly one child, which is what a finished
        // renderCarCard callback leaves.
        if (binding == null) {
            return;
        }

        if (binding.flCar.getChildCount() == 1) {
            renderCarCard(carInfo);
        }
    }

    @Override
    public void setData(FeedItemModel model) {
        if (model == null || model.videoModel == null) {
            return;
        }
        videoModel = model.videoModel;
        binding.videoView.setLoop("repeat".equals(videoModel.playWay));
        binding.videoView.setRenderMode(videoModel.renderMode == 1);
        setMuted(videoModel.defaultMuted);

        boolean connected = NetworkUtils.isNetworkConnected(getContext());
        if (connected) {
            binding.videoView.setDataSource(videoModel.playAddress, false);
        }
        binding.setNetErr(!connected);
        binding.setTimeOut(false);

        if (!TextUtils.isEmpty(videoModel.coverImageUrl)) {
            binding.setImageUrl(videoModel.coverImageUrl);
            binding.coverImage.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setDetailData(FeedDetailModel detailModel) {
        if (detailModel == null) {
            return;
        }

        this.detailModel = detailModel;
        binding.setDesc(detailModel.desc);
        // The expandable view gets the description only when it differs from the text it already
        // holds.
        if (!TextUtils.isEmpty(detailModel.desc) && !detailModel.desc.equals(binding.expandableView.getRealText())) {
            binding.expandableView.setText(detailModel.desc);
        }

        // 车辆卡片
        FeedDetailModel.CarInfoModel model = detailModel.getCarInfo();
        if (model != null) {
            renderCarCard(model);
            clueId = model.clueId;
            if (!TextUtils.isEmpty(model.trackingInfo)) {
                FeedTrackUtil.trackClick(model.trackingInfo);
            }

        }

        // 直播卡片
        FeedDetailModel.LiveArea liveRoomInfo = detailModel.liveRoomInfo;
        // The live notice needs a non-empty mediaType. Its feedId is copied from the detail before
        // rendering, so the serialised model carries it.
        if (liveRoomInfo != null && !TextUtils.isEmpty(liveRoomInfo.mediaType)) {
            binding.flNotice.setVisibility(VISIBLE);

            liveRoomInfo.feedId = detailModel.feedItemId;
            renderLiveNotice(liveRoomInfo);
            if (!TextUtils.isEmpty(liveRoomInfo.trackingInfo)) {
                FeedTrackUtil.trackClick(liveRoomInfo.trackingInfo);
            }
        } else {
            binding.flNotice.setVisibility(GONE);
        }

        // 相似车源
        HashMap<Object, Object> skuCollection = detailModel.skuCollection;
        if (!EmptyUtil.isEmpty(skuCollection)) {
            binding.flSimilarCar.setVisibility(VISIBLE);
            renderSimilarCar(skuCollection);
            // The tracking info is reported only when the map holds it as a String.
            if (skuCollection.get("trackingInfo") instanceof String) {
                FeedTrackUtil.trackClick((String) skuCollection.get("trackingInfo"));
            }
        } else {
            binding.flSimilarCar.setVisibility(GONE);
        }

        // 视频列表
        HashMap<Object, Object> videoCollection = detailModel.videoCollection;
        if (!EmptyUtil.isEmpty(videoCollection)) {
            binding.flVideoGroup.setVisibility(VISIBLE);
            renderVideoGroup(videoCollection);
            if (videoCollection.get("trackingInfo") instanceof String) {
                FeedTrackUtil.trackClick((String) videoCollection.get("trackingInfo"));
            }
        } else {
            binding.flVideoGroup.setVisibility(GONE);
        }
    }

    /**
     * Stamps the model with FeedTrackUtil.getMti() and keeps it as carInfo for later collect
     * updates. It then renders the serialised JSON with the videoCarCard template. The callback
     * replaces whatever the slot held, so repeated renders leave a single child.
     */
    private void renderCarCard(FeedDetailModel.CarInfoModel model) {
        model.putPMti(FeedTrackUtil.getMti());
        this.carInfo = model;
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(), JsonUtil.toJson(model), "video_car_card",
                "videoCarCard.xml", new GzFlexBoxService.RenderViewResultListener() {

                    @Override
                    public void renderResult(View view) {
                        if (binding == null) {
                            return;
                        }
                        binding.flCar.removeAllViews();
                        binding.flCar.addView(view);
                    }
                }, null);
    }

    /**
     * Same flow as renderCarCard for the live notice, filling flNotice, but the model is not kept
     * in a field.
     */
    private void renderLiveNotice(FeedDetailModel.LiveArea model) {
        model.putPMti(FeedTrackUtil.getMti());
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(), JsonUtil.toJson(model), "video_notice",
                "videoNotice.xml", new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View view) {
                        if (binding == null) {
                            return;
                        }
                        binding.flNotice.removeAllViews();
                        binding.flNotice.addView(view);
                    }
                }, null);
    }

    /**
     * Renders the similar-car map with the videoSimilarCar template once getMti() has been added
     * through appendMtiToTrackingInfo, replacing the slot's previous view.
     */
    private void renderSimilarCar(HashMap<Object, Object> skuCollection) {
        // 添加mti到skuCollection里
        skuCollection = FeedTrackUtil.appendMtiToTrackingInfo(skuCollection, FeedTrackUtil.getMti());
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(), JsonUtil.toJson(skuCollection), "video_similar_car",
                "videoSimilarCar.xml", new GzFlexBoxService.RenderViewResultListener() {

                    @Override
                    public void renderResult(View view) {
                        if (binding == null) {
                            return;
                        }
                        binding.flSimilarCar.removeAllViews();
                        binding.flSimilarCar.addView(view);
                    }
                }, null);


    }

    /**
     * Same flow as renderSimilarCar for the video-group map, filling flVideoGroup.
     */
    private void renderVideoGroup(HashMap<Object, Object> videoCollection) {
        videoCollection = FeedTrackUtil.appendMtiToTrackingInfo(videoCollection, FeedTrackUtil.getMti());
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(), JsonUtil.toJson(videoCollection), "video_group",
                "videoGroup.xml", new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View view) {
                        if (binding == null) {
                            return;
                        }
                        binding.flVideoGroup.removeAllViews();
                        binding.flVideoGroup.addView(view);
                    }
                }, null);
    }

    @Override
    public void setVisibleToUser(boolean visibleToUser) {
        super.setVisibleToUser(visibleToUser);

        try {
            // Runs 1000 ms after the call. When the card became visible it invalidates and relays
            // out the car and notice slots; a hide schedules a runnable that does nothing.
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    if (visibleToUser) {
                        binding.flCar.invalidate();
                        binding.flCar.requestLayout();

                        binding.flNotice.invalidate();
                        binding.flNotice.requestLayout();
                    }
                }
            }, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering again on attach lets a card that was detached and then attached again
        // receive events again.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach pairs with registerIfAbsent in initView and onAttachedToWindow.
        // The observeForever LiveData observers are never removed here.
        EventBusService.getInstance().unregister(this);
        // Detaching only pauses the player; releasing it is left to stopVideo.
        if (binding != null && binding.videoView != null) {
            binding.videoView.pause();
        }

    }

    public void setVideoCardListener(VideoCardListener videoCardListener) {
        this.videoCardListener = videoCardListener;
    }

    public void setVideoFeedListener(FeedVideoFragment.FeedVideoListener videoFeedListener) {
        this.videoFeedListener = videoFeedListener;
    }

    public void collapseDesc() {
        if (binding == null) {
            return;
        }
        binding.expandableView.collapse();
    }

    /**
     * Total length from the last onPositionChanged, or -1 before any report.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 进入详情的展示时长
     */
    public int getImpression() {
        // Highest progress reached, in the same units as the seek bar.
        return impression;
    }

    /**
     * 请求收藏
     */
    private void addCollect() {
        // Needs a clue id and an available network, otherwise it returns without any message.
        // sourceType is the same value that incoming flex-box collect events must carry.
        if (TextUtils.isEmpty(clueId)) {
            return;
        }

        if (AppUtil.checkNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clueId", clueId);
            params.put("sourceType", SOURCE_TYPE_COLLECT);
            new RepositoryAddCollect().addCollect(collectLiveData, params);
        }

    }

    /**
     * 取消收藏
     */
    private void removeCollect() {
        // Sends only clueId, without sourceType, and like addCollect it does nothing while
        // offline.
        if (TextUtils.isEmpty(clueId)) {
            return;
        }

        if (AppUtil.checkNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clueId", clueId);
            new RepositoryRemoveCollect().removeCollect(cancelCollectLiveData, params);
        }

    }

    /**
     * 请求预约标签
     */
    private void requestAppointment() {
        // Builds the booking request: type is always "0", clueId is added when a car section
        // exists, and live info adds storeSceneId (when non-empty), startTime, endTime and
        // reserveFrom "1". The result arrives in appointmentLiveData. detailModel must be set, and
        // both callers check it first.
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        if (detailModel.getCarInfo() != null) {
            params.put("clueId", detailModel.getCarInfo().clueId);
        }

        FeedDetailModel.LiveArea liveRoomInfo = detailModel.liveRoomInfo;
        if (liveRoomInfo != null) {
            if (!TextUtils.isEmpty(liveRoomInfo.storeSceneId)) {
                params.put("storeSceneId", liveRoomInfo.storeSceneId);
            }
            params.put("startTime", String.valueOf(liveRoomInfo.startTime));
            params.put("endTime", String.valueOf(liveRoomInfo.endTime));
            params.put("reserveFrom", "1");
        }
        saveReserveRepository.saveReserveTime(appointmentLiveData, params);
    }

    /**
     * Hides the loading view; it is called from playVideo when offline and from the player's
     * onAutoNext.
     */
    private void hideLoading() {
        if (binding == null) {
            return;
        }
        binding.viewLoading.hide();
    }

}
