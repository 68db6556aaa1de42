/*
 * Shows a bottom sheet with a checkable subscribe option when something is collected. The
 * constructor inflates and binds the layout, sets the checkbox from the model and builds the
 * DialogPlus, so show() can be called right away. A click toggles the checkbox, confirms or
 * dismisses. Confirm reports the choice, marks the dialog confirmed, then dismisses. Every
 * dismissal reports the final selected and confirmed flags through onDialogDismissed.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogBetaCollectionLayoutBinding;
import com.oblalor.android.network.model.detail.SilenceDetailModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 底部弹出的收藏弹框，带可勾选的订阅选项
 */
public class BetaCollectionDialog implements View.OnClickListener, OnDismissListener {
    private Context context;
    private DialogBetaCollectionLayoutBinding binding;
    private OnDialogClickListener listener;
    private DialogPlus dialogPlus;

    /**
     * Current checkbox state, seeded from the model and flipped by each tap on the subscribe row
     * or icon.
     */
    private boolean selected;
    /**
     * Set only by the confirm button and never reset, so close, cancel and outside dismissal
     * report false.
     */
    private boolean confirmed;

    public BetaCollectionDialog(Context context, SilenceDetailModel model, OnDialogClickListener listener) {
        this.context = context;
        // A null model is replaced by an empty one so binding and the selection read still have an
        // object.
        if (model == null) {
            model = new SilenceDetailModel();
        }
        this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.dialog_beta_collection_layout, null, false);
        this.binding.setModel(model);
        this.listener = listener;
        this.binding.setClickListener(this);
        // Only the value 1 counts as preselected; any other value starts unchecked.
        this.selected = model.mSelected == 1;
        updateCheckbox(selected);
        createDialog();
    }

    private void createDialog() {
        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(context);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        dialogBuilder.setContentHolder(holder);
        // The content sits at the bottom, not expanded, on a transparent background so the
        // layout's own shape shows.
        dialogBuilder.setGravity(Gravity.BOTTOM);
        dialogBuilder.setExpanded(false);
        dialogBuilder.setContentBackgroundResource(R.color.transparent);
        dialogBuilder.setOnDismissListener(this);
        dialogPlus = dialogBuilder.create();
    }

    public void dismiss() {
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
    }

    public void show() {
        if (dialogPlus != null) {
            dialogPlus.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();

        // Close and cancel only dismiss; they differ from confirm only in leaving confirmed false.
        if (id == R.id.iv_dialog_close) {
            dismiss();
        } else if (id == R.id.subscribe_ll || id == R.id.iv_subscribe) {
            selected = !selected;
            updateCheckbox(selected);
        } else if (id == R.id.tv_dialog_confirm) {
            // confirmed is set after onConfirmed but before dismiss, so the following
            // onDialogDismissed sees it as true.
            if (listener != null) {
                listener.onConfirmed(selected);
            }
            confirmed = true;
            dismiss();
        } else if (id == R.id.tv_dialog_cancel) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        // Runs for every dismissal path, including the dismiss calls from the buttons.
        if (listener != null) {
            listener.onDialogDismissed(selected, confirmed);
        }
    }

    /**
     * Swaps the checkbox drawable between the pressed and normal icons to match the given state.
     */
    private void updateCheckbox(boolean selected) {
        if (selected) {
            binding.checkboxIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_checkbox_press));
        } else {
            binding.checkboxIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_checkbox_normal));
        }
    }

    public interface OnDialogClickListener {
        void onConfirmed(boolean isSubscribed);

        void onDialogDismissed(boolean isSubscribed, boolean isConfirmed);
    }
}
