package com.torsavex.awesome.hybrid.nativeapi.impl.previewimage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Native API "previewImage": shows the current image (index "current", default the first) of the
 * "urls" list with an image viewer app.
 */
@AutoRegister
@Target
public class ApiPreviewImage implements NativeApi {

    private final List<String> urls = new ArrayList<>();
    private int current;

    @Override
    public boolean parseParams(String json) {
        // Both fields are reset first so values from an earlier parse never carry over. Malformed
        // JSON leaves urls empty, so parseParams returns false.
        urls.clear();
        current = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.optJSONArray("urls");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    urls.add(array.optString(i));
                }
            }
            current = jsonObject.optInt("current", 0);
        } catch (Exception e) {
        }
        return !urls.isEmpty();
    }

    @Override
    public Response execute(Context context) {
        // An out-of-range current falls back to the first image: with three urls, current 5 or -1
        // gives index 0.
        int index = current >= 0 && current < urls.size() ? current : 0;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(urls.get(index)), "image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return Response.of(-1, "no app can show image");
        }
        return Response.of(new Model());
    }

    @Override
    public String getName() {
        return NAME_PREVIEW_IMAGE;
    }
}
