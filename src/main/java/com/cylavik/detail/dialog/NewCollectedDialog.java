/*
 * Shows a bottom popup after a car is saved, with an opt-in choice that starts as agreed, and
 * reports the user's choice to an OnUpdateClueListener. The constructor binds the model (an empty
 * one when null), wires clicks and builds the DialogPlus with a dismiss listener. show and dismiss
 * each post a DetailDialogShownEvent with 1 or 0. The checkbox toggles agreed and records a click
 * event. The confirm button records another event, sends "collection2" or "collection1" and sets
 * confirmed. Closing runs the dismiss listener, which sends "collection1" only when confirm was
 * never pressed and then calls dismissCollectedDialog.
 */
package com.cylavik.detail.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogNewCollectBinding;
import com.cylavik.detail.dialog.listener.OnUpdateClueListener;
import com.cylavik.detail.fragment.NewDetailBottomFragment;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏成功的弹窗
 */
public class NewCollectedDialog implements View.OnClickListener {

    private Context context;
    private DialogNewCollectBinding binding;
    private DialogPlus dialog;
    /**
     * Starts true, so confirming without touching the checkbox sends "collection2".
     */
    private boolean agreed = true;
    private String carId;
    private OnDismissListener dismissListener;
    private OnUpdateClueListener clueListener;
    /**
     * 弹窗是否已经执行过确认（底部按钮）
     */
    private boolean confirmed;

    public NewCollectedDialog(Context context, CollectSuccessModel model, String carId, OnUpdateClueListener listener) {

        this.context = context;
        // A null model is swapped for an empty one so the binding always has an object to read.
        if (model == null) {
            model = new CollectSuccessModel();
        }
        this.carId = carId;

        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_new_collect, null, false);
        binding.setModel(model);

        // The listener reads clueListener only at dismiss time, so assigning that field after this
        // point still takes effect.
        dismissListener = new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialogPlus) {
                EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 0, "new collected dialog"));
                // Without a listener the event above is still posted, but no clue is sent.
                if (clueListener == null) {
                    return;
                }
                if (!confirmed) {
                    // 未操作底部按钮
                    clueListener.updateClue("collection1");
                }
                clueListener.dismissCollectedDialog();
            }
        };
        this.clueListener = listener;

        setListeners();
        initDialog(dismissListener);
    }

    private void setListeners() {
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.iv_dialog_close) {
            dismiss();
        } else if (view.getId() == R.id.iv_subscribe) {
            // Each tap flips the choice, and the event reports the new value; for example, the
            // first tap from the initial true state sends agree "0".
            agreed = !agreed;
            new CommonClickTrack(PageType.DETAIL, NewDetailBottomFragment.class)
                    .putParams("carid", carId)
                    .putParams("agree", agreed ? "1" : "0")
                    .setEventId("901545645748")
                    .asyncCommit();
            // The checkbox image is changed only on taps, so before the first tap it is whatever
            // the layout shows.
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
            // Set before dismiss so the dismiss listener sees it and skips its "collection1"
            // fallback; with agreed true the listener thus gets "collection2" followed only by
            // dismissCollectedDialog.
            confirmed = true;
            dismiss();
        }
    }

    private void initDialog(OnDismissListener listener) {
        DialogPlusBuilder builder = DialogPlus.newDialog(context);
        builder.setContentHolder(new ViewHolder(binding.getRoot()));
        builder.setGravity(Gravity.BOTTOM);
        builder.setExpanded(false);
        builder.setContentBackgroundResource(R.color.transparent);
        // Lets the clue logic above run whenever DialogPlus reports a dismissal, not only after
        // this class's dismiss().
        builder.setOnDismissListener(listener);

        dialog = builder.create();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
        // Posted with state 1 whether or not a dialog was built.
        EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 1, "new collected dialog"));
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 0, "new collected dialog"));
    }

    private void updateCheckbox(boolean check) {
        if (check) {
            binding.closeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_checkbox_press));
        } else {
            binding.closeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_checkbox_normal));
        }
    }
}
