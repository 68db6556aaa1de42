/*
 * A feed card that shows a carousel of images, with one progress bar per image, optional
 * background music, and flex-box panels for a car card, live notice, similar cars and video group.
 * setData passes the image model to renderImages, which sets up the Banner, builds the indicator
 * bars and starts playback; setDetailData fills the description and the panels. Visibility,
 * network changes, page changes and image taps all write the shared paused and visible flags,
 * which startPlayback and doPause read to decide whether banner autoplay, the end-of-carousel
 * timer and audio run. Collect and appointment requests post into LiveData observed forever, and
 * EventBus events from other views or the login screen drive car selection, collect toggling and
 * retries. binding and handler are created in initViews, and most methods use them without a null
 * check.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.feed.FeedImageFragment;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.RepositorySaveReserveTime;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedImageCardViewLayoutBinding;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedImageSeekbarItemBinding;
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
import com.torsavex.cylavik.bls.common.ui.video.NetworkUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedImageCardView extends BaseFeedView {
    /**
     * Sent as sourceType by addCollect and matched against FlexBoxCollectEvent.souceType, so only
     * collect events with this source type reach toggleCollect.
     */
    public static final String SOURCE_TYPE_COLLECT = "7";
    private FeedImageCardViewLayoutBinding binding;
    private FeedItemModel.FeedImageModel imageModel;
    private FeedDetailModel detail;
    private FeedItemModel.MusicModel musicModel;
    /**
     * Each of these three LiveData fields is created in its init observer method and observed
     * forever; the repositories post request results into them.
     */
    private MutableLiveData<Resource<Model<AppointmentModel>>> appointmentResult;
    private MutableLiveData<Resource<ModelNoData>> collectAddResult;
    private MutableLiveData<Resource<ModelNoData>> collectCancelResult;
    /**
     * Feed id of the last appointment event accepted for this card; the login handler checks it
     * again so an appointment is only retried for this card's own feed.
     */
    private String appointmentFeedId;
    /**
     * Clue id of the car card currently shown; incoming events are matched against it and collect
     * requests send it. selectCar may set it to an id that has no car info.
     */
    private String carClueId;
    private RepositorySaveReserveTime reserveRepository = new RepositorySaveReserveTime();
    private FeedDetailModel.CarInfoModel carInfo;
    /**
     * Mirrors setVisibleToUser; autoplay, the start button and audio only run while it is true.
     */
    private boolean visible;
    /**
     * When true, page selection cancels the end timer and doPause removes any pending
     * autoPlayRunnable. Swipes, image taps, visibility and network changes set it.
     */
    private boolean paused;
    private Handler handler;
    private FeedImageFragment.PlayerCallback playerCallback;
    /**
     * One bar per image, rebuilt by renderImages; size() - 1 is the index of the last page, which
     * arms the end timer.
     */
    private List<SeekBar> seekBars = new ArrayList<>();
    private int currentPage = 0;
    /**
     * Stays -1 until renderImages sets it to the image count times playTime, for example 5 images
     * at playTime 3 give 15.
     */
    private int duration = -1;
    /**
     * Highest 1-based page reached in the current image set; renderImages resets it to 1 and
     * onPageSelected only raises it.
     */
    private int impression;
    /**
     * Collect state this card had when it started a login, or -1 when it started none.
     */
    private int pendingCollect = -1;

    public FeedImageCardView(Context context) {
        super(context);
    }

    public FeedImageCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedImageCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Observes the add and cancel collect results. The success branch updates the local collect
     * flag, redraws the car card and broadcasts a CollectionEvent. The failure branch shows the
     * server message or a local fallback, and the remaining branch shows a load error hint.
     */
    private void initCollectObservers(final Context context) {
        collectAddResult = new MutableLiveData<>();
        collectAddResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> result) {
                switch (result.status) {
                    case 2:
                        ToastUtil.showSuccessOptional(getResources().getString(
                                R.string.feed_video_collect_success), false);
                        // carInfo is only set once a car card has been rendered; without one there
                        // is no flag to update and no card to redraw.
                        if (carInfo != null) {
                            carInfo.isCollected = 1;
                            reloadCarCard();
                        }
                        // This card is itself subscribed to CollectionEvent, so while registered
                        // it sets the same flag and reloads the card a second time.
                        EventBusService.getInstance().post(new CollectionEvent(carClueId, true, false, 1));// 收藏成功
                        break;
                    case -1:
                        // An empty server message falls back to the local failure string, so a
                        // failure toast is always shown.
                        String msg = TextUtils.isEmpty(result.message) ?
                                getResources().getString(R.string.feed_video_collect_failed)
                                : result.message;
                        ToastUtil.showFailed(msg);
                        break;
                    case -2:
                        ToastUtil.showHint(getContext().getResources().getString(R.string
                                .data_load_error));
                        break;
                    default:
                        break;
                }
            }
        });

        collectCancelResult = new MutableLiveData<>();
        collectCancelResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> result) {
                switch (result.status) {
                    case 2:
                        ToastUtil.showSuccessOptional(getResources().getString
                                (R.string.feed_video_cancel_collect_success), false);
                        if (carInfo != null) {
                            carInfo.isCollected = 0;
                            reloadCarCard();
                        }
                        EventBusService.getInstance().post(new CollectionEvent(carClueId,
                                false, false, 0));// 取消收藏成功
                        break;
                    case -1:
                        String msg = TextUtils.isEmpty(result.message) ?
                                getResources().getString(R.string.feed_video_cancel_collect_failed)
                                : result.message;
                        ToastUtil.showFailed(msg);
                        break;
                    case -2:
                        // The load error string here comes from the common module's R, while the
                        // add observer uses the feed module's R.
                        ToastUtil.showHint(getContext().getResources().getString(com.torsavex.cylavik.bls.common.R.string
                                .data_load_error));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Keeps currentPage, the progress bars, impression and the end timer in step with Banner page
     * changes, and treats a finished user drag as a pause.
     */
    private void initPageListener(final Context context) {
        binding.viewPlayer.setBannerStyle(0);
        binding.viewPlayer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set when a drag starts, so only an idle state that ends a drag counts as a manual
            // swipe; idle after a programmatic page change is ignored.
            private boolean dragging;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fills every bar up to and including the selected page and empties the rest; for
            // example, page 1 of 4 sets bars 0 and 1 to 100 and bars 2 and 3 to 0.
            private void updateProgress(int currentPage) {
                for (int position = 0; position < seekBars.size(); position++) {
                    if (currentPage >= position) {
                        seekBars.get(position).setProgress(100);
                    } else {
                        seekBars.get(position).setProgress(0);
                    }
                }
            }

            @Override
            public void onPageSelected(int currentPage) {
                FeedImageCardView.this.currentPage = currentPage;
                // The bounds check guards the lookup so the callback gets the selected image's
                // clue id only when the list actually has that page.
                if (playerCallback != null && imageModel != null && !EmptyUtil.b(imageModel
                        .imageModelList) && imageModel.imageModelList.size() > currentPage) {
                    playerCallback.onError(currentPage, imageModel.imageModelList.get(currentPage).clueId);
                }
                updateProgress(currentPage);
                // Keeps the maximum: with impression at 3, selecting page 1 (value 2) leaves it at
                // 3, while selecting page 3 raises it to 4.
                impression = (currentPage + 1) > impression ? (currentPage + 1) : impression;
                if (playerCallback != null) {
                    playerCallback.onProgress(currentPage + 1);
                    // On the last page while not paused, autoPlayRunnable is scheduled after
                    // playTime seconds and banner autoplay stops, leaving audio and the start
                    // button as they are because the flag is true. Any other page, or a paused
                    // state, cancels a pending timer. All of this is skipped when no
                    // playerCallback is set.
                    if (!paused) {
                        if (currentPage == seekBars.size() - 1) {
                            handler.postDelayed(autoPlayRunnable, imageModel.playTime * 1000);
                            doPause(true);
                        } else {
                            handler.removeCallbacks(autoPlayRunnable);
                        }
                    } else {
                        handler.removeCallbacks(autoPlayRunnable);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag that settles counts as user control: paused is set and banner autoplay
                // stops, but audio keeps playing. Because doPause removes the runnable when
                // paused, this also cancels an end timer posted by onPageSelected during that
                // drag.
                if (ViewPager.SCROLL_STATE_DRAGGING == state) {
                    dragging = true;
                } else if (ViewPager.SCROLL_STATE_IDLE == state && dragging) {
                    setPaused(true);
                    doPause(true);
                    dragging = false;
                }
            }
        });
    }

    /**
     * Banner image loader. Every image in one banner shares this loader's flipped flag, and
     * renderImages creates a new loader each time, which resets the flag to false.
     */
    private static class Loader extends ImageLoader {
        private boolean flipped;
        private final Banner banner;
        private FeedImageCardView cardView;

        public Loader(FeedImageCardView cardView, Banner banner) {
            this.cardView = cardView;
            this.banner = banner;
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The click listener is reattached on every bind, so recycled image views always
            // toggle through this loader.
            imageView.setOnClickListener(v -> toggle(v));
            imageView.setAdjustViewBounds(true);
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);
            // Both Glide caches are skipped, so every bind loads the image from its path again.
            // path is cast to String because renderImages passes URL strings.
            RequestOptions options= new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            if (context != null) {
                Glide.with(context).asDrawable().load((String) path).apply(options).into(imageView);
            }
        }

        /**
         * The first tap pauses: it sets paused, stops autoplay and audio, and shows the start
         * button if visible. The next tap clears paused and restarts playback. flipped only counts
         * taps, so it can differ from paused after swipes or visibility changes.
         */
        private void toggle(View v) {
            flipped = !flipped;
            cardView.setPaused(flipped);
            if (flipped) {
                cardView.pause();
            } else {
                cardView.doPlayFromStart();
            }
        }
    }

    /**
     * Runs after the last image has been shown for playTime seconds: it reports onEnd2 and then
     * restarts the banner 500 ms later. It is posted on the main looper handler, so the inner
     * Handler is bound to the main thread.
     */
    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            playerCallback.onEnd2();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.viewPlayer.start();
                }
            }, 500);
        }
    };

    /**
     * Order matters here: the binding must be inflated into this view before the listeners and
     * observers that use it are installed, and the handler must exist before any timer is posted.
     */
    private void initViews(final Context context) {
        EventBusService.getInstance().registerIfAbsent(this);
        handler = new Handler(Looper.getMainLooper());
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feed_image_card_view_layout, this, true);
        binding.viewTimeOut.setOnReloadClickListener(view -> onTimeOutReloadClick(view));
        binding.viewNetErr.setOnReloadClickListener(view -> onNetErrReloadClick(view));
        initPageListener(context);
        initAppointmentObserver(context);
        initCollectObservers(context);
    }

    /**
     * Arms the end timer only on the last page while unpaused. Removing before posting keeps at
     * most one pending run. pause() then stops banner autoplay and audio; startPlayback restarts
     * the audio right after this call.
     */
    private void startAutoPlayTimer() {
        if (currentPage == seekBars.size() - 1 && !paused) {
            if (handler != null) {
                handler.removeCallbacks(autoPlayRunnable);
                handler.postDelayed(autoPlayRunnable, imageModel.playTime * 1000);
                pause();
            }
        }
    }

    /**
     * Both reload buttons behave the same way: they treat the network as available, which clears
     * the overlays and may resume playback, and then notify the item listener.
     */
    private void onTimeOutReloadClick(View view) {
        updateNetworkStatus(true);
        if (feedItemViewListener != null) {
            feedItemViewListener.onItemClick();
        }
    }

    private void onNetErrReloadClick(View view) {
        updateNetworkStatus(true);
        if (feedItemViewListener != null) {
            feedItemViewListener.onItemClick();
        }
    }

    /**
     * Does nothing without a current clue id or when AppUtil reports no network; no toast is shown
     * in those cases. The result arrives in collectCancelResult.
     */
    private void cancelCollect() {
        if (TextUtils.isEmpty(carClueId)) {
            return;
        }
        if (!AppUtil.checkNetworkAvailable()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("clueId", carClueId);
        (new RepositoryRemoveCollect()).removeCollect(collectCancelResult, params);
    }

    /**
     * Stores carInfo and carClueId before the asynchronous render finishes, so events for this car
     * match at once. swap animates the replacement; otherwise the container content is replaced
     * instantly. The click tracking fires on every render, including reloads after collect
     * changes.
     */
    private void renderCarCard(FeedDetailModel.CarInfoModel carInfoModel, boolean swap) {
        carInfoModel.putPMti(FeedTrackUtil.getMti());
        carInfo = carInfoModel;
        carClueId = carInfoModel.clueId;
        if (!TextUtils.isEmpty(carInfoModel.trackingInfo)) {
            FeedTrackUtil.trackClick(carInfoModel.trackingInfo);
        }
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(), JsonUtil.toJson(carInfoModel),
                "video_car_card", "videoCarCard.xml", new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View result) {
                        // The render result can arrive later through the callback, so a missing
                        // binding skips it.
                        if (binding == null) {
                            return;
                        }
                        if (swap) {
                            swapCarCardView(result);
                        } else {
                            binding.flCar.removeAllViews();
                            binding.flCar.addView(result);
                        }
                    }
                }, null);
    }

    /**
     * With exactly one child, the old card fades out over 300 ms; then the new view is added at
     * alpha 0, every older child is removed, and the new view fades in over 300 ms. For example,
     * [old] becomes [old, new], then removeViews(0, 1) leaves [new]. With zero children, or two or
     * more while a swap is running, the container is simply replaced.
     */
    public void swapCarCardView(View result) {
        if (binding == null) {
            return;
        }
        try {
            if (binding.flCar.getChildCount() == 1) {
                ObjectAnimator oa = ObjectAnimator.ofFloat(binding.flCar.getChildAt(0), "alpha", 1f, 0);
                AnimatorSet animSet = new AnimatorSet();
                animSet.setDuration(300);
                animSet.addListener(new MyAnimatoreListener() {
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        result.setAlpha(0);
                        binding.flCar.addView(result);
                        int childCount = binding.flCar.getChildCount();
                        if (childCount >= 2) {
                            binding.flCar.removeViews(0, childCount - 1);
                        }
                        ObjectAnimator showAnim = ObjectAnimator.ofFloat(result, "alpha", 0, 1f);
                        AnimatorSet animSet2 = new AnimatorSet();
                        animSet2.setDuration(300);
                        animSet2.addListener(new MyAnimatoreListener() {
                        });
                        animSet2.play(showAnim);
                        animSet2.start();
                    }
                });
                animSet.play(oa);
                animSet.start();
            } else {
                binding.flCar.removeAllViews();
                binding.flCar.addView(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early for a missing or empty list, which leaves the previous carousel in place. It
     * builds the URL list, sets the timing, rebuilds the progress bars and starts the banner and
     * music. Autoplay is only enabled later by startPlayback.
     */
    private void renderImages() {
        if (imageModel == null || CollectionUtil.isEmpty(imageModel.imageModelList)) {
            return;
        }
        List<String> data = new ArrayList<>();
        for (FeedItemModel.FeedImageModel.ImageModel imageModel1 : imageModel.imageModelList) {
            data.add(imageModel1.url);
        }
        duration = imageModel.imageModelList.size() * imageModel.playTime;
        // playTime is in seconds: 4 gives a 4000 ms delay, and 0 or less falls back to 3000 ms.
        // duration above still uses the raw value, so a playTime of 0 gives a duration of 0.
        int delay = imageModel.playTime > 0? imageModel.playTime * 1000: 3000;
        binding.viewPlayer.setDelayTime(delay);
        binding.viewPlayer.isAutoPlay(false);
        binding.viewPlayer.setImageLoader(new Loader(this, binding.viewPlayer));
        binding.viewPlayer.setImages(data);
        // Clears the old bars and indicator views so a second render does not stack duplicates.
        seekBars.clear();
        binding.llIndicator.removeAllViews();
        // 每个进度条宽度：屏幕宽度减去间隔与两侧边距后均分
        int width = (ScreenUtil.getScreenWidth() - (data.size() - 1) * ScreenUtil.a(4) - ScreenUtil.a(24)) / data.size();
        for (int position = 0; position < data.size(); position++) {
            FeedImageSeekbarItemBinding seekbarItemBinding = FeedImageSeekbarItemBinding.inflate(LayoutInflater.from(getContext()));
            // The bars cannot be touched or dragged; only updateProgress moves them.
            seekbarItemBinding.seekBar.setClickable(false);
            seekbarItemBinding.seekBar.setEnabled(false);
            // A fixed-size spacer goes between bars but not after the last one, so 3 images give
            // bar, gap, bar, gap, bar.
            View line = new View(getContext());
            LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.a(4), ScreenUtil.a(4));
            line.setLayoutParams(linLayoutParams);
            seekBars.add(seekbarItemBinding.seekBar);
            binding.llIndicator.addView(seekbarItemBinding.getRoot());
            if (position < data.size() - 1) {
                binding.llIndicator.addView(line);
            }
            ViewGroup.LayoutParams layoutParams1 = seekbarItemBinding.llContent.getLayoutParams();
            if (layoutParams1 != null) {
                layoutParams1.width = width;
                seekbarItemBinding.llContent.setLayoutParams(layoutParams1);
            }
        }

        // The callback gets the image count and then onStart before the banner itself starts.
        if (playerCallback != null) {
            playerCallback.onTimeUpdate(data.size());
            playerCallback.onStart();
        }
        binding.viewPlayer.start();
        // Any earlier track is stopped before a new one may start; an exception from stopping is
        // printed and ignored.
        try {
            binding.audioPlayerView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (musicModel != null && !TextUtils.isEmpty(musicModel.url)) {
            binding.audioPlayerView.play(Uri.parse(musicModel.url), musicModel.autoReplay);
        }
        // Autoplay only begins when the model asks for it and the card is visible; otherwise it
        // waits for setVisibleToUser or a tap.
        if (imageModel.autoPlay && visible) {
            startPlayback(false);
        }
        impression = 1;
    }

    /**
     * Adds the mti value to the live info, renders the notice template with it as JSON and
     * replaces whatever flNotice held.
     */
    private void renderLiveNotice(FeedDetailModel.LiveArea liveRoomInfo) {
        liveRoomInfo.putPMti(FeedTrackUtil.getMti());
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(),
                JsonUtil.toJson(liveRoomInfo), "video_notice", "videoNotice.xml",
                new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View result) {
                        if (binding == null) {
                            return;
                        }
                        binding.flNotice.removeAllViews();
                        binding.flNotice.addView(result);
                    }
                }, null);
    }

    /**
     * Copies the params with the mti value added to their tracking info, renders the similar-car
     * template and replaces flSimilarCar's content.
     */
    private void renderSimilarCars(HashMap<Object, Object> param) {
        HashMap<Object, Object> newParams = FeedTrackUtil.appendMtiToTrackingInfo(param, FeedTrackUtil.getMti());
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(),
                JsonUtil.toJson(newParams), "video_similar_car", "videoSimilarCar.xml",
                new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View result) {
                        if (binding == null) {
                            return;
                        }
                        binding.flSimilarCar.removeAllViews();
                        binding.flSimilarCar.addView(result);
                    }
                }, null);
    }

    /**
     * Same flow as renderSimilarCars, but it uses the video group template and flVideoGroup.
     */
    private void renderVideoGroup(HashMap<Object, Object> params) {
        HashMap<Object, Object> newParams = FeedTrackUtil.appendMtiToTrackingInfo(params, FeedTrackUtil.getMti());
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(getContext(),
                JsonUtil.toJson(newParams), "video_group", "videoGroup.xml",
                new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View result) {
                        if (binding == null) {
                            return;
                        }
                        binding.flVideoGroup.removeAllViews();
                        binding.flVideoGroup.addView(result);
                    }
                }, null);
    }

    /**
     * Always sends type 0. The clue id is sent only when a car card is set, and the store scene,
     * time window and reserveFrom are sent only when live info exists. detail must be non-null;
     * both callers check this first. The result goes to appointmentResult.
     */
    private void requestAppointment() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        if (carInfo != null) {
            params.put("clueId", carInfo.clueId);
        }
        FeedDetailModel.LiveArea liveRoomInfo = detail.liveRoomInfo;
        if (liveRoomInfo != null) {
            if (!TextUtils.isEmpty(liveRoomInfo.storeSceneId)) {
                params.put("storeSceneId", liveRoomInfo.storeSceneId);
            }
            params.put("startTime", String.valueOf(liveRoomInfo.startTime));
            params.put("endTime", String.valueOf(liveRoomInfo.endTime));
            params.put("reserveFrom", "1");
        }
        this.reserveRepository.saveReserveTime(appointmentResult, params);
    }

    /**
     * Resumes from the current page rather than resetting it; it only calls startPlayback.
     */
    private void doPlayFromStart() {
        startPlayback(false);
    }

    /**
     * Turns on banner autoplay when the model allows it and the card is visible, arms the end
     * timer on the last page, hides the start button and resumes audio.
     */
    private void startPlayback(boolean fromDoPlay) {
        if (imageModel.autoPlay && visible) {
            binding.viewPlayer.isAutoPlay(true);
            binding.viewPlayer.startAutoPlay();
        }
        startAutoPlayTimer();
        binding.ivStart.setVisibility(GONE);
        // Audio only resumes when the card is visible and NetworkUtils.d returns true.
        boolean isWifiAvailable = NetworkUtils.d(getContext());
        if (visible && isWifiAvailable) {
            binding.audioPlayerView.startPlayback();
        }
    }

    private void pause() {
        doPause(false);
    }

    /**
     * With isFromPageScroll true, only banner autoplay stops, plus the pending timer when paused.
     * With false, audio is also paused, and the start button appears if the card is paused and
     * visible.
     */
    private void doPause(boolean isFromPageScroll) {
        if (paused && handler != null) {
            handler.removeCallbacks(autoPlayRunnable);
        }
        if (imageModel.autoPlay) {
            binding.viewPlayer.isAutoPlay(false);
            binding.viewPlayer.stopAutoPlay();
        }
        if (!isFromPageScroll) {
            binding.audioPlayerView.pausePlayback();
            if (paused && visible) {
                binding.ivStart.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * If the network is reported available and NetworkUtils.d is true, playback resumes. If it is
     * available but d is false, the loading view is shown. If it is unavailable, playback pauses.
     * In every case the net error overlay follows d and the timeout overlay is cleared.
     */
    public void updateNetworkStatus(boolean available) {
        boolean isWifiAvailable = NetworkUtils.d(getContext());
        if (available) {
            if (isWifiAvailable) {
                setPaused(false);
                doPlayFromStart();
            } else {
                showLoading();
            }
        } else {
            setPaused(true);
            pause();
        }
        binding.setNetErr(!isWifiAvailable);
        binding.setTimeOut(false);
    }

    public boolean isPlaybackPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Redraws only when exactly one car card is shown, which excludes an empty container and a
     * swap in progress, and it uses no animation.
     */
    private void reloadCarCard() {
        if (binding == null) {
            return;
        }
        if (binding.flCar.getChildCount() == 1) {
            renderCarCard(carInfo, false);
        }
    }

    /**
     * In the branch with a model, it opens jumpUrl when one is given and otherwise shows the
     * message from data. The failure branch toasts only a non-empty message, and the remaining
     * branch shows a load error hint.
     */
    private void initAppointmentObserver(final Context context) {
        appointmentResult = new MutableLiveData<>();
        appointmentResult.observeForever(new BaseObserver<Resource<Model<AppointmentModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<AppointmentModel>> resource) {
                switch (resource.status) {
                    case 2:
                        Model<AppointmentModel> model = resource.model;
                        if (model != null && model.data != null) {
                            String jumpUrl = model.data.jumpUrl;
                            if (!TextUtils.isEmpty(jumpUrl)) {
                                Common.getService(OpenAPIService.class).openPage(getContext(), jumpUrl);
                            } else {
                                ToastUtil.showHint(model.data.msg);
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
    }

    /**
     * Frees the banner's drawing cache and releases the audio player; binding must exist.
     */
    public void releasePlayer() {
        binding.viewPlayer.destroyDrawingCache();
        binding.audioPlayerView.releasePlayer();
    }

    public void collapseDescription() {
        if (binding == null) {
            return;
        }
        binding.expandableView.collapse();
    }

    private void showLoading() {
        if (binding == null) {
            return;
        }
        binding.viewLoading.showLoading();
    }

    @Override
    void initView(Context context) {
        initViews(context);
    }

    /**
     * When the card becomes visible, the flex-box containers are laid out again one second later,
     * using the visibleToUser value captured at call time. Playback then resumes or pauses with
     * the start button hidden. Any exception is printed and ignored.
     */
    @Override
    public void setVisibleToUser(boolean visibleToUser) {
        super.setVisibleToUser(visibleToUser);
        this.visible = visibleToUser;
        try {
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
            if (visible) {
                setPaused(false);
                doPlayFromStart();
            } else {
                binding.ivStart.setVisibility(GONE);
                setPaused(true);
                pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 until renderImages has run.
     */
    public int getDuration() {
        return duration;
    }

    public int getImpression() {
        return impression;
    }

    /**
     * The same registerIfAbsent call also runs in initViews, so attaching again does not register
     * the card twice.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusService.getInstance().registerIfAbsent(this);
    }

    /**
     * Unregisters from events, cancels the end timer and stops banner autoplay; audio is not
     * touched here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusService.getInstance().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(autoPlayRunnable);
        }
        if (binding != null && binding.viewPlayer != null) {
            binding.viewPlayer.stopAutoPlay();
        }
    }

    /**
     * Accepts only events for this card's feed. When logged in, it books the appointment at once;
     * otherwise it stores the feed id and opens login, and the LoginEvent handler then retries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.VideoAppointmentEvent event) {
        if (event == null || reserveRepository == null || detail == null) {
            return;
        }
        if (TextUtils.isEmpty(event.feedId) || !event.feedId.equals(detail.feedItemId)) {
            return;
        }
        appointmentFeedId = event.feedId;
        if (Common.getService(UserService.class).getUserData().isLogin()) {
            requestAppointment();
        } else {
            Common.getInstance();
            Common.getService(UserService.class).startLoginActivity(Common.getInstance().getCurrentActivity(),
                    UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_APPOINTMENT, "feed_video_appointment");
        }
    }

    public interface VideoCardListener {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        // After a login started by this card's collect flow, the pending collect action is retried.
        if (event != null && event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_COLLECT) {
            // A stored 1 means the card was collected, so the retry cancels; 0 retries the add; -1
            // means this card started no login and nothing happens. The reset stops a later login
            // event from repeating the action.
            if (pendingCollect == 1) {
                cancelCollect();
            } else if (pendingCollect == 0) {
                addCollect();
            }
            pendingCollect = -1;
        } else if (event != null && event.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_APPOINTMENT) {
            if (detail == null) {
                return;
            }
            // appointmentFeedId is never cleared, so any later appointment-source login retries
            // for this card again.
            if (!TextUtils.isEmpty(appointmentFeedId) && appointmentFeedId.equals(detail.feedItemId)) {
                requestAppointment();
            }
        }
    }

    /**
     * A null item is ignored. Otherwise the models are stored, the overlays are set from the
     * current network state, and the carousel is rebuilt.
     */
    @Override
    public void setData(FeedItemModel data) {
        if (data == null) {
            return;
        }
        this.imageModel = data.feedImageModel;
        this.musicModel = data.feedMusicModel;
        boolean isWifiAvailable = NetworkUtils.d(getContext());
        binding.setNetErr(!isWifiAvailable);
        binding.setTimeOut(false);
        renderImages();
    }

    /**
     * A null detail is ignored. The description is reset only when its text changed, which keeps
     * the expand state otherwise. Each panel is shown and rendered only when its data is present
     * and hidden otherwise; click tracking fires when a trackingInfo string exists.
     */
    @Override
    public void setDetailData(FeedDetailModel data) {
        if (data == null) {
            return;
        }
        this.detail = data;
        binding.setDesc(detail.desc);
        if (!TextUtils.isEmpty(detail.desc) && !detail.desc.equals(binding.expandableView.getRealText())) {
            binding.expandableView.setText(detail.desc);
        }

        FeedDetailModel.LiveArea liveRoomInfo = detail.liveRoomInfo;
        if (liveRoomInfo != null && !TextUtils.isEmpty(liveRoomInfo.mediaType)) {
            binding.flNotice.setVisibility(VISIBLE);
            // Set before rendering so the JSON passed to the notice template carries this feed's
            // id.
            liveRoomInfo.feedId = detail.feedItemId;
            renderLiveNotice(liveRoomInfo);
            if (!TextUtils.isEmpty(liveRoomInfo.trackingInfo)) {
                FeedTrackUtil.trackClick(liveRoomInfo.trackingInfo);
            }
        } else {
            binding.flNotice.setVisibility(GONE);
        }

        HashMap<Object, Object> similarCarParams = detail.skuCollection;
        if (!EmptyUtil.isEmpty(similarCarParams)) {
            binding.flSimilarCar.setVisibility(VISIBLE);
            renderSimilarCars(similarCarParams);
            if (similarCarParams.get("trackingInfo") instanceof String) {
                FeedTrackUtil.trackClick((String) similarCarParams.get("trackingInfo"));
            }
        } else {
            binding.flSimilarCar.setVisibility(GONE);
        }

        HashMap<Object, Object> videoCollectionParam = detail.videoCollection;
        if (!EmptyUtil.isEmpty(videoCollectionParam)) {
            binding.flVideoGroup.setVisibility(VISIBLE);
            renderVideoGroup(videoCollectionParam);
            if (videoCollectionParam.get("trackingInfo") instanceof String) {
                FeedTrackUtil.trackClick((String) videoCollectionParam.get("trackingInfo"));
            }
        } else {
            binding.flVideoGroup.setVisibility(GONE);
        }
    }

    public void setPlayerCallback(FeedImageFragment.PlayerCallback callback) {
        this.playerCallback = callback;
    }

    /**
     * Keeps the collect state in step with collect changes from any source for the car shown here,
     * including this card's own broadcasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectionEvent event) {
        if (event != null && binding != null && !TextUtils.isEmpty(event.mCarId)
                && event.mCarId.equals(carClueId)) {
            if (carInfo != null) {
                carInfo.isCollected = event.mIsCollection ? 1 : 0;
                reloadCarCard();
            }
        }
    }

    /**
     * Only collect taps from the flex-box with the collect source type and the current car's clue
     * id toggle collecting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.FlexBoxCollectEvent event) {
        if (event != null && !TextUtils.isEmpty(event.clueId)
                && SOURCE_TYPE_COLLECT.equals(event.souceType) && event.clueId.equals(carClueId)) {
            toggleCollect(event.isCollect);
        }
    }

    /**
     * isCollect is the current state: 1 leads to a cancel and any other value to an add. The
     * tracking param is "1" when adding and "0" when cancelling. When not logged in, the state is
     * saved in pendingCollect and login opens, and the LoginEvent handler finishes the action.
     * Exceptions are printed and ignored.
     */
    private void toggleCollect(int isCollect) {
        if (binding == null) {
            return;
        }

        boolean isCollected = isCollect == 1;
        try {
            if (carInfo != null && !TextUtils.isEmpty(carInfo.collectTrackingInfo)) {
                Map<String, String> extParams = new HashMap<>();
                String collectType = (!isCollected ? "1" : "0");
                extParams.put("collect", collectType);
                FeedTrackUtil.trackExposureWithParams(carInfo.collectTrackingInfo, extParams);
            }

            if (Common.getService(UserService.class).getUserData().isLogin()) {
                if (isCollected) {
                    cancelCollect();
                } else {
                    addCollect();
                }
            } else {
                pendingCollect = isCollected ? 1 : 0;
                Common.getInstance();
                Common.getService(UserService.class).startLoginActivity(Common.getInstance().getCurrentActivity(),
                        UserService.LoginSourceConfig.LOGIN_FROM_FEED_VIDEO_COLLECT, "feed_video_collect");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectCar(int page, String clueId) {
        if (detail == null) {
            return;
        }
        // With no car info for the id, the card is cleared and the id is recorded, so a repeat
        // call for the same id does nothing.
        FeedDetailModel.CarInfoModel infoModel = detail.getCarInfoById(clueId);
        if (infoModel == null) {
            binding.flCar.removeAllViews();
            carClueId = clueId;
            return;
        }
        // Re-selecting the car already shown does not re-render it, which avoids a needless swap
        // animation.
        if (!TextUtils.isEmpty(carClueId) && carClueId.equals(clueId)) {
            return;
        }
        renderCarCard(infoModel, true);
    }

    /**
     * Same guards as cancelCollect, and it adds the collect source type; the result arrives in
     * collectAddResult.
     */
    private void addCollect() {
        if (TextUtils.isEmpty(carClueId)) {
            return;
        }
        if (!AppUtil.checkNetworkAvailable()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("clueId", carClueId);
        params.put("sourceType", SOURCE_TYPE_COLLECT);
        (new RepositoryAddCollect()).addCollect(collectAddResult, params);
    }
}
