/*
 * Loading view that inflates layout_loading into itself and switches presentation by mode. Mode 0
 * shows a plain layout with a frame-animated image and hides the view stub; any other mode shows
 * the stub instead. Mode 1, when Fresco is initialized, plays the gif_loading resource through a
 * Drawee controller; every other case starts the image's frame animation. startLoading and
 * stopLoading drive that frame animation directly, and hide clears the image's view animation.
 */
package com.cylavik.framework.core.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.galaxy.common.mvvm.view.widget.LoadingView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.GenericDraweeView;
import com.cylavik.framework.core.R;

public class GzLoadingView extends LoadingView {
    private LinearLayout loadingLayout;
    private TextView loadingText;
    private ImageView loadingImage;
    private ViewStub loadingStub;

    public GzLoadingView(Context context) {
        this(context, null);
    }

    public GzLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this makes inflate return this view, so the lookups below search its new
        // children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true);
        if (rootView == null) {
            return;
        }
        loadingStub = rootView.findViewById(R.id.viewstub_loading);
        loadingLayout = rootView.findViewById(R.id.ll_part_loading);
        loadingText = rootView.findViewById(R.id.tv_loading);
        loadingImage = rootView.findViewById(R.id.iv_loading);
    }

    @Override
    public void showLoadingMessage(int mode, CharSequence text) {
        super.showLoadingMessage(mode, text);
        // If any of the four views is missing, only the base class handles the message.
        if (loadingStub == null || loadingLayout == null || loadingImage == null || loadingText == null) {
            return;
        }
        loadingStub.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        loadingLayout.setVisibility(mode == 0 ? VISIBLE : GONE);
        if (mode == 1 && Fresco.hasBeenInitialized()) {
            // The URI path is the drawable's resource id under the res scheme, the form Fresco
            // uses for local resources.
            Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.gif_loading))
                    .build();

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(uri)
                    .build();
            // Looked up on every call rather than cached; a ViewStub is inflated when first made
            // visible, as happens above for nonzero modes.
            TextView loadingText = findViewById(R.id.tv_gif_loading);
            GenericDraweeView loadingView = findViewById(R.id.view_gif);
            if (loadingView != null) {
                GenericDraweeHierarchy hierarchy = loadingView.getHierarchy();
                if (hierarchy != null) {
                    // The placeholder shows the same resource while the controller loads the
                    // animation.
                    hierarchy.setPlaceholderImage(R.drawable.gif_loading);
                    loadingView.setHierarchy(hierarchy);
                }
                loadingView.setController(controller);
            }
            // Null or empty text leaves the current label as it is.
            if (!TextUtils.isEmpty(text) && loadingText != null) {
                loadingText.setText(text);
            }
        } else {
            // Reached for every mode other than 1, and for mode 1 when Fresco is not initialized;
            // turning off one-shot makes the frames loop.
            AnimationDrawable mAnim = (AnimationDrawable) loadingImage.getBackground();
            mAnim.setOneShot(false);
            mAnim.start();
            if (!TextUtils.isEmpty(text)) {
                loadingText.setText(text);
            }
        }
    }

    /**
     * Starts the frame animation of the plain loading image, when its background is one.
     */
    public void startLoading() {
        // The instanceof check makes this do nothing for any other background.
        if (loadingImage != null && loadingImage.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) loadingImage.getBackground();
            anim.setOneShot(false);
            anim.start();
        }
    }

    /**
     * Stops the frame animation started by startLoading.
     */
    public void stopLoading() {
        if (loadingImage != null && loadingImage.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) loadingImage.getBackground()).stop();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (loadingImage != null) {
            // clearAnimation stops only a View animation; the frame animation has its own stop in
            // stopLoading.
            loadingImage.clearAnimation();
        }
    }

}
