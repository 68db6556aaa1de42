/*
 * Shows a Wx account for adding as a friend. When created with a model, it copies the account to
 * the clipboard and binds the layout. Tapping the add area dismisses the dialog, sends a click
 * track, then opens the Wx app or shows a failure toast when it is not installed. The show and
 * dismiss methods act only when the context is a live, non-finishing Activity and the showing
 * state allows it, and they post a DetailDialogShownEvent with 1 or 0. A source equal to
 * "hot_talk" selects a separate set of tracking event ids and adds a further track when the dialog
 * is dismissed.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.network.model.detail.SocialAddWxFriendModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogSocialAddWxBinding;
import com.cylavik.framework.component.socialize.WxUtils;

import org.greenrobot.eventbus.EventBus;

public class DetailSocialWxAddFriendDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be an Activity for show and dismiss to do anything; with any other Context both return
     * without acting.
     */
    private final Context context;
    private DialogSocialAddWxBinding binding;
    private boolean clicked = false;
    private SocialAddWxFriendModel wxFriendModel;
    /**
     * Compared only against "hot_talk"; null or any other value takes the default tracking branch.
     */
    private String source;

    public DetailSocialWxAddFriendDialog(@NonNull Context context, SocialAddWxFriendModel wxFriendModel, String source) {
        super(context);
        this.context = context;
        this.wxFriendModel = wxFriendModel;
        this.source = source;
    }

    /**
     * Called from onCreate. A null model leaves the layout unbound, the clipboard untouched and no
     * dismiss listener registered.
     */
    private void bindData() {
        if (wxFriendModel == null) {
            return;
        }

        binding.setClickListener(this);
        binding.setAddWxFriendModel(wxFriendModel);

        // The copy happens when the dialog is created, not on tap, so the account is already on
        // the clipboard when the dialog first appears; an empty account leaves the clipboard
        // unchanged.
        if (!TextUtils.isEmpty(wxFriendModel.wxAccount)) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", wxFriendModel.wxAccount);
            clipboardManager.setPrimaryClip(clipData);
        }

        // The listener runs on every dismissal path, including cancel and the dismiss inside
        // onClick.
        setOnDismissListener(dialog -> {
            if ("hot_talk".equals(source)) {
                if (!clicked) {
                    new CommonClickTrack(PageType.DETAIL, DetailSocialWxAddFriendDialog.class)
                            .setEventId("901577073319")
                            .asyncCommit();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Both the Activity type check and the lifecycle checks make dismiss a no-op, so no hidden
        // event is posted in those cases.
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // Prevents a second dismiss from posting the hidden event again.
        if (!isShowing()) {
            return;
        }

        super.dismiss();

        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View v) {
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.layout_add_wx) {
            // Closes before checking for the Wx app, so when it is missing only the toast remains
            // on screen.
            dismiss();

            if ("hot_talk".equals(source)) {

                new CommonClickTrack(PageType.DETAIL, DetailSocialWxAddFriendDialog.class)
                        .setEventId("901577073318")
                        .asyncCommit();

            } else {

                new CommonClickTrack(PageType.DETAIL, DetailSocialWxAddFriendDialog.class)
                        .setEventId("901577072951")
                        .asyncCommit();
            }

            // When the app is absent the method stops after the toast, so openWx is called only
            // with the app installed.
            boolean isWxInstalled = WxUtils.isWxInstalled();
            if (!isWxInstalled) {
                ToastUtil.showFailToast("未安装微信");
                return;
            }

            WxUtils.openWx();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSocialAddWxBinding.inflate(LayoutInflater.from(this.context));
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Unlike the popup that opens this dialog, a touch outside closes it.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        bindData();
    }

    @Override
    public void show() {
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // An already visible dialog returns early, so the shown event and exposure track are not
        // repeated.
        if (isShowing()) {
            return;
        }

        super.show();

        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));

        if ("hot_talk".equals(source)) {

            new CommonShowTrack(PageType.DETAIL, DetailSocialWxAddFriendDialog.class)
                    .setEventId("901577073318")
                    .asyncCommit();

        } else {

            new CommonShowTrack(PageType.DETAIL, DetailSocialWxAddFriendDialog.class)
                    .setEventId("901577072951")
                    .asyncCommit();
        }
    }
}
