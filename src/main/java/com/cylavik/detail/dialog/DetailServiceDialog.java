/*
 * Wraps a DialogPlus bottom sheet that offers online chat, a phone call or cancel, and passes the
 * choice back to an AbstractDetailBottomFragment. A click on any option records the view id and
 * closes the sheet. The dismiss listener then calls chatClick or callPhone on the fragment if it
 * is not finishing. Cancel, or any close without a selection, triggers nothing.
 */
package com.cylavik.detail.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cylavik.detail.R;
import com.cylavik.detail.fragment.AbstractDetailBottomFragment;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 选择客服方式的Dialog
 */
public class DetailServiceDialog implements View.OnClickListener {

    private AbstractDetailBottomFragment fragment;
    /**
     * -1 means no option was chosen. The dismiss listener acts only on the chat and phone ids.
     */
    private int selectedId = -1;
    private View contentView;
    private DialogPlus dialogPlus;
    private TextView onlineServiceView;
    private TextView telServiceView;
    private TextView cancelView;

    public DetailServiceDialog(AbstractDetailBottomFragment fragment) {
        this.fragment = fragment;
        contentView = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.car_detail_custom_service, null);
        onlineServiceView = (TextView) contentView.findViewById(R.id.tv_online_service);
        telServiceView = (TextView) contentView.findViewById(R.id.tv_tel_service);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        onlineServiceView.setOnClickListener(this);
        telServiceView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setupDialog();
    }

    private void setupDialog() {
        // The dialog is built on the fragment's getSafeActivity, while the content view is
        // inflated in the constructor from its context.
        DialogPlusBuilder builder = DialogPlus.newDialog(fragment.getSafeActivity());
        builder.setContentHolder(new ViewHolder(contentView));
        builder.setGravity(Gravity.BOTTOM);
        builder.setExpanded(false);
        builder.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                // Work is deferred to the dismiss listener, so the chat or phone action starts
                // only after the sheet has closed.
                if (selectedId == R.id.tv_online_service) {
                    if (fragment != null && !fragment.isFinishing()) {
                        fragment.chatClick();
                    }
                } else if (selectedId == R.id.tv_tel_service){
                    if (fragment != null && !fragment.isFinishing()) {
                        fragment.callPhone();
                    }
                }
            }
        });
        dialogPlus = builder.create();
        dialogPlus.getHolderView().findViewById(R.id.tv_online_service).setOnClickListener(this);
        dialogPlus.getHolderView().findViewById(R.id.tv_tel_service).setOnClickListener(this);
        dialogPlus.getHolderView().findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismissDialog();
        selectedId = view.getId();
    }

    public void dismissDialog() {
        if (dialogPlus != null) {
            dialogPlus.dismiss();
        }
    }

    public void showDialog() {
        // Cleared on each show, so a selection left over from an earlier opening is not replayed
        // when the sheet is closed without a choice.
        selectedId = -1;
        if (dialogPlus != null) {
            dialogPlus.show();
        }
    }
}
