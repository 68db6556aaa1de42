/*
 * A reusable floating IM hook: an icon that can expand into a text bubble with a close button,
 * driven by an ImHookModel cached in the "im_hook_name" Bra store. scheduleShow waits
 * displayPeriod seconds before calling tryShow. tryShow enforces a showAgainTime cool-down against
 * the stored last-show time and chooses its text and image from either the find-car sub-model or
 * the top-level fields. showContent then runs the style chosen by showType. Style 100 fades the
 * icon in, expands the content after 1 s, and after animateOut fades the icon away and calls
 * onHide. Style 101 expands at once and keeps the icon.
 */
package com.oblalor.android.view.imHook;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutImHookBinding;
import com.oblalor.android.haoche_c.databinding.LayoutImHookImageBinding;
import com.oblalor.android.network.model.home.ImHookModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;

/**
 * 复用的IM Hook view
 */

public class ImHookView extends LinearLayout {

    /**
     * Receives track names from clicks, onShow from showWithAnimation, and onHide after the icon
     * fade-out.
     */
    private ImHookListener listener;
    private LayoutImHookBinding binding;
    /**
     * Mirrors the time stored under "im_hook_show_time_key". tryShow reloads it from the store
     * before comparing.
     */
    private long lastShowTime;
    private Bra bra;
    private Context context;
    private boolean autoHideContent = true; // 点击后是否自动隐藏内容
    /**
     * 动画样式: 100 延时+动效, 101 直接显示
     */
    private int showType;
    /**
     * Read only by the two-argument constructor from the source_from attribute; the other
     * constructors leave it false. When it is true and the find-car test is on, the find-car URL,
     * text and image are used.
     */
    private boolean fromSource;
    /**
     * Bound lazily by getImHookImageBinding, which inflates the image stub on first use.
     */
    LayoutImHookImageBinding imageBinding;

    public ImHookView(Context context) {
        super(context);
        this.context = context;
        // Without attributes, the view uses the delayed, animated style 100.
        showType = 100;
        initView(context);
    }

    public void setOnImHookClickListener(ImHookListener listener) {
        this.listener = listener;
    }

    public ImHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ImHookView);

        try {
            showType = array.getInt(R.styleable.ImHookView_show_type, 100);
            fromSource = array.getBoolean(R.styleable.ImHookView_source_from, false);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading an attribute
            // throws.
            array.recycle();
        }
        initView(context);
    }

    public ImHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ImHookView);

        try {
            // Only show_type is read here, so fromSource stays false for views built through this
            // constructor.
            showType = array.getInt(R.styleable.ImHookView_show_type, 100);
        } finally {
            array.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        bra = Bra.open("im_hook_name");
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_im_hook, this, true);
        // Both styles start with the content collapsed; it appears only through animateIn.
        if (showType == 101) {
            binding.contentLayout.setVisibility(GONE);
        } else {
            binding.contentLayout.setVisibility(GONE);
            if (listener != null) {
                listener.onShow();
            }
        }

        binding.setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                onViewClick(v);
            }
        });
        // 延时给图片设置点击事件
        ThreadManager.postDelayed(() -> setImageClickListener(), 300);
    }

    private void setImageClickListener() {
        getImHookImageBinding().setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                onViewClick(v);
            }
        });
    }

    private SimpleDraweeView getStubView(ViewStubProxy stubProxy) {
        SimpleDraweeView view;
        if (stubProxy.isInflated()) {
            view = (SimpleDraweeView) stubProxy.getRoot();
        } else {
            view = (SimpleDraweeView) stubProxy.getViewStub().inflate();
        }

        return view;
    }

    /**
     * Handles three cases: the close icon, a content tap in find-car mode, and a content tap for
     * each showType. Only the close icon and the non-find-car taps store a show time, which starts
     * the cool-down that tryShow checks.
     */
    private void onViewClick(View v) {
        if (v.getId() == R.id.im_hook_close_iv) {
            lastShowTime = System.currentTimeMillis();
            // Both keys get the current time. With showAgainTime 3600, tryShow stays silent for an
            // hour after the close.
            bra.putLong("im_hook_show_time_key", System.currentTimeMillis());
            bra.putLong("show_sale_imhook_time", System.currentTimeMillis());
            animateOut();
        } else if (v.getId() == R.id.im_hook_anim_iv || v.getId() == R.id.im_hook_tv) {
            // In find-car mode, a tap only opens the find-car page; no time is stored and nothing
            // collapses.
            if (fromSource && AbTestServiceImpl.getInstance().isFindCarHookEnabled()) {
                ImHookModel model = bra.getObject("im_hook_key", ImHookModel.class);
                if (model == null || model.mFindCar == null || TextUtils.isEmpty(model.mFindCar.mUrl)) {
                    return;
                }
                Common.getInstance().getService(OpenAPIService.class).
                        openPageWithParams(v.getContext(), model.mFindCar.mUrl, model.mFindCar.mText, null);
            } else if (showType == 101) {
                // For 101 style, a tap while the close button is visible counts as a content tap
                // and restarts the countdown. A tap on the collapsed icon is only tracked. Both
                // paths track only when a listener is set.
                if (binding.closeView.isShown()) {
                    lastShowTime = System.currentTimeMillis();
                    bra.putLong("im_hook_show_time_key", System.currentTimeMillis());
                    if (listener != null) {
                        listener.onTrack("app_im_hook_list");
                    }
                    if (autoHideContent) {
                        animateOut();
                    }
                } else if (listener != null) {
                    listener.onTrack("buy_car_list_right_bottom");
                }
            } else {
                // 记录显示时间
                lastShowTime = System.currentTimeMillis();
                bra.putLong("im_hook_show_time_key", System.currentTimeMillis());
                if (listener != null) {
                    listener.onTrack("app_im_hook_index");
                }
                // Style 100 hides both layouts at once, with no animation, so onHide is not called
                // on this path.
                binding.hookLayout.setVisibility(GONE);
                binding.contentLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and the view is
     * attached, so a hidden parent also counts as not shown.
     */
    private boolean isContentShown() {
        return binding.contentView.isShown();
    }

    private boolean isImHookEnabled() {
        ImHookModel hookModel = getImHookModel();
        if (hookModel == null) return false;
        return hookModel.imHookSwitch == 1;
    }

    private boolean isAbTestEnabled() {
        ImHookModel hookModel = getImHookModel();
        if (hookModel == null) return false;
        return hookModel.abTest == 1;
    }

    /**
     * 延时显示logo
     */
    public void scheduleShow() {
        // Runs only when both abTest and imHookSwitch are 1, and the content is not already
        // visible. A displayPeriod of 5 posts tryShow after 5000 ms.
        if (!isContentShown() && isAbTestEnabled() && isImHookEnabled()) {
            ImHookModel hookModel = bra.getObject("im_hook_key", ImHookModel.class);
            ThreadManager.postDelayed(() -> showAfterDelay(), hookModel.displayPeriod * 1000);
        }
    }

    private void showAfterDelay() {
        tryShow();
    }

    /**
     * 判断是否立即显示IM Hook view
     *
     * @return 是否显示
     */
    public boolean shouldShowOnHome() {
        // Differs from scheduleShow's condition only in requiring abTest to be something other
        // than 1.
        return isImHookEnabled() && !isAbTestEnabled() && !isContentShown();
    }

    public void tryShow() {
        ImHookModel hookModel = bra.getObject("im_hook_key", ImHookModel.class);
        if (hookModel == null) return;
        // While the find-car test is on, a model without mFindCar shows nothing, even when
        // fromSource is false.
        if (AbTestServiceImpl.getInstance().isFindCarHookEnabled() && hookModel.mFindCar == null) {
            return;
        }
        // 判断是否已经展示
        lastShowTime = bra.getLong("im_hook_show_time_key", 0L);
        // A stored 0 means never closed or tapped, so the hook shows. Otherwise, with a stored
        // time T and showAgainTime 60, it shows once the clock reaches T + 60000 ms.
        if (lastShowTime == 0 || lastShowTime + hookModel.showAgainTime * 1000L <= System.currentTimeMillis()) {

            String imageUrl = "";
            if (fromSource && AbTestServiceImpl.getInstance().isFindCarHookEnabled()) {
                imageUrl = hookModel.mFindCar != null ? hookModel.mFindCar.mImg : "";
            } else {
                imageUrl = hookModel.mImgUrl;
            }

            String content = "";
            if (fromSource && AbTestServiceImpl.getInstance().isFindCarHookEnabled()) {
                content = hookModel.mFindCar != null ? hookModel.mFindCar.mText : "";
            } else {
                content = hookModel.mContent;
            }

            showContent(content, imageUrl);
        }
    }

    private ImHookModel getImHookModel() {
        return bra == null ? null : bra.getObject("im_hook_key", ImHookModel.class);
    }

    public void setImageUrl(String url) {
        getImHookImageBinding().setImageUrl(url);
    }

    private LayoutImHookImageBinding getImHookImageBinding() {
        if (imageBinding != null) {
            return imageBinding;
        }
        imageBinding = DataBindingUtil.bind(getStubView(binding.imageStub));
        return imageBinding;
    }

    /**
     * Empty text falls back to the im_hook_des string. The image stub is made visible before
     * styling, and a showType other than 100 or 101 stops after that.
     */
    public void showContent(String contentd, String imgUrl) {
        if (TextUtils.isEmpty(contentd)) {
            binding.setContent(context.getResources().getString(R.string.im_hook_des));
        } else {
            binding.setContent(contentd);
        }
        getImHookImageBinding().setImageUrl(imgUrl);
        binding.imageStub.getRoot().setVisibility(VISIBLE);
        switch (showType) {
            case 100:
                showWithAnimation();
                break;
            case 101:
                showImmediately();
                break;
            default:
                break;
        }
    }

    // 出现延时+动效类型
    private void showWithAnimation() {
        // Returns when the icon is already shown, so repeated calls do not restart the fade or
        // call onShow twice.
        if (context == null || getImHookImageBinding().getRoot().isShown()) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.alpha_im_hook_iv_show);
        binding.hookLayout.startAnimation(animation);
        binding.hookLayout.setVisibility(VISIBLE);
        getImHookImageBinding().getRoot().setVisibility(VISIBLE);
        // The text bubble expands 1000 ms after the icon starts fading in.
        scheduleAnimateIn(1000);
        if (listener != null) {
            listener.onShow();
        }
    }

    // 直接显示
    private void showImmediately() {
        scheduleAnimateIn(0);
    }

    private void scheduleAnimateIn(int duration) {
        if (context == null) {
            return;
        }
        ThreadManager.postDelayed(() -> animateIn(), duration);
    }

    /**
     * Shows the content, the text and the close icon together, and gives hookLayout the bubble
     * background that animateOut clears.
     */
    private void animateIn() {
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.anim_im_hook_in);
        binding.contentLayout.startAnimation(animation);
        binding.contentLayout.setVisibility(VISIBLE);
        binding.contentView.setVisibility(VISIBLE);
        binding.closeView.setVisibility(VISIBLE);
        binding.hookLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_im_hook_home));
    }

    /**
     * After the out-animation, only the text, the close icon and the background are removed;
     * contentLayout itself stays visible. Only style 100 goes on to fade the icon.
     */
    public void animateOut() {
        if (context == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.anim_im_hook_out);
        binding.contentLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.hookLayout.setBackground(null);
                binding.contentView.setVisibility(GONE);
                binding.closeView.setVisibility(GONE);
                if (showType == 100) {
                    scheduleCloseAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void scheduleCloseAnimation() {
        if (context == null) {
            return;
        }
        ThreadManager.postDelayed(() -> animateImageClose(), 1000);
    }

    /**
     * The only place onHide fires, so style 101 never reports a hide.
     */
    private void animateImageClose() {
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.alpha_im_hook_iv_close);
        binding.hookLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getImHookImageBinding().getRoot().setVisibility(GONE);
                if (listener != null) {
                    listener.onHide();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Read only in the style 101 tap path; when it is false, a content tap records and tracks
     * without collapsing.
     */
    public void setAutoHideContent(boolean autoHideContent) {
        this.autoHideContent = autoHideContent;
    }

    /**
     * onTrack receives "app_im_hook_index", "app_im_hook_list" or "buy_car_list_right_bottom",
     * depending on the click path.
     */
    public interface ImHookListener {
        void onTrack(String pageName);

        void onShow();

        void onHide();
    }

}
