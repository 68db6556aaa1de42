/*
 * Image view for avatars: each constructor sets the inherited placeholder to the default
 * single-avatar drawable, and refresh, which BaseListView calls after a fling stops, reloads the
 * avatar only for an http or https URL that has a pending load.
 */
package com.cylavik.im.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import com.cylavik.im.ui.R;
import com.cylavik.im.ui.base.iscroll.IRefresh;

/**
 * 头像控件
 */
public class BaseAvatarImageView extends BaseImageView implements IRefresh {

    private boolean pendingLoad = false;
    private Object loadOptions;

    public BaseAvatarImageView(Context context) {
        super(context);
        setDefaultAvatar();
    }

    public BaseAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultAvatar();
    }

    public BaseAvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefaultAvatar();
    }

    private void setDefaultAvatar() {
        this.placeholderResId = R.drawable.iv_default_single_avatar;
    }

    private void loadAvatar(String url, Object options) {

    }

    @Override
    public void refresh() {
        if (imageUrl != null && imageUrl.startsWith("http") && pendingLoad) {
            loadAvatar(imageUrl, loadOptions);
        }
    }
}
