/*
 * Builds Android dialogs from a Builder through one shared SimpleDialog instance. create hands the
 * builder to createDialog, which picks a two-button dialog for type 2 or 3 and a single-button one
 * otherwise. Each path makes a no-title, full-width window, shows one of the two button panels and
 * fills title, message and button texts, so any layout used must contain those ids. Button clicks
 * dismiss first and then call the caller's listener; the two-button path also records whether the
 * positive button closed the dialog and reports it to a dismiss listener.
 */
package com.cylavik.framework.core.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.R;

public class SimpleDialog {

    /**
     * Defaults: type 1, preset title and button texts, both cancel options on, title hidden. Click
     * and dismiss listeners capture the builder, so flags set on it are shared by every dialog it
     * creates.
     */
    public static class Builder {
        /**
         * 2 or 3 selects the two-button dialog, 3 with the guide window; any other value gives the
         * single-button dialog.
         */
        int type = 1;
        Activity activity;
        String title = "提示";
        String message;
        String positiveText = "确定";
        String negativeText = "取消";
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        View.OnClickListener positiveListener;
        View.OnClickListener negativeListener;
        CustomDismissListener dismissListener;
        /**
         * Hidden by default, so the title text is ignored unless setTitleHidden(false) is called.
         */
        boolean titleHidden = true;
        /**
         * Set by the positive click and cleared after each dismiss, so the next dismiss does not
         * report an earlier click.
         */
        boolean positiveClicked = false;
        boolean alignLeft;
        /**
         * 0 selects the default layout of the chosen dialog kind.
         */
        private int layoutRes;
        private View customView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 文字显示对齐方式
         */
        public Builder setAlignLeft(boolean alignLeft) {
            this.alignLeft = alignLeft;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * 设置自定义的 layout
         */
        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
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

        public Builder setTitleHidden(boolean titleHidden) {
            this.titleHidden = titleHidden;
            return this;
        }

        public Dialog create() {
            return SimpleDialog.getInstance().createDialog(this);
        }
    }

    /**
     * The holder class is initialized on first access, which gives lazy, thread-safe creation
     * under JVM class initialization rules.
     */
    private static class SimpleDialogSingletonHolder {
        private static final SimpleDialog instance = new SimpleDialog();
    }

    public static SimpleDialog getInstance() {
        return SimpleDialog.SimpleDialogSingletonHolder.instance;
    }

    private Dialog createDialog(Builder builder) {
        if (builder.type == 2 || builder.type == 3) {
            return createTwoButtonDialog(builder);
        }

        return createSingleButtonDialog(builder);
    }

    /**
     * 单按钮的弹窗
     */
    private Dialog createSingleButtonDialog(final Builder builder) {
        final Dialog dialog;
        if (builder.customView != null) {
            dialog = createDialogWithView(builder.activity, builder.customView);
        } else {
            dialog = createDialogWithLayout(builder.activity, builder.layoutRes);
        }
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // The layout must contain both panels, title, message and the button ids; findViewById
        // returns null otherwise and these calls throw.
        dialog.findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
        dialog.findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);
        TextView titleView = dialog.findViewById(R.id.title);
        TextView messageView = dialog.findViewById(R.id.message);
        TextView singleView = dialog.findViewById(R.id.one_btn);
        if (builder.titleHidden) {
            titleView.setVisibility(View.GONE);
            // Without a title the message gets 15sp text, 60px side padding, dimension-based top
            // and bottom padding and the sub-content color.
            messageView.setTextSize(15);
            Resources resources = Common.getInstance().getAppContext().getResources();
            messageView.setPadding(60, (int) resources.getDimension(R.dimen.dialog_padding_top), 60, (int) resources.getDimension(R.dimen.dialog_padding_bottom));
            messageView.setTextColor(Common.getInstance().getAppContext().getResources().getColor(R.color.sub_dialog_content_color));
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }
        messageView.setText(builder.message);

        singleView.setText(builder.positiveText);
        // Dismiss runs before the listener, so the listener sees a closed dialog and may open
        // another.
        singleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(v);
                }
            }
        });

        return dialog;
    }

    /**
     * 两个按钮的弹窗
     */
    private Dialog createTwoButtonDialog(final Builder builder) {
        final Dialog dialog;
        if (builder.type == 3) {
            dialog = createGuideDialog(builder.activity, builder.layoutRes);
        } else {
            dialog = createDialogWithLayout(builder.activity, builder.layoutRes);
        }
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.findViewById(R.id.two_btn_panel).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.one_btn_panel).setVisibility(View.GONE);
        TextView titleView = dialog.findViewById(R.id.title);
        TextView messageView = dialog.findViewById(R.id.message);

        // Only left alignment is applied; otherwise the layout's own gravity stays.
        if (builder.alignLeft) {
            messageView.setGravity(Gravity.LEFT);
        }

        TextView positiveButton = dialog.findViewById(R.id.right_btn);
        TextView negativeButton = dialog.findViewById(R.id.left_btn);
        if (builder.titleHidden) {
            titleView.setVisibility(View.GONE);
            messageView.setTextSize(15);
            Resources resources = Common.getInstance().getAppContext().getResources();
            messageView.setPadding(60, (int) resources.getDimension(R.dimen.dialog_padding_top), 60, (int) resources.getDimension(R.dimen.dialog_padding_bottom));
            messageView.setTextColor(Common.getInstance().getAppContext().getResources().getColor(R.color.sub_dialog_content_color));
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }

        messageView.setText(builder.message);
        positiveButton.setText(builder.positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so the dismiss listener below reads true for this close.
                builder.positiveClicked = true;
                dialog.dismiss();
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(v);
                }
            }
        });
        negativeButton.setText(builder.negativeText);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.negativeListener != null) {
                    builder.negativeListener.onClick(v);
                }
            }
        });
        // Every way of closing, either button, back or touch outside, reports whether the positive
        // button was used, then clears the flag.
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

    private Dialog createDialogWithLayout(Activity activity, @LayoutRes int layoutRes) {
        Dialog dialog = new Dialog(activity);

        Window window = dialog.getWindow();
        // requestFeature must come before setContentView; calling it after content is added
        // throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent background so only the layout's own shape is visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        if (layoutRes != 0) {
            dialog.setContentView(layoutRes);
        } else {
            //默认的弹窗
            dialog.setContentView(R.layout.dialog_simple);
        }
        // Edits the window's attributes in place; they take effect when the dialog is shown.
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

        return dialog;
    }

    private Dialog createDialogWithView(Activity activity, View view) {
        Dialog dialog = new Dialog(activity);

        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        if (view != null) {
            dialog.setContentView(view);
        } else {
            //默认的弹窗
            dialog.setContentView(R.layout.dialog_simple);
        }
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

        return dialog;
    }

    private Dialog createGuideDialog(Activity activity, @LayoutRes int layoutRes) {
        Dialog dialog = new Dialog(activity);

        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // The guide window uses a color background and also fills the screen height below.
        window.setBackgroundDrawableResource(R.color.bg_dialog_guide_color);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        if (layoutRes != 0) {
            dialog.setContentView(layoutRes);
        } else {
            //默认的弹窗
            dialog.setContentView(R.layout.layout_dialog_guide);
        }
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;

        return dialog;
    }

    /**
     * Called on each dismiss of a two-button dialog with whether the positive button caused it.
     */
    public interface CustomDismissListener {
        void onDismissed(boolean positiveClicked);
    }
}
