/*
 * Holds a dismissible hook bubble with text and a lazily inflated image, and records dismiss times
 * in a key-value store named im_hook_name. Taps on the close icon, the animated icon, the text and
 * the image all go through handleClick, which branches on showType (read from the show_type
 * attribute, default FROM_SELL). Closing plays an exit animation that clears the bubble and text;
 * in FROM_SELL mode, one second later it fades the content and hides the image root. The image
 * click listener is bound 300 ms after construction, which inflates the image stub at that point
 * if needed.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.databinding.LayoutImHookBinding;
import com.torsavex.cylavik.bls.common.databinding.LayoutImHookImageBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImHookView extends LinearLayout {
    private Context context;
    private Bra preferences;
    private LayoutImHookBinding binding;
    LayoutImHookImageBinding imageBinding;
    private boolean fromSource;
    /**
     * Holds NO_SALE or FROM_SELL and must be set before initView, which reads it.
     */
    private int showType;

    /**
     * When true, a tap on the icon or text in NO_SALE mode also animates the hook out.
     */
    private boolean autoHide = true;
    private long lastShowTime;
    public static final int NO_SALE = 101;
    public static final int FROM_SELL = 100;

    public ImHookView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ImHookView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        this.context = context;
        // Attributes are read before initView because initView checks showType; recycling in
        // finally releases the TypedArray even if a read throws.
        TypedArray typedArray = context.obtainStyledAttributes(paramAttributeSet, R.styleable.ImHookView);
        try {
            showType = typedArray.getInt(R.styleable.ImHookView_show_type, FROM_SELL);
            fromSource = typedArray.getBoolean(R.styleable.ImHookView_source_from, false);
        } finally {
            typedArray.recycle();
        }
        initView(context);
    }

    public ImHookView(Context context, AttributeSet paramAttributeSet, int paramInt) {
        super(context, paramAttributeSet, paramInt);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(paramAttributeSet, R.styleable.ImHookView);
        try {
            showType = typedArray.getInt(R.styleable.ImHookView_show_type, FROM_SELL);
        } finally {
            typedArray.recycle();
        }
        initView(context);
    }

    private void initView(Context context) {
        preferences = Bra.getInstance("im_hook_name");
        LayoutInflater mInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(mInflater, R.layout.layout_im_hook, this, true);
        if (showType == NO_SALE) {
            binding.hookContainer.setVisibility(View.GONE);
        } else {
            binding.hookContainer.setVisibility(View.GONE);
        }
        binding.setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                handleClick(view);
            }
        });
        ThreadManager.postDelayed(this::bindImageClick, 300);
    }

    private void bindImageClick() {
        getImHookImageBinding().setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                handleClick(view);
            }
        });
    }

    /**
     * A ViewStub inflates only once, so an already inflated stub returns its existing root; the
     * cast expects the stub's layout root to be a SimpleDraweeView.
     */
    private SimpleDraweeView inflateImageStub(ViewStubProxy viewStubProxy) {
        return viewStubProxy.isInflated() ? (SimpleDraweeView) viewStubProxy.getRoot() : (SimpleDraweeView) viewStubProxy.getViewStub().inflate();
    }

    private void handleClick(View view) {
        int id = view.getId();
        // Closing stores the current time under two keys, a general one and a sale-specific one,
        // before animating out.
        if (id == R.id.im_hook_close_iv) {
            lastShowTime = System.currentTimeMillis();
            preferences.put("im_hook_show_time_key", System.currentTimeMillis());
            preferences.put("show_sale_imhook_time", System.currentTimeMillis());
            hideWithAnimation();
        } else if (id == R.id.im_hook_anim_iv || id == R.id.im_hook_tv) {
            // In NO_SALE mode a tap counts only while the text is shown, and whether it hides the
            // hook depends on autoHide.
            if (showType == NO_SALE) {
                if (binding.hookText.isShown()) {
                    lastShowTime = System.currentTimeMillis();
                    preferences.put("im_hook_show_time_key", System.currentTimeMillis());
                    if (autoHide) {
                        hideWithAnimation();
                    }
                }
            } else {
                // Any other mode hides the content and the container at once, without animation.
                lastShowTime = System.currentTimeMillis();
                preferences.put("im_hook_show_time_key", System.currentTimeMillis());
                binding.hookContent.setVisibility(View.GONE);
                binding.hookContainer.setVisibility(View.GONE);
            }
        }
    }

    public void setImageUrl(String url) {
        getImHookImageBinding().setImageUrl(url);
    }

    /**
     * Binds the image layout on first use, so setImageUrl and bindImageClick share one binding and
     * the stub is inflated once.
     */
    private LayoutImHookImageBinding getImHookImageBinding() {
        if (imageBinding != null) {
            return imageBinding;
        }
        imageBinding = DataBindingUtil.bind(inflateImageStub(binding.hookImageStub));
        return imageBinding;
    }

    public void hideWithAnimation() {
        if (context == null) {
            return;
        }
        // Uses the application context to load the exit animation; nothing runs when context is
        // null.
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.anim_im_hook_out);
        binding.hookContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the exit, only the background, bubble and text are cleared; hookContainer
                // keeps its own visibility.
                binding.hookContent.setBackground(null);
                binding.hookBubble.setVisibility(View.GONE);
                binding.hookText.setVisibility(View.GONE);
                if (showType == FROM_SELL) {
                    scheduleReshow();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Posts hideCloseIcon one second later and does nothing when context is null.
     */
    private void scheduleReshow() {
        if (context == null) {
            return;
        }
        ThreadManager.postDelayed(this::hideCloseIcon, 1000);
    }

    private void hideCloseIcon() {
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.alpha_im_hook_iv_close);
        binding.hookContent.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the image's root once the fade on the content has finished.
                getImHookImageBinding().getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
