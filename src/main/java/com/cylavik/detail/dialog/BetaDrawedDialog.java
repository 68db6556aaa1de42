/*
 * Shows a bottom-sheet beta draw dialog with a subscribe checkbox and confirm and cancel buttons,
 * and reports the user's choice to an OnDialogClickListener. The selected flag starts from
 * model.selected == 1, is flipped by the subscribe row or icon, and is redrawn by updateCheckbox.
 * show() and dismiss() post DetailDialogShownEvent on the default EventBus with 1 and 0.
 * onDismiss, registered on the DialogPlus, also posts 0 and tells the listener the final selection
 * and whether confirm was pressed. Only the confirm button sets confirmed, and it is cleared after
 * each dismissal.
 */
package com.cylavik.detail.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.network.model.detail.BetaDetailDrawedModel;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogBetaDrawedBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class BetaDrawedDialog implements View.OnClickListener, OnDismissListener {
    private DialogBetaDrawedBinding binding;
    private DialogPlus dialog;
    private Context context;
    private OnDialogClickListener listener;
    /**
     * Checkbox state; after construction only clicks change it, so it carries over between show
     * and dismiss cycles.
     */
    private boolean selected;
    /**
     * True only between a confirm click and the next onDismiss, which reads it and then clears it.
     */
    private boolean confirmed;

    public BetaDrawedDialog(Context context, BetaDetailDrawedModel model, OnDialogClickListener listener) {
        this.context = context;
        // A null model is replaced with an empty one, so the binding and the selected read below
        // still have an object to use.
        if (model == null) {
            model = new BetaDetailDrawedModel();
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_beta_drawed, null, false);
        binding.setModel(model);
        this.listener = listener;
        binding.setClickListener(this);
        // model.selected of 1 means checked, and any other value (for example 0) means unchecked;
        // updateCheckbox uses binding, so it must come after inflation.
        selected = model.selected == 1;
        updateCheckbox(selected);
        initDialog();
    }

    private void initDialog() {
        DialogPlusBuilder builder = DialogPlus.newDialog(context);
        builder.setContentHolder(new ViewHolder(binding.getRoot()));
        builder.setGravity(Gravity.BOTTOM);
        builder.setExpanded(false);
        builder.setContentBackgroundResource(R.color.transparent);
        // Makes onDismiss run when DialogPlus reports a dismissal, which is where the listener
        // learns the outcome.
        builder.setOnDismissListener(this);
        dialog = builder.create();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // The 0 marks the dialog as hidden, matching the 1 posted by show().
            EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 0, "beta draw dialog"));
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 1, "beta draw dialog"));
        }
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored, because getId() is needed to pick the branch.
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_dialog_close) {
            dismiss();
        } else if (id == R.id.ll_subscribe || id == R.id.iv_subscribe) {
            selected = !selected;
            updateCheckbox(selected);
        } else if (id == R.id.tv_dialog_confirm) {
            // Set before dismiss() so the onDismiss that follows reports confirmed as true;
            // onConfirm receives the current checkbox state first.
            confirmed = true;
            if (listener != null) {
                listener.onConfirm(selected);
            }
            dismiss();
        } else if (id == R.id.tv_dialog_cancel) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        EventBus.getDefault().post(new DetailDialogShownEvent(dialog, 0, "beta draw dialog"));
        if (listener != null) {
            listener.onDialogDismiss(selected, confirmed);
        }
        // Cleared so a later dismissal without a new confirm reports false.
        confirmed = false;
    }

    public interface OnDialogClickListener {
        void onConfirm(boolean selected);

        void onDialogDismiss(boolean selected, boolean confirmed);
    }

    /**
     * Swaps leftButton's image between the pressed and normal checkbox drawables; the parameter
     * shadows the field, so callers pass the state to draw.
     */
    private void updateCheckbox(boolean selected) {
        if (selected) {
            binding.leftButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_checkbox_press));
        } else {
            binding.leftButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_checkbox_normal));
        }
    }

}
