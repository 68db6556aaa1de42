/*
 * Answers the page's "getImUid" bridge call asynchronously. setCallback stores the
 * ResponseCallback that receives the answer. execute copies that callback, queries
 * ImManagerService with this container's fragment name and the HTML5 page type, and returns an
 * interim "executing" response at once. When the query answers, reply wraps the id in Result and
 * sends it through the copied callback.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.ImManagerService;
import com.cylavik.h5.Html5NewContainerFragment;

import java.util.Map;

/**
 * Bridge call "getImUid": asks the IM service for the user's IM id and answers the page later with
 * {imUid} (empty when there is none).
 */
@AutoRegister
@Target
public class ApiGetImUid implements NativeApi {

    /**
     * Each setCallback replaces this value; execute reads it once, so a later setCallback never
     * redirects a query that has already started.
     */
    private ResponseCallback callback;

    public static class Result extends Model {
        public final String imUid;

        Result(String imUid) {
            // A null id becomes "", so the page always receives a string in imUid.
            this.imUid = imUid == null ? "" : imUid;
        }
    }

    @Override
    public String getName() {
        return "getImUid";
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String url, @Nullable String payload,
                            @Nullable String callbackId, @Nullable Map<String, Object> resource) {
        final ResponseCallback responseCallback = callback;
        // The lambda captures the local copy rather than the field, tying each answer to the
        // callback in place when its query began.
        Common.getService(ImManagerService.class).queryUid(Html5NewContainerFragment.class.getSimpleName(),
                PageType.HTML5.toString(), imUid -> reply(responseCallback, imUid));
        // A positive code: the answer goes through the callback once the id is known.
        return Response.create(1, "executing", null);
    }

    private static void reply(ResponseCallback responseCallback, String imUid) {
        // With no callback, the answer is dropped and the page receives no reply beyond the
        // interim one.
        if (responseCallback != null) {
            responseCallback.onResponse(Response.success(new Result(imUid)));
        }
    }
}
