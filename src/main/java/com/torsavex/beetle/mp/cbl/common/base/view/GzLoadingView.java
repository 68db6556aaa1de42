/*
 * Loading view that inflates mp_layout_loading. On showMessage it switches between a
 * partial-loading row with a frame animation and a stub holding a GIF driven by Fresco. All
 * constructors chain to the three-argument one, which finds the four child views, and showMessage
 * adds its own behaviour only when all four were found. hide clears the animation on the loading
 * image.
 */
package com.torsavex.beetle.mp.cbl.common.base.view;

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
import com.torsavex.beetle.mp.cbl.common.base.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.GenericDraweeView;

public class GzLoadingView extends LoadingView {

    private ViewStub loadingViewStub;
    private LinearLayout partLoadingLayout;
    private TextView loadingText;
    private ImageView loadingImage;

    public GzLoadingView(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        // With this view as the root and attach set to true, inflate returns this view, so the
        // lookups below search the children it has just added.
        View loadView = LayoutInflater.from(context).inflate(R.layout.mp_layout_loading, this, true);
        if (loadView == null) {
            return;
        }
        loadingViewStub = loadView.findViewById(R.id.viewstub_loading);
        partLoadingLayout = loadView.findViewById(R.id.ll_part_loading);
        loadingText = loadView.findViewById(R.id.tv_loading);
        loadingImage = loadView.findViewById(R.id.iv_loading);
    }

    @Override
    public void hide() {
        super.hide();
        // The guard is needed because the image is null when the layout has no iv_loading.
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
    }

    @Override
    public void showMessage(int type, CharSequence message) {
        super.showMessage(type, message);

        // Each field is null if its id is missing from the layout. The visibility lines use the
        // stub and the row, and the else branch uses the image and the text.
        if (loadingViewStub != null && partLoadingLayout != null && loadingImage != null && loadingText != null) {
            // Type 0 shows the partial row and hides the stub, and any other type does the
            // reverse. Type 0 then takes the else branch and plays the frame animation with
            // loadingText. Type 1 plays the GIF when Fresco is initialized.
            loadingViewStub.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
            partLoadingLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            if (type == 1 && Fresco.hasBeenInitialized()) {
                //使用fresco播放gif
                AbstractDraweeController controller = null;
                // Fresco's res scheme takes a resource id as its path, which gives a URI for the
                // bundled GIF drawable.
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.gif_loading))
                        .build();
                // If building from Fresco's global builder throws, controller stays null, and the
                // fallback below builds one from a new supplier on the application context.
                try {
                    controller = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setUri(uri)
                            .build();
                } catch (Exception e) {
                }
                if (controller == null) {
                    controller = new PipelineDraweeControllerBuilderSupplier(Common.getInstance().getContext(), null)
                            .get()
                            .setAutoPlayAnimations(true)
                            .setUri(uri)
                            .build();
                }
                // These views are looked up after the stub is made visible. ViewStub inflates its
                // layout on the first such call, so views inside it can be found only from then
                // on.
                TextView loadingTextView = this.findViewById(R.id.tv_gif_loading);
                GenericDraweeView loadingGIFView = this.findViewById(R.id.view_gif);

                if (loadingGIFView != null) {
                    GenericDraweeHierarchy hierarchy = loadingGIFView.getHierarchy();
                    if (hierarchy != null) {
                        // The same drawable serves as the placeholder, so it shows while the
                        // controller loads the animated version.
                        hierarchy.setPlaceholderImage(R.drawable.gif_loading);
                        loadingGIFView.setHierarchy(hierarchy);
                    }
                    loadingGIFView.setController(controller);
                }
                // An empty message keeps the text already shown.
                if (!TextUtils.isEmpty(message) && loadingTextView != null) {
                    loadingTextView.setText(message);
                }
            } else {
                // The background of iv_loading must be an AnimationDrawable, or this cast throws
                // ClassCastException. setOneShot(false) makes the animation loop until it is
                // stopped.
                AnimationDrawable drawable = (AnimationDrawable) loadingImage.getBackground();
                drawable.setOneShot(false);
                drawable.start();
                if (!TextUtils.isEmpty(message)) {
                    loadingText.setText(message);
                }
            }
        }
    }

    public GzLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzLoadingView(Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
        // This runs after the parent constructor, so the inflated children are added to a fully
        // built view.
        initViews(context);
    }
}
