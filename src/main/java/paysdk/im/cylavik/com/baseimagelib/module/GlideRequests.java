/*
 * Subclass of Glide's RequestManager whose overridden entry points hand back GlideRequest builders
 * instead of plain RequestBuilder ones. Each override delegates to a typed method, which either
 * builds a GlideRequest directly or calls the superclass version and casts the result. Options set
 * on the manager are turned into GlideOptions before the superclass stores them.
 */
package paysdk.im.cylavik.com.baseimagelib.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class resourceClass) {
        return asClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder f() {
        // Calls asBitmap, which reaches super.f() rather than this override, so the delegation
        // does not loop back here; g() relies on asDrawable in the same way.
        return asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder g() {
        return asDrawable();
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> asClass(@NonNull Class<ResourceType> resourceClass) {
        // Builds the request directly instead of going through super, so the as override cannot
        // recurse into itself.
        return new GlideRequest<>(this.a, this, resourceClass, this.b);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        // The cast succeeds only when the superclass method returns a GlideRequest instance;
        // otherwise a ClassCastException is thrown here.
        return (GlideRequest) super.f();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.g();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // plain RequestOptions are wrapped into GlideOptions before being applied
        if (toSet instanceof GlideOptions) {
            // Options that are already GlideOptions pass through unchanged, so they are never
            // wrapped twice.
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().b(toSet));
        }
    }
}
