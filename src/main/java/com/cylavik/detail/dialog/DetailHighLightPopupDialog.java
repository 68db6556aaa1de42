/*
 * Shows a centered, content-sized popup with car highlight data from a CarHighlightPopupModel, and
 * reports clicks and dismissal to a CarDetailPopupController.TalkButtonClickListener. The model is
 * bound in onCreate. A local background image replaces the content background when one is
 * available. show and dismiss act only while the activity is alive and not finishing.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.CarHighlightPopupModel;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogHighLightPopupBinding;

/**
 * 详情页亮点弹窗
 */

public class DetailHighLightPopupDialog  extends Dialog implements View.OnClickListener {
    public DialogHighLightPopupBinding binding;
    private final Activity activity;
    CarDetailPopupController.TalkButtonClickListener talkListener;
    /**
     * Must be non-null by the time onCreate runs, because setupViews reads its fields directly.
     */
    CarHighlightPopupModel popupModel;

    public DetailHighLightPopupDialog(Activity context, CarDetailPopupController.TalkButtonClickListener  listener, CarHighlightPopupModel popupModel) {
        super(context);
        activity = context;
        this.talkListener = listener;
        this.popupModel = popupModel;
    }

    private void setupViews() {
        binding.setClickListener(this);
        binding.setPopupModel(popupModel);
        // The image is used only when both background and localPath are set. The content layout is
        // made transparent so the image loaded from the local file behind it shows through.
        if (!TextUtils.isEmpty(popupModel.background) && !TextUtils.isEmpty(popupModel.localPath)) {
            try {
                binding.contentLayout.setBackgroundResource(R.color.transparent);
                Uri uri = Uri.parse("file://" + popupModel.localPath);
                binding.backgroundImage.setVisibility(View.VISIBLE);
                DraweeViewBindingAdapter.loadImage(binding.backgroundImage, uri);
            } catch (Exception e) {
                // A failure to load is only logged, so the popup still opens with its bound
                // content.
                DLog.e("MainFragment", e.getMessage());
            }
        }
    }

    @Override
    public void dismiss() {
        // Apart from the activity checks, the isShowing guard makes onDialogDismiss fire at most
        // once per real dismissal.
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        if (talkListener != null) {
            talkListener.onDialogDismiss();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A shared double-click checker drops rapid repeat taps, so a listener callback cannot run
        // twice from one burst of taps.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_close) {
            // Dismiss runs first, so onDialogDismiss is called before onPrimaryClick.
            dismiss();
            if (talkListener != null) {
                talkListener.onPrimaryClick();
            }
        } else if (id == R.id.btn_talk) {
            if (talkListener != null) {
                talkListener.onSecondaryClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogHighLightPopupBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The popup cannot be closed by an outside tap, so closing goes through btn_close.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setupViews();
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
        if (isShowing()) {
            return;
        }
        super.show();
    }
}
