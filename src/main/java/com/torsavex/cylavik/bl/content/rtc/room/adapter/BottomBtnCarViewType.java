/*
 * Lays out one side-car button in the bottom button row, for items whose type is 2. bindViewHolder
 * sizes three nested views from the item's image size and the margins given at construction. It
 * then wires the image tap to send a tracking event and open the item's action page. Last,
 * updateCarNum picks the count badge's text, background and margin from carNum. The Context is
 * held only weakly, so binding does nothing once it has been collected, and the holder's binding
 * is cast straight to RtcRoomBottomCarLayoutBinding.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBottomCarLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionTopPartItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 底部Btn  side-car 数据源
 *
 */
public class BottomBtnCarViewType implements ItemViewType<RtcOptionItemModel> {

    /**
     * Extra 6dp band kept above the image inside rlBtn, converted to px once when the class loads.
     */
    public static final int HEIGHT_HALF_BUBBLE = ScreenUtil.dip2px(6);
    private WeakReference<Context> contextRef;
    private int leftMargin;
    private int rightMargin;
    /**
     * leftMargin and rightMargin are px values, since they are added straight to px widths; they
     * pad each side of the image and also set the right margin of the single-digit badge.
     */
    public BottomBtnCarViewType(Context context, int leftMargin, int rightMargin){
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
        return R.layout.rtc_room_bottom_car_layout;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.createView(this);
    }

    @Override
    public boolean isForViewType(RtcOptionItemModel item, int position) {
        // Only type 2 matches here; BottomBtnDefaultViewType takes type 0 by the same kind of
        // test.
        return item != null && item.type == 2;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final RtcOptionItemModel itemModel, int position) {
        // Every guard returns before or without finishing the bind, so a recycled view keeps its
        // earlier layout and listener.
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
        RtcRoomBottomCarLayoutBinding bindView = (RtcRoomBottomCarLayoutBinding) holder.getBinding();
        if (bindView == null) {
            return;
        }

        // imgWidth and imgHeight are halved and then converted from dp to px. For example,
        // imgWidth 96 gives 48dp, which is 144 px on a 3x screen, so with 10 px margins on each
        // side the outer layers are 164 px wide.
        int width = ScreenUtil.dip2px(itemModel.imgWidth / 2.0f);
        int height = ScreenUtil.dip2px(itemModel.imgHeight / 2.0f);

        int margin = BottomBtnsView.MARGIN_TOP_BTN;
        // Outer container height is the shared top margin plus showMaxHeight, added as is, while
        // the inner rlBtn below is sized to this item's own image.
        int bannerHeight = margin + itemModel.showMaxHeight;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(leftMargin + width + rightMargin, bannerHeight);
        bindView.rlOption.setLayoutParams(layoutParams);

        // rlBtn height is margin + image height + 6dp, which matches the image's top margin plus
        // its height, so the image's bottom edge lines up with rlBtn's bottom edge.
        bannerHeight = margin + height + HEIGHT_HALF_BUBBLE;
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(leftMargin + width + rightMargin, bannerHeight);
        bindView.rlBtn.setLayoutParams(rlParams);

        rlParams = new RelativeLayout.LayoutParams(width, height);
        rlParams.leftMargin = leftMargin;
        rlParams.rightMargin = rightMargin;
        rlParams.topMargin = margin + HEIGHT_HALF_BUBBLE;
        bindView.draweeViewBtn.setLayoutParams(rlParams);

        // The listener captures the Context resolved at this bind, not the weak reference.
        bindView.draweeViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemModel == null) {
                    return;
                }
                // Tracking fires only when trackingInfo is non-empty and parses to a non-empty
                // map; micstatus is "1" while the user is up on mic and "0" otherwise, read at tap
                // time.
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
                // topPart is sent to the opened page under key_live_more_dialog_info only when it
                // is present; the bundle is passed even when empty.
                Bundle extra = new Bundle();
                RtcOptionTopPartItemModel topPartItemModel = itemModel.topPart;
                if (topPartItemModel != null) {
                    extra.putSerializable("key_live_more_dialog_info", topPartItemModel);
                }
                Common.getService(OpenAPIService.class).openPageWithParams(context, itemModel.action, "", "", "", extra);
            }
        });
        bindView.setOption(itemModel);
        updateCarNum(context, bindView, itemModel.carNum);
        bindView.executePendingBindings();
    }

    /**
     * Badge rules by count: 1–9 shows the digit on a circle and sets the right margin to
     * rightMargin minus 4dp. 10–99 shows the number on a padded rounded background with right
     * margin 0. Above 99 shows "99+" with the same padding and background. Zero or negative clears
     * the text. For example, 150 gives "99+", and 7 with a 30 px rightMargin on a 3x screen gives
     * an 18 px margin.
     */
    private void updateCarNum(Context context, RtcRoomBottomCarLayoutBinding bindView, int num) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // Margins are edited in place on the badge's existing params, which are assigned back at
        // the end so the change is applied.
        RelativeLayout.LayoutParams params = null;
        if (bindView.carNum.getLayoutParams() != null) {
            params = (RelativeLayout.LayoutParams) bindView.carNum.getLayoutParams();
        }
        if (num > 9 && num <= 99) {
            bindView.setCarNumText(String.valueOf(num));
            bindView.carNum.setPadding(ScreenUtil.dip2px(3), ScreenUtil.dip2px(1), ScreenUtil.dip2px(3), ScreenUtil.dip2px(1));
            bindView.carNum.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.rtc_room_car_num_bg, null));
            if (params != null) {
                params.rightMargin = 0;
            }
        } else if (num > 0 && num <= 9) {
            bindView.setCarNumText(String.valueOf(num));
            bindView.carNum.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.rtc_room_car_num_circle_bg, null));
            if (params != null) {
                params.rightMargin = rightMargin - ScreenUtil.dip2px(4);
            }
        } else if (num > 99) {
            bindView.setCarNumText("99+");
            bindView.carNum.setPadding(ScreenUtil.dip2px(3), ScreenUtil.dip2px(1), ScreenUtil.dip2px(3), ScreenUtil.dip2px(1));
            bindView.carNum.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.rtc_room_car_num_bg, null));
        } else {
            bindView.setCarNumText("");
        }
        bindView.carNum.setLayoutParams(params);
    }
}
