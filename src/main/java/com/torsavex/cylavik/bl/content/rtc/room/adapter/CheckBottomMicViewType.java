/*
 * Binds the mic icon of the bottom check row, for items whose type is 1. bindViewHolder sizes the
 * views from the item and shows the wait progress, plus the volume level while the user is on mic,
 * then wires three taps. The apply-mic tap opens the item's action page and sends a tracking event
 * here. The switch-mic and leave-mic taps are handed to the MicClickListener given at
 * construction. Each tap goes through OnInterceptMultiClickListener with 1000 as its argument and
 * is handled in onSingleClick. The Context is held only weakly, so binding does nothing once it
 * has been collected.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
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
import com.torsavex.cylavik.bl.content.rtc.databinding.CheckRoomBottomMicLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 底部检测-准备连麦icon
 *
 */
public class CheckBottomMicViewType implements ItemViewType<RtcOptionItemModel> {

    private WeakReference<Context> contextRef;
    /**
     * May be null; in that case the switch-mic and down-mic taps do nothing.
     */
    private MicClickListener listener;

    public CheckBottomMicViewType(Context context, MicClickListener listener) {
        contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    @Override
    public boolean hasItemView() {
        return ItemViewTypeHelper.isFixed(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_room_bottom_mic_layout;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.createView(this);
    }

    @Override
    public boolean isForViewType(RtcOptionItemModel item, int position) {
        return item != null && item.type == 1;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final RtcOptionItemModel itemModel, int position) {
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
        CheckRoomBottomMicLayoutBinding bindView = (CheckRoomBottomMicLayoutBinding) holder.getBinding();
        if (bindView == null) {
            return;
        }
        // Image size is half of imgWidth and imgHeight, in dp; for example, imgWidth 72 gives
        // 36dp, which is 108 px on a 3x screen.
        int width = ScreenUtil.dip2px(itemModel.imgWidth / 2.0f);
        int height = ScreenUtil.dip2px(itemModel.imgHeight / 2.0f);
        // Container width wraps its content; only its height comes from showMaxHeight, used as is.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemModel.showMaxHeight);
        bindView.rlOption.setLayoutParams(lp);

        // One params instance is shared by ivApplyMic and rlMicWait, so both take the same width
        // and height, and a change to one view's params shows on the other.
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(width, height);
        bindView.ivApplyMic.setLayoutParams(rllp);
        bindView.rlMicWait.setLayoutParams(rllp);

        bindView.setModel(itemModel);

        // waitTime is set as the seek bar's progress without scaling.
        bindView.seekBarWait.setProgress(itemModel.waitTime);
        // The volume level is set only while isMicUp; otherwise ivVolume keeps whatever level it
        // last had.
        if (itemModel.isMicUp) {
            Drawable drawable = bindView.ivVolume.getDrawable();
            if (drawable == null) {
                return;
            }
            // Drawable levels run from 0 to 10000, so micVolume is scaled by 100: a volume of 35
            // gives level 3500, and 100 gives the top level.
            drawable.setLevel(itemModel.micVolume * 100);
        }
        // Apply-mic opens the action page with no extra bundle and then tracks, which needs a
        // non-empty trackingInfo that parses to a non-empty map.
        bindView.ivApplyMic.setOnClickListener(new OnInterceptMultiClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                //连麦入口
                Common.getService(OpenAPIService.class).openPageWithParams(context, itemModel.action, "", "", "", null);
                if (!TextUtils.isEmpty(itemModel.trackingInfo)) {
                    boolean isUpMic = RtcRoomManager.getInstance().isUpMic();
                    Map<String, String> map = itemModel.handleTrackingInfo(itemModel.trackingInfo);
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
        });
        bindView.rlSwitchMic.setOnClickListener(new OnInterceptMultiClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onSwitchMic();
                }
            }
        });
        bindView.ivDownMic.setOnClickListener(new OnInterceptMultiClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onDownMic();
                }
            }
        });
        bindView.executePendingBindings();
    }

    /**
     * The host implements this to handle the switch-mic and down-mic taps; each method is called
     * once, with no arguments, for each tap that reaches onSingleClick.
     */
    public interface MicClickListener {
        void onSwitchMic();
        void onDownMic();
    }
}
