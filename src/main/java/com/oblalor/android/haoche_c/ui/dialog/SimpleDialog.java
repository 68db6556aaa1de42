/*
 * Builds platform Dialogs from a fluent Builder whose fields decide the window style, layout and
 * buttons. Builder.build hands itself to the shared SimpleDialog instance, and createDialog picks
 * a one-button or two-button path by type. Each path first makes a bare window with no title and a
 * content layout, then toggles the button panels, title and message, and wires click handlers that
 * dismiss before calling back. SimpleDialog has no fields, so one lazily created singleton serves
 * every builder.
 */
package com.oblalor.android.haoche_c.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

import common.base.Common;

public class SimpleDialog {

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation guarantees the instance is created once, even with concurrent callers.
     */
    private static class SimpleDialogSingletonHolder {
        private static final SimpleDialog instance = new SimpleDialog();
    }

    public static SimpleDialog getInstance() {
        return SimpleDialogSingletonHolder.instance;
    }

    public static class Builder {
        private int layoutRes;
        private View customView;
        /**
         * Defaults: cancelable by back press and by outside touch, type 1 (one button), title
         * hidden, and button labels reading Cancel and OK under a title of Prompt.
         */
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        CustomDismissListener dismissListener;
        String message;
        boolean messageLeft;
        String negativeText = "取消";
        View.OnClickListener negativeListener;
        String positiveText = "确定";
        android.view.View.OnClickListener positiveListener;
        String title = "提示";
        Activity activity;
        boolean hideTitle = true;
        /**
         * Values 2 and 3 select the two-button dialog, and 3 also switches to the full-screen
         * guide window; any other value gives the one-button dialog.
         */
        int type = 1;
        /**
         * Set when the positive button of a two-button dialog is pressed, read by the dismiss
         * callback and then reset, so it describes only the dismissal in progress.
         */
        boolean positiveClicked = false;

        public Builder(Activity context) {
            activity = context;
        }

        public Builder setMessageLeft(boolean left) {
            messageLeft = left;
            return this;
        }

        public Builder setHideTitle(boolean hideTitle) {
            this.hideTitle = hideTitle;
            return this;
        }

        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(String negative, View.OnClickListener listener) {
            negativeText = negative;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positive, View.OnClickListener listener) {
            positiveText = positive;
            positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call creates a new Dialog; it is not shown here.
         */
        public Dialog build() {
            return getInstance().createDialog(this);
        }

    }

    /**
     * The chosen layout must contain views with the ids two_btn_panel, one_btn_panel, title,
     * message and one_btn; if one is missing, findViewById returns null and the calls below throw
     * a NullPointerException.
     */
    private Dialog buildOneButtonDialog(final Builder builder) {

        final Dialog dialog;
        if (builder.customView != null) {
            dialog = createViewDialog(builder.activity, builder.customView);
        } else {
            dialog = createLayoutDialog(builder.activity, builder.layoutRes);
        }
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
        dialog.findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        TextView positiveButton = (TextView) dialog.findViewById(R.id.one_btn);
        // With the title hidden, the message gets a 15 sp text size, 60 px side padding, top and
        // bottom padding from dimension resources truncated to whole pixels, and a dedicated
        // content colour, so it reads as the dialog body on its own.
        if (builder.hideTitle) {
            title.setVisibility(View.GONE);
            message.setTextSize(15);
            Resources r = Common.getInstance().getContext().getResources();
            message.setPadding(60, (int) r.getDimension(R.dimen.dialog_padding_top), 60, (int) r.getDimension(R.dimen.dialog_padding_bottom));
            message.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.sub_dialog_content_color));
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(builder.title);
        }
        message.setText(builder.message);

        positiveButton.setText(builder.positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it closes whether or not a listener is set,
                // and even if the listener throws.
                dialog.dismiss();
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * The layout must provide two_btn_panel, one_btn_panel, title, message, left_btn and
     * right_btn. Example: type 3 with layoutRes 0 uses the guide window with layout_dialog_guide,
     * while type 2 with layoutRes 0 uses dialog_simple.
     */
    private Dialog buildTwoButtonDialog(final Builder builder) {

        Dialog dialog;
        if (builder.type == 3) {
            dialog = createGuideDialog(builder.activity, builder.layoutRes);//引导页下需要特殊处理一下dialog
        } else {
            dialog = createLayoutDialog(builder.activity, builder.layoutRes);
        }
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.findViewById(R.id.two_btn_panel).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.one_btn_panel).setVisibility(View.GONE);

        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        // Only left alignment is applied here; with messageLeft false, the layout's own gravity
        // stays.
        if (builder.messageLeft) {
            message.setGravity(Gravity.LEFT);
        }
        final TextView positiveButton = (TextView) dialog.findViewById(R.id.right_btn);
        TextView negativeButton = (TextView) dialog.findViewById(R.id.left_btn);
        if (builder.hideTitle) {
            titleView.setVisibility(View.GONE);
            message.setTextSize(15);
            Resources r = Common.getInstance().getContext().getResources();
            message.setPadding(60, (int) r.getDimension(R.dimen.dialog_padding_top), 60, (int) r.getDimension(R.dimen.dialog_padding_bottom));
            message.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.sub_dialog_content_color));
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }
        message.setText(builder.message);
        positiveButton.setText(builder.positiveText);
        // dialog is not final, so this final copy is what the anonymous listeners capture.
        final Dialog dialogRef = dialog;
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss so that the dismiss callback for this dismissal
                // reports true.
                builder.positiveClicked = true;
                dialogRef.dismiss();
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(v);
                }
            }
        });

        negativeButton.setText(builder.negativeText);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRef.dismiss();
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(v);
                }
            }
        });
        // Runs for every way the dialog closes (either button, back press or outside touch) and
        // reports whether the positive button caused it. Resetting the flag afterwards stops a
        // later cancel from being reported as positive if the same dialog is shown again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder.dismissListener != null) {
                    builder.dismissListener.onDismissed(builder.positiveClicked);
                }
                builder.positiveClicked = false;
            }
        });
        return dialog;
    }

    private Dialog createDialog(Builder builder) {

        // Types 2 and 3 share one path, which itself branches on type 3 to choose the window
        // style.
        switch (builder.type) {
            case 2:
                return buildTwoButtonDialog(builder);
            case 3:
                return buildTwoButtonDialog(builder);
            default:
                return buildOneButtonDialog(builder);

        }
    }

    /**
     * Same window setup as createLayoutDialog, but with an already built view as the content; a
     * null view falls back to dialog_simple.
     */
    private Dialog createViewDialog(Activity activity, View view) {
        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        // requestFeature must come before setContentView; called after content is set, it fails
        // with a runtime exception.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        if (view != null) {
            dialog.setContentView(view);
        } else {
            dialog.setContentView(R.layout.dialog_simple);
        }
        // Width is widened to match the parent on the window's attributes before the dialog is
        // shown, instead of wrapping its content.
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    private Dialog createLayoutDialog(Activity activity, int layoutRes) {
        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // A layoutRes of 0 means none was set on the builder, since int fields default to 0; the
        // stock dialog_simple layout is used in that case.
        if (layoutRes != 0) {
            dialog.setContentView(layoutRes);
        } else {
            dialog.setContentView(R.layout.dialog_simple);
        }
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    /**
     * Unlike the other factories, this one uses a tinted background colour and matches the parent
     * in both width and height, so the window fills the screen; with no layout set, it uses
     * layout_dialog_guide.
     */
    private Dialog createGuideDialog(Activity activity, int layoutRes) {
        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.color.bg_dialog_guide_color);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        if (layoutRes != 0) {
            dialog.setContentView(layoutRes);
        } else {
            dialog.setContentView(R.layout.layout_dialog_guide);
        }
        window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        return dialog;
    }

    /**
     * Told when a two-button dialog is dismissed, with true only if the positive button caused the
     * dismissal.
     */
    public interface CustomDismissListener {
        void onDismissed(boolean positiveClicked);
    }

}
