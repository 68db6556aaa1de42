/*
 * Shows a centred confirm dialog with cancel and OK buttons. Its title, message and button labels
 * are set through setters before it is shown, saved in onSaveInstanceState and restored in
 * onCreate after recreation. onCreateView inflates the layout, blocks the back key, outside
 * touches and cancelling, wires both buttons to the listener and then fills the views through
 * bindViews. The listener is not saved in the bundle, so after recreation it is null until
 * setListener is called again and button clicks only dismiss.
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

public class ConfirmMessageDialog extends DialogFragment {

    private String title;
    private String message;
    private String okText;
    private String cancelText;
    /**
     * Read from AQVideoRecordManager each time an instance is constructed; a colour change after
     * that does not reach an instance that already exists.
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

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    private TextView titleView;
    private TextView messageView;
    private TextView cancelButton;
    private TextView okButton;

    private OkCancelListener listener;

    public void setListener(OkCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VideoRecordDialog);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            okText = savedInstanceState.getString("okText");
            cancelText = savedInstanceState.getString("cancelText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("okText", okText);
        outState.putString("cancelText", cancelText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm,container,false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key, on both its down and up events, leaves the two buttons
                // as the only way to close the dialog.
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    return true;
                }
                return false;
            }
        });

        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);
        cancelButton = view.findViewById(R.id.cancel);
        okButton = view.findViewById(R.id.ok);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first and then calls onCancel, while OK below calls onOk, which
                // by default forwards to onConfirm, before dismissing. dismissAllowingStateLoss
                // lets a click that arrives after state was saved still close the dialog.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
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
        // A null or empty title hides the title view. A null or empty message or label keeps the
        // text that the layout already has.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }

        // Only the OK button takes the configured colour; cancel keeps its colour from the layout.
        okButton.setTextColor(buttonColor);
    }
}
