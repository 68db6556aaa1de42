/*
 * Watches a RecyclerView of video discount rows to stop playback and send exposure events.
 * attachScrollListener adds a listener that runs on each scroll step. It stops the video in the
 * first child once half of the play area leaves the top, or in the last child once half leaves the
 * bottom, and it remembers the paused view so that view is not paused twice. When scrolling stops,
 * it clears that memory and sends a seen event for each visible item. trackExposure sends the
 * first seen events once per instance. The VideoSeckillListListener supplies the fragment, the
 * item list and the view type.
 */
package com.oblalor.android.haoche_c.ui.video.discount;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemVideoCarDiscountBinding;
import com.oblalor.android.network.model.video.VideoDiscountCarModel;
import com.oblalor.android.statistic.track.home_page.VideoSeckillPlayTrack;
import com.oblalor.android.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.ExpandFragment;

import java.util.List;

public class VideoSecKillRecyclerViewScroller {
    RecyclerView recyclerView;
    private int playVideoHeight = 0;
    private int scrollState = 0;
    private VideoSeckillListListener listener;
    /**
     * Set on the first trackExposure call, even when the listener is null, so every later call
     * does nothing.
     */
    private boolean hasTrackedExposure = false;

    public VideoSecKillRecyclerViewScroller(VideoSeckillListListener listener, RecyclerView rv) {
        recyclerView = rv;
        this.listener = listener;
    }

    public void trackExposure(List<VideoDiscountCarModel.Temai> temaiList) {
        if (hasTrackedExposure) return;

        hasTrackedExposure = true;

        if (listener == null) {
            return;
        }

        // Reports at most the first two items: a list of five sends two events, a list of one
        // sends one, and a null or empty list sends none.
        int len = Utils.isEmpty(temaiList) ? 0 : temaiList.size();
        len = len > 2 ? 2 : len;

        for (int i = 0; i < len; i++) {
            new VideoSeckillPlayTrack(listener.getFragment(), StatisticTrack.StatisticTrackType.BESEEN, 6)
                    .setCarId(temaiList.get(i).carId).asyncCommit();
        }
    }

    /**
     * The child last paused at the top or bottom edge. Each one is cleared when its edge comes
     * back in range or scrolling goes idle, so the same view is not paused again on every scroll
     * step.
     */
    private View lastTopView;
    private View lastBottomView;

    public void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    int showCount = ((LinearLayoutManager) lm).z();
                    View child1 = recyclerView.getChildAt(0);
                    View childLast = recyclerView.getChildAt(showCount - 1);

                    // Only a first row that contains a play_video view is handled, and any other
                    // first row ends this step.
                    View flag = child1 == null ? null : child1.findViewById(R.id.play_video);
                    if (child1 == null || flag == null) {
                        return;
                    }

                    if (Common.getInstance().getContext() == null) {
                        return;
                    }

                    // Read once from resources and then cached, where 0 means not yet loaded.
                    if (playVideoHeight == 0) {
                        playVideoHeight = Common.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.ds410);
                    }

                    // Half the player height is the cut-off. With a height of 400 and a
                    // first-child top of -210, -210 + 200 = -10 < 0, so that child's video is
                    // stopped.
                    int offset = playVideoHeight / 2;
                    int topRM = child1.getTop();
                    // The top of the last child is used, so the bottom test compares that top plus
                    // half the player height against the RecyclerView height.
                    int bottomRM = childLast.getTop();
                    // A positive dy moves the content up, so only the top row can leave; with a
                    // negative dy only the bottom row can leave.
                    if (dy > 0) {
                        // up down
                        if (topRM + offset < 0 && lastTopView != child1) {
                            pauseVideoItem(child1);
                            lastTopView = child1;
                        }

                        if (bottomRM + offset < recyclerView.getHeight()) {
                            lastBottomView = null;
                        }
                    } else if (dy < 0) {
                        // down up
                        if (topRM + offset >= 0) {
                            lastTopView = null;
                        }

                        if (bottomRM + offset > recyclerView.getHeight() && lastBottomView != childLast) {
                            pauseVideoItem(childLast);
                            lastBottomView = childLast;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state counts: the edge memory is reset and each item now on screen
                // gets one seen event per scroll end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastTopView = null;
                    lastBottomView = null;

                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) lm;
                        llm.findLastVisibleItemPosition();
                        int startLook = llm.findFirstVisibleItemPosition();
                        int showCount = llm.z();

                        List<VideoDiscountCarModel.Temai> temaiList = listener.getTemaiList();
                        if (Utils.isEmpty(temaiList)) {
                            return;
                        }

                        // Starts at the first visible position and covers showCount items, cut off
                        // at the list size. With startLook 3, showCount 4 and five items, i takes
                        // 3 and 4.
                        for (int i = startLook; i < showCount + startLook && i < temaiList.size(); i++) {
                            new VideoSeckillPlayTrack(listener.getFragment(), StatisticTrack.StatisticTrackType.BESEEN, 6)
                                    .setCarId(temaiList.get(i).carId).asyncCommit();
                        }
                    }
                }
            }

            /**
             * 当前档板的view处于不可见了
             * 需要停止play
             */
            public void pauseVideoItem(View actionView) {
                if (actionView != null) {
                    View imageView = actionView.findViewById(R.id.btn_play_listbanner);
                    // Only a row whose play button status is 1 is touched. Its binding is set to
                    // state 2 before the player stops, and the view type then sends its duration
                    // track.
                    if (VideoCarDiscountItemViewType.getViewStatus(imageView) == 1) {
                        StandardGZSuperVideoView vv = (StandardGZSuperVideoView) actionView.findViewById(R.id.play_video);
                        if (vv != null) {
                            ItemVideoCarDiscountBinding binding
                                    = (ItemVideoCarDiscountBinding) ((ViewHolder) actionView.getTag())
                                    .getBinding();
                            VideoCarDiscountItemViewType.applyPlayState(2, binding);

                            vv.stopPlay(false);

                            if (listener != null) {
                                VideoCarDiscountItemViewType type = listener.getViewType();
                                if (type == null) {
                                    return;
                                }
                                type.sendDurationTrack();
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Supplies the host fragment for tracking, the item list indexed by the same positions as the
     * visible rows, and the current item view type.
     */
    public interface VideoSeckillListListener {
        ExpandFragment getFragment();

        List<VideoDiscountCarModel.Temai> getTemaiList();

        VideoCarDiscountItemViewType getViewType();
    }
}
