/*
 * Shows a full-screen, centered dialog holding one tappable ad image. show() displays it only when
 * the model and bitmap are present, the bitmap is not recycled and the owning fragment is usable.
 * Each display commits a tracking event and saves a display count and time under the ad id in a
 * key-value cache. Tapping the image tracks the click and opens the ad's link, and both the image
 * and the close button close the dialog.
 */
package com.cylavik.home.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.SplashAdClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.bra.Bra;
import com.cylavik.bra.BraConfiguration;
import com.cylavik.home.R;
import com.cylavik.statistic.StatisticTrack;

import common.mvvm.view.BaseUiFragment;

public class SplashAdDialog extends Dialog {
    private final BaseUiFragment fragment;
    private final SplashAdModel adModel;
    private final Bitmap background;
    /**
     * Store named home_module_cache, keyed by ad id, that holds the display count between shows.
     */
    private final Bra cache;

    private ImageView imageView;

    public SplashAdDialog(final BaseUiFragment fragment, final SplashAdModel adModel, final Bitmap background) {
        super(fragment.getSafeActivity());
        this.fragment = fragment;
        this.adModel = adModel;
        this.background = background;
        cache = Bra.create(new BraConfiguration.Builder("home_module_cache").build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        // Inflated without a parent; setContentView below supplies match-parent layout params.
        ViewGroup parent = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_dialog, null);

        imageView = parent.findViewById(R.id.img_ad);
        imageView.setImageBitmap(background);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a model present, commits a click event when a ge id exists and opens the
                // ad's link under its title; the dialog closes in every case.
                if (adModel != null) {
                    if (!TextUtils.isEmpty(adModel.ge) && fragment != null) {
                        new SplashAdClickTrack(fragment.getSafeActivity(), StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX)
                                .setEventId(adModel.ge)
                                .commit();
                    }

                    if (fragment != null) {
                        OpenPageHelper.openPage(fragment.getSafeActivity(), adModel.link, adModel.title, "");
                    }
                }
                dismiss();
            }
        });

        View imgClose = parent.findViewById(R.id.img_close);
        // The close button only dismisses, with no tracking.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(parent, params);

        Window window = getWindow();
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.4f);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The window covers the whole screen, with the content centered and the area behind dimmed
        // to 0.4.
        attrs.width = DisplayUtil.getScreenWidth();
        attrs.height = DisplayUtil.getScreenHeight();
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);
    }

    @Override
    public void show() {
        // A missing or recycled bitmap is refused here because the image view draws it directly.
        if (adModel == null || background == null || background.isRecycled()) return;

        if (!canShow()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        // The show event is committed before the window appears, and only when the ad has a ge id.
        if (!TextUtils.isEmpty(adModel.ge)) {
            new SplashAdClickTrack(fragment.getSafeActivity(), StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX)
                    .setEventId(adModel.ge)
                    .commit();
        }

        super.show();

        // 展示次数
        SplashAdModel local = cache.get(adModel.id, SplashAdModel.class);
        // A stored has_show of 4 becomes 5, and no record gives 1; show_time is in epoch seconds,
        // and the updated model replaces the stored record.
        adModel.has_show = local != null ? local.has_show + 1 : 1;
        adModel.show_time = System.currentTimeMillis() / 1000;
        cache.put(adModel.id, adModel);
    }

    @Override
    public void dismiss() {
        // Returning when not showing makes repeated dismiss calls from the click handlers no-ops.
        if (!isShowing()) {
            return;
        }

        super.dismiss();
    }

    /**
     * False when the fragment is missing, finishing or not visible, or, from API 17 where
     * Activity.isDestroyed exists, when its activity is null or destroyed.
     */
    private boolean canShow() {
        if (fragment == null) {
            return false;
        }

        if (fragment.isFinishing() || fragment.getVisibility() != View.VISIBLE) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (fragment.getActivity() == null || fragment.getActivity().isDestroyed()) {
                return false;
            }
        }

        return true;
    }
}
