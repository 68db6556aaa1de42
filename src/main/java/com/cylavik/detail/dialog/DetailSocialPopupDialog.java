/*
 * Shows a popup with an expert document and an add button, then routes the add action to a
 * follow-on friend dialog. The show and dismiss methods only act when the host activity exists, is
 * not destroyed or finishing, and the dialog is not already in the requested state. Each
 * successful show stores today's date, posts a DetailDialogShownEvent with 1 and sends an exposure
 * track. Each successful dismiss posts the event with 0. The add button prefers a configured mini
 * program url. Without one, it checks needAuth and the login state, then either starts login or
 * calls addFriend, which opens DetailSocialWxAddFriendDialog with the model's Wx friend data.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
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

import com.torsavex.crm.tech.utils.date.DateUtil;
import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.SaleMiniProgramService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogSocialPopupNewBinding;
import com.cylavik.detail.model.CarDetailIncreaseCluesRepository;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;

import org.greenrobot.eventbus.EventBus;

/**
 * 社群推荐/添加小程序好友弹窗
 */
public class DetailSocialPopupDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until onCreate inflates it, so outside callers may only touch its views after the
     * dialog has been created.
     */
    public DialogSocialPopupNewBinding binding;
    /**
     * May be null; every method that reads it checks first.
     */
    CarSocialPopupModel socialPopupModel;
    /**
     * Only a non-empty value lets addFriend report a clue.
     */
    String source;
    private final Activity activity;

    public DetailSocialPopupDialog(@NonNull Activity activity, String source, CarSocialPopupModel model) {
        super(activity);
        this.activity = activity;
        this.socialPopupModel = model;
        this.source = source;
    }

    /**
     * Runs at the end of onCreate; with a null model no click listener is set, so neither button
     * reacts.
     */
    private void bindPopupContent() {
        if (socialPopupModel == null) {
            return;
        }

        binding.setClickListener(this);
        binding.setExpertDocument(socialPopupModel.socialExpertDocumentModel);
    }

    /**
     * Stores the date as a yyyy-MM-dd string; putString overwrites the key, so only the most
     * recent day the popup was shown is kept.
     */
    private void saveShowDate() {
        Context context = Common.getInstance().getContext();
        String time = DateUtil.formatNow("yyyy-MM-dd");
        SharePreferenceManager.getInstance(context).putString("key_social_popup_local_date", time);
    }

    public void addFriend() {
        // Closes first, so the popup also goes away when the model is null and nothing else
        // happens.
        dismiss();

        if (socialPopupModel == null) {
            return;
        }

        // The clue is reported only when both conditions hold; the result lands in a fresh
        // LiveData that nothing observes, so success or failure is not acted on here.
        if (!TextUtils.isEmpty(source) && UserHelper.getInstance().isLoggedIn()) {
            CarDetailIncreaseCluesRepository repository = new CarDetailIncreaseCluesRepository();
            repository.increaseClues(new MutableLiveData<>(), "add_friend", source);
        }

        // A null source makes the follow-on dialog use its non-hot_talk tracking event ids.
        DetailSocialWxAddFriendDialog dialog = new DetailSocialWxAddFriendDialog(this.activity, socialPopupModel.socialAddWxFriendModel, null);
        dialog.show();
    }

    @Override
    public void dismiss() {
        // The guards return silently, so in these cases no hidden event is posted and the dialog
        // is left as it is.
        if (activity == null) {
            return;
        }

        // isDestroyed exists only from JELLY_BEAN_MR1, so on older systems only the finishing
        // check applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // Skipping when not showing keeps repeated dismiss calls from posting the hidden event
        // more than once.
        if (!isShowing()) {
            return;
        }

        super.dismiss();

        // 0 marks the dialog as hidden, pairing with the 1 posted by show.
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View v) {
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btn_close) {
            dismiss();

            new CommonClickTrack(PageType.DETAIL, DetailSocialPopupDialog.class)
                    .setEventId("901577072794")
                    .asyncCommit();

        } else if (id == R.id.btn_add) {

            new CommonClickTrack(PageType.DETAIL, DetailSocialPopupDialog.class)
                    .setEventId("901577072950")
                    .asyncCommit();

            // A non-empty mini program url takes precedence: the popup closes and opens it, and
            // needAuth, login and addFriend are all skipped.
            String url = SaleMiniProgramService.getInstance().getMiniProgramUrl();
            if (!TextUtils.isEmpty(url)) {
                dismiss();

                Common.getInstance().getService(OpenAPIService.class).openUrl(activity, url, "", "");
                return;
            }

            // Without a model or expert document there is nothing to add, so the tap only closes
            // the popup.
            if (socialPopupModel == null) {
                dismiss();
                return;
            }

            if (socialPopupModel.socialExpertDocumentModel == null) {
                dismiss();
                return;
            }

            // needAuth == 1 requires login. A logged-out user gets the login flow, and the popup
            // stays open. Any other value, 0 included, goes straight to addFriend.
            if (socialPopupModel.socialExpertDocumentModel.needAuth == 1) {
                if (UserHelper.getInstance().isLoggedIn()) {
                    addFriend();
                } else {
                    Common.getInstance().getService(LoginService.class).loginForResultWithCode(this.activity, LoginSourceConfig.L1);
                }
            } else {
                addFriend();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or the window feature can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogSocialPopupNewBinding.inflate(LayoutInflater.from(this.activity));
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Touches outside do not close the popup.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Binding runs after inflation, so binding is non-null here.
        bindPopupContent();
    }

    @Override
    public void show() {
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // Returning early keeps a second show call from saving the date, posting the event and
        // tracking exposure again.
        if (isShowing()) {
            return;
        }

        super.show();

        saveShowDate();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));

        new CommonShowTrack(PageType.DETAIL, DetailSocialPopupDialog.class)
                .setEventId("901577072793")
                .asyncCommit();
    }
}
