/*
 * Shows a bottom-anchored, full-width Dialog after a car is saved, with an opt-in choice that
 * starts as agreed, and reports the choice to an OnUpdateClueListener. The constructor only stores
 * the model (an empty one when null), the car id and the listener. The layout is inflated and the
 * window is set up in onCreate, so the binding exists only once the dialog is first shown. The
 * checkbox toggles agreed and records a click event. The confirm button records another event,
 * sends "collection2" or "collection1" and sets confirmed before dismissing. The overridden
 * dismiss sends "collection1" only if confirm was never pressed and then calls
 * dismissCollectedDialog; show and dismiss post a DetailDialogShownEvent with 1 or 0.
 */
package com.cylavik.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogFocusOnSuccessBinding;
import com.cylavik.detail.dialog.listener.OnUpdateClueListener;
import com.cylavik.detail.fragment.NewDetailBottomFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏成功的弹窗
 */
public class NewFocusOnDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DialogFocusOnSuccessBinding binding;
    private CollectSuccessModel model;
    /**
     * Starts true, so confirming without touching the checkbox sends "collection2".
     */
    private boolean agreed = true;
    private String carId;
    /**
     * 弹窗是否已经执行过确认（底部按钮）
     */
    private boolean confirmed;
    private OnUpdateClueListener clueListener;

    public NewFocusOnDialog(Context context, CollectSuccessModel model, String carId, OnUpdateClueListener listener) {
        super(context);
        this.context = context;
        this.model = model;
        // Replacing null here lets onCreate bind an object even when the caller passed none.
        if (this.model == null) {
            this.model = new CollectSuccessModel();
        }
        this.carId = carId;
        this.clueListener = listener;
    }

    /**
     * Relies on the binding from onCreate; it is reached only through clicks, which need the
     * inflated content.
     */
    private void updateCheckbox(boolean check) {
        if (check) {
            binding.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_checkbox_press));
        } else {
            binding.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_checkbox_normal));
        }
    }

    @Override
    public void dismiss() {
        // A close-icon tap or any other dismiss without confirm sends "collection1" here, while
        // the confirm path has already set confirmed and skips it.
        super.dismiss();
        if (clueListener != null) {
            if (!confirmed) {
                // 未操作底部按钮
                clueListener.updateClue("collection1");
            }
            clueListener.dismissCollectedDialog();
        }
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == R.id.iv_subscribe) {
            // Each tap flips the choice, and the event reports the new value, so the first tap
            // sends agree "0".
            agreed = !agreed;
            new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                    .putParams("carid", carId)
                    .putParams("agree", agreed ? "1" : "0")
                    .setEventId("901545645748")
                    .asyncCommit();
            updateCheckbox(agreed);
        } else if (view.getId() == R.id.tv_dialog_confirm) {
            new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                    .putParams("carid", carId)
                    .putParams("agree", agreed ? "1" : "0")
                    .setEventId("901545645749")
                    .asyncCommit();
            if (clueListener != null) {
                clueListener.updateClue(agreed ? "collection2" : "collection1");
            }
            // Must come before dismiss(), otherwise the overridden dismiss would follow
            // "collection2" with a fallback "collection1".
            confirmed = true;
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去除title区
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside touch cancels the dialog, and Dialog.cancel ends in dismiss(), so this path
        // also sends the clue callbacks.
        setCanceledOnTouchOutside(true);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_focus_on_success, null, false);
        binding.setCollectSuccessModel(model);
        binding.setClickListener(this);

        setContentView(binding.getRoot());

        Window window = getWindow();
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background lets only the layout's own drawing show around the
        // content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Full width with content height, combined with bottom gravity, makes the dialog a strip
        // along the bottom edge.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

    }

    @Override
    public void show() {
        super.show();
        // Posted after super.show, by which point onCreate has run and the content exists.
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
    }
}
