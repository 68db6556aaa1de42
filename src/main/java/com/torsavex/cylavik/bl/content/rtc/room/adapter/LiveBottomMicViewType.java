/*
 * Lays out and drives the microphone button in a live room's bottom bar for list items whose type
 * is 1. bindViewHolder sizes the outer box, the apply area, the mask and the hang-up and forbidden
 * icons from the model's dimensions, then chooses which of them is visible from the forbid-voice
 * state and the model's mic-up flag. The model and binding from the latest bind stay in fields, so
 * the animation methods and the touch listener act on the last bound item. Taps open routes
 * through OpenAPIService and then send a tracking event, with one shared timestamp debouncing
 * every tap.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveBottomMicLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.IconControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.lang.ref.WeakReference;

public class LiveBottomMicViewType implements ItemViewType<RtcOptionItemModel> {
    /**
     * Held weakly; once the context is collected, bind returns early and leaves the views as they
     * were.
     */
    private WeakReference<Context> contextRef;

    private LiveBottomMicLayoutBinding binding;

    /**
     * Read once per bind, so setForbidVoiceControl must come before binding for the forbidden
     * state to show.
     */
    private IconControlModel.ForbidVoiceControl forbidVoiceControl;

    private RtcOptionItemModel model;

    private int leftMargin;
    private int rightMargin;
    /**
     * Shared by both click handlers and the press feedback, so a tap on either button blocks the
     * other for one second.
     */
    private long lastClickTime;

    /**
     * Converted to pixels once, when the class loads.
     */
    public static final int MIC_ANI_MARGIN_TOP = ScreenUtil.dip2px(9.0F);

    public LiveBottomMicViewType(Context context, int marginLeft, int marginRight) {
        contextRef = new WeakReference<>(context);
        this.rightMargin = marginRight;
        this.leftMargin = marginLeft;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_bottom_mic_layout;
    }

    /**
     * Extra space above the apply button is reserved only when the model shows the pulse
     * animation; the apply area then becomes itemH plus this value tall.
     */
    private int getMicAniMarginTop() {
        if (model != null && model.showMicKinetic()) {
            return MIC_ANI_MARGIN_TOP;
        }
        return 0;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, RtcOptionItemModel model, int position) {
        // Stored before the null checks, so a null model clears the field and startMicAni and
        // stopMicAni then do nothing.
        this.model = model;
        if (viewHolder == null || model == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }

        viewHolder.setItem(model);
        binding = (LiveBottomMicLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }

        // Model sizes are halved before the dip conversion, e.g. imgWidth 120 becomes 60dp, then
        // pixels.
        int itemW = ScreenUtil.dip2px(model.imgWidth / 2f);
        int itemH = ScreenUtil.dip2px(model.imgHeight / 2f);

        // Outer width is the button width plus both margins, e.g. 150 + 12 + 12 = 174 px; the
        // height adds showMaxHeight to the bar's top margin.
        int oldItemW = itemW + leftMargin + rightMargin;
        int oldItemH = BottomBtnsView.MARGIN_TOP_BTN + model.showMaxHeight;
        // While the mic is up the outer params are kept, and only their width is changed below
        // when a hang-up icon exists.
        if (!model.isMicUp) {
            //最外层
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(oldItemW, oldItemH);
            binding.rlOption.setLayoutParams(params);
        }

        //申请连麦区域
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemW, itemH + getMicAniMarginTop());
        //外边距
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        binding.rlApply.setLayoutParams(params);

        //申请连麦按钮
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(itemW, itemH);
        params2.topMargin = getMicAniMarginTop();
        binding.ivApplyMic.setLayoutParams(params2);

        if (model.maskModel != null) {
            int imgW = ScreenUtil.dip2px(model.maskModel.width / 2f);
            int imgH = ScreenUtil.dip2px(model.maskModel.height / 2f);
            params2 = new RelativeLayout.LayoutParams(imgW, imgH);
            params2.leftMargin = leftMargin;
            params2.rightMargin = rightMargin;
            params2.topMargin = getMicAniMarginTop();
            binding.ivMicMask.setLayoutParams(params2);
        }

        if (model.clickIconModel != null) {
            int imgW = ScreenUtil.dip2px(model.clickIconModel.width / 2f);
            int imgH = ScreenUtil.dip2px(model.clickIconModel.height / 2f);
            params2 = new RelativeLayout.LayoutParams(imgW, imgH);
            params2.leftMargin = leftMargin;
            params2.rightMargin = rightMargin;
            // Bottom-aligns the hang-up icon inside the outer height, e.g. oldItemH 200 and imgH
            // 80 give topMargin 120.
            params2.topMargin = oldItemH - imgH;
            binding.llDownMic.setLayoutParams(params2);

            params2 = new RelativeLayout.LayoutParams(imgW, imgH);
            binding.ivDownMic.setLayoutParams(params2);

            if (model.isMicUp) {
                // The outer width follows the hang-up icon instead of the apply button; the
                // existing params are edited, so their height is kept.
                oldItemW = imgW + leftMargin + rightMargin;
                ViewGroup.LayoutParams params1 = binding.rlOption.getLayoutParams();
                params1.width = oldItemW;
                binding.rlOption.setLayoutParams(params1);
            }
        }

        if (model.forbidIconModel != null) {
            int imgW = ScreenUtil.dip2px(model.forbidIconModel.width / 2f);
            int imgH = ScreenUtil.dip2px(model.forbidIconModel.height / 2f);
            params2 = new RelativeLayout.LayoutParams(imgW, imgH);
            params2.leftMargin = leftMargin;
            params2.rightMargin = rightMargin;
            // Same bottom alignment as the hang-up icon, using the forbidden icon's own height.
            params2.topMargin = oldItemH - imgH;
            binding.llForbidMic.setLayoutParams(params2);

            params2 = new RelativeLayout.LayoutParams(imgW, imgH);
            binding.ivForbidMic.setLayoutParams(params2);
        }

        // Status 1 overrides the mic-up state: only the forbidden icon shows, and the pulse stays
        // hidden whatever voiceKineticFlag says.
        if (forbidVoiceControl != null && forbidVoiceControl.forbidVoiceStatus == 1) {
            //禁用状态
            //设置禁用
            binding.viewMicAni.setVisibility(View.GONE);
            binding.llForbidMic.setVisibility(View.VISIBLE);
            binding.llDownMic.setVisibility(View.GONE);
            binding.rlApply.setVisibility(View.GONE);
        } else {
            binding.llForbidMic.setVisibility(View.GONE);
            if (model.isMicUp) {
                //已连麦
                binding.llDownMic.setVisibility(View.VISIBLE);
                binding.rlApply.setVisibility(View.GONE);
            } else {
                binding.llDownMic.setVisibility(View.GONE);
                binding.rlApply.setVisibility(View.VISIBLE);
            }
            //设置音量动画显隐
            if (model.voiceKineticFlag == 1) {
                binding.viewMicAni.setVisibility(View.VISIBLE);
            } else {
                binding.viewMicAni.setVisibility(View.GONE);
            }
        }

        binding.setForbidVoiceControl(forbidVoiceControl);

        if (model.kineticModel != null) {
            int imgW = ScreenUtil.dip2px(model.kineticModel.width / 2f);
            int imgH = ScreenUtil.dip2px(model.kineticModel.height / 2f);
            params2 = new RelativeLayout.LayoutParams(imgW, imgH);
            // Margins are halved like the sizes, but the volume drawable gets the raw width,
            // height and radius.
            params2.leftMargin = ScreenUtil.dip2px(model.kineticModel.marginLeft / 2f);
            params2.topMargin = ScreenUtil.dip2px(model.kineticModel.marginTop / 2f);
            binding.ivVolume.setLayoutParams(params2);
            binding.ivVolume.setupVolumeDrawable(model.kineticModel.width, model.kineticModel.height, model.kineticModel.radius);
        }

        binding.setModel(model);
        //开启动画
        startMicAni();
        //语音音量更新
        if (model.isMicUp) {
            // The volume level is pushed only while the mic is up; the pulse started just before
            // plays only while it is down.
            binding.ivVolume.setVolumeLevel(model.micVolume);
        }
        bindTouchFeedback(binding.ivApplyMic);
        // The listeners capture this bind's context and model, so each rebind replaces them with
        // fresh ones.
        binding.ivApplyMic.setOnClickListener(view -> {
            onApplyMicClick(context, model, view);
        });
        bindTouchFeedback(binding.ivDownMic);
        binding.ivDownMic.setOnClickListener(view -> {
            onDownMicClick(context, model, view);
        });

        // Applies setModel and setForbidVoiceControl now, not on the next frame, so they match the
        // layout set above.
        binding.executePendingBindings();
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    @Override
    public boolean isForViewType(RtcOptionItemModel model, int position) {
        return model != null && model.type == 1;
    }

    @Override
    public boolean hasItemView() {
        return ItemViewTypeHelper.hasItemView(this);
    }

    public void setForbidVoiceControl(IconControlModel.ForbidVoiceControl forbidVoiceControl) {
        this.forbidVoiceControl = forbidVoiceControl;
    }

    public void startMicAni() {
        // Plays only before the user is on the mic, which matches bind showing the apply area in
        // that state.
        if (model != null && model.showMicKinetic() && !model.isMicUp && binding != null) {
            binding.viewMicAni.playPulseAnimation();
        }

    }

    public void stopMicAni() {
        // Unlike startMicAni this ignores isMicUp, so it can stop a pulse left over from before
        // the user went on the mic.
        if (model != null && model.showMicKinetic() && binding != null) {
            binding.viewMicAni.stopPulseAnimation();
        }
    }

    // 申请连麦点击
    private void onApplyMicClick(Context context, RtcOptionItemModel model, View view) {
        long time = System.currentTimeMillis();
        // One-second debounce: a tap at 5000 ms after one at 4400 ms is ignored, while one at 5400
        // ms passes, since 1000 is not below 1000.
        if (time - lastClickTime < 1000) {
            return;
        }
        lastClickTime = time;

        OpenAPIService service = Common.getService(OpenAPIService.class);
        // Opens the route from model.action; tracking fires only when trackingInfo is non-empty.
        service.openPageWithParams(context, model.action, "", "", "", null);
        if (!TextUtils.isEmpty(model.trackingInfo)) {
            LiveTrackUtils.trackJsonEvent(model.trackingInfo);
        }
    }

    private void onDownMicClick(Context context, RtcOptionItemModel model, View view) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return;
        }
        lastClickTime = time;
        OpenAPIService service = Common.getService(OpenAPIService.class);
        //下麦申请
        String action = "cylavik://router/live/downMic" + "?msgType=" + 5 + "&needConfirm=" + 1;
        service.openPageWithParams(context, action, "", "", "", null);
        // Tracking here uses the hang-up icon's own trackingInfo, not the item's.
        if (model != null && model.clickIconModel != null && !TextUtils.isEmpty(model.clickIconModel.trackingInfo)) {
            LiveTrackUtils.trackJsonEvent(model.clickIconModel.trackingInfo);
        }
    }

    /**
     * 动态背景点击反馈
     */
    private void bindTouchFeedback(View imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        long time = System.currentTimeMillis();
                        // The pressed look appears only when a click would pass the debounce,
                        // using the same threshold as the click handlers.
                        if (binding != null && time - lastClickTime >= 1000) {
                            binding.setPressed(true);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (binding != null) {
                            binding.setPressed(false);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener still gets
                // the tap.
                return false;
            }
        });
    }
}
