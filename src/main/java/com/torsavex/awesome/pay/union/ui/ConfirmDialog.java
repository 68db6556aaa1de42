/*
 * Shows a titled message dialog whose single OK button dismisses it. After the first layout pass
 * it checks the message's line count, and if the text runs past six lines it fixes the message
 * view's maximum height at its current height.
 */
package com.torsavex.awesome.pay.union.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.torsavex.awesome.pay.union.R;

/**
 * 确认支付弹窗
 */
public class ConfirmDialog extends Dialog {
    private String title;
    private String message;

    ConfirmDialog(Context context, String tilte, String message) {
        super(context, R.style.pay_common_dialog_style);
        this.title = tilte;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_confirm_layout);
        TextView titleView = findViewById(R.id.confirm_title);
        final TextView messageView = findViewById(R.id.dialog_content_msg);
        titleView.setText(title);
        messageView.setText(message);
        messageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // This is the threshold for the height cap: text of six lines or fewer is left alone.
            final int maxLineCount = 6;

            @Override
            public void onGlobalLayout() {
                //在此回调里面不管通过怎样的方法改变TextView的大小，都会再次触发回调，因此最好先移除监听器
                messageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Layout layout = messageView.getLayout();
                // getLayout is null until the text has been laid out, and then nothing is changed.
                if (layout != null) {
                    int lines = layout.getLineCount();
                    // With eight lines, for example, the height measured now becomes the maximum
                    // height. The line limit is lifted, so the text is then bounded by height
                    // rather than by line count.
                    if (lines > maxLineCount) {
                        int height = messageView.getHeight();
                        messageView.setMaxHeight(height);
                        messageView.setMaxLines(Integer.MAX_VALUE);
                    }
                }
            }
        });
        findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.this.dismiss();
            }
        });
    }
}
