/*
 * Builds Android dialogs from settings gathered in a Builder. Builder.show() and create() both
 * pass the builder to the shared SimpleDialog instance, and createDialogByType picks a one-button
 * or a two-button dialog from the builder's type. Both kinds start from a title-less dialog window
 * with a transparent background, fill the title, the HTML message and the buttons, and wire clicks
 * so that the dialog is dismissed before the caller's listener runs. Two-button dialogs also
 * report through CustomDismissListener whether the confirm button closed them.
 */
package com.torsavex.beetle.mp.bsl.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.base.richtext.TextViewBindingAdapter;

public class SimpleDialog {
    public final static int ALERT = 1;
    public final static int CONFIRM = 2;
    public final static int CONFIRM_GUIDE = 3;

    /**
     * CONFIRM and CONFIRM_GUIDE get two buttons; ALERT and any other value get one button.
     */
    private Dialog createDialogByType(Builder builder) {
        switch (builder.type) {
            case CONFIRM:
                return createTwoButtonDialog(builder);
            case ALERT:
                return createOneButtonDialog(builder);
            case CONFIRM_GUIDE:
                return createTwoButtonDialog(builder);
            default:
                return createOneButtonDialog(builder);
        }
    }

    /**
     * A null customView falls back to the default mp_dialog_simple layout. requestFeature comes
     * before setContentView because Android rejects window features requested after content is
     * set.
     */
    private Dialog createDialogWithView(Activity activity, View customView) {

        final Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        if (customView != null) {
            dialog.setContentView(customView);
        } else {
            dialog.setContentView(R.layout.mp_dialog_simple);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    /**
     * Uses the builder's custom view when one is set, otherwise its layout id, where 0 means the
     * default layout.
     */
    private Dialog createOneButtonDialog(final Builder builder) {

            final Dialog dialog;
            if (Builder.getCustomView(builder) != null) {
                dialog = createDialogWithView(builder.activity, Builder.getCustomView(builder));
            } else {
                dialog = createDialogWithLayout(builder.activity, Builder.getLayoutId(builder));
            }
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            // The button panels are optional here and null-checked, but the content must contain
            // title, message and one_btn, since those are used without checks.
            View twoBtnPanel = dialog.findViewById(R.id.two_btn_panel);
            if (twoBtnPanel != null) {
                twoBtnPanel.setVisibility(View.GONE);
            }
            View oneBtnPanel = dialog.findViewById(R.id.one_btn_panel);
            if (oneBtnPanel != null) {
                oneBtnPanel.setVisibility(View.VISIBLE);
            }
            TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.message);
            TextView oneBtn = (TextView) dialog.findViewById(R.id.one_btn);
            // titleHidden defaults to true. The message then becomes 15sp text with 60px side
            // padding, ds80 top and bottom padding and a fixed color, so it fills the space the
            // title would take.
            if (builder.titleHidden) {
                tvTitle.setVisibility(View.GONE);
                tvMessage.setTextSize(15);
                Resources resources = Common.getInstance().getContext().getResources();
                tvMessage.setPadding(60,(int)resources.getDimension(R.dimen.ds80),60,(int)resources.getDimension(R.dimen.ds80));
                tvMessage.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.rgb_303741));

            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(builder.title);
            }
            TextViewBindingAdapter.setHtmlText(tvMessage,builder.message);
            oneBtn.setText(builder.confirmText);
            oneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the confirm listener runs after the dialog has closed.
                    dialog.dismiss();
                    if (builder.confirmListener != null) {
                        builder.confirmListener.onClick(v);
                    }
                }
            });

            return dialog;
    }


    private Dialog createTwoButtonDialog(final Builder builder) {
        // Here the layout must contain two_btn_panel, one_btn_panel, title, message, right_btn and
        // left_btn, because none of these lookups is checked for null.
        final Dialog dialog = createDialogWithLayout(builder.activity, Builder.getLayoutId(builder));
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        dialog.findViewById(R.id.two_btn_panel).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.one_btn_panel).setVisibility(View.GONE);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.message);
        if (builder.leftAligned) {
            tvMessage.setGravity(Gravity.LEFT);
        }
        TextView rightBtn = (TextView) dialog.findViewById(R.id.right_btn);
        TextView leftBtn = (TextView) dialog.findViewById(R.id.left_btn);
        if (builder.titleHidden) {
            tvTitle.setVisibility(View.GONE);
            tvMessage.setTextSize(15);
            Resources resources = Common.getInstance().getContext().getResources();
            tvMessage.setPadding(60,(int)resources.getDimension(R.dimen.ds80),60,(int)resources.getDimension(R.dimen.ds80));
            tvMessage.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.rgb_303741));
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(builder.title);
        }
        // Lets long messages scroll inside the message view instead of stretching the dialog.
        tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextViewBindingAdapter.setHtmlText(tvMessage,builder.message);
        rightBtn.setText(builder.confirmText);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss() so that the dismiss callback reports true for a
                // confirm click.
                builder.confirmClicked = true;
                dialog.dismiss();
                if (builder.confirmListener != null) {
                    builder.confirmListener.onClick(v);
                }
            }
        });
        leftBtn.setText(builder.cancelText);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(v);
                }
            }
        });
        //添加dialog关闭的回调
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing through the left button, the back key or a touch outside leaves the flag
                // false, so the listener receives false.
                if(builder.dismissListener != null){
                    builder.dismissListener.onDismissed(builder.confirmClicked);
                }
                // Resets the flag so that a Builder used again for another dialog does not carry
                // over an earlier confirm.
                builder.confirmClicked = false;
            }
        });
        return dialog;
    }

    /**
     * A layoutId of 0 falls back to the default mp_dialog_simple layout; otherwise it works like
     * createDialogWithView.
     */
    private Dialog createDialogWithLayout(Activity activity, int layoutId) {

        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        if (layoutId != 0) {
            dialog.setContentView(layoutId);
        } else {
            dialog.setContentView(R.layout.mp_dialog_simple);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    /**
     * Static bridge that lets the nested Builder reach the private createDialogByType through the
     * shared instance.
     */
    static Dialog createDialog(SimpleDialog dialog, Builder builder) {
        return dialog.createDialogByType(builder);
    }

    public static SimpleDialog getInstance() {
        return SimpleDialogSingletonHolder.getInstance();
    }

    /**
     * The holder class creates INSTANCE on the first getInstance call, through Java class
     * initialization.
     */
    private static class SimpleDialogSingletonHolder {
        private final static SimpleDialog INSTANCE = new SimpleDialog();

        static SimpleDialog getInstance() {
            return INSTANCE;
        }

    }

    /**
     * Defaults: a one-button ALERT with its title hidden, fixed title and button texts, and
     * cancelable both by the back key and by a touch outside.
     */
    public static class Builder{
        Activity activity;
        int type = ALERT;
        String title = "提示";
        String message;
        String confirmText = "确定";
        String cancelText = "取消";
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        boolean leftAligned;
        boolean titleHidden = true;
        boolean confirmClicked = false;
        View.OnClickListener confirmListener;
        View.OnClickListener cancelListener;
        CustomDismissListener dismissListener;
        private View customView;
        private int layoutId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        static View getCustomView(Builder builder) {
            return builder.customView;
        }

        static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public Dialog show() {
            return createDialog(getInstance(),this);
        }

        /**
         * Builds the dialog without showing it, like show.
         */
        public Dialog create() {
            return createDialog(getInstance(), this);
        }

        public Builder setType(int type) {
            // Only CONFIRM and CONFIRM_GUIDE change the layout from one button to two.
            this.type = type;
            return this;
        }

        /**
         * Custom content layout; 0 keeps the default layout.
         */
        public Builder setContentLayoutId(int layoutId) {
            // A custom layout must provide the view ids that the chosen dialog kind looks up.
            this.layoutId = layoutId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder setDismissListener(CustomDismissListener listen) {
            // Only two-button dialogs install a dismiss callback, so a one-button dialog never
            // calls this listener.
            this.dismissListener = listen;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftAligned(boolean leftAligned) {
            // Only the two-button dialog reads this; it sets the message gravity to LEFT.
            this.leftAligned = leftAligned;
            return this;
        }

        public Builder setCancelButton(String cancelText,View.OnClickListener onClickListener) {
            this.cancelText = cancelText;
            this.cancelListener = onClickListener;
            return this;
        }

        public Builder setTitleHidden(boolean titleHidden) {
            this.titleHidden = titleHidden;
            return this;
        }

        public Builder setConfirmButton(String confirmText, View.OnClickListener confirmListener) {
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            return this;
        }


    }
    /**
     * Receives true only when the right (confirm) button closed a two-button dialog.
     */
    public interface CustomDismissListener{
        public void onDismissed(boolean confirmClicked);
    }

}
