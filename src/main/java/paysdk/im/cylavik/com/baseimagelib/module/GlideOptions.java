/*
 * Subclass of Glide's RequestOptions that exposes each option under a readable name returning
 * GlideOptions, so chained calls keep this type. Each option is a pair of methods. The
 * superclass's single-letter method is overridden to forward to the named method. The named final
 * method calls the single-letter method on super and casts the result. Either form therefore runs
 * the superclass logic once, because the named method calls super and cannot recurse back into the
 * override. The casts hold only while the superclass returns an instance of this class.
 */
package paysdk.im.cylavik.com.baseimagelib.module;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class GlideOptions extends RequestOptions implements Cloneable {

    // Copying goes through cloneOptions, which casts the superclass copy back to GlideOptions.
    @Override
    @CheckResult
    public RequestOptions a()
    {
        return cloneOptions();
    }

    // The multiplier is annotated to the range 0 to 1.
    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@FloatRange(from = 0.0,to = 1.0)float sizeMultiplier)
    {
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@DrawableRes int resourceId)
    {
        return placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(int width, int height)
    {
        return override(width,height);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull Priority priority)
    {
        return priority(priority);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull DecodeFormat format)
    {
        return decodeFormat(format);
    }

    // Takes a raw Option and value; the generic setOption form below ties the value's type to the
    // option at compile time.
    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull Option option, @NonNull Object value)
    {
        return setOption(option,value);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull Transformation transformation)
    {
        return transform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull DownsampleStrategy strategy)
    {
        return downsample(strategy);
    }

    // Merges another set of options into this one.
    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(@NonNull RequestOptions toApply)
    {
        return apply(toApply);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions a(boolean skipMemoryCache)
    {
        return skipMemoryCache(skipMemoryCache);
    }

    // The b overloads cover error drawable, signature key, disk cache strategy, resource class and
    // cache-only retrieval.
    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(@DrawableRes int resourceId)
    {
        return error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(@NonNull Key signature)
    {
        return signature(signature);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(@NonNull DiskCacheStrategy strategy)
    {
        return diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(@NonNull Class clazz)
    {
        return resourceClass(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions b(boolean onlyFrmCache)
    {
        return onlyRetrieveFromCache(onlyFrmCache);
    }

    // clone() declares CloneNotSupportedException but only returns the cloneOptions copy.
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException
    {
        return cloneOptions();
    }

    // The no-argument letters d to j map to fitCenter, centerInside, optionalFitCenter,
    // centerCrop, dontAnimate, dontTransform and optionalCenterCrop.
    @Override
    @NonNull
    @CheckResult
    public RequestOptions d()
    {
        return fitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions e()
    {
        return centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions f()
    {
        return optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions g()
    {
        return centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public RequestOptions h()
    {
        return dontAnimate();
    }

    // i and j, like dontTransform and optionalCenterCrop, carry no CheckResult annotation.
    @Override
    @NonNull
    public RequestOptions i()
    {
        return dontTransform();
    }

    @Override
    @NonNull
    public RequestOptions j()
    {
        return optionalCenterCrop();
    }

    // Named forms begin here. Each is final, so a subclass cannot redirect the forwarding from the
    // single-letter overrides.
    @NonNull
    @CheckResult
    public final GlideOptions sizeMultiplier(@FloatRange(from = 0.0,to = 1.0)float sizeMultiplier)
    {
        return (GlideOptions)super.a(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public final GlideOptions skipMemoryCache(boolean skipMemoryCache)
    {
        return (GlideOptions)super.a(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
    {
        return (GlideOptions)super.b(strategy);
    }

    @NonNull
    @CheckResult
    public final GlideOptions priority(@NonNull Priority priority)
    {
        return (GlideOptions)super.a(priority);
    }

    @NonNull
    @CheckResult
    public final GlideOptions placeholder(@DrawableRes int resourceId)
    {
        return (GlideOptions)super.a(resourceId);
    }

    @NonNull
    @CheckResult
    public final GlideOptions error(@DrawableRes int resourceId)
    {
        return (GlideOptions)super.b(resourceId);
    }

    @NonNull
    @CheckResult
    public final GlideOptions onlyRetrieveFromCache(boolean onlyFrmCache)
    {
        return (GlideOptions)super.b(onlyFrmCache);
    }

    @NonNull
    @CheckResult
    public final GlideOptions override(int width, int height)
    {
        return (GlideOptions)super.a(width,height);
    }

    @NonNull
    @CheckResult
    public final GlideOptions signature(@NonNull Key signature)
    {
        return (GlideOptions)super.b(signature);
    }

    // Unlike the other named forms, this one is not annotated NonNull.
    @CheckResult
    public final GlideOptions cloneOptions()
    {
        return (GlideOptions)super.a();
    }

    @NonNull
    @CheckResult
    public final <T> GlideOptions setOption(@NonNull Option<T> option, @NonNull T value)
    {
        return (GlideOptions)super.a(option,value);
    }

    @NonNull
    @CheckResult
    public final GlideOptions resourceClass(@NonNull Class<?> resourceClass)
    {
        return (GlideOptions)super.b(resourceClass);
    }

    @NonNull
    @CheckResult
    public final GlideOptions decodeFormat(@NonNull DecodeFormat format)
    {
        return (GlideOptions)super.a(format);
    }

    @NonNull
    @CheckResult
    public final GlideOptions downsample(@NonNull DownsampleStrategy strategy)
    {
        return (GlideOptions)super.a(strategy);
    }

    @NonNull
    @CheckResult
    public final GlideOptions fitCenter()
    {
        return (GlideOptions)super.d();
    }

    @NonNull
    @CheckResult
    public final GlideOptions centerInside()
    {
        return (GlideOptions)super.e();
    }

    @NonNull
    @CheckResult
    public final GlideOptions optionalFitCenter()
    {
        return (GlideOptions)super.f();
    }

    @NonNull
    @CheckResult
    public final GlideOptions centerCrop()
    {
        return (GlideOptions)super.g();
    }

    // The named form accepts only bitmap transformations, while the overridden a takes a raw
    // Transformation.
    @NonNull
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation)
    {
        return (GlideOptions)super.a(transformation);
    }

    @NonNull
    @CheckResult
    public final GlideOptions dontAnimate()
    {
        return (GlideOptions)super.h();
    }

    @NonNull
    @CheckResult
    public final GlideOptions apply(@NonNull RequestOptions toApply)
    {
        return (GlideOptions)super.a(toApply);
    }

    @NonNull
    public final GlideOptions dontTransform()
    {
        return (GlideOptions)super.i();
    }

    @NonNull
    public final GlideOptions optionalCenterCrop()
    {
        return (GlideOptions)super.j();
    }
}
