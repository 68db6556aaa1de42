/*
 * Handles /app/openShareDialog: it decodes a Base64, UTF-8 JSON shareData parameter into a
 * RouterShareDataModel, copies its fields into an ISocializeService.ShareData, and opens a share
 * dialog of the requested dialogType. When the model has an image URL, Glide loads that image
 * first and the bitmap is attached to the share. If the load fails, a bundled icon compressed to
 * 384 by 384 takes its place. handleRoute owns validation and decoding, loadImageThenShare the
 * async image step, and showShareDialog the single call into ISocializeService.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.encrypt.Base64Util;
import com.torsavex.beetle.mp.bsal.api.ISocializeService;
import com.torsavex.cylavik.app.shell.model.RouterShareDataModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * app openShareDialog 路由扩展
 */
@Route(path = "/app/openShareDialog")
public class RouterShareDialog extends OpenAPIService.GzApiService {


    @Override
    public void handleRoute(final String scheme, final String host, final Map<String, String> params) {
        if (contextRef2 == null) {
            return;
        }
        Context context = contextRef2.get();
        // Only a live Activity can host the dialog and the Glide request, so a plain context or a
        // finishing activity ends the route.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final Activity activity = (Activity) context;

        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }

        String encodeShare = params.get("shareData");
        if (TextUtils.isEmpty(encodeShare)) {
            return;
        }
        RouterShareDataModel routerShareDataModel = null;

        try {
            // Pads to a multiple of 4 with '=': a 14-character value has odd 2, gets '==' and
            // becomes 16 characters long.
            int odd = encodeShare.length() % 4;
            for (int i = 0; i < (4 - odd) % 4; i++) {
                encodeShare += "=";
            }
            byte[] decode = Base64Util.decode(encodeShare);
            String shareData = new String(decode, Charset.forName("UTF-8"));
            routerShareDataModel = JSON.parseObject(shareData, RouterShareDataModel.class);
        } catch (Exception e) {
            // A bad Base64 string or JSON body is logged under the RouterShareDialog tag, and the
            // route stops before anything is shown.
            LogHelper.tag("RouterShareDialog").error(e.toString());
            return;
        }

        if (routerShareDataModel == null) {
            return;
        }

        final ISocializeService.ShareData shareData = new ISocializeService.ShareData();
        shareData.mTittle = routerShareDataModel.title;
        shareData.mDescription = routerShareDataModel.desc;
        shareData.imageUrl = routerShareDataModel.imageUrl;
        shareData.mDetailUrl = routerShareDataModel.link;
        shareData.mSmallRoutinePath = routerShareDataModel.minProgramUrl;
        // The mini program share icon is set only when a mini program path is present, and it
        // reuses the same image URL.
        if (!TextUtils.isEmpty(shareData.mSmallRoutinePath)) {
            shareData.mMinProgramShareIcon = routerShareDataModel.imageUrl;
        }

        // dialogType is passed on unchanged as the last argument of ISocializeService.share.
        final int shareType = routerShareDataModel.dialogType;
        final String url = routerShareDataModel.imageUrl;
        // Without an image URL the dialog opens at once with no bitmap; otherwise it opens only
        // after the image load settles.
        if (TextUtils.isEmpty(url)) {
            showShareDialog(activity, shareData, shareType);
        } else {
            // 加载图片然后分享
            loadImageThenShare(activity, url, shareData, shareType);
        }
    }


    /**
     * 加载图片然后分享
     *
     * @param activity
     * @param url
     * @param shareData
     */
    private void loadImageThenShare(final Activity activity, String url, final ISocializeService.ShareData shareData, final int shareType) {
        // Glide is bound to the activity, so the request follows that activity's lifecycle. Both
        // callbacks end by opening the dialog, so the share goes ahead whether or not the image
        // loads.
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap mBitmap, @Nullable Transition<? super Bitmap> transition) {
                shareData.mBitmap = mBitmap;
                showShareDialog(activity, shareData, shareType);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable placeholder) {
                // The fallback icon is decoded from app resources and compressed to 384 by 384
                // before it is attached.
                Bitmap defaultShareIcon = BitmapFactory.decodeResource(activity.getResources(),
                        com.torsavex.cylavik.app.shell.R.drawable.cylavik_icon);
                shareData.mBitmap = Common.getService(ISocializeService.class).compressBitmap(defaultShareIcon, 384, 384);
                showShareDialog(activity, shareData, shareType);
            }
        });
    }

    private void showShareDialog(Activity activity, ISocializeService.ShareData shareData, int shareType) {
        // The click and result listeners are empty, so target taps, copy taps and share results
        // trigger nothing further here.
        Common.getService(ISocializeService.class).share(activity, shareData, new ISocializeService.ShareClickListener() {
            @Override
            public void onTargetClick(String dialogModel) {

            }

            @Override
            public void onCopyClick() {

            }
        }, new ISocializeService.ShareResponseListener() {
            @Override
            public void onShareResult(int targetType, String targetTypeName) {

            }
        }, shareType);
    }
}
