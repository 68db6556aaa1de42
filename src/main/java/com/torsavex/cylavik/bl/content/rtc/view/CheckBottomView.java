/*
 * Horizontal strip of option buttons backed by a list of RtcOptionItemModel, in which items of
 * type 1 are the microphone button. Each mic state setter stores the value in a field, copies it
 * into every type-1 item, then redraws the whole list. setData keeps the list and gives every item
 * the tallest image height converted to pixels. It also reapplies the stored mic state, so state
 * set before the data arrives is kept. The mic item's callbacks either toggle mute through the
 * room manager or open the down-mic route, and both send a tracking event that carries
 * basicTrackInfo.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.CheckBottomDefaultViewType;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.CheckBottomMicViewType;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class CheckBottomView extends RecyclerView {


    /**
     * Six dp converted to pixels, computed once when the class loads.
     */
    public static final int MARGIN_CHECK_BTN = ScreenUtil.dip2px(6f);
    private List<RtcOptionItemModel> dataList;
    private boolean micUp;
    private boolean micMute;
    private boolean micWait;
    /**
     * Stored so that setData can copy it into a newly supplied mic item.
     */
    private int waitTime;

    private MultiTypeAdapter<RtcOptionItemModel> adapter;
    private WeakReference<Context> contextRef;
    /**
     * Extra pairs added to each tracking event from the mic button; set through setBasicTrackInfo.
     */
    private HashMap<String, String> basicTrackInfo;

    public CheckBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CheckBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Finds the largest imgHeight, halves it, converts that from dp to pixels, and writes it into
     * every non-null item so all buttons share one height. Example: heights 80 and 120 give 120 /
     * 2 = 60 dp, then 60 dp in pixels. Null entries are skipped, and an empty list does nothing.
     */
    private void computeMaxHeight() {
        if (EmptyUtil.isEmpty(dataList)) {
            return;
        }
        int maxH = 0;
        for (RtcOptionItemModel it : dataList) {
            if (it == null) {
                continue;
            }
            maxH = Math.max(maxH, it.imgHeight);
        }
        maxH = ScreenUtil.dip2px(maxH / 2f);
        for (RtcOptionItemModel it : dataList) {
            if (it == null) {
                continue;
            }
            it.showMaxHeight = maxH;
        }
    }

    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reverse layout places the first item at the end of the row instead of the start.
        layoutManager.setReverseLayout(true);
        setLayoutManager(layoutManager);
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MultiTypeAdapter<>(context);
        adapter.addItemViewType(new CheckBottomDefaultViewType(context));
        adapter.addItemViewType(new CheckBottomMicViewType(context, new CheckBottomMicViewType.MicClickListener() {
            @Override
            public void onSwitchMic() {
                // Mute is read back from the manager after the toggle, so the button shows the
                // manager's state rather than a local guess.
                RtcRoomManager.getInstance().toggleMute();
                boolean isMute = RtcRoomManager.getInstance().isMute();
                setMicMute(isMute);
                PageType pt = PageType.LIVE_ROOM;
                String mti = MtiTrackCarExchangeConfig.buildPageMti(pt.getName(), "live", "mute", "");
                // Event for page LIVE_ROOM with action mute, plus the pairs from basicTrackInfo.
                TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(pt.getName(), "", CheckBottomView.class.getName()).setMti(mti).putAll(basicTrackInfo).getParams());

            }

            @Override
            public void onDownMic() {
                // Leaving the mic goes through the app router with msgType 5, not the room
                // manager, and the mic flags here are not changed.
                Common.getService(OpenAPIService.class).openPageWithParams(context, "cylavik://router/live/downMic?msgType=5", "", "", "", null);
                PageType pt = PageType.LIVE_ROOM;
                String mti = MtiTrackCarExchangeConfig.buildPageMti(pt.getName(), "live", "off", "");
                TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(pt.getName(), "", CheckBottomView.class.getName()).setMti(mti).putAll(basicTrackInfo).getParams());
            }
        }));
        setAdapter(adapter);
    }

    /**
     * Returns the index of the last type-1 item, or -1 when the list is empty or has none.
     * Example: types [0, 1, 0, 1] give 3.
     */
    private int getMicPos() {
        if (EmptyUtil.isEmpty(dataList)) {
            return -1;
        }
        int pos = -1;
        for (int i = 0; i < dataList.size(); i++) {
            RtcOptionItemModel it = dataList.get(i);
            if (it == null) {
                continue;
            }
            if (it.type == 1) {
                pos = i;
            }
        }
        return pos;
    }

    /**
     * Clamps to 0..100 before writing: -5 becomes 0 and 150 becomes 100. Only type-1 items get the
     * value; with no data it is dropped, since no field keeps it for setData.
     */
    public void setMicVolume(int volume) {
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 100) {
            volume = 100;
        }
        if (EmptyUtil.isEmpty(dataList)) {
            return;
        }
        for (RtcOptionItemModel it : dataList) {
            if (it == null) {
                continue;
            }
            if (it.type == 1) {
                it.micVolume = volume;
            }
        }
        notifyAdapter();
    }

    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The flag is stored before the empty check, so setData can apply it to data that comes later.
     */
    public void setMicMute(boolean mute) {
        micMute = mute;
        if (EmptyUtil.isEmpty(dataList)) {
            return;
        }
        for (RtcOptionItemModel it : dataList) {
            if (it == null) {
                continue;
            }
            if (it.type == 1) {
                it.isMicMute = mute;
            }
        }
        notifyAdapter();
    }

    public void setMicUp(boolean up) {
        micUp = up;
        if (EmptyUtil.isEmpty(dataList)) {
            return;
        }
        for (RtcOptionItemModel it : dataList) {
            if (it == null) {
                continue;
            }
            if (it.type == 1) {
                it.isMicUp = up;
            }
        }
        notifyAdapter();
    }

    public List<RtcOptionItemModel> getData() {
        return dataList;
    }

    /**
     * Uses the mic's data index directly as an index into the views attached now. Returns null
     * when there is no mic item or the index is past the attached children.
     */
    public View getMicView() {
        int pos = getMicPos();
        View ret = null;
        if (pos >= 0 && pos < getChildCount()) {
            ret = getChildAt(pos);
        }
        return ret;
    }

    public void setMicWait(boolean wait) {
        micWait = wait;
        if (EmptyUtil.isEmpty(dataList)) {
            return;
        }
        for (RtcOptionItemModel it : dataList) {
            if (it == null) {
                continue;
            }
            if (it.type == 1) {
                it.isMicWait = wait;
            }
        }
        notifyAdapter();
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
        if (EmptyUtil.isEmpty(dataList)) {
            return;
        }
        for (RtcOptionItemModel it : dataList) {
            if (it == null) {
                continue;
            }
            if (it.type == 1) {
                it.waitTime = waitTime;
            }
        }
        notifyAdapter();
    }

    public void setBasicTrackInfo(HashMap<String, String> basicTrackInfo) {
        this.basicTrackInfo = basicTrackInfo;
    }

    /**
     * A null or empty list hides the strip. Otherwise the stored mic flags and waitTime overwrite
     * those in each type-1 item, so state set earlier wins over the incoming model.
     */
    public void setData(List<RtcOptionItemModel> data) {
        this.dataList = data;
        computeMaxHeight();
        if (EmptyUtil.isEmpty(dataList)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        for (RtcOptionItemModel it : dataList) {
            if (it == null) {
                continue;
            }
            if (it.type == 1) {
                it.isMicUp = micUp;
                it.isMicMute = micMute;
                it.isMicWait = micWait;
                it.waitTime = waitTime;
            }
        }
        if (adapter == null) {
            if (contextRef != null && contextRef.get() != null) {
                adapter = new MultiTypeAdapter<>(contextRef.get());
                setAdapter(adapter);
            }
        }
        if (adapter != null) {
            // The adapter gets the same list object, so edits the mic setters make in place are
            // what notifyAdapter redraws.
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }
}
