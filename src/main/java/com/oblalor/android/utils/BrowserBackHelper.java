/*
 * Holds shared state for a back button in a lazily created singleton: whether the feature is
 * enabled, a BrowserBackModel, and whether the helper last showed or hid its text. showText and
 * hideText change the given view and that flag together. openBrowser opens a URL in an external
 * app.
 */
package com.oblalor.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.Singleton;
import com.oblalor.android.utils.model.BrowserBackModel;

/**
 * 管理返回按钮的显示状态及相关数据
 */
public class BrowserBackHelper {
    //- Attributes

    private static final Singleton<BrowserBackHelper> sInstance = new Singleton<BrowserBackHelper>() {
        @Override
        protected BrowserBackHelper create() {
            return createInstance();
        }

        protected BrowserBackHelper createInstance() {
            return new BrowserBackHelper();
        }
    };

    /**
     * Model
     */
    private BrowserBackModel model;

    /**
     * 标识: 是否启用
     */
    private boolean enabled;

    /**
     * 标识: 是否显示 TextView
     */
    private boolean textVisible;

    //- Methods

    /**
     * 获取单例
     *
     * @return BrowserBackHelper instance
     */
    public static BrowserBackHelper getInstance() {
        return sInstance.get();
    }

    /**
     * 缺省构造
     */
    private BrowserBackHelper() {
        // The model starts non-null, but setModel accepts any value, including null.
        this.model = new BrowserBackModel();
    }

    /**
     * 判断是否启用
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * 设置标识: 是否启用
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 设置 Model
     */
    public void setModel(BrowserBackModel model) {
        this.model = model;
    }

    /**
     * 获取 Model
     */
    public BrowserBackModel getModel() {
        return this.model;
    }

    /**
     * 显示 TextView
     */
    public void showText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        // Empty text keeps whatever the view already shows, and the view is still made visible.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        textView.setVisibility(View.VISIBLE);
        // The flag follows the last showText or hideText call, not the view's real state; calls
        // with a null view leave it unchanged.
        this.textVisible = true;
    }

    /**
     * 隐藏 TextView
     */
    public void hideText(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.GONE);
        this.textVisible = false;
    }

    /**
     * 标识: 是否显示 TextView
     */
    public boolean isTextVisible() {
        return this.textVisible;
    }

    /**
     * 打开网页
     */
    public static void openBrowser(Context context, String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no app can handle the URL, the exception is printed and nothing opens.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
