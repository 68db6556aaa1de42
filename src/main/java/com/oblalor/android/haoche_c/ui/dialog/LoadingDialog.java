/*
 * A dialog with no title that cannot be cancelled, showing a looping frame animation and an
 * optional caption. The caption must be set with setMessage before the dialog is first created,
 * because onCreate is the only place it is copied into the text view.
 */
package com.oblalor.android.haoche_c.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

public class LoadingDialog extends Dialog {

    private TextView loadingText;
    private String message;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ImageView loadingImageView = (ImageView) findViewById(R.id.iv_loading);

        loadingImageView.setBackgroundResource(R.drawable.anim_loading_animation);
        // The cast assumes anim_loading_animation is an animation-list drawable; setOneShot(false)
        // makes it loop until the dialog goes away.
        AnimationDrawable anim = (AnimationDrawable) loadingImageView.getBackground();
        anim.setOneShot(false);
        anim.start();
        loadingText = (TextView) findViewById(R.id.tv_loading);

        // With no message set, whatever text the layout defines stays in place.
        if (message != null) {
            loadingText.setText(message);
        }

    }
}
