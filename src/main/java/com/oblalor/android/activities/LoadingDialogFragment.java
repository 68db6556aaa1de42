/*
 * A modal progress dialog with an optional message. When its view is created, it removes the
 * title, blocks the back key and outside touches, makes the window background transparent and
 * shows the message that setMessage stored, if that message is not empty.
 */
package com.oblalor.android.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

public class LoadingDialogFragment extends DialogFragment {
    /**
     * This is read only in onCreateView, so it must be set before the view is created.
     */
    private String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.normal_progress_dialog, container);
        TextView txtMessage = (TextView) v.findViewById(R.id.txt_progress_title);
        if (!TextUtils.isEmpty(message)) {
            txtMessage.setText(message);
        }
        return v;
    }

    /**
     * This override is empty and does not call super, so nothing is written to the outgoing state
     * bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
