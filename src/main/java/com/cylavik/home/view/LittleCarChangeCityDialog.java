/*
 * Shows a full-screen dialog that cannot be cancelled and offers a switch to a recommended city;
 * the switch happens on its own when a countdown on the confirm button reaches zero. onCreate sets
 * up the window, binds the layout, starts the countdown, then registers application-wide lifecycle
 * callbacks. These pause the countdown when the host's class stops and resume it when the host
 * instance resumes. countdownTask on the main-thread handler decrements remainingSeconds once per
 * second and redraws the label; at zero, switchCity opens the confirm target and dismisses.
 * dismiss clears pending ticks, unregisters the callbacks and, with a live activity, reports
 * either the close or the confirm behavior based on closeClicked.
 */
package com.cylavik.home.view;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.home.R;
import com.cylavik.home.databinding.DialogHomeLittleCarBinding;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LittleCarChangeCityDialog extends Dialog implements View.OnClickListener {
    private DialogHomeLittleCarBinding binding;
    private LbsService.PlateCityPopupModel popupModel;
    /**
     * Copied from the template in the constructor; any of these may stay null, and each method
     * that uses them checks first.
     */
    private LbsService.PopupTemplate.CityButtonModel confirmBtn;
    private LbsService.PopupTemplate.CityButtonModel closeBtn;
    private LbsService.RecommendCity recommendCity;
    /**
     * Set from confirmBtn.lastTime in bindContent, with 0 replaced by 5. A negative lastTime
     * switches city on the very first tick, because only values above zero schedule another tick.
     */
    private int remainingSeconds;
    /**
     * Set only by the close button just before dismiss, so that dismiss reports the close
     * behavior; every other dismissal is reported as confirm.
     */
    private boolean closeClicked;
    private WeakReference<Activity> activityRef;
    /**
     * Tied to the main looper, so ticks and their view updates run on the UI thread;
     * removeCallbacksAndMessages(null) drops every pending tick.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ensures resumeCountdown restarts ticking once per pause, so a resume without a prior stop
     * does not start a second chain of ticks.
     */
    private boolean resumePending;
    private Runnable countdownTask = new Runnable() {
        // Decrements before redrawing: starting from 5, the label reads 5, 4, 3, 2, 1, 0 about a
        // second apart, and switchCity runs when it reaches 0.
        @Override
        public void run() {
            remainingSeconds -= 1;
            tickCountdown();
        }
    };

    /**
     * A null model, template or moduleInfo leaves the buttons and recommended city null, and
     * show() then refuses to show.
     */
    public LittleCarChangeCityDialog(@NonNull Activity context, LbsService.PlateCityPopupModel popupModel) {
        super(context, R.style.home_dialog);
        activityRef = new WeakReference<>(context);
        this.popupModel = popupModel;
        if (popupModel != null && popupModel.popupTemplate != null) {
            LbsService.PopupTemplate popupTemplate = popupModel.popupTemplate;
            confirmBtn = popupTemplate.confirmBtn;
            closeBtn = popupTemplate.closeBtn;
            if (popupTemplate.moduleInfo != null) {
                recommendCity = popupTemplate.moduleInfo.recommendCity;
            }
        }
    }

    /**
     * Created once and reused. Each onCreate registers it with the application, and each dismiss
     * unregisters it.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    private void registerLifecycleCallbacks() {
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
                        Activity currentActivity = activityRef.get();
                        if (currentActivity == null) {
                            return;
                        }
                        // Only the host activity instance itself resumes the countdown.
                        if (isShowing() && currentActivity == activity) {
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
                        Activity currentActivity = activityRef.get();
                        if (currentActivity == null) {
                            return;
                        }
                        // Stopping compares simple class names only, so another instance of the
                        // host's class stopping also pauses the countdown, while resuming needs
                        // the exact host instance.
                        if (isShowing() && currentActivity.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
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
            // Registration is application-wide, so these callbacks see every activity until
            // dismiss unregisters them; failures are only printed.
            Common.getInstance().getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindContent() {
        if (activityRef == null) {
            return;
        }
        // Without a confirm button or a recommended city no view is inflated. binding then stays
        // null and the countdown never starts; show() then returns without showing the dialog.
        if (popupModel == null || popupModel.popupTemplate == null || popupModel.popupTemplate.confirmBtn == null || recommendCity == null) {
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
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout's three buttons reach onClick through the listener, while the model and
        // recommended city feed the layout's bindings.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_home_little_car, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this);
        binding.setModel(popupModel);
        binding.setRecommendCity(recommendCity);

        // For example, lastTime 3 shows 3, 2, 1, 0 and then switches; lastTime 0 behaves like 5.
        remainingSeconds = popupModel.popupTemplate.confirmBtn.lastTime;
        if (remainingSeconds == 0) {
            remainingSeconds = 5;
        }
        // The first tick draws the label at once and schedules the next.
        tickCountdown();
    }

    private void configureWindow() {
        if (activityRef == null || popupModel == null) {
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
        StatusBarUtil.setTransparent(window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.dialog_background);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // With both cancel paths off, only switchCity, the close button or a direct dismiss call
        // closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Reached from change_now_button and from the countdown at zero. A click with button_name 4 is
     * tracked only when a tracking tag exists. The following dismiss reports the confirm behavior,
     * because closeClicked is still false.
     */
    public void switchCity() {
        if (confirmBtn == null) {
            return;
        }
        String trackingTag = confirmBtn.tracking;
        Common.getService(OpenAPIService.class).openNative(getContext(), confirmBtn.content, "", "");
        if (!TextUtils.isEmpty(trackingTag)) {
            Map<String, String> customData = new HashMap<>();
            customData.put("button_name", "4");
            TrackUtil.trackClick(trackingTag, customData);
        }
        ToastUtil.show("切换成功");
        dismiss();
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // With the activity gone, nothing is reported; the window, pending ticks and lifecycle
        // callbacks are still released.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed()) {
                super.dismiss();
            }
            handler.removeCallbacksAndMessages(null);
            Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            return;
        }
        super.dismiss();
        // Dropping pending ticks stops countdownTask from calling switchCity after the window is
        // gone.
        handler.removeCallbacksAndMessages(null);
        // At most one behavior is reported: close after the close button, confirm for any other
        // dismissal, including an automatic switch.
        if (popupModel != null) {
            if (closeClicked && closeBtn != null) {
                Common.getService(LbsService.class).reportPopupBehavior(popupModel.parseIntPopId(), closeBtn.behavior);
            }
            if (!closeClicked && confirmBtn != null) {
                Common.getService(LbsService.class).reportPopupBehavior(popupModel.parseIntPopId(), confirmBtn.behavior);
            }
        }
        Common.getInstance().getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Removes every pending handler message, not just one tick; remainingSeconds keeps its value
     * for the resume.
     */
    public void pauseCountdown() {
        handler.removeCallbacksAndMessages(null);
        resumePending = true;
    }

    /**
     * Redraws the current value and reschedules, so the count picks up where it stopped, and the
     * interrupted second restarts in full.
     */
    public void resumeCountdown() {
        if (resumePending) {
            resumePending = false;
            tickCountdown();
        }
    }

    /**
     * Saturation 0 renders grayscale. A null paint still sets a hardware layer but without a
     * filter, and before binding exists the call does nothing.
     */
    public void applyGrayscale(boolean grayscale) {
        Paint paint = null;
        if (grayscale) {
            paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
        }
        if (binding != null) {
            binding.getRoot().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * Overwrites the city label with LbsService's location city name; does nothing before binding
     * exists.
     */
    public void refreshCityName() {
        if (binding == null) {
            return;
        }
        binding.tvCityName.setText(Common.getService(LbsService.class).getLocationCityName());
    }

    /**
     * The label is the confirm button name followed by the seconds in full-width parentheses; for
     * example, name "Go" with 3 seconds left gives "Go（3s）". At zero or below, it switches instead
     * of posting.
     */
    public void tickCountdown() {
        if (binding == null) {
            return;
        }
        if (popupModel == null || popupModel.popupTemplate == null || popupModel.popupTemplate.confirmBtn == null) {
            return;
        }
        binding.tvChangeNow.setText(String.format("%s（%ds）", popupModel.popupTemplate.confirmBtn.name, remainingSeconds));
        if (remainingSeconds > 0) {
            handler.postDelayed(countdownTask, 1000);
            return;
        }
        switchCity();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.recommend_city_button) {
            // The recommend button opens its URL without dismissing, and tracks button_name 5 only
            // when the confirm button has a tracking tag.
            if (recommendCity != null) {
                String trackingTag;
                if (confirmBtn != null && !TextUtils.isEmpty(confirmBtn.tracking)) {
                    trackingTag = confirmBtn.tracking;
                    Map<String, String> customData = new HashMap<>();
                    customData.put("button_name", "5");
                    TrackUtil.trackClick(trackingTag, customData);
                }
                Common.getService(OpenAPIService.class).openNative(getContext(), recommendCity.buttonUrl, "", "");
            }
        } else if (id == R.id.change_now_button) {
            switchCity();

        } else if (id == R.id.close_button) {
            // Without a closeBtn, tapping close does nothing, and since the dialog cannot be
            // cancelled it stays open.
            if (closeBtn != null) {
                String trackingTag = closeBtn.tracking;
                if (!TextUtils.isEmpty(trackingTag)) {
                    Map<String, String> customData = new HashMap<>();
                    customData.put("button_name", "2");
                    TrackUtil.trackClick(trackingTag, customData);
                }
                closeClicked = true;
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindContent starts the countdown first; the callbacks registered afterwards only pause
        // or resume it while isShowing.
        super.onCreate(savedInstanceState);
        configureWindow();
        bindContent();
        registerLifecycleCallbacks();
    }

    @Override
    public void show() {
        // On the first call, onCreate runs inside super.show(), so the countdown starts only after
        // these checks pass. The checks mirror bindContent's, so a dialog without content is never
        // shown.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        if (popupModel == null || popupModel.popupTemplate == null || popupModel.popupTemplate.confirmBtn == null
                || recommendCity == null) {
            return;
        }
        // 曝光埋点
        TrackUtil.trackExpose(popupModel.popupTemplate.tracking);
        Common.getService(LbsService.class).savePopupShown(popupModel);
        // An empty behavior string is reported when the dialog is shown, before any button
        // behavior.
        Common.getService(LbsService.class).reportPopupBehavior(popupModel.parseIntPopId(), "");
        super.show();
    }
}
