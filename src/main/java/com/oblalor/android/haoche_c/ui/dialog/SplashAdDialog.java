/*
 * Shows an already-loaded splash ad bitmap as a full-screen, dimmed dialog over an Activity.
 * Tapping the image records a click when ge is non-empty, opens the ad link and dismisses. The
 * close button only dismisses. show() and dismiss() are overridden so that both do nothing when
 * the Activity is gone or the dialog is already in the target state. Each successful show records
 * an exposure, increments has_show, stamps show_time in seconds and saves the model through
 * SplashAdDao.
 */
package com.oblalor.android.haoche_c.ui.dialog;

import android.app.Activity;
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

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.indexad.SplashAdDao;
import com.oblalor.android.network.model.indexad.SplashAdModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.SplashAdClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.statistic.StatisticTrack;

/**
 * All three constructor values are required for display. show() refuses to run if any is null or
 * the bitmap is recycled.
 */
public class SplashAdDialog extends Dialog {
    private final Bitmap adBitmap;
    private final Activity activity;
    private final SplashAdModel adModel;
    private ImageView adImage;

    public SplashAdDialog(Activity activity, SplashAdModel adModel, Bitmap adBitmap) {
        super(activity);
        this.activity = activity;
        this.adModel = adModel;
        this.adBitmap = adBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // Inflated with a null root, so the layout's own root params are dropped; the explicit
        // MATCH_PARENT params passed to setContentView replace them.
        ViewGroup baseView = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_dialog, null);
        adImage = baseView.findViewById(R.id.img_ad);
        adImage.setImageBitmap(adBitmap);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null model still dismisses the dialog, but records nothing and opens no page.
                if (adModel != null) {
                    if (!TextUtils.isEmpty(adModel.ge)) {
                        new SplashAdClickTrack(activity, StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX)
                                .setEventId(adModel.ge)
                                .commit();
                    }
                    OpenPageHelper.open(activity, adModel.link, adModel.title, "");
                }
                SplashAdDialog.this.dismiss();
            }
        });
        baseView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashAdDialog.this.dismiss();
            }
        });
        setContentView(baseView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        Window dialogWindow = getWindow();
        // Window settings are applied after setContentView, once the dialog's window content
        // exists.
        dialogWindow.setWindowAnimations(R.style.myWindowAnimation);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setDimAmount(0.4f);//Dialog背景阴影
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Width and height are set to the full screen size, so the transparent-background dialog
        // covers the whole screen with a 0.4 dim behind it.
        lp.width = DisplayUtil.getScreenWidth();//设置宽度为屏幕宽
        lp.height = DisplayUtil.getScreenHeight();
        lp.gravity = Gravity.CENTER;//设置dialog 在窗口的位置

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        // show() returns silently on any of these failures, so callers get no signal that nothing
        // was displayed.
        if (activity == null || adModel == null || adBitmap == null || adBitmap.isRecycled()) {
            return;
        }
        // isDestroyed() exists only from API 17, so older devices rely on the isFinishing() check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The early return keeps a second show() call from tracking the exposure and incrementing
        // has_show twice.
        if (isShowing()) {
            return;
        }
        if (!TextUtils.isEmpty(adModel.ge)) {
            new SplashAdClickTrack(activity, StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX)
                    .setEventId(adModel.ge)
                    .commit();
        }
        super.show();
        // The counters change only after super.show(), so they reflect real displays. show_time
        // drops milliseconds; for example, 12,345 ms becomes 12.
        adModel.has_show += 1;
        adModel.show_time = System.currentTimeMillis() / 1000;
        SplashAdDao.getInstance().insertOrUpdate(adModel);
    }

    @Override
    public void dismiss() {
        // These guards mirror show(): dismissing is skipped while the Activity is destroyed or
        // finishing, and when the dialog is not showing.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

}
