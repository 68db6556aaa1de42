/*
 * Renders one waterfall feed card for a gif/video item and keeps track of a single playing card in
 * playingGifView. render turns the feed item into FeedGifVideoData, binds it, stores it as a tag
 * on the root view and wires click tracking plus navigation. onVisibilityChanged reads that tag
 * back: a card that becomes visible while another gif is shown waits in cachedGifViews, and when
 * the playing card leaves view, playCachedGifs promotes a waiting card. playingGifView and
 * cachedGifViews are fields of this instance, so every card it renders shares them. handleRoute
 * must run before render for its margin to be used.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.base.Common;
import com.cylavik.gzflexbox.bridge.flexapimpl.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.MarginHelper;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewFeedGifVideoItemBinding;
import com.cylavik.home.entry.FeedGifVideoData;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.helper.RequestHelper;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/feedGifVideo")
public class FeedGifVideoViewImpl extends IPieceView {
    // the item whose gif is currently shown
    private SoftReference<View> playingGifView = null;
    // visible items waiting to show their gif, keyed by data uuid
    private final TreeMap<String, SoftReference<View>> cachedGifViews = new TreeMap<>();
    /**
     * Spacing in dp on each side of a card. handleRoute sets it and render reads it, so it stays 0
     * until handleRoute has run.
     */
    private int feedItemMargin;

    /**
     * Compares the identity hash of the given view with that of the softly held playing view. When
     * both are null, both hash to 0 and the result is true, so a null view counts as playing while
     * nothing plays.
     */
    private synchronized boolean isPlayingView(View view) {
        try {
            View playingView = playingGifView == null ? null : playingGifView.get();
            return System.identityHashCode(view) == System.identityHashCode(playingView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when a playing view still exists and its gif_icon is VISIBLE. A cleared
     * SoftReference or a card without gif_icon reads as no gif shown, which lets the next visible
     * card start playing.
     */
    private synchronized boolean isGifIconShown() {
        try {
            View playingView = playingGifView == null ? null : playingGifView.get();
            View gifIcon = playingView == null ? null : playingView.findViewById(R.id.gif_icon);
            return gifIcon != null && gifIcon.getVisibility() == View.VISIBLE;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A null uuid comes from a view without a FeedGifVideoData tag, and cacheView rejects those,
     * so there is nothing to remove.
     */
    private synchronized void removeCachedView(String uuId) {
        if (uuId == null) {
            return;
        }

        cachedGifViews.remove(uuId);
    }

    private synchronized void cacheView(View view, String uuId) {
        if (view == null || uuId == null) {
            return;
        }

        // Putting the same uuid again replaces the earlier entry, so a card that re-enters view
        // holds only one slot.
        cachedGifViews.put(uuId, new SoftReference<>(view));
    }

    /**
     * Any state other than VISIBLE clears playingGifView whatever view is passed, so callers hide
     * only the card they know is playing.
     */
    private void setGifState(View view, int state) {
        try {
            View gifIcon = view == null ? null : view.findViewById(R.id.gif_icon);
            View coverIcon = view == null ? null : view.findViewById(R.id.cover_icon);

            if (gifIcon != null) {
                gifIcon.setVisibility(state);
            }

            if (coverIcon != null) {
                // The cover takes the opposite of the gif's state so one of the two images shows:
                // VISIBLE gives an INVISIBLE cover, while INVISIBLE or GONE gives a VISIBLE cover.
                coverIcon.setVisibility(state == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }

            playingGifView = state == View.VISIBLE ? new SoftReference<>(view) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the cached cards in uuid order and calls setGifState on the first one that has a gif
     * image, which becomes the playing card and leaves the cache; the rest keep waiting.
     * A collected SoftReference returns null, and the getTag call then
     * throws; the catch ends the whole loop.
     */
    private synchronized void playCachedGifs() {
        try {
            if (cachedGifViews.isEmpty()) {
                return;
            }

            for (Map.Entry<String, SoftReference<View>> gifViewEntry : cachedGifViews.entrySet()) {
                View view = gifViewEntry.getValue().get();
                Object videoData = view.getTag(R.id.tag_module_data);
                if (videoData instanceof FeedGifVideoData) {
                    // A card without a gif image stays in the cache, and the loop moves on to the
                    // next uuid.
                    if (TextUtils.isEmpty(((FeedGifVideoData) videoData).getGifImage())) {
                        continue;
                    }

                    setGifState(view, View.VISIBLE);
                    // The removal during the entrySet loop is followed at once by break, so the
                    // iterator is never advanced after the change and no
                    // ConcurrentModificationException arises.
                    cachedGifViews.remove(gifViewEntry.getKey());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadVideoIcon(final ViewFeedGifVideoItemBinding binding, FeedGifVideoData data) {
        if (binding == null || data == null) {
            return;
        }

        // The left image is optional. With none, the icon is removed from layout and no request is
        // made.
        String url = data.getLeftImage();
        if (TextUtils.isEmpty(url)) {
            binding.videoIcon.setVisibility(View.GONE);
            return;
        }

        RequestHelper.loadImageInto(binding.videoIcon.getContext(), url, new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                if (resource instanceof Drawable) {
                    ViewGroup.LayoutParams layoutParams = binding.videoIcon.getLayoutParams();
                    try {
                        // keep the height, scale the width by the image's aspect ratio
                        int height = ((Drawable) resource).getIntrinsicWidth();
                        int width = ((Drawable) resource).getIntrinsicHeight();
                        // The local named height holds the intrinsic width, so the result is
                        // layout height × image width / image height in integer arithmetic. For
                        // example, height 40 with a 120×60 image gives 40*120/60 = 80. A zero
                        // intrinsic height throws ArithmeticException, which is caught, and the
                        // width then stays as laid out.
                        layoutParams.width = layoutParams.height * height / width;
                        binding.videoIcon.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    binding.videoIcon.setImageDrawable((Drawable) resource);
                    // 如果返回的是GifDrawable，需要播放动画
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).start();
                    }
                }
            }
        });

        // Made visible right away, before the image request completes.
        binding.videoIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleRoute(String path, String action, Map<String, String> params) {
        try {
            // A missing or empty value falls back to 5 dp. A non-numeric value makes parseInt
            // throw, and the field then keeps whatever it held before.
            String margin = params.get("feedItemMargin");
            if (TextUtils.isEmpty(margin)) {
                feedItemMargin = 5;
            } else {
                feedItemMargin = Integer.parseInt(margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void render(@NonNull final Context context, @NonNull final Function1<? super String, ?> argProvider, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> callback) {
        // Inflated without a parent and handed over through callback at the end.
        final ViewFeedGifVideoItemBinding binding = ViewFeedGifVideoItemBinding.inflate(LayoutInflater.from(context), null, false);

        int pos = 0;
        if (params != null && (params.get("position") instanceof Integer)) {
            pos = (Integer) params.get("position");
        }

        String tab = "";
        if (params != null && (params.get("tabTitle") instanceof String)) {
            tab = (String) params.get("tabTitle");
        }

        String recommendTrackId = "";
        if (params != null && (params.get("recommendId") instanceof String)) {
            recommendTrackId = (String) params.get("recommendId");
        }

        if (params != null && (params.get("data") instanceof FeedInfoData.Item)) {
            FeedInfoData.Item item = (FeedInfoData.Item) params.get("data");
            if (item != null) {
                // Round-trips the item through JSON to turn its key-value content into a typed
                // FeedGifVideoData. Anything put into item afterwards, such as totalItemWidth, is
                // not in this copy.
                final FeedGifVideoData gifVideoData = JSON.parseObject(JSON.toJSONString(item), FeedGifVideoData.class);
                if (gifVideoData != null) {
                    binding.gifIcon.setAspectRatio(gifVideoData.getImgAspectRatio());
                    binding.coverIcon.setAspectRatio(gifVideoData.getImgAspectRatio());

                    binding.setData(gifVideoData);
                    binding.gifLayout.setRadius(ScreenUtil.dp2px(4));

                    // This tag is how onVisibilityChanged and playCachedGifs get the data back
                    // from a bare view. Without it a card is never cached or promoted.
                    binding.getRoot().setTag(R.id.tag_module_data, gifVideoData);

                    // The same dp spacing goes to the spacers on both sides of the card.
                    int itemSpacing = ScreenUtil.dp2px(feedItemMargin);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.leftSpace.getLayoutParams();
                    layoutParams.width = itemSpacing;
                    binding.leftSpace.setLayoutParams(layoutParams);

                    layoutParams = (LinearLayout.LayoutParams) binding.rightSpace.getLayoutParams();
                    layoutParams.width = itemSpacing;
                    binding.rightSpace.setLayoutParams(layoutParams);

                    // Width of one of two columns in dp: screen width minus two spacings for each
                    // of the two cards and the feed margin on both edges, halved. For example,
                    // screen 360, feedItemMargin 5 and feed margin 8 give (360 - 20 - 16) / 2 =
                    // 162. It is written back into the feed item itself.
                    item.put("totalItemWidth", (DeviceUtil.getScreenWidthDP() - feedItemMargin * 4 - MarginHelper.getInstance().getFeedMargin() * 2) / 2);

                    loadVideoIcon(binding, gifVideoData);
                }
                // The listener is attached even when parsing gave null. Its own null check then
                // makes clicks do nothing.
                final String finalTab = tab;
                final String finalRecommendTrackId = recommendTrackId;
                binding.layoutContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (gifVideoData != null && gifVideoData.getJumpUrl() != null) {
                            // The click position comes from argProvider at click time, not from
                            // the position read from params during render.
                            Integer pos = (Integer) argProvider.invoke("pos");
                            String mti = MtiTrackCarExchangeConfig.buildMti(PageType.INDEX_HOME_H5.getName(), "waterfall", "ad", String.valueOf(pos));
                            HashMap<String, String> params = new HashMap<>();
                            params.put("tab", finalTab);
                            params.put("recommend_id", finalRecommendTrackId);
                            TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), FeedGifVideoViewImpl.class.getName())
                                    .setMti(mti).putAll(params).putParam("uniqueKey", gifVideoData.getUniqueKey() == null ? "" : gifVideoData.getUniqueKey())
                                    .putParam("tracking", gifVideoData.getTracking() == null ? "" : gifVideoData.getTracking())
                                    .build());
                            String jumpUrl = gifVideoData.getJumpUrl();
                            // The click is tracked first, and the same mti is then passed to
                            // openUrl.
                            Common.getService(OpenAPIService.class).openUrl(context, jumpUrl, "", "", mti);
                        }
                    }
                });
            }
        }

        // Reached on every path, so the host always gets a view, bound or empty.
        callback.invoke(binding.getRoot());
    }

    @Override
    public void onViewAttached(@Nullable View view) {
        super.onViewAttached(view);
        // A visible layoutCarSurvey inside the card is hidden each time the card is attached.
        View carSurveyView = view == null ? null : view.findViewById(R.id.layoutCarSurvey);
        if (carSurveyView != null && carSurveyView.getVisibility() == View.VISIBLE) {
            carSurveyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean isVisible, long visibilityTime) {
        Object videoData = view == null ? null : view.getTag(R.id.tag_module_data);
        FeedGifVideoData gifData = videoData instanceof FeedGifVideoData ? (FeedGifVideoData) videoData : null;
        String uuId = gifData == null ? null : gifData.getUUID().toString();

        // Both states are sampled before any change, so the branches below act on the situation as
        // it was when the callback arrived.
        boolean isPlaying = isPlayingView(view);
        boolean isIconShow = isGifIconShown();
        if (isVisible) {
            // While any gif shows, including this card's own, the card waits in the cache.
            // Otherwise it starts playing at once and leaves the cache.
            if (isIconShow) {
                cacheView(view, uuId);
            } else {
                setGifState(view, View.VISIBLE);
                removeCachedView(uuId);
            }

            int pos = 0;
            if (params != null && (params.get("position") instanceof Integer)) {
                pos = (Integer) params.get("position");
            }

            String tab = "";
            if (params != null && (params.get("tabTitle") instanceof String)) {
                tab = (String) params.get("tabTitle");
            }

            String recommendTrackId = "";
            if (params != null && (params.get("recommendId") instanceof String)) {
                recommendTrackId = (String) params.get("recommendId");
            }

            // Exposure is sent on every visible callback, whether the card plays or waits. Without
            // data, uniqueKey and tracking go out empty.
            try {
                String mti = MtiTrackCarExchangeConfig.buildMti(PageType.INDEX_HOME_H5.getName(), "waterfall", "ad", String.valueOf(pos));
                HashMap<String, String> temp = new HashMap<>();
                temp.put("tab", tab);
                temp.put("recommend_id", recommendTrackId);
                TrackingHelper.trackExpose(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), FeedGifVideoViewImpl.class.getName())
                        .setMti(mti).putAll(temp).putParam("uniqueKey", gifData == null || gifData.getUniqueKey() == null ? "" : gifData.getUniqueKey())
                        .putParam("tracking", gifData == null || gifData.getTracking() == null ? "" : gifData.getTracking())
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        // A card leaving view never stays in the cache.
        removeCachedView(uuId);
        // If this card was playing, it is hidden and a waiting card is promoted. If a different
        // card plays, nothing more happens. If no gif shows at all, a waiting card is promoted.
        if (isIconShow) {
            if (isPlaying) {
                setGifState(view, View.INVISIBLE);
                playCachedGifs();
            }
        } else {
            playCachedGifs();
        }
    }

    @Override
    public Float getVisibleRatio() {
        return 0.7f;
    }
}
