/*
 * Holds process-wide static settings for the share module: platform app ids and keys, mini program
 * options and two lookup tables keyed by action type. The tables are filled once in the static
 * initializer. SocializeAdapter reads them for default labels and placeholder icons. WeiXinShare
 * reads wxAppId and the mini program fields each time it shares, so values set later still take
 * effect.
 */
package com.torsavex.awesome.socialize.base;

import com.torsavex.awesome.socialize.R;
import com.torsavex.awesome.socialize.model.SocializeModel;

import java.util.HashMap;

public class SocializeConfig {

    //微信通道
    public static String wxAppId = "";
    //微信小程序
    public static boolean miniProgramRelease = false;
    /**
     * WeiXinShare copies this into the userName of each mini program share.
     */
    public static String miniProgramUserName = "";
    //QQ通道
    public static String qqAppId = "";
    //新浪通道
    public static String sinaAppKey = "";

    /**
     * Debug logging of the share SDKs.
     */
    public static boolean debug = false;
    public static String shareAppSecret = "";

    //各类型的图标资源和展示文字
    public static HashMap<String, Integer> iconResByType = new HashMap<>();
    /**
     * This table has one more entry than iconResByType: custom gets a label here but no icon, so
     * the adapter's fallback drawable covers it.
     */
    public static HashMap<String, String> labelByType = new HashMap<>();

    static {

        // The mini program, close and back types get neither an icon nor a label, so the adapter
        // shows their own text and the custom placeholder.
        iconResByType.put(SocializeModel.ActionModel.TYPE_SHARE_WX_FRIEND, R.drawable.share_wechat);
        iconResByType.put(SocializeModel.ActionModel.TYPE_SHARE_WX_MOMENTS, R.drawable.share_friends_circle);
        iconResByType.put(SocializeModel.ActionModel.TYPE_SHARE_QQ_FRIEND, R.drawable.share_qq);
        iconResByType.put(SocializeModel.ActionModel.TYPE_SHARE_QQ_MOMENTS, R.drawable.share_kongjian);
        iconResByType.put(SocializeModel.ActionModel.TYPE_SHARE_SINA_WEIBO, R.drawable.share_sina);
        iconResByType.put(SocializeModel.ActionModel.TYPE_COPY_LINK, R.drawable.share_link);
        iconResByType.put(SocializeModel.ActionModel.TYPE_REFRESH, R.drawable.refresh);

        labelByType.put(SocializeModel.ActionModel.TYPE_SHARE_WX_FRIEND, "微信");
        labelByType.put(SocializeModel.ActionModel.TYPE_SHARE_WX_MOMENTS, "朋友圈");
        labelByType.put(SocializeModel.ActionModel.TYPE_SHARE_QQ_FRIEND, "QQ");
        labelByType.put(SocializeModel.ActionModel.TYPE_SHARE_QQ_MOMENTS, "QQ空间");
        labelByType.put(SocializeModel.ActionModel.TYPE_SHARE_SINA_WEIBO, "微博");
        labelByType.put(SocializeModel.ActionModel.TYPE_COPY_LINK, "复制链接");
        labelByType.put(SocializeModel.ActionModel.TYPE_REFRESH, "刷新");
        labelByType.put(SocializeModel.ActionModel.TYPE_CUSTOM, "其他");
    }

}
