/*
 * Builds a non-cancellable dialog from the dialog_simple layout with an optional title, a plain or
 * HTML message, an optional close view, and either one button or a left/right button pair. The
 * Builder collects settings through chained setters, and create() applies them to a fresh dialog
 * without showing it, so the caller still calls show(). Each clickable view that create() wires up
 * gets a DialogClickListener, which dismisses the dialog before it calls the caller's listener, so
 * listeners never have to dismiss the dialog themselves. Texts and colors left unset keep whatever
 * the layout defines.
 */
package com.torsavex.awesome.hybrid.webview.expend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleDialog extends Dialog {

    /**
     * Creates a dialog with no content; all layout, text and listener setup is done by
     * Builder.create().
     */
    protected SimpleDialog(Context context) {
        super(context);
    }

    /**
     * Setters only store values and return this for chaining; fields are read only in create(), so
     * setter order does not matter, and each create() call builds a new dialog from the current
     * values.
     */
    public static class Builder {
        /**
         * Fixed at construction; it decides which button panel create() shows and whether the
         * one-button fields or the left/right fields are used, and the other set is ignored.
         */
        private final boolean oneButtonMode;
        private final Context context;
        private String title;
        private String message;
        private String leftButtonText;
        private View.OnClickListener leftButtonListener;
        private String rightButtonText;
        private View.OnClickListener rightButtonListener;
        private String rightButtonTextColor;
        private String leftButtonTextColor;
        private String oneButtonText;
        private String oneButtonTextColor;
        private View.OnClickListener oneButtonListener;
        private boolean showClose;
        private String richContent;
        private View.OnClickListener closeListener;

        /**
         * @param oneButtonMode 是否只有一个button
         */
        public Builder(Context context, boolean oneButtonMode) {
            this.context = context;
            this.oneButtonMode = oneButtonMode;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOneButtonText(String text) {
            this.oneButtonText = text;
            return this;
        }

        public Builder setOneButtonTextColor(String color) {
            this.oneButtonTextColor = color;
            return this;
        }

        public Builder setOneButtonListener(View.OnClickListener listener) {
            this.oneButtonListener = listener;
            return this;
        }

        public Builder setLeftButtonListener(View.OnClickListener listener) {
            this.leftButtonListener = listener;
            return this;
        }

        public Builder setRightButtonListener(View.OnClickListener listener) {
            this.rightButtonListener = listener;
            return this;
        }

        public Builder setLeftButtonText(String text) {
            this.leftButtonText = text;
            return this;
        }

        public Builder setRightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        public Builder setRightButtonTextColor(String color) {
            this.rightButtonTextColor = color;
            return this;
        }

        public Builder setLeftButtonTextColor(String color) {
            this.leftButtonTextColor = color;
            return this;
        }

        /**
         * Shows the close button, which closes the dialog like the others and calls the close
         * listener.
         */
        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        /**
         * HTML text shown as the message in place of the plain one when not empty.
         */
        public Builder setRichContent(String richContent) {
            this.richContent = richContent;
            return this;
        }

        public Builder setCloseListener(View.OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        /**
         * The confirming button is the right one, the cancelling button the left one.
         */
        public Builder setPositiveText(String text) {
            return setRightButtonText(text);
        }

        public Builder setPositiveClickListener(View.OnClickListener listener) {
            return setRightButtonListener(listener);
        }

        public Builder setNegativeText(String text) {
            return setLeftButtonText(text);
        }

        public Builder setNegativeClickListener(View.OnClickListener listener) {
            return setLeftButtonListener(listener);
        }

        public SimpleDialog create() {
            SimpleDialog dialog = new SimpleDialog(context);
            Window window = dialog.getWindow();
            // requestFeature must come before setContentView, since Android throws once content
            // has been added; the transparent background lets the layout's own drawing define the
            // visible shape.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_simple);
            // The width is set on the window's attribute object, so the dialog spans the screen
            // width instead of the default dialog width.
            ViewGroup.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Neither the back key nor a touch outside closes the dialog; it closes only through
            // the views wired below, or when the caller dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            TextView titleView = (TextView) dialog.findViewById(R.id.title);
            TextView messageView = (TextView) dialog.findViewById(R.id.message);

            // A null or empty title hides the title view entirely, which also selects the larger
            // message margin below.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);
            // A non-empty richContent wins: with richContent "<b>Hi</b>" the message shows a bold
            // "Hi" and the plain message is ignored.
            messageView.setText(TextUtils.isEmpty(richContent) ? message : Html.fromHtml(richContent));
            View closeView = dialog.findViewById(R.id.close);
            closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
            // The listener is attached even when the close view is hidden; a null closeListener
            // still lets the view dismiss the dialog.
            closeView.setOnClickListener(new DialogClickListener(dialog, closeListener));

            // The cast requires the message view's parent to be a LinearLayout; the margin takes
            // effect because the view has not been laid out yet. At density 2.0, 32dp gives 64px
            // and 12dp gives 24px.
            LinearLayout.LayoutParams messageLp = (LinearLayout.LayoutParams) messageView.getLayoutParams();
            if (titleView.getVisibility() == View.GONE) {// 只有消息的样式，调整top margin
                messageLp.topMargin = Utils.dipToPx(context, 32);
            } else {
                messageLp.topMargin = Utils.dipToPx(context, 12);
            }

            // The two panels are toggled together, so exactly one of them is visible.
            if (oneButtonMode) {
                dialog.findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
                dialog.findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);
                TextView oneButton = (TextView) dialog.findViewById(R.id.one_btn);
                // A null or empty text keeps the label defined in the layout.
                if (!TextUtils.isEmpty(oneButtonText)) {
                    oneButton.setText(oneButtonText);
                }
                // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a color name
                // like "red", and throws IllegalArgumentException for anything else; that
                // exception is caught, which leaves the layout's color in place.
                try {
                    if (!TextUtils.isEmpty(oneButtonTextColor)) {
                        oneButton.setTextColor(Color.parseColor(oneButtonTextColor));
                    }
                } catch (Exception e) {
                }
                // A null oneButtonListener still closes the dialog, because the wrapper checks for
                // null.
                oneButton.setOnClickListener(new DialogClickListener(dialog, oneButtonListener));
            } else {
                dialog.findViewById(R.id.two_btn_panel).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.one_btn_panel).setVisibility(View.GONE);
                TextView leftButton = (TextView) dialog.findViewById(R.id.left_btn);
                TextView rightButton = (TextView) dialog.findViewById(R.id.right_btn);
                if (!TextUtils.isEmpty(leftButtonText)) {
                    leftButton.setText(leftButtonText);
                }
                if (!TextUtils.isEmpty(rightButtonText)) {
                    rightButton.setText(rightButtonText);
                }
                try {
                    if (!TextUtils.isEmpty(rightButtonTextColor)) {
                        rightButton.setTextColor(Color.parseColor(rightButtonTextColor));
                    }
                    if (!TextUtils.isEmpty(leftButtonTextColor)) {
                        leftButton.setTextColor(Color.parseColor(leftButtonTextColor));
                    }
                } catch (Exception e) {
                }
                // Both buttons dismiss the dialog; in setPositive/setNegative terms, left is the
                // negative button and right is the positive one.
                leftButton.setOnClickListener(new DialogClickListener(dialog, leftButtonListener));
                rightButton.setOnClickListener(new DialogClickListener(dialog, rightButtonListener));
            }
            return dialog;
        }
    }

    /**
     * Wraps a caller's click listener so that every wired view closes its dialog; the listener may
     * be null.
     */
    private static class DialogClickListener implements View.OnClickListener {
        final Dialog dialog;
        final View.OnClickListener listener;

        DialogClickListener(Dialog dialog, View.OnClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Dismissing first means the caller's listener runs with the dialog already closed, so
            // the listener can, for example, open another dialog.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }

}
