/*
 * A full-screen popup dialog on the "my" tab. It shows a preloaded background bitmap, binds the
 * popup model to a data-binding layout, and records exposure and click analytics. While the dialog
 * is started it registers with the app event bus, and it unregisters when stopped; a boolean flag
 * keeps each registration paired with one unregistration. A tap on the background image opens the
 * model's target URL, and a tap on close only dismisses the dialog.
 */
package com.cylavik.mine.popupdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.popup.MyTabPopupModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.databinding.DialogMytabPopupBinding;

/**
 * 我的tab-pageload弹窗
 */
public class MyTabPageloadDialog extends Dialog implements View.OnClickListener {
    /**
     * Used only to inflate the layout and to bail out early if it is already finishing; opening
     * the URL uses the top activity instead.
     */
    private Activity activity;
    MyTabPopupModel.SinglePopupModel popupModel;
    DialogMytabPopupBinding binding;
    BitmapDrawable backgroundDrawable;
    /**
     * True while registered with EventBusService, so onStart and onStop never register or
     * unregister twice.
     */
    private boolean registered;

    public MyTabPageloadDialog(Activity activity, MyTabPopupModel.SinglePopupModel model, BitmapDrawable backgroundDrawable) {
        super(activity, R.style.pop_dialog);
        this.activity = activity;
        this.popupModel = model;
        this.backgroundDrawable = backgroundDrawable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registration happens before the activity check, so even an early return leaves
        // registered true and onStop still unregisters.
        EventBusService.getInstance().register(this);
        registered = true;
        // On an early return, binding stays null and no content view is set.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding = DialogMytabPopupBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.draweeViewBackground.setImageDrawable(backgroundDrawable);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // A transparent window background lets the bound background image set the visible shape
        // instead of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        bindPopup();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers when the dialog is shown again after an onStop; on the first start,
        // onCreate has already registered.
        if (!registered) {
            EventBusService.getInstance().register(this);
            registered = true;
        }
    }

    @Override
    protected void onStop() {
        if (registered) {
            EventBusService.getInstance().unregister(this);
            registered = false;
        }
        super.onStop();
    }

    /**
     * The layout binding receives this dialog as its click listener, so the close button and the
     * background image both route to onClick.
     */
    private void bindPopup() {
        binding.setModel(popupModel);
        binding.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Exposure is tracked on every show call; a null model reports popup_type as an empty
        // string.
        super.show();
        CommonBeseenTrack track = new CommonBeseenTrack(PageType.MY, MyTabPageloadDialog.class);
        track.setEventId(MtiTrackCarExchangeConfig.build("my", "welfare_popup", "", ""))
                .putParams("popup_type", popupModel != null ? popupModel.popupKey : "") // 弹框类型
                .asyncCommit();
    }

    @Override
    public void onClick(View v) {
        // Close only dismisses the dialog and sends a "shut" click event; no URL is opened.
        if (v.getId() == com.cylavik.mine.R.id.btn_close) {
            dismiss();
            CommonClickTrack track = new CommonClickTrack(PageType.MY, MyTabPageloadDialog.class);
            track.setEventId(MtiTrackCarExchangeConfig
                    .build("my", "popup", "shut", "")) // 关闭按钮
                    .putParams("popup_type", popupModel != null ? popupModel.popupKey : "") // 弹框类型
                    .asyncCommit();
        } else if (v.getId() == com.cylavik.mine.R.id.drawee_view_background) {
            // 埋点
            CommonClickTrack track = new CommonClickTrack(PageType.MY, MyTabPageloadDialog.class);
            // The button_name label is "去查收" only when popupKey equals "myTabCoupon"; any other
            // key, or a null model, reports "去签到".
            track.setEventId(MtiTrackCarExchangeConfig.build("my", "popup", "button", ""))
                    .putParams("button_name", popupModel != null && TextUtils.equals("myTabCoupon", popupModel.popupKey) ? "去查收" : "去签到")
                    .asyncCommit();
            // The navigation is skipped for a null model or an empty goToUrl, but the dialog is
            // still dismissed either way.
            if (popupModel != null && !EmptyUtil.isEmpty(popupModel.goToUrl)) {
                Common.getInstance().getService(OpenAPIService.class).openUrl(Common.getInstance().getTopActivity(), popupModel.goToUrl, "", "");
            }
            dismiss();
        }
    }
}
