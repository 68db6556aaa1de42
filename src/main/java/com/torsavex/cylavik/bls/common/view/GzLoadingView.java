/*
 * Loading view with two presentations chosen by a type number. Type 0 shows the inline layout,
 * where an ImageView runs a looping frame animation beside the text; any other type hides that
 * layout and shows a ViewStub area. Only type 1 with Fresco initialised plays the GIF in that
 * area, and other cases fall back to the frame animation. The style and tip fields store a type
 * and text so that show(), showLoading and setStatus can replay showMessage, and several methods
 * are plain aliases for these.
 */
package com.torsavex.cylavik.bls.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.widget.LoadingView;
import com.torsavex.cylavik.bls.common.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.GenericDraweeView;

public class GzLoadingView extends LoadingView {
    //gif控件ViewStub
    private ViewStub gifStub;
    public GzLoadingView(Context context) {
        this(context, null);
    }

    public GzLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private LinearLayout contentLayout;
    private TextView loadingText;
    private ImageView loadingImage;
    /**
     * 初始化布局
     */
    private void initView(Context context) {
        // With attachToRoot true, inflate adds the layout to this view and returns this view, so
        // the lookups below search its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true);
        if (rootView == null) {
            return;
        }
        // The GIF views live inside this stub and do not exist until it is inflated, which making
        // it visible does; that is why they are looked up later in showMessage.
        gifStub = rootView.findViewById(R.id.viewstub_loading);
        contentLayout = rootView.findViewById(R.id.ll_part_loading);
        loadingText = rootView.findViewById(R.id.tv_loading);
        loadingImage = rootView.findViewById(R.id.iv_loading);
    }

    @Override
    public void hide() {
        super.hide();
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
    }

    @Override
    public void showMessage(int loadingType, CharSequence message) {
        super.showMessage(loadingType, message);

        // If the layout lacks any of these views, only the base class's handling applies.
        if (gifStub == null || contentLayout == null || loadingImage == null || loadingText == null) {
            return;
        }
        // E.g. type 0 shows the inline layout and hides the stub; type 1, or any other non-zero
        // type, does the reverse.
        gifStub.setVisibility(loadingType == 0 ? View.GONE : View.VISIBLE);
        contentLayout.setVisibility(loadingType == 0 ? View.VISIBLE : View.GONE);

        // 使用fresco播放gif
        if (loadingType == 1 && Fresco.hasBeenInitialized()) {
            // A res URI with the drawable's resource id as its path, the form Fresco uses to load
            // an app resource.
            Uri imgUri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.gif_loading))
                    .build();
            AbstractDraweeController controller = null;
            try {
                controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(imgUri)
                        .build();
            } catch (Exception e) { }
            // If the shared builder could not be made, a controller builder is created from the
            // application context instead.
            if (controller == null) {
                PipelineDraweeControllerBuilderSupplier supplier = new PipelineDraweeControllerBuilderSupplier(Common.getInstance().getContext(), null);
                PipelineDraweeControllerBuilder builder = supplier.get();
                controller = builder.setAutoPlayAnimations(true)
                        .setUri(imgUri)
                        .build();
            }

            // Looked up only now, after the stub has been made visible and so inflated.
            TextView loadingTv = findViewById(R.id.tv_gif_loading);
            GenericDraweeView loadingGif = findViewById(R.id.view_gif);

            if (loadingGif != null) {
                GenericDraweeHierarchy draweeHierarchy = loadingGif.getHierarchy();

                if (draweeHierarchy != null) {
                    // The same GIF drawable serves as the placeholder shown until the controller
                    // delivers the animation.
                    draweeHierarchy.setPlaceholderImage(R.drawable.gif_loading);
                    loadingGif.setHierarchy(draweeHierarchy);
                }
                loadingGif.setController(controller);
            }
            if (!TextUtils.isEmpty(message) && loadingTv != null) {
                loadingTv.setText(message);
            }
        } else {
            // Runs for type 0, for type 1 when Fresco is not initialised, and for any other type;
            // the image's background must be an AnimationDrawable for this cast.
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
            // 循环播放
            animationDrawable.setOneShot(false);
            animationDrawable.start();
            // An empty message leaves the previous text in place.
            if (!TextUtils.isEmpty(message)) {
                loadingText.setText(message);
            }
        }
    }

    /**
     * 设置加载文字的字体大小
     *
     * @param textSize sp
     */
    public GzLoadingView setLoadingTextSize(int textSize) {
        if (loadingText == null) {
            return this;
        }
        loadingText.setTextSize(textSize);
        return this;
    }

    /**
     * 给内容区域设置背景
     *
     * @param background 背景
     */
    public GzLoadingView setContentBackground(Drawable background) {
        if (contentLayout == null) {
            return this;
        }
        contentLayout.setBackground(background);

        return this;
    }

    //show()使用的样式和文字
    private int style = LOADING_VIEW_STYLE_DEFAULT;
    private String tip;

    /**
     * Style (loading type) that show() and showLoading() use.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Text that show() and showLoading() use; null or empty keeps the layout's text.
     */
    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public void show() {
        // A null tip becomes an empty string, and the call goes through this class's showMessage,
        // so the base class handles it before the type-specific views change.
        showMessage(style, tip == null ? "" : tip);
    }

    public void showLoading() {
        show();
    }

    /**
     * The same as showLoading(int).
     */
    public void show(int type) {
        showLoading(type);
    }

    /**
     * Shows the loading of the given type with the current tip.
     */
    public void showLoading(int type) {
        setStyle(type);
        show();
    }

    /**
     * Overwrites both stored values, so later show() calls reuse this type and text.
     */
    public void showLoading(int type, String tip) {
        setStyle(type);
        setTip(tip);
        show();
    }

    public void hideLoading() {
        hide();
    }

    /**
     * Shows the loading of the given type (0 the plain spinner, 1 the animated image).
     */
    public void setStatus(int status) {
        setStyle(status);
        show();
    }

    /**
     * The same as hide.
     */
    public void dismiss() {
        hide();
    }
}
