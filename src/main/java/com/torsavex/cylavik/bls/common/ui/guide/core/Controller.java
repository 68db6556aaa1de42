/*
 * Puts a guide's pages one at a time over the activity's decor view, each as a full-screen layer
 * that dims the screen, cuts clear holes at the highlighted views and adds the page's guide
 * layouts. show checks and records the label in shared preferences, then posts page 0; showPage
 * removes the previous layer before adding the next, and current holds the index that a click on a
 * cancelable page advances.
 */
package com.torsavex.cylavik.bls.common.ui.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsavex.cylavik.bls.common.ui.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层控制: 把引导页依次盖在 Activity 的 DecorView 上，点击(可取消时)进入下一页，最后一页后移除
 */
public class Controller {

    private static final String SP_NAME = "NewbieGuide";
    private static final int BACKGROUND_COLOR = 0xB2000000;

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private GuideLayout currentLayout;
    private int current;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = new ArrayList<>(pages);
    }

    /**
     * 显示引导; 不是 alwaysShow 时，同一 label 只显示一次
     */
    public void show() {
        if (activity == null || activity.isFinishing() || pages.isEmpty()) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // With an empty or null label nothing is looked up or stored, so such a guide shows on
        // every call.
        if (!alwaysShow && !TextUtils.isEmpty(label) && sp.getBoolean(label, false)) {
            return;
        }
        if (!TextUtils.isEmpty(label)) {
            // The flag is written before the first page is posted, so it stays set even if
            // showPage later stops because the activity is finishing.
            sp.edit().putBoolean(label, true).apply();
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The highlighted views must be laid out before their positions can be read.
        decorView.post(() -> showPage(0));
    }

    public boolean isShowing() {
        return currentLayout != null && currentLayout.getParent() != null;
    }

    public void remove() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }

    private void showPage(int index) {
        remove();
        // An index past the last page leaves nothing attached, which is how the guide ends after
        // its last page.
        if (index >= pages.size() || activity.isFinishing()) {
            return;
        }
        current = index;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        currentLayout = new GuideLayout(activity, pages.get(index));
        decorView.addView(currentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showNext() {
        showPage(current + 1);
    }

    /**
     * 半透明遮罩，高亮区域挖空，再放上引导布局
     */
    private class GuideLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<RectF> highLightRects = new ArrayList<>();

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            // A software layer lets the CLEAR paint in onDraw erase the dim color to transparent,
            // so the highlighted views below show through.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Being clickable, the layer takes the touches meant for views beneath; a page that is
            // not outside-cancelable therefore stays until remove is called.
            setClickable(true);
            setOnClickListener(v -> {
                if (page.isOutsideCancelable()) {
                    showNext();
                }
            });
            addGuideViews();
        }

        private void addGuideViews() {
            View decorView = activity.getWindow().getDecorView();
            int[] decorLocation = new int[2];
            decorView.getLocationOnScreen(decorLocation);
            int padding = page.getHighLightPadding();
            for (GuidePage.HighLight highLight : page.getHighLights()) {
                int[] location = new int[2];
                highLight.view.getLocationOnScreen(location);
                // Screen position minus the decor view's position gives coordinates inside this
                // layer, widened by the padding on every side: a 200 by 80 view at (100, 300),
                // decor at (0, 0), padding 10 gives (90, 290, 310, 390).
                float left = location[0] - decorLocation[0] - padding;
                float top = location[1] - decorLocation[1] - padding;
                RectF rect = new RectF(left, top, left + highLight.view.getWidth() + padding * 2,
                        top + highLight.view.getHeight() + padding * 2);
                highLightRects.add(rect);
            }
            // Posted, because getGuideLayout reads this layer's height, which is zero until it has
            // been laid out; the rect list shares its order with the highlight list, so index i
            // pairs each highlight with its rect.
            post(() -> {
                for (int i = 0; i < page.getHighLights().size(); i++) {
                    GuidePage.HighLight highLight = page.getHighLights().get(i);
                    if (highLight.relativeGuide != null) {
                        addView(highLight.relativeGuide.getGuideLayout(this, highLightRects.get(i)));
                    }
                }
                // The page's own layout is added after the relative guides, so it draws above
                // them.
                if (page.getLayoutRes() != 0) {
                    View view = LayoutInflater.from(getContext()).inflate(page.getLayoutRes(), this, false);
                    addView(view);
                    if (page.getOnLayoutInflatedListener() != null) {
                        page.getOnLayoutInflatedListener().onLayoutInflated(view, Controller.this);
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The dim fill must come before the clears, since CLEAR only erases what is already in
            // the layer.
            canvas.drawColor(BACKGROUND_COLOR);
            for (RectF rect : highLightRects) {
                canvas.drawRect(rect, clearPaint);
            }
        }
    }
}
