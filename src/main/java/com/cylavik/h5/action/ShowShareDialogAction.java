/*
 * Turns a web page's share request into a native share. checkParams reads the page's options into
 * fields and into one shared ShareData. createAndShowShareDialog copies the inherited shareData
 * into it and picks an image, and every image path ends in shareWithBitmap, which posts doShare
 * through ThreadManager. The image comes, in order of preference, from a capture of the activity's
 * content view, a base64 string sent by the page, or a download of either the mini program image
 * or the share image. A null bitmap is replaced by the app icon, and onShareResponse tells the
 * page whether the share service returned code 0.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import androidx.collection.ArrayMap;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.SocializeService;
import com.oblalor.android.utils.AsyncImageLoader;
import com.oblalor.android.utils.ImageUtil;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.h5.R;

import java.util.Map;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseShowShareDialogAction;

public class ShowShareDialogAction extends BaseShowShareDialogAction {
    @Override
    public boolean checkParams(Object args) {
        // The args are cast straight to JSONObject, so any other type throws here; optString and
        // optBoolean give "" and false for absent keys.
        JSONObject param = (JSONObject) args;
        type = param.optString("type");
        shareChannel = param.optString("shareType");
        isSimple = param.optBoolean("isSimple");
        base64ImageString = param.optString("base64ImageString");
        // The mini program keys are copied only for a "miniprogram" type, in any letter case, each
        // onto the ShareData field shown. shareInfo.platform, set here, later selects the mini
        // program image download.
        if ("miniprogram".equalsIgnoreCase(type)) {
            shareInfo.url = param.optString("miniProgramTitle");
            shareInfo.content = param.optString("miniProgramSubTitle");
            shareInfo.link = param.optString("miniProgramFallbackUrl");
            shareInfo.channel = param.optString("shareMiniProgramUrl");
            shareInfo.platform = param.optString("shareMiniProgramImageUrl");
        }
        eventId = param.optString("eventId");
        // The base class check decides the return value once the fields above are filled.
        return super.checkParams(args);
    }

    /**
     * Set by createAndShowShareDialog and read by shareWithDefaultIcon and doShare, so that method
     * must run before any share starts.
     */
    private Activity activity;

    /**
     * A single ShareData per action, filled partly in checkParams and partly in
     * createAndShowShareDialog, then given its bitmap in doShare.
     */
    private final SocializeService.ShareData shareInfo = new SocializeService.ShareData();

    private String shareChannel;

    public String base64ImageString;

    public boolean isSimple;

    public String eventId;

    public String type;

    /**
     * Page URL attached to the tracking event sent when share fields are incomplete.
     */
    private final String url;

    public ShowShareDialogAction(String url) {
        this.url = url;
    }

    @Override
    public void createAndShowShareDialog(final Activity activity) {
        this.activity = activity;
        // 防止特殊情况shareData中数据有空值没有及时发现
        try {
            // If the detail URL, title, image URL or description is empty, only a tracking event
            // tagged with the page URL is recorded and sharing goes on; any exception from this
            // check is swallowed.
            if (TextUtils.isEmpty(shareData.getmDetailUrl())
                    || TextUtils.isEmpty(shareData.getmTittle())
                    || TextUtils.isEmpty(shareData.getImageUrl())
                    || TextUtils.isEmpty(shareData.getmDescription())) {
                Map<String, String> map = new ArrayMap<>();
                map.put("url", url);
                SentryTrack.trackEvent("h5页面分享参数不全",  "h5", map);
            }
        } catch (Exception e) {
        }
        // Copies the inherited shareData: the title goes to url and the detail URL to link, the
        // type is fixed at 1, and eventId is carried as the short URL.
        shareInfo.setLink(shareData.getmDetailUrl());
        shareInfo.setUrl(shareData.getmTittle());
        shareInfo.setType(1);
        shareInfo.setImageUrl(shareData.getImageUrl());
        shareInfo.setContent(shareData.getmDescription());
        shareInfo.setShortUrl(eventId);
        // A capture request takes precedence over any base64 image or URL. The content view is
        // drawn into a bitmap with the arguments 480 and 800, and a null result sends false to the
        // page without sharing.
        if (shareData.getmCaptureScreen()) {
            final Bitmap bmp = ImageUtil.getViewBitmap(activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content), 480, 800);
            if (bmp != null) {
                shareWithBitmap(bmp);
            } else {
                sendObjectToJS(false);
            }
        } else if (!TextUtils.isEmpty(base64ImageString)) {
            Bitmap bitmap = null;
            try {
                // Keeps the part after the first comma, so "data:image/png;base64,AAAA" yields
                // "AAAA". A string with no comma throws ArrayIndexOutOfBounds, which is caught
                // like a decode failure and leaves bitmap null.
                String temp = base64ImageString.split(",")[1];
                byte[] bitmapArray = Base64.decode(temp, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            } catch (Exception ignore) {
                // ignore exception
            }
            // A null bitmap still goes on to share, with the app icon put in its place further
            // down.
            shareWithBitmap(bitmap);
        } else {
            // An empty platform means the page sent no mini program image, so the share image URL
            // is downloaded; otherwise the mini program image URL is. Both callbacks just forward
            // the result to shareWithBitmap.
            if (shareInfo == null || TextUtils.isEmpty(shareInfo.platform)) { // 默认分享
                AsyncImageLoader.loadBitmapAsync(shareData.getImageUrl(), this::onShareImageLoaded);
            } else { // 小程序分享
                AsyncImageLoader.loadBitmapAsync(shareInfo.platform, this::onMiniProgramImageLoaded);
            }
        }
    }

    private void onMiniProgramImageLoaded(Bitmap bitmap) {
        shareWithBitmap(bitmap);
    }

    private void onShareImageLoaded(Bitmap bitmap) {
        shareWithBitmap(bitmap);
    }

    private void onShareResponse(int code, String msg) {
        // Only code 0 counts as success; any other code sends false, and msg is ignored.
        sendObjectToJS(code == 0);
    }

    private void shareWithBitmap(final Bitmap bitmap) {
        // The listener and the service are resolved on the calling thread, while the share itself
        // runs in the task posted to ThreadManager.
        final SocializeService.ShareResponseListener listener = this::onShareResponse;
        final SocializeService socializeService = Common.getInstance().getService(SocializeService.class);
        ThreadManager.post(() -> shareWithDefaultIcon(bitmap, socializeService, listener));
    }

    private void shareWithDefaultIcon(final Bitmap targetBitmap, final SocializeService socializeService,
                                      final SocializeService.ShareResponseListener listener) {
        if (targetBitmap != null) {
            doShare(targetBitmap, socializeService, listener);
        } else {
            // Reached when the base64 decode or the download produced null; the cylavik_icon
            // drawable is decoded from the activity's resources instead.
            final Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.cylavik_icon);
            doShare(bitmap, socializeService, listener);
        }
    }

    private void doShare(final Bitmap targetBitmap, final SocializeService socializeService,
                         final SocializeService.ShareResponseListener listener) {
        shareInfo.setBitmap(targetBitmap);

        // For "pyq" or "wxhy", in any letter case, the channel string becomes the title and the
        // three-argument share is used. Any other channel, including an empty one, goes through
        // the five-argument share with a null third argument and the isSimple flag.
        if ("pyq".equalsIgnoreCase(shareChannel)) {
            shareInfo.title = shareChannel;

            socializeService.share(activity, shareInfo, listener);
        } else if ("wxhy".equalsIgnoreCase(shareChannel)) {
            shareInfo.title = shareChannel;
            socializeService.share(activity, shareInfo, listener);
        } else {
            socializeService.share(activity, shareInfo, null, listener, isSimple);
        }
    }
}
