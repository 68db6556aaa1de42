/*
 * Data model for share sheets, in which a SocializeModel holds rows of ActionModel entries. Each
 * entry describes one action's icon, type, label, share payload and optional bitmap. The type
 * constants are the keys that SocializeConfig uses for its label and icon tables, and the media
 * type constants are values for shareMediaType.
 */
package com.torsavex.awesome.socialize.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SocializeModel implements Serializable {

    /**
     * Each inner list is one group of actions; the constructor starts with an empty outer list, so
     * groups is not null unless it is reassigned.
     */
    public List<List<ActionModel>> groups;

    public SocializeModel() {
        groups = new ArrayList<>();
    }

    /**
     * This is an inner, non-static class, so each instance needs an enclosing SocializeModel,
     * created for example with model.new ActionModel(), and keeps a reference to it.
     */
    public class ActionModel implements Serializable {

        public int id;

        public String icon;
        //操作类型
        public String type;
        //展示的字样
        public String text;

        public String shareTitle;
        public String shareContent;
        public String shareImgUrl;
        public String shareLink;

        //分享媒体类型
        public String shareMediaType;
        // 小程序的appid
        public String shareAppid;


        public Bitmap bitmap;

        public final static String TYPE_SHARE_WX_FRIEND = "share-wx-friend";     //微信好友
        public final static String TYPE_SHARE_WX_MOMENTS = "share-wx-moments";   //微信朋友圈
        public final static String TYPE_SHARE_WX_AMP = "share-wx-amp";            //微信小程序
        public final static String TYPE_SHARE_QQ_FRIEND = "share-qq-friend";       //QQ好友
        public final static String TYPE_SHARE_QQ_MOMENTS = "share-qq-moments";     //QQ空间
        public final static String TYPE_SHARE_SINA_WEIBO = "share-sina-weibo";     //新浪微博

        public final static String TYPE_COPY_LINK = "copy-link";             //复制链接
        public final static String TYPE_REFRESH = "refresh";                 //刷新
        public final static String TYPE_CLOSE = "close";                     //关闭
        public final static String TYPE_BACK = "back";                       //返回
        public final static String TYPE_CUSTOM = "custom";                   //自定义

        //分享媒体类型
        public final static String SHARE_MEDIA_TYPE_H5 = "h5";//分享H5链接
        public final static String SHARE_MEDIA_TYPE_TEXT = "text";//分享文本
        public final static String SHARE_MEDIA_TYPE_IMAGE = "image";//分享图片
        public final static String SHARE_MEDIA_TYPE_MINIPROGRAM = "miniprogram";//分享小程序
    }

}
