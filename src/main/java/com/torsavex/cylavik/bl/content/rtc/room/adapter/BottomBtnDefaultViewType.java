/*
 * Lays out a plain image button in the bottom button row, for items whose type is 0.
 * bindViewHolder sizes the container and the image from the item's image size and the margins
 * given at construction. The image tap then sends a tracking event, opens the item's action page
 * with its topPart attached, and reports a user action for the room. The Context is held only
 * weakly, so once it has been collected binding does nothing. The holder's binding is cast
 * straight to RtcRoomBottomDefaultLayoutBinding.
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
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBottomDefaultLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveUserActionUtils;
import com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 底部Btn 普通的 图标 数据源
 *
 */
public class BottomBtnDefaultViewType implements ItemViewType<RtcOptionItemModel> {

    private WeakReference<Context> contextRef;
    private int rightMargin;
    private int leftMargin;

    /**
     * Margins are px values, added straight to the image width on either side.
     */
    public BottomBtnDefaultViewType(Context context, int leftMargin, int rightMargin) {
        contextRef = new WeakReference<>(context);
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
    }

    @Override
    public boolean hasItemView() {
        return ItemViewTypeHelper.isFixed(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtc_room_bottom_default_layout;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.createView(this);
    }

    @Override
    public boolean isForViewType(RtcOptionItemModel item, int position) {
        // Only type 0 matches; BottomBtnCarViewType takes type 2.
        return item != null && item.type == 0;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final RtcOptionItemModel itemModel, int position) {
        // Any failed guard returns before holder.setItem, so the holder keeps its earlier item and
        // layout.
        if (holder == null || itemModel == null || contextRef == null) {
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
        holder.setItem(itemModel);
        RtcRoomBottomDefaultLayoutBinding bindView = (RtcRoomBottomDefaultLayoutBinding) holder.getBinding();
        if (bindView == null) {
            return;
        }
        // imgWidth and imgHeight are halved and then converted from dp to px; for example,
        // imgHeight 80 becomes 40dp, which is 120 px on a 3x screen.
        int width = ScreenUtil.dip2px(itemModel.imgWidth / 2.0f);
        int height = ScreenUtil.dip2px(itemModel.imgHeight / 2.0f);
        int marginTop = BottomBtnsView.MARGIN_TOP_BTN;
        // Unlike the side-car type there is no 6dp band: the container is MARGIN_TOP_BTN plus
        // showMaxHeight tall, and the image sits MARGIN_TOP_BTN below its top.
        int bannerHeight = marginTop + itemModel.showMaxHeight;
        // Container width is the image plus both margins, for example 10 + 120 + 10 = 140 px.
        int w = leftMargin + width + rightMargin;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w, bannerHeight);
        bindView.rlBtn.setLayoutParams(lp);

        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(width, height);
        rllp.leftMargin = leftMargin;
        rllp.rightMargin = rightMargin;
        rllp.topMargin = marginTop;
        bindView.draweeViewBtn.setLayoutParams(rllp);
        // The listener keeps the Context resolved at this bind for as long as the view holds the
        // listener.
        bindView.draweeViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemModel == null) {
                    return;
                }
                // Tracking is skipped if trackingInfo is empty or parses to an empty map;
                // micstatus reads the room manager at tap time, not at bind time.
                if (!TextUtils.isEmpty(itemModel.trackingInfo)) {
                    boolean isUpMic = RtcRoomManager.getInstance().isUpMic();
                    Map<String, String> map = itemModel.handleTrackingInfo(itemModel.trackingInfo);
                    if (!EmptyUtil.isEmpty(map)) {
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(
                                        PageType.LIVE_ROOM.getName(),
                                        "",
                                        BottomBtnDefaultViewType.class.getName())
                                .put("micstatus", isUpMic ? "1" : "0")
                                .putAll(map)
                                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                                .getParams());
                    }
                }
                // topPart is added under key_live_more_dialog_info only when it is set; the page
                // is opened with no other parameters.
                Bundle extra = new Bundle();
                RtcOptionTopPartItemModel topPartItemModel = itemModel.topPart;
                if (topPartItemModel != null) {
                    extra.putSerializable("key_live_more_dialog_info", topPartItemModel);
                }
                // The page opens first, and then the user action is reported with the current room
                // id, the item id and the title, with the three trailing nulls passed as is.
                Common.getService(OpenAPIService.class).openPageWithParams(context, itemModel.action, "", "", "", extra);

                //营销位埋点检测
                LiveUserActionUtils.sendUserAction(RtcRoomManager.getInstance().getRoomId(),
                        itemModel.id,
                        itemModel.title,
                        null, null, null);
            }
        });
        bindView.setOption(itemModel);
        bindView.executePendingBindings();
    }
}
