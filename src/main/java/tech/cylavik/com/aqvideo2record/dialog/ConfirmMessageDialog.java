/*
 * A confirmation dialog fragment with OK and cancel buttons. The caller sets the texts and
 * listener through the setters before showing it. onSaveInstanceState writes the texts and OK
 * colour under the KEY_ constants, and onCreate reads them back after recreation. onCreateView
 * inflates the layout, wires the buttons and applies the texts through initText. Back presses,
 * outside touches and cancellation are all blocked, so the dialog only closes through one of its
 * two buttons, each of which dismisses it and notifies the listener.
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

public class ConfirmMessageDialog extends DialogFragment {

    // UI references.
    private TextView titleText;
    private TextView messageText;
    private TextView okText;
    private TextView cancelText;

    private String title, message, okTitle, cancelTitle;  // data
    @ColorInt
    private int okTitleColor = AQVideoRecordManager.getThemeColorInt();

    private OkCancelListener listener;

    /**
     * These keys are shared by onSaveInstanceState and onCreate and must stay identical in both.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_OK_TITLE = "okTitle";
    private static final String KEY_CANCEL_TITLE = "cancelTitle";
    private static final String KEY_OK_TITLE_COLOR = "okTitleColor";

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOkTitle(String okTitle) {
        this.okTitle = okTitle;
    }

    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    public void setListener(OkCancelListener listener) {
        this.listener = listener;
    }

    // callback
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VideoRecordDialog);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE);
            message = savedInstanceState.getString(KEY_MESSAGE);
            okTitle = savedInstanceState.getString(KEY_OK_TITLE);
            cancelTitle = savedInstanceState.getString(KEY_CANCEL_TITLE);
            // If the key is absent, the colour captured at construction is kept.
            okTitleColor = savedInstanceState.getInt(KEY_OK_TITLE_COLOR, okTitleColor);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_MESSAGE, message);
        outState.putString(KEY_OK_TITLE, okTitle);
        outState.putString(KEY_CANCEL_TITLE, cancelTitle);
        outState.putInt(KEY_OK_TITLE_COLOR, okTitleColor);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        // Centres the dialog window on both axes.
        getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        // the back key is swallowed so the dialog closes only via its buttons
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        // initText below needs these views, so it runs only after they are looked up.
        titleText = (TextView) view.findViewById(R.id.title);
        messageText = (TextView) view.findViewById(R.id.message);
        cancelText = (TextView) view.findViewById(R.id.cancel);
        okText = (TextView) view.findViewById(R.id.ok);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first and then notifies the listener. dismissAllowingStateLoss
                // lets the dismissal go through even after state has been saved.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK notifies the listener before dismissing, the reverse of the cancel order.
                if (listener != null) {
                    listener.ok();
                }
                dismissAllowingStateLoss();
            }
        });
        // Together with the key listener above, this leaves the two buttons as the only way to
        // close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        initText();
        return view;
    }

    /**
     * An empty or null title hides the title view. An empty message or button text leaves whatever
     * the layout already shows.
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
        if (!TextUtils.isEmpty(cancelTitle)) {
            cancelText.setText(cancelTitle);
        }
        if (!TextUtils.isEmpty(okTitle)) {
            okText.setText(okTitle);
        }
        // Applied unconditionally, so the OK text always takes the stored colour even when the
        // layout's text is kept.
        okText.setTextColor(okTitleColor);
    }
}
