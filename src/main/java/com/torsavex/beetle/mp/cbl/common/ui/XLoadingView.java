/*
 * A loading view with two presentations chosen by cardType: a small icon with text (type 0), or a
 * layout inflated from a view stub. For type 1 that layout plays a GIF through Fresco.
 * inflateViews attaches mp_layout_loading to this view and caches its children. showMessage then
 * toggles their visibility, sets up the GIF or starts the icon frame animation, and applies the
 * message. hide delegates to the base view and clears the icon's view animation.
 */
package com.torsavex.beetle.mp.cbl.common.ui;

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

import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.widget.LoadingView;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * 通用Loading View<br>
 * 包括加载状态的切换和加载文字的绑定
 */
public class XLoadingView extends LoadingView
{
    /**
     * 加载的ViewStub
     */
    private ViewStub viewStubLoading;
    /**
     * 部分加载数据的布局容器
     */
    private LinearLayout llPartLoading;
    /**
     * 部分加载数据中的文字信息
     */
    private TextView loadingText;
    /**
     * 部分加载数据中带有加载动画的控件
     */
    private ImageView loadingIcon;

    public XLoadingView(Context context)
    {
        this(context, null);
    }

    public XLoadingView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public XLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    private void inflateViews(Context context)
    {
        // With attachToRoot true, the inflater returns this root view. The child lookups below
        // therefore search the whole inflated layout.
        final View initView = LayoutInflater.from(context).inflate(R.layout.mp_layout_loading, this, true);
        if (null == initView) {
            return;
        }
        viewStubLoading = initView.findViewById(R.id.viewstub_loading);
        llPartLoading = initView.findViewById(R.id.ll_part_loading);
        loadingText = initView.findViewById(R.id.tv_loading);
        loadingIcon = initView.findViewById(R.id.iv_loading);
    }

    @Override
    public void showMessage(int cardType, CharSequence message)
    {
        super.showMessage(cardType, message);
        // If any expected child is missing from the layout, only the base behaviour runs.
        if (viewStubLoading == null || llPartLoading == null || loadingIcon == null || loadingText == null) {
            return;
        }
        // Making the stub visible inflates it the first time, which is what creates tv_gif_loading
        // and view_gif for the GIF branch.
        viewStubLoading.setVisibility(cardType == 0 ? GONE : VISIBLE);
        llPartLoading.setVisibility(cardType == 0 ? VISIBLE : GONE);

        // cardType 为 1 时播放 GIF 加载动画
        if (1 == cardType && Fresco.hasBeenInitialized()) {
            // The GIF branch runs only for cardType 1 once Fresco is initialised. Every other case
            // falls through to the icon animation below.
            AbstractDraweeController controller = null;
            // A local-resource URI whose path is the decimal id of gif_loading, so Fresco loads
            // the GIF from app resources.
            Uri loadingUri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.gif_loading)).build();
            try {
                controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(loadingUri).build();
            } catch (Exception ignore) {
            }
            // Used only when the Fresco builder threw, so that a controller is still built from
            // the app context.
            if (null == controller) {
                controller = new PipelineDraweeControllerBuilderSupplier(Common.getInstance().getContext(), null).get()
                        .setAutoPlayAnimations(true)
                        .setUri(loadingUri)
                        .build();
            }

            // Both views come from the inflated stub and are null-checked, so a stub layout
            // without them only skips those steps.
            TextView gifLoadingText = findViewById(R.id.tv_gif_loading);
            DraweeView<GenericDraweeHierarchy> gifLoadingView = findViewById(R.id.view_gif);

            if (gifLoadingView != null) {
                GenericDraweeHierarchy gifView = gifLoadingView.getHierarchy();
                if (gifView != null) {
                    // The same GIF resource serves as a static placeholder until the animated
                    // controller starts.
                    gifView.setPlaceholderImage(R.drawable.gif_loading);
                    gifLoadingView.setHierarchy(gifView);
                }
                gifLoadingView.setController(controller);
            }

            if (!TextUtils.isEmpty(message) && null != gifLoadingText) {
                gifLoadingText.setText(message);
            }
            // The return keeps the icon animation from starting while the GIF is shown.
            return;
        }

        // The icon's background must be an AnimationDrawable. It is set to loop and then started.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingIcon.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        // An empty or null message keeps whatever text was shown before.
        if (!TextUtils.isEmpty(message)) {
            loadingText.setText(message);
        }
    }

    @Override
    public void hide()
    {
        super.hide();
        // Runs after the base hide. Only the icon's view animation is cleared here.
        if (null != loadingIcon) {
            loadingIcon.clearAnimation();
        }
    }
}
