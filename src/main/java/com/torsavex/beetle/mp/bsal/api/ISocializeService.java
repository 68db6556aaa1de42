/*
 * Declares sharing. Callers fill a ShareData with title, description, link, image and mini-program
 * fields. They then call share with an Activity, a click listener, a response listener and one
 * SHARE_TYPE value. Clicks on other targets or on copy reach ShareClickListener, and the result
 * reaches ShareResponseListener as a status code and a message.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.torsavex.awesome.common.base.Service;

public interface ISocializeService extends Service {

    String FROM_CONFIRM_PAGE = "fromConfirmPage";

    /**
     * Values for the shareType argument of share: 1001, 1002 or 1003. They never overlap the
     * ShareResponseListener status values 0 to 2.
     */
    int SHARE_TYPE_SIMPLE = 1001;
    int SHARE_TYPE_WITH_COPY = 1002;
    int SHARE_TYPE_ALL = 1003;

    /**
     * 优先复制链接，然后唤起选择微信好友界面
     */
    void shareWithCopy(Bundle bundle);

    /**
     * 唤起 APP 选择页
     */
    void shareWithBundle(Bundle bundle);

    /**
     * 按最大宽高压缩分享的图片
     */
    Bitmap compressBitmap(Bitmap bitmap, int maxWidthSize, int maxHeightSize);

    /**
     * 微信是否安装
     */
    boolean isWXAppInstalled();

    /**
     * Target clicks arrive as one of the ShareData TARGET strings, such as "qqhy".
     */
    interface ShareClickListener {
        /**
         * 点击了微信好友，朋友圈，复制链接之外的按钮
         */
        void onTargetClick(String target);

        /**
         * 复制链接
         */
        void onCopyClick();
    }

    interface ShareResponseListener {

        /**
         * Values for the code argument of onShareResult; msg carries text alongside them.
         */
        int STATUS_SUCCESS = 0;
        int STATUS_CANCEL = 1;
        int STATUS_FAIL = 2;

        void onShareResult(int code, String msg);
    }

    class ShareData {

        public static final String TARGET_PYQ = "pyq";  //朋友圈
        public static final String TARGET_QQHY = "qqhy"; //QQ好友
        public static final String TARGET_QQKJ = "qqkj"; //QQ空间
        public static final String TARGET_WXHY = "wxhy"; //微信好友
        public static final String TARGET_SINA = "sina"; //微博
        public static final String TARGET_COPY = "copy"; //复制链接

        /**
         * 需要外部 APP 使用
         */
        public String target;
        /**
         * 大致类型：
         * 投顾话题1，短视频2
         */
        public String mEventId;
        /**
         * getTitle reads this field, so assign the title here.
         */
        public String mTittle;
        public String mDescription;
        public String mDetailUrl;
        /**
         * 没有 bitmap 就会直接使用该字段
         */
        public String imageUrl;
        public Bitmap mBitmap;
        /**
         * 微信小程序的路径
         */
        public String mSmallRoutinePath;
        /**
         * 置于微信小程序中心的图标
         */
        public String mMinProgramShareIcon;

        public String pMti;

        /**
         * 区分分享来源
         */
        public static final int FROM_HTML5 = 1;
        /**
         * FROM_HTML5 equals the type value 1 that marks H5, and FROM_LIVE is 4; an unassigned type
         * stays 0, which matches neither.
         */
        public static final int FROM_LIVE = 4;

        /**
         * 1 为 H5
         */
        public int type;

        /**
         * The getters return fields directly, with no defaults or copies, so an unset field comes
         * back null or 0.
         */
        public String getMiniProgramIcon() {
            return mMinProgramShareIcon;
        }

        public String getSmallRoutinePath() {
            return mSmallRoutinePath;
        }

        public String getEventId() {
            return mEventId;
        }

        public String getTitle() {
            return mTittle;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getDetailUrl() {
            return mDetailUrl;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getType() {
            return type;
        }

    }

    class ForceToImEvent {

    }

    void share(Activity activity, ShareData shareData, ShareClickListener shareClickListener, ShareResponseListener shareResponseListener, int shareType);
}
