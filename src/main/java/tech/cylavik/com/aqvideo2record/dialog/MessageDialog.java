/*
 * A single-button message dialog built like the confirm dialog, but with only an OK action. Texts
 * come from the setters and survive recreation through the bundle; the OK colour is not saved.
 * After recreation, if no listener was set, it adopts the parent fragment or the hosting activity
 * when either implements OkCancelListener. Back presses and outside touches are blocked, so only
 * the OK button closes it.
 */
package tech.cylavik.com.aqvideo2record.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tech.cylavik.com.aqvideo2record.AQVideoRecordManager;
import tech.cylavik.com.aqvideo2record.R;
import tech.cylavik.com.aqvideo2record.listener.OkCancelListener;

public class MessageDialog extends DialogFragment {

    // UI references.
    private TextView titleText;
    private TextView messageText;
    private TextView okText;

    private String title, message, okTitle;  // data
    @ColorInt
    private int okTitleColor = AQVideoRecordManager.getThemeColorInt();

    private OkCancelListener listener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOkTitle(String okTitle) {
        this.okTitle = okTitle;
    }

    public void setListener(OkCancelListener listener) {
        this.listener = listener;
    }

    // callback
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VideoRecordDialog);
        if (savedInstanceState != null) {
            // Plain string keys that must match those written in onSaveInstanceState.
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            okTitle = savedInstanceState.getString("okTitle");
            // The fallback lookup runs only on recreation, prefers the parent fragment over the
            // activity, and leaves the listener null when neither implements the interface.
            if (listener == null) {
                if (getParentFragment() instanceof OkCancelListener) {
                    listener = (OkCancelListener) getParentFragment();
                } else if (getActivity() instanceof OkCancelListener) {
                    listener = (OkCancelListener) getActivity();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("okTitle", okTitle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        // the back key is swallowed so the dialog closes only via its button
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        titleText = (TextView) view.findViewById(R.id.title);
        messageText = (TextView) view.findViewById(R.id.message);
        okText = (TextView) view.findViewById(R.id.ok);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the dialog is dismissed.
                if (listener != null) {
                    listener.ok();
                }
                dismissAllowingStateLoss();
            }
        });
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        initText();
        return view;
    }

    /**
     * An empty title hides the title view. An empty message or OK text keeps the layout's own
     * text, and the OK colour is always applied.
     */
    private void initText() {
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
        if (!TextUtils.isEmpty(okTitle)) {
            okText.setText(okTitle);
        }
        okText.setTextColor(okTitleColor);
    }
}
