/*
 * Every url overload ends in the private load, which builds a Fresco controller with auto-play on,
 * passes the view's current controller for reuse, attaches a new FrescoControllerListener and
 * installs the result on the view. The many public names are aliases that only fill in missing
 * tracking values with empty strings or turn Object extras into text. Uri and resource loads build
 * a bare controller with no listener. The rounding helpers change the view's hierarchy before
 * loading, and initDraweeView clears the controller. Every entry point ignores a null view.
 */
package com.oblalor.android.component.imageloader;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;

/**
 * Static image loaders used by the old app package and its data-binding classes. Every url load
 * goes through {@link FrescoControllerListener}, which times it, reports failures and may resize
 * the view; autoSizeType and the track source and extra are passed on to it unchanged.
 */
public class DraweeViewBindingAdapter {

    /**
     * This is the main overload: the track source and extra go on unchanged, null included.
     */
    public static void loadImage(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                 String trackExtra) {
        load(draweeView, url, autoSizeType, trackSource, trackExtra, null);
    }

    public static void loadImage(DraweeView draweeView, String url, int autoSizeType, String trackSource) {
        // A missing extra becomes an empty string rather than null.
        load(draweeView, url, autoSizeType, trackSource, "", null);
    }

    public static void loadImage(DraweeView draweeView, String url, int autoSizeType) {
        // Neither tracking value is known here, so both are empty.
        load(draweeView, url, autoSizeType, "", "", null);
    }

    /**
     * The extra (for lists: the clue id) goes to the failure report; the type is not used for
     * loading.
     */
    public static void loadImage(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                 Object trackExtra, int type) {
        // The null check keeps String.valueOf from turning a null extra into the text null. Any
        // other object becomes its text, so a Long 1234 is reported as 1234.
        load(draweeView, url, autoSizeType, trackSource, trackExtra == null ? "" : String.valueOf(trackExtra), null);
    }

    public static void loadImage(DraweeView draweeView, String url) {
        // Size type 0 and empty tracking values are the defaults of this shortest form.
        load(draweeView, url, 0, "", "", null);
    }

    public static void loadImage(DraweeView draweeView, Uri uri) {
        // Goes to loadUri, which attaches no listener and does not pass on the old controller.
        loadUri(draweeView, uri);
    }

    public static void a(DraweeView draweeView, String url, int autoSizeType, String trackSource, String trackExtra) {
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    /**
     * setImageUrl, setImageUri, bindImage, bindImageUrl and loadUrl below only forward to
     * loadImage and put an empty extra where none is given.
     */
    public static void setImageUrl(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                   String trackExtra) {
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    public static void setImageUrl(DraweeView draweeView, String url, int autoSizeType, String trackSource) {
        loadImage(draweeView, url, autoSizeType, trackSource, "");
    }

    public static void setImageUri(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                   String trackExtra) {
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    public static void bindImage(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                 String trackExtra) {
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    public static void bindImage(DraweeView draweeView, String url, int autoSizeType, String trackSource) {
        loadImage(draweeView, url, autoSizeType, trackSource, "");
    }

    public static void bindImageUrl(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                    String trackExtra) {
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    public static void loadUrl(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                               String trackExtra) {
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    /**
     * The clue id is reported with a failed load so the broken list image can be traced.
     */
    public static void bindImageMonitor(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                        Object clueId) {
        // As with the six-argument loadImage, a null clue id becomes empty text and not the word
        // null.
        loadImage(draweeView, url, autoSizeType, trackSource, clueId == null ? "" : String.valueOf(clueId));
    }

    public static void loadImageWithDefaultSuffix(DraweeView draweeView, String url, int autoSizeType,
                                                  String trackSource) {
        // The url is passed as given, with an empty extra.
        loadImage(draweeView, url, autoSizeType, trackSource, "");
    }

    /**
     * Animated images (gif, webp) start playing once loaded.
     */
    public static void loadAnimatedImage(DraweeView draweeView, String url, int autoSizeType, String trackSource) {
        // Takes the same path as any url load, where auto-play is already on for every image.
        loadImage(draweeView, url, autoSizeType, trackSource, "");
    }

    public static void loadImageWithListener(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                             String trackExtra, FrescoControllerListener.OnImageLoadedListener listener) {
        // This is the only entry that passes a caller's listener, so load picks the
        // listener-taking constructor.
        load(draweeView, url, autoSizeType, trackSource, trackExtra, listener);
    }

    public static void loadImageWithOption(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                           String trackExtra, int option) {
        // option is not used; the call is the same as the five-argument loadImage.
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    public static void loadImageWithTag(DraweeView draweeView, String url, int autoSizeType, Object tag,
                                        String trackExtra) {
        if (draweeView != null) {
            // The tag is set before loading, and its text also becomes the track source; a null
            // tag gives an empty source.
            draweeView.setTag(tag);
        }
        loadImage(draweeView, url, autoSizeType, tag == null ? "" : String.valueOf(tag), trackExtra);
    }

    public static void loadImageWithType(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                         Object trackExtra, int type) {
        // Forwards unchanged to the six-argument loadImage, where type is dropped.
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra, type);
    }

    public static void loadImageWithCorners(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                            Object trackExtra, int type) {
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra, type);
    }

    /**
     * Rounds the corners of the view's hierarchy with the given radius in pixels, then loads.
     */
    public static void loadRoundedImage(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                        String trackExtra, int radius) {
        // Only a view that already has a GenericDraweeHierarchy is rounded; any other view still
        // loads, without rounding. The rounding stays on the hierarchy for later loads into the
        // same view.
        if (draweeView != null && draweeView.hasHierarchy()
                && draweeView.getHierarchy() instanceof GenericDraweeHierarchy) {
            ((GenericDraweeHierarchy) draweeView.getHierarchy())
                    .setRoundingParams(RoundingParams.fromCornersRadius(radius));
        }
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    public static void setImageWithRadius(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                                          String trackExtra) {
        // Uses the same hierarchy check but crops to a circle, so no radius is needed.
        if (draweeView != null && draweeView.hasHierarchy()
                && draweeView.getHierarchy() instanceof GenericDraweeHierarchy) {
            ((GenericDraweeHierarchy) draweeView.getHierarchy()).setRoundingParams(RoundingParams.asCircle());
        }
        loadImage(draweeView, url, autoSizeType, trackSource, trackExtra);
    }

    public static void loadUri(DraweeView draweeView, Uri uri) {
        if (draweeView == null) {
            return;
        }
        // Builds a fresh controller: unlike load, it passes no old controller, and animations
        // always play on their own.
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true).setUri(uri).build());
    }

    public static void setGifUri(DraweeView draweeView, Uri uri) {
        loadUri(draweeView, uri);
    }

    public static void loadResImage(DraweeView draweeView, int resId, boolean autoPlay) {
        if (draweeView == null) {
            return;
        }
        // Builds a Uri with the res scheme and the resource id in decimal as its path; autoPlay
        // decides whether an animated resource starts by itself.
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(autoPlay).setUri(uri).build());
    }

    /**
     * This method and the next four are aliases of loadResImage.
     */
    public static void loadResource(DraweeView draweeView, int resId, boolean autoPlay) {
        loadResImage(draweeView, resId, autoPlay);
    }

    public static void loadResourceImage(DraweeView draweeView, int resId, boolean autoPlay) {
        loadResImage(draweeView, resId, autoPlay);
    }

    public static void loadImageRes(DraweeView draweeView, int resId, boolean autoPlay) {
        loadResImage(draweeView, resId, autoPlay);
    }

    public static void setImageRes(DraweeView draweeView, int resId, boolean autoPlay) {
        loadResImage(draweeView, resId, autoPlay);
    }

    public static void setImageResource(DraweeView draweeView, int resId, boolean autoPlay) {
        loadResImage(draweeView, resId, autoPlay);
    }

    /**
     * Clears any earlier controller so a recycled view does not show the previous image.
     */
    public static void initDraweeView(DraweeView draweeView) {
        if (draweeView != null) {
            draweeView.setController(null);
        }
    }

    public static void setupDraweeView(DraweeView draweeView) {
        // Alias of initDraweeView.
        initDraweeView(draweeView);
    }

    private static void load(DraweeView draweeView, String url, int autoSizeType, String trackSource,
                             String trackExtra, FrescoControllerListener.OnImageLoadedListener listener) {
        // A null view returns before any Fresco builder is made.
        if (draweeView == null) {
            return;
        }
        // setOldController lets Fresco reuse the view's current controller instead of allocating a
        // new one, which helps recycled list rows.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setOldController(draweeView.getController())
                .setUri(url);
        // Each load makes a new listener that receives the view, url, size type and tracking
        // values. The listener-taking constructor is used only when a caller gave a listener.
        builder.setControllerListener(listener == null
                ? new FrescoControllerListener(draweeView, url, autoSizeType, trackSource, trackExtra)
                : new FrescoControllerListener(draweeView, url, autoSizeType, trackSource, trackExtra, listener));
        // The new controller replaces the view's previous one, and the view drives the request
        // from here.
        draweeView.setController(builder.build());
    }
}
