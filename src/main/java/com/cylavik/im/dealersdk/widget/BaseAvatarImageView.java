/*
 * Avatar view base that implements IRefresh. A load request stores the URL and size. While the
 * host context reports scrolling, it loads through loadAvatarFromCache and leaves mChanged set, so
 * a later refresh call does the full load. The default placeholder is the single-avatar drawable.
 * Only URLs starting with http are loaded; anything else shows the placeholder.
 */
package com.cylavik.im.dealersdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.ui.base.iscroll.IRefresh;
import com.cylavik.im.ui.base.iscroll.IScrollable;
import com.cylavik.im.ui.base.iscroll.IScrollableHelper;

public class BaseAvatarImageView extends BaseImageView implements IRefresh {

    /**
     * Passed as the extra loader argument when refresh repeats the load.
     */
    protected Object mTag;
    /**
     * True while the stored URL differs from the one last loaded by a full load.
     */
    protected boolean mChanged = false;

    public BaseAvatarImageView(Context context) {
        super(context);
        init();
    }

    public BaseAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This placeholder is used by refresh and by the two-argument startLoadAvatar.
     */
    private void init() {
        mDefaultImg = R.drawable.iv_default_single_avartar_new;
    }

    /**
     * Size comes from the layout params when present; otherwise the sizes stored by the last call,
     * or the -1 defaults, are used.
     */
    public void startLoadAvatar(String mImgUrl, Object obj) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            mImgWidth = lp.width;
            mImgHeight = lp.height;
        }
        startLoadAvatar(mImgUrl, mImgWidth, mImgHeight, mDefaultImg, obj);
    }

    public void startLoadAvatar(String mImgUrl, int mImgWidth, int mImgHeight, int defaultImg, Object obj) {

        // An empty new URL replacing a non-empty one counts as a change, so refresh will not skip
        // it.
        if (mImgUrl != null && !TextUtils.isEmpty(mImgUrl)) {
            mChanged = !mImgUrl.equals(this.mImgUrl);
        } else if (this.mImgUrl != null && !TextUtils.isEmpty(this.mImgUrl)) {
            mChanged = true;
        }

        this.mImgUrl = mImgUrl;
        this.mImgWidth = mImgWidth;
        this.mImgHeight = mImgHeight;

        IScrollable scrollable = IScrollableHelper.asScrollable(getContext());
        if (scrollable != null && scrollable.isScroll()) {
            loadAvatarFromCache(mImgUrl, mImgWidth, mImgHeight, defaultImg, obj);
        } else {
            loadAvatar(mImgUrl, mImgWidth, mImgHeight, defaultImg, obj);
            // Cleared only on the full path; the scrolling path leaves the flag for refresh.
            mChanged = false;
        }
    }

    private void loadAvatar(String mImgUrl, int mImgWidth, int mImgHeight, int defaultImg, Object obj) {
        if (!isValidatePath(mImgUrl)) {
            setImageResource(defaultImg);
            return;
        }
        if (mImgWidth > 0 && mImgHeight > 0) {
            // URLs containing either marker string use the drawable loader; all others use the
            // alternate loader.
            if (mImgUrl.contains("avatars.example") || mImgUrl.contains("files.example")) {
                ImageManager.loadAvatarDrawable(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
            } else {
                ImageManager.loadAvatarImageAlt(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
            }
        } else {
            ImageManager.loadAvatar(getContext(), mImgUrl, this, defaultImg, obj);
        }
    }

    /**
     * 列表滚动时调用
     */
    private void loadAvatarFromCache(String mImgUrl, int mImgWidth, int mImgHeight, int defaultImg, Object obj) {
        if (!isValidatePath(mImgUrl)) {
            setImageResource(defaultImg);
            return;
        }
        if (mImgWidth > 0 && mImgHeight > 0) {
            if (mImgUrl.contains("avatars.example") || mImgUrl.contains("files.example")) {
                // The scrolling path uses the NoRound variants of the same two loaders.
                ImageManager.loadAvatarDrawableNoRound(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
            } else {
                ImageManager.loadAvatarNoRoundAlt(getContext(), mImgUrl, this, mImgWidth, mImgHeight, defaultImg, obj);
            }
        } else {
            ImageManager.loadAvatarWithTag(getContext(), mImgUrl, this, defaultImg, obj);
        }
    }

    @Override
    public void refresh() {
        // Returns early for non-http URLs or when no change is pending, so the refresh calls do no
        // extra loads.
        if (!isValidatePath(mImgUrl) || !mChanged) {
            return;
        }
        loadAvatar(mImgUrl, mImgWidth, mImgHeight, mDefaultImg, mTag);
    }

    protected boolean isValidatePath(String path) {
        return !(path == null || !path.startsWith("http"));
    }
}
