/*
 * Shows the mic button that a web card asks for, together with a volume meter, and reflects the
 * open, pending and forbidden states through data binding. A click reads the bound up-mic and
 * forbid flags. When the mic is not forbidden, it opens the route to go down or apply, and in
 * every case it reports the click to the listener. setMicOpen and setMicPending resize the button
 * from the card model's icon widths and set the binding flags. trackApply shows the card and
 * reports an exposure event.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomBottomWebViewMicBinding;
import com.torsavex.cylavik.bl.content.rtc.model.LiveLookCardModel;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;

/**
 * 卡片链接请求麦样式（h5请求的mic样式，区别于原生）
 */
public class BottomWebViewMicView extends LinearLayout {
    private RtcRoomBottomWebViewMicBinding binding;

    private BottomWebViewMicViewListener listener;

    // 麦克风开关，true表示麦开
    private boolean micOpen;
    // 麦 开关 执行中，true表示执行中
    private boolean micPending;
    private LiveLookCardModel cardModel;

    public interface BottomWebViewMicViewListener {
        /**
         * 点击麦
         */
        void onMicClick(boolean isUpMicOperation, boolean disableMic);
    }

    public BottomWebViewMicView(Context context) {
        super(context);
        initView(context);
    }

    public BottomWebViewMicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomWebViewMicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rtc_room_bottom_web_view_mic, this, true);
        // The listener is called with no null check, so setListener must come before the first
        // click.
        binding.bottomCardMic.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                boolean upMic = binding.getUpMic();
                boolean forbidMic = binding.getForbidMic();
                if (!forbidMic) {
                    // Only when the mic is not forbidden does a click go to a route. On the mic it
                    // goes to the down-mic route with needConfirm=1, and off the mic to the apply
                    // route.
                    if (upMic) {
                        Common.getService(OpenAPIService.class).openPageWithParams(context, "cylavik://router/live/downMic?msgType=5&needConfirm=1",
                                "", "", "", null);
                    } else {
                        Common.getService(OpenAPIService.class).openWebPage(context,
                                "cylavik://router/live/applyMic", "", "");
                    }
                }


                // 触发点击事件，由业务层判断后续逻辑
                listener.onMicClick(!upMic, forbidMic);
            }
        });
        binding.ivVolume.setupVolumeDrawable(8, 13, 4);
    }

    public void setListener(BottomWebViewMicViewListener listener) {
        this.listener = listener;
    }

    public void hideCard() {
        binding.ll.setVisibility(GONE);
    }

    /**
     * While pending with the mic closed, the button takes the forbid icon width (half of it, in
     * dp). In any other state the open or closed styling is applied again. The forbid flag is then
     * tied to pending, so clicks open no route until pending clears.
     */
    public void setMicPending(boolean micPending) {
        this.micPending = micPending;
        if (micOpen || !micPending) {
            // 麦打开、或麦关 状态下，需要重新设置麦样式
            setMicOpen(micOpen);
        } else {
            // 执行中状态，需要置灰麦
            if (cardModel != null && cardModel.forbidMicrophoneIconWidth > 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.bottomCardMic.getLayoutParams();
                layoutParams.width = ScreenUtil.dip2px(cardModel.forbidMicrophoneIconWidth / 2);
                binding.bottomCardMic.setLayoutParams(layoutParams);
            }
        }

        binding.setForbidMic(micPending);
    }

    public void trackApply(String position, HashMap<String, String> cardMap, String businessNo) {
        if (cardModel == null) {
            return;
        }
        binding.ll.setVisibility(VISIBLE);


        // Builds the mti name from the business number with the fixed segments live and apply.
        String mti_name = MtiTrackCarExchangeConfig.buildPageMti(businessNo, "live", "apply", "");

        // 埋曝光点
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        TrackingHelper.reportStats(paramsBuilder.setPageInfo(PageType.LIVE_ROOM.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti_name)
                .put("position", position)
                .put("operation", micOpen ? "0" : "1")
                .putAll(cardMap)
                .getParams());
    }

    public void setCardModel(LiveLookCardModel cardModel) {
        this.cardModel = cardModel;
        binding.setLiveLookCardModel(cardModel);
    }

    /**
     * The width is taken from the icon for the next action: the close icon while the mic is open
     * and the open icon otherwise. The width is halved and converted from dp, so a close width of
     * 120 gives dip2px(60). It resizes only when both widths are positive.
     */
    public void setMicOpen(boolean open) {
        this.micOpen = open;
        if (cardModel != null && cardModel.closeMicrophoneIconWidth > 0 && cardModel.openMicrophoneIconWidth > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.bottomCardMic.getLayoutParams();
            layoutParams.width = ScreenUtil.dip2px((open ? cardModel.closeMicrophoneIconWidth : cardModel.openMicrophoneIconWidth) / 2);
            binding.bottomCardMic.setLayoutParams(layoutParams);
        }
        binding.setUpMic(open);
    }

    public void setMicVolume(int volume) {
        // The volume is drawn only while the card is shown and the room manager reports the user
        // on the mic, so other calls are dropped.
        if (binding.ll.getVisibility() == VISIBLE &&
            RtcRoomManager.getInstance().isUpMic()) { // 仅在麦上时显示音量
            binding.ivVolume.setVolumeLevel(volume);
        }
    }
}
