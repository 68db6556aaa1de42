/*
 * Binds each RtcOptionItemModel to a banner item. It sizes a background container and an image
 * from the model's image dimensions and sizes an optional close button, then attaches two click
 * handlers. A tap on the banner first sends tracking parameters parsed from the model, merged with
 * the room-wide parameters from RtcRoomManager, and then opens model.action as a web page. A tap
 * on the close button hides the banner and sends the close button's own tracking parameters.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBannerItemBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 直播间banner adapter
 */
public class RtcBannerAdapter extends SingleTypeAdapter<RtcOptionItemModel> {

    // 增加矩形的半径，方便显示关闭按钮
    public static final int PADDING_BANNER = ScreenUtil.dip2px(7f);

    /**
     * Held weakly so the adapter does not keep the context alive; convert binds nothing once it
     * has been collected.
     */
    private WeakReference<Context> contextRef;

    public RtcBannerAdapter(Context context) {
        super(context, R.layout.rtc_room_banner_item);
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected void convert(ViewHolder holder, final RtcOptionItemModel model, int position) {
        if (contextRef == null || holder == null || model == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        holder.setItem(model);
        final RtcRoomBannerItemBinding binding = (RtcRoomBannerItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        // Model dimensions are halved before dip2px, so imgWidth 300 gives dip2px(150f). The
        // container then adds PADDING_BANNER to both width and height, making it larger than the
        // image by that amount on each axis.
        int width = ScreenUtil.dip2px(model.imgWidth / 2f);
        int height = ScreenUtil.dip2px(model.imgHeight / 2f);
        // 处理背景的数据
        binding.rlBanner.setLayoutParams(new ViewGroup.LayoutParams(width + PADDING_BANNER, height + PADDING_BANNER));
        // A later convert on this holder always sets the banner back to VISIBLE, even if it was
        // hidden through the close button.
        binding.rlBanner.setVisibility(View.VISIBLE);
        // 处理图片数据
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, height);
        // The image gets only a top margin and no horizontal rule, so it sits at the left. That
        // leaves a strip of PADDING_BANNER along the top and the right for the close button, which
        // is aligned to the container's right edge.
        imageParams.topMargin = PADDING_BANNER;
        binding.draweeViewBanner.setLayoutParams(imageParams);

        // 关闭按钮数据
        if (model.closeBtnModel != null) {
            // Without a closeBtnModel, the close button keeps the layout params from the inflated
            // layout or from an earlier bind of this holder.
            int width1 = ScreenUtil.dip2px(model.closeBtnModel.width / 2f);
            int height1 = ScreenUtil.dip2px(model.closeBtnModel.height / 2f);
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(width1, height1);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            binding.ivBannerClose.setLayoutParams(closeParams);
        }

        // executePendingBindings at the end applies the binding at once rather than on the next
        // frame, so a recycled view shows this model straight away.
        binding.setModel(model);
        binding.rlBanner.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 先埋点，再打开
                if (!TextUtils.isEmpty(model.trackingInfo)) {
                    // Tracking is sent only when trackingInfo is non-empty and parses to a
                    // non-empty map. The page for model.action is opened afterwards in every case.
                    Map<String, String> streamMap = model.handleTrackingInfo(model.trackingInfo);
                    if (!EmptyUtil.isEmpty(streamMap)) {
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIVE_ROOM.getName(),
                                        "",
                                        RtcBannerAdapter.class.getName())
                                .putAll(streamMap)
                                .putAll(RtcRoomManager.getInstance().getTrackingParams())
                                .getParams());
                    }
                }

                Common.getService(OpenAPIService.class)
                        .openWebPage(context, model.action, "", "");
            }
        });

        // Hiding uses INVISIBLE, so the banner keeps its space in the layout. The hidden state
        // lives only on the view.
        binding.ivBannerClose.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 消失
                binding.rlBanner.setVisibility(View.INVISIBLE);

                // 埋点
                if (model.closeBtnModel != null) {
                    String trackingInfo = model.closeBtnModel.trackingInfo;
                    if (!TextUtils.isEmpty(trackingInfo)) {
                        Map<String, String> map = model.handleTrackingInfo(trackingInfo);
                        // An empty parsed map returns here, after the banner is already hidden, so
                        // only the tracking call is skipped.
                        if (EmptyUtil.isEmpty(map)) {
                            return;
                        }
                        // Unlike the banner tap, this event carries only the close button's map,
                        // without RtcRoomManager's tracking parameters.
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIVE_ROOM.getName(),
                                        "",
                                        RtcBannerAdapter.class.getName())
                                .putAll(map)
                                .getParams());
                    }
                }
            }
        });
        binding.executePendingBindings();
    }
}
