/*
 * A process-wide singleton that holds browser-back state: an enabled flag, a BrowserBackModel, and
 * whether the back label is shown. show and hide change the given TextView's visibility and record
 * the change in shown, which reflects only the last of those calls, not the view's current state.
 * openUrl is a static helper that hands a URL to the system.
 */
package com.oblalor.android.openapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.openapi.model.BrowserBackModel;

import common.base.Singleton;

public class BrowserBackHelper {

    private static final Singleton<BrowserBackHelper> instance = new Singleton<BrowserBackHelper>() {
        @Override
        protected BrowserBackHelper create() {
            return new BrowserBackHelper();
        }
    };
    private boolean enabled;
    private BrowserBackModel model;
    private boolean shown;

    private BrowserBackHelper() {
        // Starts with a fresh model, so getModel returns non-null until setModel is called.
        model = new BrowserBackModel();
    }

    public static BrowserBackHelper getInstance() {
        return instance.get();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setModel(BrowserBackModel model) {
        this.model = model;
    }

    public BrowserBackModel getModel() {
        return model;
    }

    public void show(TextView tv, String title) {
        if (tv == null) {
            return;
        }
        // An empty or null title keeps the label's current text.
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
        tv.setVisibility(View.VISIBLE);
        shown = true;
    }

    public void hide(TextView tv) {
        if (tv == null) {
            return;
        }
        tv.setVisibility(View.GONE);
        shown = false;
    }

    public boolean isShown() {
        return shown;
    }

    public static void openUrl(Context activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a non-activity Context start the intent. A failure, such as no app
        // handling the URI, is caught and only printed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
