/*
 * Binds icons in the bottom check row for every item whose type is not 1. Together with
 * CheckBottomMicViewType's type == 1 test, this means every non-null item matches exactly one of
 * the two. bindViewHolder sizes the container and the image from the item's image size, binds the
 * model, and makes the whole container clickable. handleClick then opens the item's action page
 * and afterwards sends a tracking event. The Context is kept only as a weak reference, so binding
 * does nothing once it has been collected.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.CheckRoomBottomIconLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.view.CheckBottomView;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 底部检测图标 默认viewtype
 *
 */
public class CheckBottomDefaultViewType implements ItemViewType<RtcOptionItemModel> {

    private WeakReference<Context> contextRef;

    public CheckBottomDefaultViewType(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public boolean hasItemView() {
        return ItemViewTypeHelper.isFixed(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_room_bottom_icon_layout;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.createView(this);
    }

    @Override
    public boolean isForViewType(RtcOptionItemModel model, int position) {
        // Any type other than 1, including 0 and 2, lands here.
        return model != null && model.type != 1;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final RtcOptionItemModel model, int position) {
        // A failed guard returns before setItem, leaving the recycled view untouched.
        if (holder == null || model == null || contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        holder.setItem(model);
        CheckRoomBottomIconLayoutBinding bindView = (CheckRoomBottomIconLayoutBinding) holder.getBinding();
        if (bindView == null) {
            return;
        }
        // imgWidth is halved and converted from dp to px; for example, imgWidth 60 is 30dp, which
        // is 90 px on a 3x screen.
        int width = ScreenUtil.dip2px(model.imgWidth / 2.0f);
        int height = ScreenUtil.dip2px(model.imgHeight / 2.0f);

        // Container width adds CheckBottomView.MARGIN_CHECK_BTN on both sides of the image; with a
        // 15 px margin that is 15 * 2 + 90 = 120 px. Its height is showMaxHeight used as is, with
        // no top margin.
        int itemWidth = CheckBottomView.MARGIN_CHECK_BTN * 2 + width;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, model.showMaxHeight);
        bindView.rlBtn.setLayoutParams(lp);

        // The new params carry no margins or alignment rules, only the scaled size.
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(width, height);
        bindView.draweeViewBtn.setLayoutParams(rllp);

        bindView.setModel(model);
        // The tap target is the whole rlBtn, not just the image as in the bottom-button types.
        bindView.rlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(model, context, v);
            }
        });
        bindView.executePendingBindings();
    }

    /**
     * This method is static, so it keeps no reference to the view type; the Context it uses is the
     * one captured at bind.
     */
    private static void handleClick(RtcOptionItemModel model, Context context, View v) {
        if (model == null) {
            return;
        }

        Bundle extra = new Bundle();
        RtcOptionTopPartItemModel topPartItemModel = model.topPart;
        if (topPartItemModel != null) {
            extra.putSerializable("key_live_more_dialog_info", topPartItemModel);
        }
        // Navigation runs first and tracking second, the reverse of the bottom-button types.
        // Tracking needs a non-empty trackingInfo that parses to a non-empty map.
        Common.getService(OpenAPIService.class).openPageWithParams(context, model.action, "", "", "", extra);
        if (!TextUtils.isEmpty(model.trackingInfo)) {
            boolean isUpMic = RtcRoomManager.getInstance().isUpMic();
            Map<String, String> map = model.handleTrackingInfo(model.trackingInfo);
            if (!EmptyUtil.isEmpty(map)) {
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(
                                PageType.LIVE_ROOM.getName(),
                                "",
                                CheckBottomDefaultViewType.class.getName())
                        .put("micstatus", isUpMic ? "1" : "0")
                        .putAll(map)
                        .putAll(RtcRoomManager.getInstance().getTrackingParams())
                        .getParams());
            }
        }
    }

}
