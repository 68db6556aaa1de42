/*
 * A loading view that adds two looks to the common LoadingView: a plain animated icon with a text
 * line, or a GIF played through Fresco inside a view stub. initViews inflates the layout and
 * caches its parts. showMessage picks the look from the loading type, starts the animation and
 * sets the message. hide clears view animations on the icon after the base class hides.
 */
package com.torsavex.beetle.mp.etl.toolkit.widget;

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
import com.torsavex.beetle.mp.etl.toolkit.R;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.GenericDraweeView;

public class GzLoadingView extends LoadingView {

    private ViewStub gifStub;
    private LinearLayout loadingContainer;
    private TextView loadingText;
    private ImageView loadingIcon;

    public GzLoadingView(Context context) {
        this(context, null);
    }

    public GzLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the whole inflated layout.
        View parentLoadingView = LayoutInflater.from(context).inflate(R.layout.toolkit_layout_loading, this, true);
        if (parentLoadingView == null) {
            return;
        }
        gifStub = parentLoadingView.findViewById(R.id.viewstub_loading);
        loadingContainer = parentLoadingView.findViewById(R.id.ll_part_loading);
        loadingText = parentLoadingView.findViewById(R.id.tv_loading);
        loadingIcon = parentLoadingView.findViewById(R.id.iv_loading);
    }

    @Override
    public void hide() {
        super.hide();
        if (loadingIcon != null) {
            // Stops view animations on the icon once the base class has hidden the view.
            loadingIcon.clearAnimation();
        }
    }

    @Override
    public void showMessage(int loadingType, CharSequence msg) {
        super.showMessage(loadingType, msg);
        // If any part was not found in the layout, only the base class behavior runs.
        if (gifStub == null ||
                loadingContainer == null ||
                loadingIcon == null || loadingText == null) {
            return;
        }
        // type 0 shows the plain loading part, any other type the gif stub
        final int visible = loadingType == 0 ? GONE : VISIBLE;
        // Making a ViewStub visible inflates it on first use, which is what makes tv_gif_loading
        // and view_gif findable further down.
        gifStub.setVisibility(visible);

        final int loadingVisible = loadingType == 0 ? VISIBLE : GONE;
        loadingContainer.setVisibility(loadingVisible);

        // Only type 1 plays the GIF, and only once Fresco is initialized; every other case,
        // including other non-zero types, takes the icon branch.
        if (loadingType == 1 && Fresco.hasBeenInitialized()) {
            // The URI uses the local resource scheme with the numeric drawable id as its path, the
            // form Fresco uses to load a bundled resource.
            Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.toolkit_gif_loading)).build();
            AbstractDraweeController controller = null;
            try {
                controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(uri)
                        .build();
            } catch (Exception ignore) {
            }
            // If the shared builder threw, a fresh builder supplier is made from the context held
            // by Common and used instead.
            if (controller == null) {
                Context context = Common.getInstance().getContext();
                PipelineDraweeControllerBuilderSupplier supplier = new PipelineDraweeControllerBuilderSupplier(context, null);
                controller = supplier.get()
                        .setAutoPlayAnimations(true)
                        .setUri(uri)
                        .build();
            }

            TextView tvLoading = findViewById(R.id.tv_gif_loading);
            GenericDraweeView gifView = findViewById(R.id.view_gif);

            if (gifView != null) {
                GenericDraweeHierarchy hierarchy = gifView.getHierarchy();
                if (hierarchy != null) {
                    // The same GIF resource also serves as a static placeholder until the animated
                    // image is ready.
                    hierarchy.setPlaceholderImage(R.drawable.toolkit_gif_loading);
                    gifView.setHierarchy(hierarchy);
                }
                gifView.setController(controller);
            }
            // An empty message leaves the text the layout already holds.
            if (!TextUtils.isEmpty(msg) && tvLoading != null) {
                tvLoading.setText(msg);
            }
        } else {
            // The icon's background is cast to AnimationDrawable and set to loop by turning off
            // one-shot mode before it starts.
            AnimationDrawable animationDrawable = (AnimationDrawable) this.loadingIcon.getBackground();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
            if (!TextUtils.isEmpty(msg)) {
                loadingText.setText(msg);
            }
        }
    }
}
