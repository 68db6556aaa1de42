/*
 * Bottom dialog for choosing between two definition rows, item_chao and item_gao, built once in
 * the constructor from a data-bound layout placed in a DialogPlus. The two rows are kept mutually
 * exclusive through their selected state. setDefinition syncs that state from an int code, while a
 * click on either row reports the choice to the listener as a boolean, updates the rows and
 * dismisses. The close icon only dismisses, with no notification, and the dialog is not cancelable
 * from outside.
 */
package com.cylavik.liveroom.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.DialogLiveSelectDefinitionBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class LiveSelectDefinitionDialog implements View.OnClickListener {
    private ExpandFragment fragment;
    /**
     * Holds the last value passed to setDefinition; 1 selects the item_chao row and any other
     * value selects item_gao.
     */
    private int definition;

    private DialogPlus dialogPlus;
    private DialogLiveSelectDefinitionBinding binding;

    public LiveSelectDefinitionDialog(ExpandFragment fragment, OnDefinitionSelectListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        // Builds the binding and dialog eagerly, so show() works right after construction.
        initDialog();
    }

    OnDefinitionSelectListener listener;

    public void setDefinition(int definition) {
        this.definition = definition;
        if (binding != null) {
            // Example: definition 1 marks itemChao selected and itemGao not; 0 or 2 does the
            // reverse.
            boolean isGaoHd = definition == 1;
            binding.itemChao.setSelected(isGaoHd);
            binding.itemGao.setSelected(!isGaoHd);
        }
    }

    private void initDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getSafeContext()), R.layout.dialog_live_select_definition, null, false);
        // Routes clicks from the layout's bound views to onClick below.
        binding.setClickListener(this);

        // Transparent window, overlay and content backgrounds leave the layout's own drawing as
        // the only visible styling; the height is 162 dp converted to pixels.
        dialogPlus = DialogPlus
                .newDialog(fragment.getSafeContext())
                .setContentHolder(new ViewHolder(binding.getRoot()))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setContentHeight(DisplayUtil.dpToPx(162.0F))
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent)
                .setContentBackgroundResource(R.color.transparent)
                .create();
    }

    public boolean isShowing() {
        return dialogPlus != null && dialogPlus.isShowing();
    }

    public void show() {
        if (dialogPlus != null) {
            dialogPlus.show();
        }
    }

    public void dismiss() {
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the view id; clicks from views with any other id are ignored.
        if (v.getId() == R.id.close_iv) {
            dismiss();
        } else if (v.getId() == R.id.item_chao) {
            // The listener is told first, then the rows are updated and the dialog closes.
            listener.onSelect(true);
            binding.itemChao.setSelected(true);
            binding.itemGao.setSelected(false);
            dismiss();
        } else if (v.getId() == R.id.item_gao) {
            listener.onSelect(false);
            binding.itemChao.setSelected(false);
            binding.itemGao.setSelected(true);
            dismiss();
        }
    }

    public interface OnDefinitionSelectListener {
        /**
         * isChao is true for the item_chao row and false for item_gao.
         */
        void onSelect(boolean isChao);
    }
}
