/*
 * Shows a centred message dialog with a single OK button. Its title, message and button label are
 * set through setters, saved in onSaveInstanceState and restored in onCreate after recreation.
 * onCreateView inflates the layout, blocks the back key, outside touches and cancelling, wires OK
 * to the listener and fills the views through bindViews. The listener is not kept across
 * recreation, so it must be set again, and until then OK only dismisses. Only onOk is ever called
 * here, and it forwards to onConfirm by default; onCancel is never called.
 */
package com.torsavex.awesome.finance.aqvideo2.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.R;
import com.torsavex.awesome.finance.aqvideo2.listener.OkCancelListener;

public class MessageDialog extends DialogFragment {

    private String title;
    private String message;
    private String okText;
    /**
     * Read from AQVideoRecordManager each time an instance is constructed, so an open dialog keeps
     * the colour it started with.
     */
    private int buttonColor = AQVideoRecordManager.getColor();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    private TextView titleView;
    private TextView messageView;
    private TextView okButton;

    private OkCancelListener listener;

    public void setListener(OkCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style applies before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VideoRecordDialog);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            okText = savedInstanceState.getString("okText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("okText", okText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed on both its down and up events, so pressing OK is the
                // only way to close the dialog.
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    return true;
                }
                return false;
            }
        });

        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);
        okButton = view.findViewById(R.id.ok);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before dismissing; dismissAllowingStateLoss still closes
                    // the dialog when its state has already been saved.
                    listener.onOk();
                }
                dismissAllowingStateLoss();
            }
        });

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        bindViews();
        return view;
    }

    private void bindViews() {
        // A null or empty title hides the title view. A null or empty message or label leaves the
        // text from the layout in place.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        okButton.setTextColor(buttonColor);
    }


}
