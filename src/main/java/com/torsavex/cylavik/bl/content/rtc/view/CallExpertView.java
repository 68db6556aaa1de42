/*
 * Shows a call-expert button bound to a LiveExpertModel, and only makes it visible when a set of
 * room and model conditions hold. setData stores the model, the force flag and the tracking
 * params, marks the model clickable and rebinds through updateView(true). A tap always logs a
 * click event, then either shows the model's repeat-click hint or passes the model to the
 * listener. Calling updateView(false) disables the button and posts resetRunnable on the main
 * looper after mInterval seconds; that runnable re-enables the button by calling updateView(true).
 * trackClick(false) logs an exposure event and trackError logs a monitor event.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveExpertViewLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.LiveExpertModel;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.Map;

public class CallExpertView extends FrameLayout {
    private LiveExpertViewLayoutBinding binding;
    private LiveExpertModel expertModel;
    private boolean forceShow;
    private Map<String, String> trackParams;
    private Handler handler;
    private OnExpertClickListener listener;

    /**
     * Kept as one field instance so scheduleReset and setData can remove the exact callback they
     * posted before.
     */
    private Runnable resetRunnable = () -> CallExpertView.this.resetClickable();

    public CallExpertView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CallExpertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CallExpertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is attached to this FrameLayout, so the binding's root becomes this view's
        // only child.
        binding = DataBindingUtil.inflate(inflater, R.layout.live_expert_view_layout, this, true);
        binding.viewExpert.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tracking runs before the enabled check, so taps on a disabled button are also
                // logged, with is_able "0".
                trackClick(true);
                // With a null model this condition is false and the else branch runs, so the
                // listener can receive null.
                if (expertModel != null && !expertModel.mClickEnable) {
                    ToastUtil.showHint(expertModel.mRepeatClickReminder);
                } else {
                    if (listener != null) {
                        listener.onExpertClick(expertModel);
                    }
                }
            }
        });
    }

    /**
     * Visible only with a model, forceShow or a connected mic, mShowFlag equal to 1, a non-empty
     * available icon and no seller online; for example, forceShow false and no mic connection hide
     * it whatever the model says.
     */
    private boolean shouldShowExpert() {
        if (expertModel == null) {
            return false;
        }

        boolean isConnected = RtcRoomManager.getInstance().isMicConnected();
        // 这两个条件，判断满足一个就可
        if (!forceShow && !isConnected) {
            return false;
        }
        if (expertModel.mShowFlag != 1) {
            return false;
        }
        if(TextUtils.isEmpty(expertModel.mAvailableIcon)){
            return false;
        }
        if(RtcRoomManager.getInstance().hasSellerOnline()){
            return false;
        }
        return true;
    }

    private void resetClickable() {
        updateView(true);
    }

    private void scheduleReset() {
        if (expertModel == null) {
            return;
        }
        // mInterval is in seconds, so 3 posts the reset after 3000 ms; a negative value leaves the
        // button disabled until the next updateView(true) or setData.
        long interval = expertModel.mInterval;
        if (interval < 0) {
            return;
        }

        // The handler is created on first use; after that, any pending reset is removed first, so
        // only one reset is queued and each new disable restarts the countdown.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler.removeCallbacks(resetRunnable);
        }

        handler.postDelayed(resetRunnable, interval * 1000L);
    }

    public void updateView(boolean isClickable) {
        // 绑定Model 并刷新UI
        if (binding == null || expertModel == null) {
            return;
        }

        // Written into the model because the click handler and trackClick read clickability from
        // mClickEnable, not from the binding.
        expertModel.mClickEnable = isClickable;
        binding.setExpertModel(expertModel);
        binding.setClickEnable(isClickable);
        // Visibility is recomputed only here, so mic or seller changes show up only when
        // updateView is called again.
        binding.setShowExpert(shouldShowExpert());
        // Only disabling schedules a reset; the reset calls updateView(true), which schedules
        // nothing, so the cycle ends after one re-enable.
        if (!isClickable) {
            scheduleReset();
        }
    }

    /**
     * isClick true sends a click event through TrackingHelper.track; false sends an exposure
     * through reportStats, and only while the button would be shown. Both carry roomcarid, the
     * caller's trackParams, name and is_able.
     */
    public void trackClick(boolean isClick) {
        if (expertModel == null) {
            return;
        }
        String pageMti = MtiTrackCarExchangeConfig.buildPageMti(
                PageType.LIVE_ROOM.getName(),
                "live",
                "customer",
                "");
        PageType pageType = PageType.LIVE_ROOM;
        String sayingClueId = RtcRoomManager.getInstance().getSayingClueId();
        String isAble = null;
        // is_able mirrors the model's current clickable state as "1" or "0".
        if (expertModel != null && expertModel.mClickEnable) {
            isAble = "1";
        } else {
            isAble = "0";
        }
        if (isClick) {
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType.getName(), "", CallExpertView.class.getName())
                    .setMti(pageMti)
                    .put("roomcarid", sayingClueId)
                    .putAll(trackParams);
            String btnName = null;
            if (expertModel != null) {
                btnName = expertModel.mBtnName;
            } else {
                btnName = "";
            }
            builder.put("name", btnName);
            builder.put("is_able", isAble);
            TrackingHelper.track(builder.getParams());
        } else {
            if (!shouldShowExpert()) {
                return;
            }
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType.getName(), "", CallExpertView.class.getName())
                    .put("roomcarid", sayingClueId)
                    .putAll(trackParams);
            String btnName = null;
            if (expertModel != null) {
                btnName = expertModel.mBtnName;
            } else {
                btnName = "";
            }
            builder.put("name", btnName);
            builder.put("is_able", isAble);
            builder.setMti(pageMti);
            TrackingHelper.reportStats(builder.getParams());
        }
    }

    /**
     * The model is stored before updateView so that the binding and shouldShowExpert see it. Any
     * reset still pending from earlier data is removed afterwards. Ordering these steps is fine,
     * since updateView(true) posts nothing.
     */
    public void setData(boolean isForceShow, Map<String, String> trackParams, LiveExpertModel expertModel) {
        this.forceShow = isForceShow;
        this.trackParams = trackParams;
        // 刚进来是可点击状态
        this.expertModel = expertModel;
        if(expertModel!=null){
            // New data always starts clickable, whatever state the model object carried before.
            expertModel.mClickEnable = true;
            // Both icons are prefetched, so either the enabled or the disabled look can be drawn
            // from the image cache.
            AppUtil.prefetchImage(expertModel.mAvailableIcon);
            AppUtil.prefetchImage(this.expertModel.mDisableIcon);
        }
        updateView(true);
        // handler stays null until scheduleReset first runs, so there may be nothing to cancel.
        if (handler != null) {
            handler.removeCallbacks(resetRunnable);
        }
    }

    public void setListener(OnExpertClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bound model, which is null when setData was given null.
     */
    public interface OnExpertClickListener {
        void onExpertClick(LiveExpertModel model);
    }

    /**
     * Logs a monitor event with the error code and message. Unlike trackClick it runs without a
     * model, and name falls back to an empty string.
     */
    public void trackError(int code, String message) {
        String pageMti = MtiTrackCarExchangeConfig.buildPageMti(
                PageType.LIVE_ROOM.getName(),
                "live",
                "customer",
                "");
        PageType pageType = PageType.LIVE_ROOM;
        String sayingClueId = RtcRoomManager.getInstance().getSayingClueId();
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", CallExpertView.class.getName())
                .put("roomcarid", sayingClueId)
                .putAll(trackParams);

        String btnName = null;
        if (expertModel != null) {
            btnName = expertModel.mBtnName;
        } else {
            btnName = "";
        }

        builder.put("name", btnName);
        builder.put("code", String.valueOf(code));
        builder.put("message", message);
        builder.setMti(pageMti);
        TrackingHelper.trackMonitor(builder.getParams());
    }
}
