/*
 * Avatar image view with 7dp padding and a group-avatar placeholder that lets callers choose round
 * or non-round loading. startLoadAvatar stores the URL, size, placeholder and round flag, and
 * marks whether the URL changed. When the host context reports scrolling it loads through
 * loadAvatarFromCache; otherwise it does a full loadAvatar. refresh repeats the full load from the
 * saved state when a change is still pending from a scrolling load. URLs that don't start with
 * http show the placeholder.
 */
package com.cylavik.im.dealersdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.ScreenUtil;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.ui.base.iscroll.IScrollable;
import com.cylavik.im.ui.base.iscroll.IScrollableHelper;

public class AvatarView extends BaseAvatarImageView {
    private boolean isRoundAvatar;

    public AvatarView(Context context) {
        super(context);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // init runs after the super constructor has applied XML attributes, so this 7dp padding
        // replaces any padding set in layout XML.
        int padding = ScreenUtil.getInstance().dip2px(7);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * The argument is in dp, not pixels: 5 becomes dip2px(5) on all four sides.
     */
    public void setPadding(int padding) {
        int padding1 = ScreenUtil.getInstance().dip2px(padding);
        setPadding(padding1, padding1, padding1, padding1);
    }

    /**
     * Defaults to round loading with the group-avatar placeholder.
     */
    public void setAvatar(String url) {
        setAvatar(url, true);
    }

    public void setAvatar(String url, int defaultImg) {
        setAvatar(url, defaultImg, true);
    }

    public void setAvatar(String url, boolean isRoundAvatar) {
        setAvatar(url, R.drawable.iv_default_group_avatar, isRoundAvatar);
    }

    public void setAvatar(String url, int defaultImg, boolean isRoundAvatar) {
        // getLayoutParams() is dereferenced here, so this call needs the view to already have
        // layout params.
        int mImgWidth = getLayoutParams().width;
        int mImgHeight = getLayoutParams().width;
        startLoadAvatar(url, mImgWidth, mImgHeight, defaultImg, isRoundAvatar);
    }

    public void startLoadAvatar(String mImgUrl, int mImgWidth, int mImgHeight, int defaultImg, boolean isRoundAvatar) {
        this.isRoundAvatar = isRoundAvatar;
        this.mDefaultImg = defaultImg;
        if (mImgUrl != null && !TextUtils.isEmpty(mImgUrl)) {
            mChanged = !mImgUrl.equals(this.mImgUrl);
        } else if (this.mImgUrl != null && !TextUtils.isEmpty(this.mImgUrl)) {
            mChanged = true;
        }

        this.mImgUrl = mImgUrl;
        this.mImgWidth = mImgWidth;
        this.mImgHeight = mImgHeight;

        IScrollable scrollable = IScrollableHelper.asScrollable(getContext());
        // The scroll state comes from the host context, if it is an IScrollable; without one, the
        // full load is always used.
        if (scrollable != null && scrollable.isScroll()) {
            loadAvatarFromCache(mImgUrl, mImgWidth, mImgHeight, defaultImg, null, isRoundAvatar);
        } else {
            loadAvatar(mImgUrl, mImgWidth, mImgHeight, defaultImg, null, isRoundAvatar);
            // mChanged is cleared only after a full load. On the scrolling path it stays set so
            // that a later refresh reloads the image.
            mChanged = false;
        }
    }

    private void loadAvatar(String mImgUrl, int mImgWidth, int mImgHeight, int defaultImg, Object obj, boolean isRoundAvatar) {
        if (!isValidatePath(mImgUrl)) {
            setImageResource(defaultImg);
            return;
        }
        // Non-positive sizes, such as the -1 default or the negative MATCH_PARENT and WRAP_CONTENT
        // constants, go to the unsized loaders.
        if (mImgWidth > 0 && mImgHeight > 0) {
            if (isRoundAvatar) {
                // Round avatars whose URL contains either marker string use the drawable loader;
                // other round avatars use the alternate loader.
                if (mImgUrl.contains("avatars.example") || mImgUrl.contains("files.example")) {
                    ImageManager.loadAvatarDrawable(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
                } else {
                    ImageManager.loadAvatarImageAlt(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
                }
            } else {
                ImageManager.loadAvatarImage(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
            }
        } else {
            if (isRoundAvatar) {
                ImageManager.loadAvatar(getContext(), mImgUrl, this, defaultImg, obj);
            } else {
                ImageManager.loadAvatarWithDefault(getContext(), mImgUrl, this, defaultImg, obj);
            }
        }

    }

    private void loadAvatarFromCache(String mImgUrl, int mImgWidth, int mImgHeight, int defaultImg, Object obj, boolean isRoundAvatar) {
        if (!isValidatePath(mImgUrl)) {
            setImageResource(defaultImg);
            return;
        }
        if (mImgWidth > 0 && mImgHeight > 0) {
            // Unlike loadAvatar, the scrolling path does not check the URL for the marker strings.
            if (isRoundAvatar) {
                ImageManager.loadAvatarNoRoundAlt(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
            } else {
                ImageManager.loadAvatarNoRound(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
            }
        } else {
            if (isRoundAvatar) {
                ImageManager.loadAvatarWithTag(getContext(), mImgUrl, this, defaultImg, obj);
            } else {
                ImageManager.loadAvatarFallback(getContext(), mImgUrl, this, defaultImg, obj);
            }
        }
    }

    @Override
    public void refresh() {
        // Nothing is reloaded unless a change is pending, so repeated refresh calls after a full
        // load do no work.
        if (!isValidatePath(mImgUrl) || !mChanged) {
            return;
        }
        // The reload uses the round flag and placeholder saved by the last startLoadAvatar call.
        loadAvatar(mImgUrl, mImgWidth, mImgHeight, mDefaultImg, mTag, isRoundAvatar);
    }
}
