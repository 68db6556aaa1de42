/*
 * A loading dialog that cannot be cancelled, showing a looping frame animation and an optional
 * message. A message set before the dialog is created is kept in the field and applied in
 * onCreate. After that, setMessage also updates the text view directly.
 */
package com.torsavex.awesome.hybrid.webview.expend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private TextView textView;
    private String message;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ImageView iv_loading = findViewById(R.id.iv_loading);
        iv_loading.setBackgroundResource(R.drawable.anim_loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_loading.getBackground();
        // Keeps the frames repeating instead of stopping on the last one.
        animationDrawable.setOneShot(false);
        animationDrawable.start();
        textView = findViewById(R.id.tv_loading);
        // An empty or null message hides the text view, so only the animation shows.
        if (TextUtils.isEmpty(message)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(message);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (textView != null) {
            textView.setText(message);
            if (TextUtils.isEmpty(message)) {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
