/*
 * Returns Glide's request manager for a context, cast to GlideRequests so callers get this
 * module's typed requests.
 */
package paysdk.im.cylavik.com.baseimagelib.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

}
