/*
 * Shows one flaw image full screen in a zoomable photo view loaded with Glide. It closes on a
 * photo tap, on the iv_change button or on a touch outside. The image URL comes from the
 * constructor model and can be replaced through updateImage, so one instance can be reused. Zoom
 * gestures are tracked as "enlarge" clicks, each real close is tracked as an exposure of the
 * popup, and each completed dismissal posts a DialogActivityDismissEvent on the event bus.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.vr.view.photoview.OnPhotoTapListener;
import com.torsavex.awesome.vr.view.photoview.PhotoViewAttacher;
import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrFlawDialogBinding;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.PointImgModel;
import com.torsavex.cylavik.bls.common.event.DialogActivityDismissEvent;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 瑕疵大图弹窗
 *
 */
public class FlawImgDialog extends Dialog implements View.OnClickListener {
    private VrFlawDialogBinding binding;
    /**
     * Held weakly; show, dismiss and the image loaders do nothing once the activity is gone.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Empty when the dialog is built without a model, in which case initContent loads no image.
     */
    private String imgUrl;
    private String carId;
    private PointImgModel model;

    public FlawImgDialog(Activity activity, String carId, PointImgModel model) {
        super(activity, R.style.CityActivityDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.carId = carId;
        this.model = model;
        imgUrl = model != null ? model.imgUrl : "";
    }

    /**
     * 更新图片
     *
     * @param model 信息
     */
    public void updateImage(PointImgModel model) {
        // A model with no URL is ignored and the previous image stays. The URL is stored before
        // the activity check, so a later initContent still loads it. The immediate load needs
        // binding, which exists only after a first show has created the dialog.
        if (model != null && !TextUtils.isEmpty(model.imgUrl)) {
            imgUrl = model.imgUrl;
            if (activityRef == null) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                Uri uri = Uri.parse(imgUrl);
                Glide.with(activity)
                        .load(uri)
                        .into(binding.photoView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before initContent sets the content view, as a window feature must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        configureWindow();
        initContent();
    }

    private void configureWindow() {
        // Unlike the detail panel, this dialog is cancelled by a touch outside its content.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtil.setTransparent(window);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        window.setBackgroundDrawableResource(R.color.bg_dialog_appoint);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Fills the screen, and FLAG_FULLSCREEN below also hides the status bar.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        //全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs after each completed dismissal, including cancel and photo taps, since both end in
        // dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBusService.getInstance().post(new DialogActivityDismissEvent());
            }
        });
    }

    private void initContent() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        binding = VrFlawDialogBinding.inflate(LayoutInflater.from(activity));
        binding.setClickListener(this);
        // A single tap on the photo closes the dialog, which also records the close track.
        binding.photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y, float scaleX, float scaleY) {
                dismiss();
            }
        });
        binding.photoView.setOnViewTouch(new PhotoViewAttacher.OnViewTouchListener() {

            // The zoom scale at the last touch down, compared when the finger lifts.
            private float scale;

            @Override
            public void onTouchDown(View v, MotionEvent event) {
                scale = binding.photoView.getScale();
            }

            @Override
            public void onTouchMove(View v, MotionEvent event) {
            }

            @Override
            public void onTouchUp(View v, MotionEvent event) {
                // Any change counts, zoom in or out: scale 1.0 at down and 2.0 at up is tracked,
                // while 1.0 at both is not.
                if (scale != binding.photoView.getScale()) {
                    String action = MtiTrackCarExchangeConfig.buildPageMti(PageType.PANORAMA.getPageType(), "full_pop", "enlarge", "");
                    Map<String, String> params = new HashMap<>();
                    params.put("flaw_name", model != null ? model.desc : "");
                    new CommonClickTrack(PageType.PANORAMA, FlawImgDialog.this.getClass()).setMti(action).putParams("anls_info", params.toString()).putParams("carid", carId).asyncCommit();
                }
            }
        });
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Loads the URL from the constructor or from the latest updateImage call.
        if (!TextUtils.isEmpty(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            Glide.with(activity)
                    .load(uri)
                    .into(binding.photoView);
        }
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Returning here keeps a second dismiss from tracking the same close twice.
        if (!isShowing()) {
            return;
        }
        // The empty event and position mark the popup itself. The exposure track carries the car
        // id and the flaw name, or an empty name when there is no model.
        String action = MtiTrackCarExchangeConfig.buildPageMti(PageType.PANORAMA.getPageType(), "full_pop", "", "");
        Map<String, String> params = new HashMap<>();
        params.put("flaw_name", model != null ? model.desc : "");
        new CommonBeseenTrack(PageType.PANORAMA, getClass()).setMti(action).putParams("carid", carId).putParams("anls_info", params.toString()).asyncCommit();
        super.dismiss();
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Blocks re-showing, so repeated full-image taps leave one instance on screen.
        if (isShowing()) {
            return;
        }
        // Applied on every show, before the window becomes visible.
        ScreenUtil.setFullScreen(getWindow());
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Only iv_change is handled; other clickable views do nothing here.
        if (v.getId() == R.id.iv_change) {
            dismiss();
        }
    }
}
