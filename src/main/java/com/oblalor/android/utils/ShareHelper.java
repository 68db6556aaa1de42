/*
 * Shows a bottom share dialog and turns the tapped view into a share on one channel, reporting the
 * choice and the outcome to listeners and tracking. show stores the activity, ShareData and
 * IShareListener in the single instance from getInstance, so a later show replaces them and every
 * share method reads whatever the latest call stored. clickListener maps the view id to a channel
 * code, calls notifyListener, runs the matching share method and dismisses. QQShareListener and
 * TxShareListener, handed out by getQQListener and getTxListener, turn results into trackShare
 * events, a JavaScript callback through the action set by setJsAction, and toasts.
 */
package com.oblalor.android.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.component.socialize.QQHelper;
import com.oblalor.android.component.socialize.ShareResponseListener;
import com.oblalor.android.component.socialize.ShareUtil;
import com.oblalor.android.component.socialize.sina.WBShareActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import common.base.Common;
import common.base.Singleton;

import tech.cylavik.component.webviewbridge.api.BaseShowShareDialogAction;

public class ShareHelper {
    /**
     * The Singleton helper calls create to build the instance; the private constructor leaves
     * getInstance as the only way for outside code to obtain a ShareHelper.
     */
    private static final Singleton<ShareHelper> instance = new Singleton<ShareHelper>() {
        @Override
        protected ShareHelper create() {
            return new ShareHelper();
        }
    };

    public static ShareHelper getInstance() {
        return instance.get();
    }

    /**
     * Mutable holder filled by the caller before show; the share methods read its fields only when
     * a channel is tapped.
     */
    public static class ShareData {
        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        private String title;
        private String subtitle;
        private String content;
        /**
         * Read only by the non-timeline branch of shareToWeChat, and only when imageUrl is
         * non-empty.
         */
        private Bitmap bitmap;
        /**
         * Passed to shareToQQ and shareToQZone next to shareUrl; the other channels do not read
         * it.
         */
        private String link;
        /**
         * Picks the mode of shareToWeChat's non-timeline branch: non-empty sends bitmap, imageUrl
         * and true; empty sends the padded icon, shareUrl and false.
         */
        private String imageUrl;
        private String shareUrl;
        /**
         * Sent as the "source" tracking parameter; stays 0 when never set.
         */
        private int source;

        /**
         * Set through setEventId2; while null or empty, trackShare sends nothing.
         */
        private String eventId;

        public void setEventId2(String eventId) {
            this.eventId = eventId;
        }

        public String getEventId() {
            return eventId;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink() {
            return link;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public ShareData() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    private ShareHelper() {

    }

    /**
     * onChannelSelected gets the channel code before the share runs; onCancel fires only for the
     * cancel and close views.
     */
    public interface IShareListener {
        void onChannelSelected(String channel);

        void onCancel();
    }

    /**
     * State from the latest show call, read later by the click handler and the share methods;
     * because the instance is shared, a second show overwrites what the first stored.
     */
    private IShareListener listener;
    private Activity activity;
    private ShareData shareData;
    private DialogPlus dialog;
    /**
     * The same object is passed to both QQHelper calls and returned by getQQListener.
     */
    private QQShareListener qqListener = new QQShareListener();
    /**
     * Declared with the parent type but holds a TxShareListener, so a cancel is tracked without a
     * toast.
     */
    private QQShareListener txListener = new TxShareListener();//统计
    /**
     * Stays null until setJsAction; callbackJs does nothing before then.
     */
    private BaseShowShareDialogAction jsShareAction;

    public void show(Activity activity, ShareData shareData, IShareListener listener) {
        show(activity, shareData, listener, false);
    }

    /**
     * useInternalView true inflates share_dialog_layout_new and wires only wechat, moments and
     * share_close; false inflates share_dialog_layout and wires nine views, three of which
     * (ll_share_wechat, iv_share_wechat, tv_share_wechat) lead to the same channel. Each call
     * builds a new DialogPlus and replaces the stored one, so dismiss closes only the latest.
     */
    public void show(Activity activity, ShareData shareData, IShareListener listener, boolean useInternalView) {
        this.shareData = shareData;
        this.activity = activity;
        this.listener = listener;
        LayoutInflater mLayoutInflater = activity.getLayoutInflater();
        if (useInternalView) {
            final ViewGroup internalShareVIew = (ViewGroup) mLayoutInflater.inflate(R.layout.share_dialog_layout_new, null);
            // Color 0 is fully transparent ARGB, so the translucent content background set below
            // is what shows.
            internalShareVIew.setBackgroundColor(0);
            dialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(internalShareVIew))
                    .setGravity(Gravity.BOTTOM)
                    .setExpanded(false)
                    .setContentBackgroundResource(R.color.translucent)
                    .create();
            dialog.getHolderView().findViewById(R.id.wechat).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.moments).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.share_close).setOnClickListener(clickListener);
            dialog.show();
        } else {
            final ViewGroup internalShareVIew = (ViewGroup) mLayoutInflater.inflate(R.layout.share_dialog_layout, null);
            dialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(internalShareVIew))
                    .setGravity(Gravity.BOTTOM)
                    .setExpanded(false)
                    .create();
            dialog.getHolderView().findViewById(R.id.ll_share_friends_circle).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_wechat).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.iv_share_wechat).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.tv_share_wechat).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_sina).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_kongjian).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_qq).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.ll_share_link).setOnClickListener(clickListener);
            dialog.getHolderView().findViewById(R.id.tv_share_cancle).setOnClickListener(clickListener);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Ids from both layouts are checked here, so one listener serves either dialog; each channel
     * branch notifies first, shares, then dismisses. An id that matches no branch does nothing and
     * leaves the dialog open.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_share_friends_circle || id == R.id.moments) {
                notifyListener("pyq");
                shareToWeChat(true);
                dismiss();
                return;
            }
            if (id == R.id.ll_share_wechat || id == R.id.iv_share_wechat ||
                    id == R.id.tv_share_wechat || id == R.id.wechat) {
                notifyListener("wxhy");
                shareToWeChat(false);
                dismiss();
                return;
            }
            if (id == R.id.ll_share_sina) {
                notifyListener("sina");
                shareToSina();
                dismiss();
                return;
            }
            if (id == R.id.ll_share_kongjian) {
                notifyListener("qqkj");
                shareToQZone();
                dismiss();
                return;
            }
            if (id == R.id.ll_share_qq) {
                notifyListener("qqhy");
                shareToQQ();
                dismiss();
                return;
            }
            if (id == R.id.ll_share_link) {
                notifyListener("copy");
                copyLink();
                dismiss();
                return;
            }
            // Cancel and close report onCancel rather than a channel code and start no share.
            if (id == R.id.tv_share_cancle || id == R.id.share_close) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                return;
            }
        }
    };

    private void notifyListener(String channel) {
        if (listener != null) {
            listener.onChannelSelected(channel);
        }
    }

    /**
     * Returns without sharing until show has stored both data and an activity.
     */
    private void shareToWeChat(final boolean isTimeLine) {
        if (shareData == null || activity == null) {
            return;
        }
        Bitmap thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.cylavik_icon);
        Bitmap programIconBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.minni_program_icon);
        if (isTimeLine) {
            // The timeline branch always uses cylavik_icon as the thumbnail and shareUrl as the
            // link, ignoring imageUrl and bitmap.
            ShareUtil.shareWebpageToTimeline(activity, new ShareResponseListener() {
                @Override
                public void onShareResult(int errCode, String errMsg) {
                    // Only result code 1 is logged; every other code is ignored.
                    if (errCode == 1) {
                        DLog.d("share log", "toWeiXinFriendsCircle share success");
                    }
                }
            }, shareData.getTitle(), shareData.getContent(), thumbBitmap, shareData.getShareUrl());
        } else {
            // With an empty imageUrl, minni_program_icon is centered on a white 500x400 canvas and
            // sent with shareUrl and false; with imageUrl set, the stored bitmap, imageUrl and
            // true are sent instead.
            ShareUtil.shareWebpageOrMiniProgram(activity, new ShareResponseListener() {
                @Override
                public void onShareResult(int errCode, String errMsg) {
                    if (errCode == 1) {
                        DLog.d("share log", "toWeiXinFriend share success");
                    }
                }
            }, shareData.getTitle(), shareData.getContent(), TextUtils.isEmpty(shareData.getImageUrl()) ? padBitmap(programIconBitmap, 500, 400) : shareData.getBitmap(),
                    TextUtils.isEmpty(shareData.getImageUrl()) ? shareData.getShareUrl() : shareData.getImageUrl(), !TextUtils.isEmpty(shareData.getImageUrl()));
        }
    }

    private void shareToSina() {
        if (shareData == null || activity == null) {
            return;
        }
        Bitmap shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.cylavik_icon);
        // Empty content falls back to a fixed text, the thumbnail is always cylavik_icon, and
        // "?weibo=1" is appended directly to shareUrl.
        ShareUtil.shareToWeibo(activity, new ShareResponseListener() {
            @Override
            public void onShareResult(int errCode, String errMsg) {
                if (errCode == 1) {
                    DLog.d("share log", "toSinaWeibo share success");
                }
            }
        }, shareData.getTitle(), TextUtils.isEmpty(shareData.getContent()) ? "大家帮忙看看这辆车怎么样吧？" : shareData.getContent(), shareBitmap, shareData.getShareUrl() + "?weibo=1");
    }

    /**
     * Passes title, content, link and shareUrl to a new QQHelper, with qqListener receiving the
     * result.
     */
    private void shareToQQ() {
        if (activity == null) {
            return;
        }
        QQHelper helper = new QQHelper();
        helper.shareToQQ(activity, shareData.getTitle(), shareData.getContent(), shareData.getLink(), shareData.getShareUrl(), qqListener);
    }

    /**
     * Same as shareToQQ but without the content text.
     */
    private void shareToQZone() {
        if (activity == null) {
            return;
        }
        QQHelper helper = new QQHelper();
        helper.shareToQzone(activity, shareData.getTitle(), shareData.getLink(), shareData.getShareUrl(), qqListener);
    }

    /**
     * Uses the application context from Common rather than the stored activity, puts shareUrl on
     * the clipboard and shows a fixed confirmation toast.
     */
    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) Common.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shareData.getShareUrl());
        ToastUtil.showToast("已复制到剪切板");
    }

    public void setJsAction(BaseShowShareDialogAction jsAction) {
        jsShareAction = jsAction;
    }

    /**
     * Sends true from onComplete and false from onError; neither listener's onCancel calls it.
     */
    public void callbackJs(boolean result) {
        if (jsShareAction != null) {
            jsShareAction.sendObjectToJS(result);
        }
    }

    /**
     * Both getters return long-lived listener objects, so any result they receive is tracked
     * against whatever ShareData the latest show stored.
     */
    public IUiListener getQQListener() {
        return qqListener;
    }

    public IUiListener getTxListener() {
        return txListener;
    }

    /**
     * Always tracks under channel "QQ" with status 0 on complete, 2 on error and 1 on cancel;
     * complete and error also call back JavaScript, and each of the three shows a string-resource
     * toast.
     */
    class QQShareListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            trackShare("QQ", 0);
            callbackJs(true);
            ToastUtil.showToast(Common.getInstance().getContext().getString(R.string.errcode_success));
        }

        @Override
        public void onError(UiError uiError) {
            trackShare("QQ", 2);
            callbackJs(false);
            ToastUtil.showToast(Common.getInstance().getContext().getString(R.string.errcode_fail));
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(Common.getInstance().getContext().getString(R.string.errcode_cancel));

            trackShare("QQ", 1);
        }
    }

    /**
     * Inherits complete and error handling unchanged and replaces only cancel.
     */
    public class TxShareListener extends QQShareListener {

        @Override
        public void onCancel() {
            //这里只统计取消，不提示
            trackShare("QQ", 1);
        }
    }

    /**
     * 分享埋点
     */
    public void trackShare(String channel, int status) {
        // Needs stored ShareData with a non-empty event id, otherwise the outcome is dropped. For
        // source 3, channel "QQ" and status 1, it sends source "3", channel "QQ" and status "1"
        // under that event id.
        if (shareData == null || TextUtils.isEmpty(shareData.getEventId())) return;
        // status：分享的结果状态，0成功，1取消，2失败
        new CommonClickTrack(PageType.SHARE, WBShareActivity.class)
                .putParams("source", String.valueOf(shareData.getSource()))
                .putParams("channel", channel)
                .putParams("status", String.valueOf(status))
                .setEventId(shareData.getEventId())
                .asyncCommit();
    }

    /**
     * Returns a new newWidth x newHeight ARGB_8888 bitmap filled white with the source drawn
     * unscaled at its center; a 300x200 source on 500x400 lands at offset (100, 100). A source
     * larger than the target gets negative offsets and is cut off on each side.
     */
    public static Bitmap padBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap bmp1 = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp1);
        Paint paint = new Paint();
        String color = "#FFFFFF";
        paint.setColor(Color.parseColor(color));
        canvas.drawBitmap(bmp1, 0, 0, paint);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // eraseColor fills the whole new bitmap white before the source is drawn over it.
        bmp1.eraseColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (newWidth - w) / 2, (newHeight - h) / 2, paint);
        canvas.save();
        canvas.restore();
        return bmp1;
    }
}
