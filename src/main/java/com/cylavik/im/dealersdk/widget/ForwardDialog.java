package com.cylavik.im.dealersdk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cylavik.im.dealersdk.R;

/**
 * Action list of the file download page: forward the file message (item 0) or open the file
 * with another app (item 1). Without a message to forward, only the second item is listed; the
 * listener still gets its position 1.
 */
public class ForwardDialog {

    private final Activity activity;
    private boolean showForward = true;
    private ItemClickListener listener;

    public ForwardDialog(Activity activity) {
        this.activity = activity;
    }

    public void hideForwardBtn() {
        showForward = false;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String forward = activity.getString(R.string.im_forward_to_chat);
        final String open = activity.getString(R.string.open_with_other_apps);
        final CharSequence[] items = showForward ? new CharSequence[]{forward, open} : new CharSequence[]{open};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.OnItemClick(showForward ? which : which + 1);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface ItemClickListener {
        void OnItemClick(int position);
    }
}
