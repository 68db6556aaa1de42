/*
 * Shows a bottom dialog with close, wechat and moments actions, then shares a bitmap as an image.
 * Each newInstance call gives a separate helper with its own state. show inflates
 * share_dialog_layout_new, binds it, and stores the activity and listener; onClick dismisses
 * before reporting the choice. The caller then passes the choice to shareWithData, which needs the
 * activity stored by show on the same instance and does nothing without it.
 */
package com.oblalor.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import com.oblalor.android.component.socialize.ShareResponseListener;
import com.oblalor.android.component.socialize.ShareUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ShareDialogLayoutNewBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class ShareHelperNew implements View.OnClickListener {
    private Activity activity;
    private DialogPlus dialog;

    private ShareDialogListener listener;
    private ShareDialogLayoutNewBinding binding;

    private ShareHelperNew() {
    }

    public static ShareHelperNew newInstance() {
        return new ShareHelperNew();
    }


    public interface ShareDialogListener {
        void onShareChosen(boolean timeLineShare);
    }

    /**
     * moments reports true and wechat false, each after dismissing; close only dismisses and tells
     * the listener nothing, and any other id is ignored with the dialog left open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_close) {
            dismiss();
        } else if (v.getId() == R.id.wechat) {
            dismiss();
            if (listener != null) {
                listener.onShareChosen(false);
            }
        } else if (v.getId() == R.id.moments) {
            dismiss();
            if (listener != null) {
                listener.onShareChosen(true);
            }
        }
    }


    public void show(Activity activity, ShareDialogListener clickListener) {
        this.activity = activity;

        this.listener = clickListener;

        // The transparent background lets the translucent content background set on the dialog
        // show through.
        final View internalShareVIew = activity.getLayoutInflater().inflate(R.layout.share_dialog_layout_new, null);
        internalShareVIew.setBackgroundColor(0);
        binding = ShareDialogLayoutNewBinding.bind(internalShareVIew);

        dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(binding.getRoot()))
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .setContentBackgroundResource(R.color.translucent)
                .create();
        // setClickListener hands this helper to the binding, and thirdShareIcon and firstShareIcon
        // are wired directly; every tap arrives at onClick, where only the close, wechat and
        // moments ids act.
        binding.setClickListener(this);
        binding.thirdShareIcon.setOnClickListener(this);
        binding.firstShareIcon.setOnClickListener(this);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * true sends the bitmap through shareImageToTimeline, false through shareImageToSession; in
     * both, only result code 1 is logged.
     */
    public void shareWithData(boolean photoOrPayLink, ShareData shareData) {
        if (shareData == null || activity == null) {
            return;
        }
        if (photoOrPayLink) {
            ShareUtil.shareImageToTimeline(activity, new ShareResponseListener() {
                @Override
                public void onShareResult(int errCode, String errMsg) {
                    if (errCode == 1) {
                        DLog.d("share log", "toWeiXinFriendsCircle share success");
                    }
                }
            }, shareData.getBitmap());
        } else {
            ShareUtil.shareImageToSession(activity, new ShareResponseListener() {
                @Override
                public void onShareResult(int errCode, String errMsg) {
                    if (errCode == 1) {
                        DLog.d("share log", "toWeiXinFriend share success");
                    }
                }
            }, shareData.getBitmap());
        }
    }

    /**
     * Builds the holder that shareWithData reads, setting only bitmap and source.
     */
    public static ShareData createShareData(int source, Bitmap imageBitmap) {
        ShareData shareData = new ShareData();
        shareData.setBitmap(imageBitmap);
        shareData.setSource(source);
        return shareData;
    }

    /**
     * A separate type from ShareHelper.ShareData, holding only a bitmap and a source.
     */
    public static class ShareData {
        private Bitmap bitmap;
        private int source;

        public void setSource(int source) {
            this.source = source;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
