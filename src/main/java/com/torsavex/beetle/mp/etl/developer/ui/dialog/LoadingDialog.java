/*
 * Builds a small rounded dark panel in code, with a spinner above a line of text, and shows it in
 * a transparent window with no title. The text may be set at any time. setLoadingText stores it,
 * and onCreate copies the stored value into the TextView when the view is built.
 */
package com.torsavex.beetle.mp.etl.developer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 开发者工具的加载框：转圈加上一行可随时更新的文字
 */
public class LoadingDialog extends Dialog {

    /**
     * Null until onCreate builds the views.
     */
    private TextView textView;
    private CharSequence loadingText;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, after which window features can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Sizes scale with density: at 2.0 the padding is 40 px, the corner radius 16 px and the
        // gap above the text 20 px.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        root.addView(new ProgressBar(getContext()));
        textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding / 2, 0, 0);
        textView.setText(loadingText);
        root.addView(textView);

        setContentView(root);
        if (getWindow() != null) {
            // Replaces the default window background with a transparent one, so only the rounded
            // panel shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * May be called before or after show; the text is kept and shown once the view exists.
     */
    public void setLoadingText(CharSequence text) {
        loadingText = text;
        if (textView != null) {
            textView.setText(text);
        }
    }
}
