/*
 * Shows a wait-window countdown over an ordered list of status nodes. setData picks the current
 * node: the first one with nodeStatus 1, or else the last one. If that node is active, setData
 * starts a one-second tick on the main looper. Each tick adds one to callTime and shows
 * "callTime/totalTimes"; once callTime reaches totalTime, the next node is drawn by refreshNode.
 * Drawing the last node turns the text red, stops the tick and calls
 * LiveWaitServiceImpl.handleSellerTimeout. The getters expose elapsed seconds, the node index, the
 * node url and the reserve id.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.LiveWaitServiceImpl;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.RtcWaitWindowInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcWaitWindowItemModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CallWaitView extends FrameLayout {
    private Handler handler = new Handler(Looper.getMainLooper());
    private RtcWaitWindowInfoModel windowInfo;
    private long totalTime;
    private long callTime;
    /**
     * callTime at the moment setData ran, so getSmallTime counts only seconds ticked in this view;
     * for example, downTime 10 and five ticks give 15 - 10 = 5.
     */
    private long baseTime;
    /**
     * nodeCount and currentIndex are both written by getCurrentNode and read by the tick and
     * refreshNode.
     */
    private int nodeCount;
    private boolean paused;
    private int currentIndex;
    private String pageTag;
    private String roomTag;

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            callTime++;
            // With totalTime 30, the tick from 29 to 30 shows "30/30s" and is not reposted; an
            // earlier clamp can make callTime pass totalTime, and then the text is left as it was.
            if (callTime <= totalTime) {
                timeView.setText(String.format("%d/%ds", callTime, totalTime));
            }
            if (callTime < totalTime) {
                handler.postDelayed(tickRunnable, 1000);
                return;
            }

            // Advances by one node only when not already on the last one; advancing does not
            // repost the tick.
            if (currentIndex >= 0 && currentIndex < nodeCount - 1) {
                currentIndex++;
                RtcWaitWindowItemModel model = windowInfo.statusList.get(currentIndex);
                refreshNode(model);
            }
        }
    };
    private SimpleDraweeView iconView;
    private TextView descView;
    private TextView timeView;

    public CallWaitView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CallWaitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CallWaitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CallWaitView(@NonNull Context context, String pageTag, String roomTag) {
        super(context);
        this.pageTag = pageTag;
        this.roomTag = roomTag;
        initViews(context);
    }

    /**
     * Has side effects: it sets nodeCount, and it sets currentIndex whenever it returns a node.
     * Statuses [2, 1, 0] give index 1, while [2, 2, 0] fall back to the last index, 2. A null info
     * or an empty list sets nodeCount to 0 and leaves currentIndex unchanged.
     */
    private RtcWaitWindowItemModel getCurrentNode() {
        if (windowInfo == null) {
            nodeCount = 0;
            return null;
        }
        List<RtcWaitWindowItemModel> statusList = windowInfo.statusList;
        if (EmptyUtil.isEmpty(statusList)) {
            nodeCount = 0;
            return null;
        }
        nodeCount = statusList.size();
        for (int i = 0; i < nodeCount; i++) {
            RtcWaitWindowItemModel model = statusList.get(i);
            if (model != null && model.nodeStatus == 1) {
                currentIndex = i;
                return model;
            }
        }
        currentIndex = nodeCount - 1;
        return statusList.get(nodeCount - 1);
    }

    @SuppressLint("DefaultLocale")
    private void refreshNode(RtcWaitWindowItemModel model) {
        // Nothing is drawn while paused or without data; setPaused also removes the tick, so no
        // advance happens during a pause.
        if (windowInfo == null || paused) {
            return;
        }
        if (EmptyUtil.isEmpty(windowInfo.statusList)) {
            return;
        }
        if (model == null) {
            return;
        }
        if (getResources() == null) {
            return;
        }
        DraweeViewBindingAdapter.bindSrcWithDefaultCarId(iconView, model.icon, 4,
                "rtc_wait_window_icon");
        TextViewBindingAdapter.setHtmlText(descView, model.desc);
        // Reaching the last node counts as timeout. This happens after the tick advances into it,
        // or directly from setData when the fallback picked the last node.
        if (currentIndex == nodeCount - 1) {
            descView.setTextColor(Color.parseColor("#FF5461"));
            handler.removeCallbacks(tickRunnable);
            LiveWaitServiceImpl.getInstance().handleSellerTimeout();
        }
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.rtc_wait_window_layout, this, true);
        iconView = view.findViewById(R.id.view_icon);
        descView = view.findViewById(R.id.tv_desc);
        timeView = view.findViewById(R.id.view_time);
    }

    public long getCallTime() {
        return callTime;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getNodeUrl() {
        if (windowInfo == null) {
            return "";
        }
        if (EmptyUtil.isEmpty(windowInfo.statusList)) {
            return "";
        }
        // currentIndex starts at 0 and is only updated by getCurrentNode and the tick, so the
        // bounds check covers a list that shrank after new data arrived.
        if (currentIndex < 0 || currentIndex >= windowInfo.statusList.size()) {
            return "";
        }
        RtcWaitWindowItemModel model = windowInfo.statusList.get(currentIndex);
        if (model == null) {
            return "";
        }

        return model.url;
    }

    public String getReserveId() {
        if (windowInfo == null) {
            return "";
        }
        return windowInfo.reserveId;
    }

    public long getSmallTime() {
        return callTime - baseTime;
    }

    /**
     * Unpausing does not restart the tick; only setData posts it.
     */
    public void setPaused(boolean isPaused) {
        this.paused = isPaused;
        if (isPaused) {
            handler.removeCallbacks(tickRunnable);
        }
    }

    public void setData(RtcWaitWindowInfoModel windowInfo) {
        this.windowInfo = windowInfo;
        if (windowInfo == null) {
            return;
        }

        // getCurrentNode must run first, because it sets the nodeCount and currentIndex that
        // refreshNode compares.
        RtcWaitWindowItemModel currentNode = getCurrentNode();
        // Only an active node starts a countdown; a fallback node is drawn without a timer.
        if (currentNode != null && currentNode.nodeStatus == 1) {
            totalTime = currentNode.totalTime;
            callTime = currentNode.downTime;
            // The starting value is clamped, for example downTime 40 with totalTime 30 becomes 30;
            // the first tick then reaches 31, skips the text and advances the node.
            if (callTime > totalTime) {
                callTime = totalTime;
            }
            baseTime = callTime;
            timeView.setText(String.format("%d/%ds", baseTime, totalTime));
            handler.postDelayed(tickRunnable, 1000);
        }
        refreshNode(currentNode);
    }
}
