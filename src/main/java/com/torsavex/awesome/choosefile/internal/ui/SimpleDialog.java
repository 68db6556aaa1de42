/*
 * Builds a titleless, non-cancelable dialog from the choosefile_dialog layout, with a title, a
 * plain or HTML message, and either one button or a left/right pair. Builder collects strings and
 * listeners, and create() reads them once, so setters called later don't change a dialog already
 * made. Each button click goes through DialogClickListener, which dismisses the dialog first and
 * then runs the caller's listener if there is one. setHtmlText is static and can fill any
 * TextView.
 */
package com.torsavex.awesome.choosefile.internal.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsavex.awesome.choosefile.R;
import com.torsavex.awesome.choosefile.internal.utils.CustomTagHandler;
import com.torsavex.awesome.permission.util.DisplayUtil;

/**
 * simple dialog
 */
public class SimpleDialog extends Dialog {

    /**
     * Protected, so dialogs come from Builder.create() or from a subclass.
     */
    protected SimpleDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Wraps a caller listener so that dismissal always happens before the caller's code runs. A
     * null listener just dismisses.
     */
    private static class DialogClickListener implements View.OnClickListener {
        final View.OnClickListener clickListener;
        final Dialog                dialog;

        DialogClickListener(final Dialog dialog,
                            final View.OnClickListener clickListener) {
            this.dialog = dialog;
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(final View v) {
            dialog.dismiss();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }
    public static class Builder {

        /**
         * Fixed at construction. When true, the single panel shows no matter what the left and
         * right texts are.
         */
        private final boolean singleButton;
        private       String  title;
        private       String  message;
        /**
         * Read only when message is empty.
         */
        private String htmlMessage;
        private       String  leftButtonText;
        private       String  rightButtonText;
        private       String  oneButtonText;
        /**
         * Color strings go to Color.parseColor. A value it rejects is swallowed, and the layout's
         * color stays.
         */
        private       String  leftButtonTextColor;
        private       String  rightButtonTextColor;
        private       String  oneButtonTextColor;

        private View.OnClickListener leftButtonListener;
        private View.OnClickListener rightButtonListener;
        private View.OnClickListener oneButtonListener;
        private View.OnClickListener closeButtonListener;
        /**
         * Controls both the close icon's visibility and the title's top margin.
         */
        private       boolean showCloseButton;
        private final Context context;

        public Builder(final Context context, final boolean singleButton) {
            this.context = context;
            this.singleButton = singleButton;
        }

        public SimpleDialog create() {
            final SimpleDialog dialog = new SimpleDialog(context);
            final Window window = dialog.getWindow();
            // requestFeature must run before setContentView, or Android throws an
            // AndroidRuntimeException.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            //默认设置成透明
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.choosefile_dialog);
            final WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;

            // Neither the back key nor an outside tap closes the dialog, so it closes only through
            // a wired click listener.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            final TextView titleText = (TextView) dialog.findViewById(R.id.title);
            final TextView messageText = (TextView) dialog.findViewById(R.id.message);
            final ImageView closeBtn = (ImageView) dialog.findViewById(R.id.ivCloseBtn);

            // A null or empty title hides the view, and setText(null) leaves it blank.
            titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleText.setText(title);
            // A plain message wins over htmlMessage. With neither set, the message view is hidden.
            if (!TextUtils.isEmpty(message)) {
                messageText.setText(message);
            }else if (!TextUtils.isEmpty(htmlMessage)){

                setHtmlText(messageText,htmlMessage);
            }else {
                messageText.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
            if (showCloseButton) {
                // Margins go through DisplayUtil.dip2px with dp-like values; with a close button the title
                // gets no top margin.
                titleParams.topMargin = DisplayUtil.dip2px(context, 0);
            }else {
                // Without the close icon, the title gets a 26-unit top margin instead of zero.
                titleParams.topMargin = DisplayUtil.dip2px(context, 26);
            }
            titleText.setLayoutParams(titleParams);

            LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) messageText.getLayoutParams();
            // This must run after the title's visibility is set: a hidden title gives the message
            // a 32 margin, a visible one gives 12.
            if (View.GONE == titleText.getVisibility()) {
                messageParams.topMargin = DisplayUtil.dip2px(context, 32);
            }else {
                messageParams.topMargin = DisplayUtil.dip2px(context, 12);
            }
            messageText.setLayoutParams(messageParams);

            if (showCloseButton) {
                closeBtn.setVisibility(View.VISIBLE);
            }else {
                closeBtn.setVisibility(View.GONE);
            }

            if (singleButton) {
                dialog.findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
                dialog.findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);
                final TextView oneBtn = (TextView) dialog.findViewById(R.id.one_btn);
                if (!TextUtils.isEmpty(oneButtonText)) {
                    oneBtn.setText(oneButtonText);
                }
                // An unparsable color makes parseColor throw IllegalArgumentException. It is
                // caught here, so the button keeps its layout color.
                try {
                    if (!TextUtils.isEmpty(oneButtonTextColor)) {
                        oneBtn.setTextColor(Color.parseColor(oneButtonTextColor));
                    }
                } catch (Exception e) {
                }
                oneBtn.setOnClickListener(new DialogClickListener(dialog, oneButtonListener));
            } else {
                String newLeft;
                String newLeftColor;
                // In pair mode the two-button panel shows only when both texts are non-empty.
                // Otherwise it falls back to the single panel.
                if(!TextUtils.isEmpty(leftButtonText) && !TextUtils.isEmpty(rightButtonText)) {
                    dialog.findViewById(R.id.two_btn_panel).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.one_btn_panel).setVisibility(View.GONE);
                }else{
                    //single button
                    newLeft = TextUtils.isEmpty(leftButtonText) ? rightButtonText : leftButtonText;
                    // Text and color come from the left side when set, else from the right. With
                    // only rightButtonText "OK", one "OK" button appears and gets the right
                    // listener unless oneButtonListener is set.
                    newLeftColor = TextUtils.isEmpty(leftButtonTextColor) ? rightButtonTextColor : leftButtonTextColor;
                    dialog.findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
                    dialog.findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);
                    final TextView oneBtn = (TextView) dialog.findViewById(R.id.one_btn);
                    if (!TextUtils.isEmpty(newLeft)) {
                        oneBtn.setText(newLeft);
                    }

                    try {
                        if (!TextUtils.isEmpty(newLeftColor)) {
                            oneBtn.setTextColor(Color.parseColor(newLeftColor));
                        }
                    } catch (Exception e) {
                    }
                    // The fallback single button uses oneButtonListener when set, else the left
                    // listener, or the right one when only the right text is present.
                    final View.OnClickListener newListener = oneButtonListener != null ? oneButtonListener
                            : (TextUtils.isEmpty(leftButtonText) && !TextUtils.isEmpty(rightButtonText)
                            ? rightButtonListener : leftButtonListener);
                    oneBtn.setOnClickListener(new DialogClickListener(dialog, newListener));

                }

                // The left and right buttons are filled and wired even in the fallback case, where
                // their panel is hidden.
                final TextView leftBtn = (TextView) dialog.findViewById(R.id.left_btn);
                final TextView rightBtn = (TextView) dialog.findViewById(R.id.right_btn);
                if (!TextUtils.isEmpty(leftButtonText)) {
                    leftBtn.setText(leftButtonText);
                }
                if (!TextUtils.isEmpty(rightButtonText)) {
                    rightBtn.setText(rightButtonText);
                }
                
                try {
                    if (!TextUtils.isEmpty(rightButtonTextColor)) {
                        rightBtn.setTextColor(Color.parseColor(rightButtonTextColor));
                    }
                    if (!TextUtils.isEmpty(leftButtonTextColor)) {
                        leftBtn.setTextColor(Color.parseColor(leftButtonTextColor));
                    }
                } catch (Exception e) {
                }
                leftBtn.setOnClickListener(new DialogClickListener(dialog, leftButtonListener));
                rightBtn.setOnClickListener(new DialogClickListener(dialog, rightButtonListener));
                // The close icon gets a listener only in this pair-mode branch.
                closeBtn.setOnClickListener(new DialogClickListener(dialog, closeButtonListener));
            }
            return dialog;
        }

        /**
         * Each setter overwrites the earlier value and returns this for chaining.
         */
        public Builder setOneButtonListener(final View.OnClickListener oneButtonListener) {
            this.oneButtonListener = oneButtonListener;
            return this;
        }

        public Builder setLeftButtonListener(final View.OnClickListener leftButtonListener) {
            this.leftButtonListener = leftButtonListener;
            return this;
        }

        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }


        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

    }


    /**
     * htmlText must not be null, because replace is called on it first. The literal text u003C and
     * u003E becomes angle brackets.
     */
    public static void setHtmlText(TextView msgWidget, String htmlText) {
        final String textValue = htmlText.replace("u003C", "<")
                .replace("u003E", ">");
        // If the replacements leave an empty string, the view is cleared.
        if(!TextUtils.isEmpty(textValue)){
            // Span tags are renamed to newcarspan so Html.fromHtml hands them to CustomTagHandler,
            // along with the view's current text colors, instead of handling span itself.
            Spanned spanned = Html.fromHtml(textValue.replaceAll("<span", "<newcarspan").replaceAll("</span", "</newcarspan"),
                    null, new CustomTagHandler(msgWidget.getTextColors()));
            msgWidget.setText(spanned);
        }else{
            msgWidget.setText("");
        }
    }
}
