/*
 * Shows a full-width bottom dialog with a title, text content and an optional relocation link.
 * Callers set the title, content and minimum height through chained with-methods before calling
 * show. show copies the stored values into the views each time it is called. The views exist only
 * after onCreate has run during the first successful show. When the context is not an Activity, or
 * the Activity is finishing, nothing is shown. The view fields then stay null and each refresh
 * step returns early.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;

public class EmissionDialog extends Dialog {

    private TextView contentView;

    private TextView titleView;

    private TextView relocationView;

    private String content;

    private String title;

    private String linkUrl;

    private Context context;

    private ViewGroup rootView;

    /**
     * Zero or below means no minimum; a positive value, in pixels, is applied to the root view on
     * each show.
     */
    private int minHeight = 0;

    public EmissionDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A null or empty title falls back to the default emission standard prompt.
     */
    private void refreshTitle() {
        if (titleView == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("排放标准提示");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // Inflated without a parent; its layout params are supplied in setContentView below.
        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.pop_car_params_alert, null);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        relocationView = (TextView) rootView.findViewById(R.id.tv_relocation_standard);
        LinearLayout.LayoutParams mDlgLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(rootView, mDlgLayoutParams);
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.myWindowAnimation);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layout = mWindow.getAttributes();
        // Setting the window width to the screen width lets the bottom-anchored sheet span the
        // whole screen.
        layout.width = DisplayUtil.getScreenWidth(context);
        mWindow.setAttributes(layout);
    }

    @Override
    public void show() {
        // The refresh steps run after show, so with-calls made between two shows take effect on
        // the second one.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
        refreshTitle();
        refreshContent();
        bindRelocationLink();
        if (rootView != null && minHeight > 0) rootView.setMinimumHeight(minHeight);
    }

    public EmissionDialog withContent(String mContent) {
        this.content = mContent;
        return this;
    }

    public EmissionDialog withTitle(String title) {
        this.title = title;
        return this;
    }

    private void bindRelocationLink() {
        if (relocationView == null) {
            return;
        }
        // With an empty url the link view is hidden; otherwise tapping it opens the url through
        // OpenAPIService.
        if (TextUtils.isEmpty(linkUrl)) {
            relocationView.setVisibility(View.GONE);
        } else {
            relocationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Common.getInstance().getService(OpenAPIService.class).openUrl(context, linkUrl, "", "");
                }
            });
        }
    }

    /**
     * Chainable like withTitle and withContent; takes effect at the next show.
     */
    public EmissionDialog withMinHeight(int height) {
        minHeight = height;
        return this;
    }

    private void refreshContent() {
        if (contentView == null) {
            return;
        }
        // Null or empty content clears the text, so content from an earlier show does not linger.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        } else {
            contentView.setText("");
        }
    }
}
