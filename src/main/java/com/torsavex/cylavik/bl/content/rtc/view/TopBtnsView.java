/*
 * Shows a horizontal row of top-bar option buttons and turns a tap on one into tracking reports
 * plus a page navigation. init sets up a reversed horizontal layout and a MultiTypeAdapter with
 * one item view type. The adapter's click listener reads the tapped RtcOptionItemModel. setData
 * feeds a list to that adapter and shows or hides the whole view. Each setData call replaces the
 * list and rebinds every item.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.torsavex.cylavik.bl.content.rtc.room.adapter.TopBtnDefaultViewType;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveUserActionUtils;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 顶部按钮列表view
 */
public class TopBtnsView extends RecyclerView {
    /**
     * Last list passed to setData, shared with the adapter rather than copied here.
     */
    private List<RtcOptionItemModel> data;
    private MultiTypeAdapter<RtcOptionItemModel> adapter;
    /**
     * Held weakly so the view does not keep its Context alive; setData only reads it when the
     * adapter has to be rebuilt.
     */
    private WeakReference<Context> weakContext;
    /**
     * 16dp converted to pixels once, when the class is loaded.
     */
    public static final int MARGIN_RIGHT_BTN = ScreenUtil.dp2px(16.0F);

    public TopBtnsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TopBtnsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopBtnsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so however the view is inflated it ends up with the same
     * layout manager, adapter and click handling.
     */
    private void init(Context context) {
        weakContext = new WeakReference<>(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // With reverse layout on a horizontal list, item 0 sits at the far end, so the first model
        // in the list appears at the right edge in left-to-right layouts.
        layoutManager.setReverseLayout(true);
        // After the layout manager is set, change animations on the default item animator are
        // switched off, so the full rebind in setData redraws items without a change cross-fade.
        setLayoutManager(layoutManager);
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);

        // Only TopBtnDefaultViewType is registered, so every RtcOptionItemModel is drawn by that
        // one item layout.
        adapter = new MultiTypeAdapter<>(context);
        adapter.addItemViewType(new TopBtnDefaultViewType(context));
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, com.torsavex.awesome.common.adapter.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, com.torsavex.awesome.common.adapter.ViewHolder holder, int position) {
                // Rapid repeat taps are dropped before any tracking or navigation, so one burst of
                // taps opens the target page once.
                if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                    return;
                }
                // The holder's item is type-checked, so a tap on any other kind of item does
                // nothing.
                Object o = holder.getItem();
                if (o instanceof RtcOptionItemModel) {
                    RtcOptionItemModel chatItemModel = (RtcOptionItemModel) o;

                    // 上报埋点
                    String timelineSdt = chatItemModel.trackingInfo;
                    // Click tracking is sent only when trackingInfo is non-empty and
                    // handleTrackingInfo parses it into a non-empty map. The live-room page info
                    // and the current room's tracking params are merged into that map.
                    if (!TextUtils.isEmpty(timelineSdt)) {
                        Map<String, String> map = chatItemModel.handleTrackingInfo(timelineSdt);
                        if (!EmptyUtil.isMapEmpty(map)) {
                            TrackingHelper.trackClick(
                                    new ITrackingService.ParamsBuilder()
                                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", TopBtnsView.class.getName())
                                            .putAll(map)
                                            .putAll(RtcRoomManager.getInstance().getTrackingParams())
                                            .getParams());
                        }
                    }

                    // The bundle is always passed, but it carries topPart under
                    // "key_live_more_dialog_info" only when the model has one.
                    Bundle bundle = new Bundle();
                    if (chatItemModel.topPart != null) {
                        bundle.putSerializable("key_live_more_dialog_info", chatItemModel.topPart);
                    }
                    // Navigation is driven entirely by the model's action string; the three empty
                    // strings are passed as they stand.
                    Common.getService(OpenAPIService.class).openPageWithParams(context, chatItemModel.action, "", "", "", bundle);

                    // 点击埋点
                    LiveUserActionUtils.sendUserAction(RtcRoomManager.getInstance().getRoomId(), chatItemModel.id,
                            chatItemModel.title, null, null, null);
                }
            }
        });
        setAdapter(adapter);
    }

    public List<RtcOptionItemModel> getData() {
        return data;
    }

    /**
     * An empty list hides the view with GONE so it takes no space. A non-empty list makes it
     * visible and rebinds all items through notifyDataSetChanged.
     */
    public void setData(List<RtcOptionItemModel> data) {
        this.data = data;
        if (EmptyUtil.isEmpty(this.data)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The adapter is rebuilt from the weak context only when the field is null and the
            // context is still alive.
            if (adapter == null && weakContext != null && weakContext.get() != null) {
                adapter = new MultiTypeAdapter<>(weakContext.get());
                setAdapter(adapter);
            }
            if (adapter != null) {
                adapter.setData(this.data);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
