/*
 * Shows a progress dialog with no title on a transparent window that back presses and outside taps
 * cannot dismiss, with an optional caption supplied through setMessage.
 */
package com.oblalor.android.haoche_c.ui;

import android.graphics.Color;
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

/**
 * 正在加载
 */
public class LoadingDialogFragment extends DialogFragment {

    private String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.normal_progress_dialog, container);
        TextView txtTitle = (TextView) rootView.findViewById(R.id.txt_progress_title);
        // A null or empty message keeps the layout's default caption.
        if (!TextUtils.isEmpty(message)) {
            txtTitle.setText(message);
        }
        return rootView;
    }

    /**
     * Read only in onCreateView, so it must be set before the view is created; later calls do not
     * change a visible dialog.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nothing is written to outState here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
