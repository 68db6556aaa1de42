/*
 * Cycles through a list of image URLs in an ImageSwitcher. Each image is loaded with Glide into
 * the hidden child and animated in every 3 seconds. setResources copies the list and restarts the
 * loop; attaching to a window also restarts it, and detaching cancels it. All switching runs
 * through one Runnable on a main-thread Handler, with currentIndex holding the image last shown.
 */
package com.cylavik.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ImageSwitchView extends ImageSwitcher implements ViewSwitcher.ViewFactory {

    private Context context;
    private int currentIndex = -1;
    private Timer timer;
    /**
     * Own copy of the URLs, so later changes to the caller's list do not reach it.
     */
    private final List<String> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reschedules itself, so the loop goes on until restartSwitching or detaching from the window
     * removes it; it keeps running when the list holds a single image.
     */
    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            currentIndex = computeNextIndex();
            loadImage(images, currentIndex);
            handler.postDelayed(this, 3000);
        }
    };

    public ImageSwitchView(Context context) {
        super(context);
        initView(context);
    }

    public ImageSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Cancels any pending run first so only one loop is queued, and resets the index so the next
     * run shows the first image. It posts without delay so that image appears at once; an empty
     * list leaves the loop stopped.
     */
    private void restartSwitching() {
        handler.removeCallbacks(switchRunnable);
        currentIndex = -1;
        if (EmptyUtil.isEmpty(images)) {
            return;
        }
        handler.post(switchRunnable);

    }

    private void initView(Context context) {
        this.context = context;
        if (timer == null) {
            timer = new Timer();
        }

        // setFactory calls makeView to build the two children the switcher alternates between.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.search_tv_in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.search_tv_out_animation));
    }


    /**
     * Wraps past the end: with three images index 2 becomes 0, the reset value -1 yields 0, and
     * with one image it stays 0.
     */
    private int computeNextIndex() {
        int nextIndex = currentIndex + 1;
        if (nextIndex > images.size() - 1) {
            nextIndex = nextIndex - images.size();
        }
        return nextIndex;
    }

    private void loadImage(List<String> tabItems, int index) {
        if (EmptyUtil.isEmpty(tabItems)) {
            return;
        }
        // An index beyond the list is skipped without switching.
        if (tabItems.size() <= index) {
            return;
        }
        try {
            // Loads into the child not currently shown, then showNext plays the in and out
            // animations to swap it in; any exception here is dropped, so the loop keeps running.
            final ImageView imageView = (ImageView) this.getNextView();
            Glide.with(imageView).load(tabItems.get(index)).into(imageView);
            showNext();
        } catch (Exception e) {
            // do nothing;
        }
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Starts transparent so nothing shows before Glide delivers an image.
        imageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        return imageView;
    }

    public void setResources(List<String> resources) {
        images.clear();
        if (!EmptyUtil.isEmpty(resources)) {
            images.addAll(resources);
        }
        restartSwitching();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartSwitching();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the queued run so the loop stops while the view is off the window.
        handler.removeCallbacks(switchRunnable);
        super.onDetachedFromWindow();
    }

}
