/*
 * Shows one flaw photo full-screen in a zoomable photo view, loaded with Glide from the point's
 * image URL. FlawDetailDialog creates it once and swaps images in through updatePoint. Tapping the
 * photo or the change button closes it; a gesture that changes the zoom logs an enlarge click.
 * Each real close logs a view event and then posts a DialogActivityDismissEvent on the event bus.
 */
package com.cylavik.framework.service.vr;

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
import com.oblalor.android.haoche_c.ui.event.DialogActivityDismissEvent;
import com.oblalor.android.network.model.vr.PointImgModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.DialogFlawImgLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FlawImgDialog extends Dialog implements View.OnClickListener {

    private WeakReference<Activity> mActivityRef;
    private DialogFlawImgLayoutBinding binding;
    private String imgUrl;
    private String carId;
    /**
     * Supplies the flaw name for the tracking events.
     */
    private PointImgModel point;

    public FlawImgDialog(Activity activity, String carId, PointImgModel model) {
        super(activity, R.style.GZAppTheme);
        this.mActivityRef = new WeakReference<>(activity);
        this.carId = carId;
        this.point = model;
        // A null model leaves the URL empty, so initView loads no image.
        this.imgUrl = model != null ? model.imgUrl : "";
    }

    /**
     * Ignores a null point or one without an image URL; otherwise loads the new image into the
     * existing photo view.
     */
    public void updatePoint(PointImgModel model) {
        if (model == null) {
            return;
        }

        if (TextUtils.isEmpty(model.imgUrl)) {
            return;
        }
        imgUrl = model.imgUrl;


        if (mActivityRef == null) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            Uri avatarUri = Uri.parse(imgUrl);
            Glide.with(activity).load(avatarUri).into(binding.photoView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title feature, window setup and then content, in that order, since window features must
        // be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        configureWindow();
        initView();
    }

    private void configureWindow() {
        // Cancelable by an outside touch, while MATCH_PARENT size and FLAG_FULLSCREEN below make
        // the window cover the whole screen.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window == null) {
            return;
        }

        StatusBarUtil.applyDefaultStatusBar(window);

        window.setGravity(Gravity.TOP | Gravity.LEFT);
        window.setBackgroundDrawableResource(com.oblalor.android.haoche_c.R.color.bg_dialog_appoint);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attrs);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //post an event when this dialog is dismissed
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBusService.getInstance().post(new DialogActivityDismissEvent());
            }
        });
    }

    private void initView() {
        if (mActivityRef == null) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        binding = DialogFlawImgLayoutBinding.inflate(LayoutInflater.from(activity));
        binding.setClickListener(this);
        // A single tap anywhere on the photo closes the viewer through the guarded dismiss below.
        binding.photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y, float width, float height) {
                dismiss();
            }
        });
        binding.photoView.setOnViewTouch(new PhotoViewAttacher.OnViewTouchListener() {

            // Zoom level captured at touch down and compared at touch up, so one gesture logs at
            // most one enlarge event.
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
                //if scale change, send track
                if (scale != binding.photoView.getScale()) {
                    String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(), "full_pop", "enlarge", "");
                    Map<String, String> map = new HashMap<>();
                    map.put("flaw_name", point != null ? point.desc : "");
                    new CommonClickTrack(PageType.PANORAMA, FlawImgDialog.this.getClass())
                            .setMti(trackKey)
                            .putParams("anls_info", map.toString())
                            .putParams("carid", carId)
                            .asyncCommit();
                }
            }
        });
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The first image is loaded here once the view exists; later images arrive through
        // updatePoint.
        if (!TextUtils.isEmpty(imgUrl)) {
            Uri avatarUri = Uri.parse(imgUrl);
            Glide.with(activity).load(avatarUri).into(binding.photoView);
        }
    }

    @Override
    public void dismiss() {
        // Does nothing when the activity is gone, destroyed or finishing, or the viewer isn't
        // showing, so neither the track nor the dismiss event is sent then.
        if (mActivityRef == null) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (!isShowing()) {
            return;
        }

        // Logs a view event for the popup with the flaw name and car id before the window closes.
        String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(), "full_pop", "", "");
        Map<String, String> map = new HashMap<>();
        map.put("flaw_name", point != null ? point.desc : "");
        new CommonBeseenTrack(PageType.PANORAMA, getClass())
                .setMti(trackKey)
                .putParams("carid", carId)
                .putParams("anls_info", map.toString())
                .asyncCommit();

        super.dismiss();
    }

    @Override
    public void show() {
        if (mActivityRef == null) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // A second show while visible is ignored; otherwise full-screen mode is applied to the
        // window right before it appears.
        if (isShowing()) {
            return;
        }

        ScreenUtil.setFullScreen(getWindow());
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Only the change button is handled here; it closes the viewer just as a photo tap does.
        if (id == R.id.iv_change) {
            dismiss();
        }
    }

}
