/*
 * Subclass of Glide's RequestBuilder whose named methods return GlideRequest, so chains keep this
 * type. Load, clone and sizeMultiplier call the matching single-letter method on super and cast
 * the result, and the single-letter overrides forward to those named methods. The option setters
 * work differently. They read the current options through a(), make sure they are a GlideOptions,
 * and set the option on that. The result is stored in field b and the builder itself is returned.
 */
package paysdk.im.cylavik.com.baseimagelib.module;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package creates these builders directly.
     */
    GlideRequest(
            @NonNull Glide glide,
            @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        // b() below forwards here and this calls super.b(), so the two do not loop.
        return (GlideRequest<TranscodeType>) super.b();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder a(@NonNull RequestOptions requestOptions) {
        return apply(requestOptions);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return (GlideRequest<TranscodeType>) super.a(requestOptions);
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // If the options are already GlideOptions the typed setter applies directly. Otherwise the
        // current options in b are first copied into a new GlideOptions, so earlier settings carry
        // over: a placeholder set on plain RequestOptions survives a later diskCacheStrategy call.
        if (a() instanceof GlideOptions) {
            this.b = ((GlideOptions)a()).diskCacheStrategy(strategy);
        } else {
            this.b = new GlideOptions().apply(b).diskCacheStrategy(strategy);
        }
        return this;
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        // Returning this rather than a copy means the same builder is changed in place, as with
        // every setter in this group.
        if (a() instanceof GlideOptions) {
            this.b = ((GlideOptions)a()).priority(priority);
        } else {
            this.b = new GlideOptions().apply(b).priority(priority);
        }
        return this;
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (a() instanceof GlideOptions) {
            this.b = ((GlideOptions)a()).placeholder(resourceId);
        } else {
            this.b = new GlideOptions().apply(b).placeholder(resourceId);
        }
        return this;
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int errorId) {
        if (a() instanceof GlideOptions) {
            this.b = ((GlideOptions)a()).error(errorId);
        } else {
            this.b = new GlideOptions().apply(b).error(errorId);
        }
        return this;
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height pass unchanged into the options' override.
        if (a() instanceof GlideOptions) {
            this.b = ((GlideOptions)a()).override(width, height);
        } else {
            this.b = new GlideOptions().apply(b).override(width, height);
        }
        return this;
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (a() instanceof GlideOptions) {
            this.b = ((GlideOptions)a()).centerCrop();
        } else {
            this.b = new GlideOptions().apply(b).centerCrop();
        }
        return this;
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        if (a() instanceof GlideOptions) {
            this.b = ((GlideOptions)a()).dontAnimate();
        } else {
            this.b = new GlideOptions().apply(b).dontAnimate();
        }
        return this;
    }

    @Override
    @CheckResult
    public RequestBuilder b() {
        return cloneRequest();
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder a(@Nullable String string) {
        // Overload resolution picks this String form over the Object one for string arguments, and
        // both end in the superclass's a.
        return load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.a(string);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder a(@Nullable Object object) {
        return load(object);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object object) {
        return (GlideRequest<TranscodeType>) super.a(object);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder a(float sizeMultiplier) {
        // Unlike the option setters, sizeMultiplier goes to the builder's own a(float) rather than
        // to the options object.
        return sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
    }

    /**
     * clone() and b() both return the cloneRequest copy.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneRequest();
    }
}
