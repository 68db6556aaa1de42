/*
 * A full-screen, non-cancellable dialog offers a city switch, with a countdown on its confirm
 * button that confirms by itself when it reaches zero. The constructor takes the buttons and the
 * recommended city from the popup model. onCreate sets up the window, builds the content and
 * starts the countdown, then registers an application-wide lifecycle listener that pauses and
 * resumes the ticks. countdownRunnable and updateCountdown repost each other once a second on the
 * main handler, sharing remainingSeconds and paused. dismiss stops the ticks, reports the close or
 * confirm behavior according to closedByUser, and unregisters the listener.
 */
package com.torsavex.cylavik.bls.common.ui.littlecar;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.ui.R;
import com.torsavex.cylavik.bls.common.ui.databinding.DialogHomeLittleCarBinding;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LittleCarChangeCityDialog extends Dialog implements View.OnClickListener {
    private CityService.PlateCityPopupModel model;
    private DialogHomeLittleCarBinding binding;
    /**
     * Seconds shown on the confirm button; set once in initContentView and decremented by
     * countdownRunnable until updateCountdown sees 0 and confirms.
     */
    private int remainingSeconds;
    /**
     * confirmButton, closeButton and recommendCity are cached by the constructor and stay null
     * when the model or template lacks them, which turns off the matching click and report
     * branches.
     */
    private CityService.PopupTemplate.CityButtonModel confirmButton;
    private CityService.PopupTemplate.CityButtonModel closeButton;
    private CityService.RecommendCity recommendCity;
    private WeakReference<Activity> activityRef;   // 弱引用宿主Activity
    private Handler handler = new Handler(Looper.getMainLooper()); // 主线程Handler
    /**
     * Set by pauseCountdown so resumeCountdown restarts the ticks only once; otherwise a second
     * countdownRunnable would be queued and the count would drop twice per second.
     */
    private boolean paused;
    /**
     * Read by dismiss to choose between the close button's and the confirm button's behavior.
     */
    private boolean closedByUser; // Dialog是否是由于用户关闭的
    /**
     * Created lazily in registerLifecycleCallbacks and kept so the same instance can later be
     * unregistered.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * A null model is accepted: the cached buttons and city stay null, and show then returns
     * without displaying.
     */
    public LittleCarChangeCityDialog(@NonNull Activity activity, CityService.PlateCityPopupModel model) {
        super(activity, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.model = model;
        if (model != null && model.popupTemplate != null) {
            this.confirmButton = model.popupTemplate.confirmBtn;
            this.closeButton = model.popupTemplate.closeBtn;
            if (model.popupTemplate.moduleInfo != null) {
                this.recommendCity = model.popupTemplate.moduleInfo.recommendCity;
            }
        }
    }

    /**
     * Returns before touching the window when the host or the model is missing; otherwise the
     * window fills the screen with a transparent background.
     */
    private void initWindow() {
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null || model == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        Window window = getWindow();
        StatusBarUtil.setStatusBarTransparent(window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // 不允许点击外部区域或回退键关闭
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Builds the binding only when the confirm button and the recommended city exist; if not,
     * binding stays null and updateCountdown, setGrayMode and refreshCityName do nothing.
     */
    private void initContentView() {
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null || model == null || model.popupTemplate == null
                || model.popupTemplate.confirmBtn == null || recommendCity == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_home_little_car, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this);
        binding.setPlateCityPopup(model);
        binding.setRecommendCity(recommendCity);
        // 未配置倒计时时长时默认5秒
        remainingSeconds = model.popupTemplate.confirmBtn.lastTime == 0 ? 5 : model.popupTemplate.confirmBtn.lastTime;
        updateCountdown();
    }

    /**
     * Clears every pending message on this handler, which here only ever holds countdownRunnable
     * ticks.
     */
    public void pauseCountdown() {
        handler.removeCallbacksAndMessages(null);
        paused = true;
    }

    public void resumeCountdown() {
        if (paused) {
            paused = false;
            updateCountdown();
        }
    }

    /**
     * Saturation 0 gives a grayscale filter; passing false sends a null paint, which removes the
     * filter but keeps the hardware layer.
     */
    public void setGrayMode(boolean isGrey) {
        Paint paint = null;
        if (isGrey) {
            paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
        }
        if (binding != null) {
            binding.getRoot().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * Reads the current filter city name from CityService; it does nothing until the content has
     * been built.
     */
    public void refreshCityName() {
        if (binding == null) {
            return;
        }
        binding.tvCityName.setText(Common.getService(CityService.class).getCityFilterName());
    }

    /**
     * Each call renders the label and then either schedules the next tick or confirms. Example: at
     * 1 it shows (1s) and posts; the tick lowers the count to 0, and the next call shows (0s) and
     * calls confirmChangeCity.
     */
    public void updateCountdown() {
        if (binding == null) {
            return;
        }
        if (model != null && model.popupTemplate != null && model.popupTemplate.confirmBtn != null) {
            CityService.PopupTemplate.CityButtonModel cityButton = model.popupTemplate.confirmBtn;
            binding.tvChangeNow.setText(String.format("%s（%ds）", cityButton.name, remainingSeconds));
            if (remainingSeconds > 0) {
                handler.postDelayed(countdownRunnable, 1000);
            } else {
                confirmChangeCity();
            }
        }
    }

    /**
     * Called both by the confirm tap and by the countdown reaching zero. It opens
     * confirmButton.content, tracks with button_name 4, shows a toast and dismisses; closedByUser
     * stays false, so the confirm behavior is reported.
     */
    public void confirmChangeCity() {
        if (confirmButton != null) {
            String tracking = confirmButton.tracking;
            Common.getService(OpenAPIService.class).openWebPage(getContext(), confirmButton.content, "", "");
            // 确认按钮点击打点
            if (!TextUtils.isEmpty(tracking)) {
                Map<String, String> arg = new HashMap<>();
                arg.put("button_name", "4");
                TrackUtil.trackFlowVideoClickWithParams(tracking, arg);
            }
            ToastUtil.showSuccess("切换成功");
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.ll_change_city) {
            // Opening the recommended city leaves the dialog showing and the countdown running.
            if (recommendCity != null) {
                if (confirmButton != null) {
                    String tracking = confirmButton.tracking;
                    if (!TextUtils.isEmpty(tracking)) {
                        Map<String, String> arg = new HashMap<>();
                        arg.put("button_name", "5");
                        TrackUtil.trackFlowVideoClickWithParams(tracking, arg);
                    }
                }
                // 跳转到推荐城市
                Common.getService(OpenAPIService.class).openWebPage(getContext(), recommendCity.buttonUrl, "", "");
            }
        } else if (id == R.id.tv_change_now) {
            confirmChangeCity();
        } else if (id == R.id.ll_close) {
            // A tap on close is ignored when no close button is configured.
            if (closeButton != null) {
                String tracking = closeButton.tracking;
                if (!TextUtils.isEmpty(tracking)) {
                    Map<String, String> arg = new HashMap<>();
                    arg.put("button_name", "2");
                    TrackUtil.trackFlowVideoClickWithParams(tracking, arg);
                }
                // Must be set before dismiss, which reads it to pick the reported behavior.
                closedByUser = true;
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initContentView();
        registerLifecycleCallbacks();
    }

    @Override
    public void show() {
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (isShowing()) {
                return;
            }
            if (model == null || model.popupTemplate == null || model.popupTemplate.confirmBtn == null
                    || recommendCity == null) {
                return;
            }
            TrackUtil.trackFlowVideoExposure(model.popupTemplate.tracking);
            Common.getService(CityService.class).showPlateCityPopup(model);
            // This runs only after the model checks above, so parseIntPopId is called on a
            // non-null model.
            Common.getService(CityService.class).onLocationFailed(model.parseIntPopId(), "");
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        // When the host is gone or finishing, this returns early and no behavior is reported,
        // but the window, pending ticks and the lifecycle listener are still released.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            // A finishing host that is not yet destroyed still has its window closed; a destroyed
            // host skips super.dismiss.
            if (activity != null && !activity.isDestroyed()) {
                super.dismiss();
            }
            handler.removeCallbacksAndMessages(null);
            Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            return;
        }

        super.dismiss();
        handler.removeCallbacksAndMessages(null);
        if (model != null) {
            // Example: a close tap sets closedByUser and reports closeButton.behavior; a confirm
            // tap or an expired countdown reports confirmButton.behavior.
            if (closedByUser) {
                if (closeButton != null) {
                    Common.getService(CityService.class).onLocationFailed(model.parseIntPopId(), closeButton.behavior);
                }
            }
            if (!closedByUser) {
                if (confirmButton != null) {
                    Common.getService(CityService.class).onLocationFailed(model.parseIntPopId(), confirmButton.behavior);
                }
            }
        }
        Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * The callback object is built once and reused across calls; any exception is printed and
     * swallowed, leaving the countdown without pause and resume.
     */
    private void registerLifecycleCallbacks() {
        // 为Application全局注册Activity生命周期变化监听器
        try {
            if (lifecycleCallbacks == null) {
                lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityStarted(@NonNull Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(@NonNull Activity activity) {
                        if (activityRef == null) {
                            return;
                        }
                        Activity act = activityRef.get();
                        if (act == null) {
                            return;
                        }
                        // Only the host activity instance itself resumes the countdown.
                        if (isShowing() && act == activity) {
                            resumeCountdown();
                        }
                    }

                    @Override
                    public void onActivityPaused(@NonNull Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(@NonNull Activity activity) {
                        if (activityRef == null) {
                            return;
                        }
                        Activity act = activityRef.get();
                        if (act == null) {
                            return;
                        }
                        // Matches by simple class name, so stopping any activity whose class has
                        // the host's simple name pauses the ticks, not only the host instance.
                        if (isShowing() && (act.getClass().getSimpleName()).equals(activity.getClass().getSimpleName())) {
                            pauseCountdown();
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {

                    }
                };
            }
            Common.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single shared instance, so postDelayed and removeCallbacksAndMessages act on the same
     * ticks; each run lowers the count by one and re-renders.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            updateCountdown();
        }
    };
}
