/*
 * Shows a horizontally scrolling strip of preset comments in a live room. Tapping one passes its
 * text to a caller-supplied callback and logs a click event, and each scroll state change logs
 * exposure for the visible rows when the viewer is not the host. showComments fills the strip and
 * sets the car, scene and dealer ids and the callback that later clicks and reports use. On a
 * first showing for a non-host, a hint label is inserted at the front after 300 ms and removed
 * three seconds later, and a stored flag keeps later calls from repeating it. release clears the
 * rows and cancels the pending removal.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomQuickCommentLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.room.RtcRoomManager;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.util.List;

public class QuickCommentView extends FrameLayout {
    private RtcRoomQuickCommentLayoutBinding binding;
    private QuickCommentAdapter adapter;
    /**
     * Main-looper handler owned by this view, so release can cancel the hint removal with
     * removeCallbacksAndMessages.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String carId;
    private String sceneId;
    private String dealerId;
    private SendMessageCallback callback;
    /**
     * In host mode the margins are wider and exposure reporting is skipped.
     */
    private boolean isHost;
    private boolean released;

    public QuickCommentView(Context context) {
        super(context);
        initView(context);
    }

    public QuickCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuickCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rtc_room_quick_comment_layout, this, true);
        // Stays hidden until showComments receives a non-empty list.
        setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new QuickCommentAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Filters out rapid repeat taps before anything is sent or logged.
                if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                    return;
                }
                if (holder == null) {
                    return;
                }
                Object o = holder.getItem();
                if (!(o instanceof String)) {
                    return;
                }
                String item = (String) o;
                // The hint label is not a comment, so taps on it send nothing and log nothing.
                if ("快捷评论:".equals(item)) {
                    return;
                }
                if (!TextUtils.isEmpty(item) && callback != null) {
                    callback.onMessageSend(item);
                }

                // Tracking runs even when the callback is null or the text is empty. The position
                // in the event id is the adapter position, which counts the hint label while it is
                // still showing.
                boolean micOn = RtcRoomManager.getInstance().isMicOn();
                TrackingHelper.trackClick(new TrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIVE_ROOM.getName(),
                                PageType.LIVE_ROOM.getName(),
                                QuickCommentView.class.getName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                                "live", "fastcomment", "" + position))
                        .put("carid", carId)
                        .put("sceneid", sceneId)
                        .put("dealer_id", dealerId)
                        .put("micstatus", (micOn ? "1" : "0"))
                        .put("name", item)
                        .build()
                );
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports on every scroll state change, such as drag start, settling and idle, so
                // the same visible rows can be reported several times during one scroll.
                reportExposure();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The short add and remove durations control how the hint label slides in and out.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(200);
        binding.recyclerView.setItemAnimator(itemAnimator);
    }

    /**
     * The ids and callback are stored before the empty check, so later clicks and reports use the
     * latest values even when the strip is hidden.
     */
    public void showComments(String carId, String sceneId, String dealerId, List<String> comments, boolean isHost, SendMessageCallback callback) {
        released = false;
        this.carId = carId;
        this.sceneId = sceneId;
        this.dealerId = dealerId;
        this.callback = callback;
        this.isHost = isHost;
        if (EmptyUtil.isEmpty(comments)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        adapter.setWideMode(isHost);
        adapter.setData(comments);
        adapter.notifyDataSetChanged();
        // Resets the scroll so the first comment is visible after a refresh.
        binding.recyclerView.scrollToPosition(0);
        binding.setIsHost(isHost);

        // The flag is written when the hint actually runs; once it is set, later calls skip the
        // hint. Hosts never get the hint.
        boolean value = SharePreferenceManager.getInstance(getContext()).getBoolean("sp_quick_comment_anim_showed", false);
        if (!(isHost || value)) {
            // Delays the hint insert by 300 ms after the list has been set.
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharePreferenceManager.getInstance(getContext()).putBoolean("sp_quick_comment_anim_showed", true);
                    showHintComment();
                }
            }, 300);
        }
    }

    private void showHintComment() {
        // Inserts the label at row 0 and scrolls there, so its slide-in is visible.
        adapter.insertAtTop(0, "快捷评论:");
        binding.recyclerView.scrollToPosition(0);
        // Posted on the view's own handler so release can cancel it. The removal targets position
        // 0, which holds only if nothing else has been inserted at the front in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.removeItem(0, "快捷评论:");
            }
        }, 3 * 1000);
    }

    private void reportExposure() {
        if (isHost) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Both finders return -1 when no row is laid out. For example, with first = -1 and last =
        // -1 the loop runs once for i = -1 and skips it.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int itemCount = adapter.getItemCount();
        for (int i = first; i <= last; i ++) {
            if (i < 0) {
                continue;
            }
            // Visible positions beyond the data end stop the loop, because every later index is
            // larger still.
            if (i >= itemCount) {
                return;
            }
            String s = adapter.getItem(i);
            if (s == null) {
                continue;
            }
            boolean micOn = RtcRoomManager.getInstance().isMicOn();
            TrackingHelper.reportStats(new TrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(),
                            PageType.LIVE_ROOM.getName(),
                            QuickCommentView.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIVE_ROOM.getName(),
                            "live", "fastcomment", "" + i))
                    .put("carid", carId)
                    .put("sceneid", sceneId)
                    .put("dealer_id", dealerId)
                    .put("micstatus", (micOn ? "1" : "0"))
                    .put("name", s)
                    .build()
            );
        }
    }

    /**
     * Leaves the ids and callback in place; a later showComments call resets the released flag.
     */
    public void release() {
        adapter.clearData();
        adapter.notifyDataSetChanged();
        handler.removeCallbacksAndMessages(null);
        released = true;
    }

    /**
     * Receives the text of the tapped comment.
     */
    public interface SendMessageCallback {
        void onMessageSend(String s);
    }
}
