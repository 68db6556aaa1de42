package com.oblalor.android.component.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.oblalor.android.base.GlobalConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * Holds one Tencent instance, created the first time a share runs.
 */
public class QQHelper {
    Tencent tencent;
    Context context;
    /**
     * 初始化
     * @param context
     */
    private void initTencent(Context context) {
        // Only the first context is kept; later calls reuse the Tencent instance built from it.
        if (this.context == null) {
            this.context = context;
            tencent = Tencent.createInstance(GlobalConfig.QQ_APP_ID, this.context);
        }
    }

    /**
     * 分享到qq好友
     * @param activity
     * @param title
     * @param des
     * @param imgUrl
     * @param targeturl
     * @param listener
     */
    public void shareToQQ(Activity activity, String title, String des, String imgUrl, String targeturl, IUiListener listener) {
        initTencent(activity);
        //纯qq分享
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", des);
        params.putString("targetUrl", targeturl);
        params.putString("imageUrl", imgUrl);
        tencent.shareToQQ(activity, params, listener);
    }

    /**
     * 分享到QQ 空间
     *
     * @param activity
     * @param title    分享出去消息的标题
     * @param imgUrl   分享出去的媒体资源
     * @param url      分享消息的跳转链接
     * @param listener  回调接口
     */
    public void shareToQzone(Activity activity, String title, String imgUrl, String url,IUiListener listener) {
    initTencent(activity);

    final Bundle params = new Bundle();
    params.putString("title",title); //必填
    params.putString("targetUrl",url); //必填
    // A non-null URL is added once and sets req_type 1. A null URL leaves the list empty.
    ArrayList<String> imgUrlList = new ArrayList<>();
    if (imgUrl != null){
      params.putInt("req_type", 1);
      imgUrlList.add(imgUrl);
    }
    params.putStringArrayList("imageUrl",imgUrlList);
    tencent.shareToQzone(activity, params, listener);
   }

}
