/*
 * Inflates the layout_im_hook banner and routes taps on its close button, animated icon and text
 * to onViewClick. Closing or dismissing writes the current time into the Bra store. hideBanner
 * then plays an out animation and clears the banner contents; for showType 100 it fades the
 * animated container one second later and finally hides the stub image. When fromSource is set and
 * the find_car AB flag is on, a tap instead opens the find-car URL cached in the store. The image
 * stub is inflated on first use through getImHookImageBinding, which both setImageUrl and a click
 * listener attached 300 ms after construction use.
 */
package com.torsavex.cylavik.bls.common.view;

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
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.databinding.LayoutImHookBinding;
import com.torsavex.cylavik.bls.common.databinding.LayoutImHookImageBinding;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.ImHookModel;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImHookView extends LinearLayout {

    private LayoutImHookBinding binding;
    private Bra bra;
    private long lastShowTime;
    /**
     * Read from the show_type attribute and defaults to 100. With the one-argument constructor it
     * stays 0, which matches neither 100 nor 101.
     */
    private int showType;
    /**
     * Created on the first getImHookImageBinding call and reused after that.
     */
    LayoutImHookImageBinding imageBinding;
    /**
     * Only the two-argument constructor reads it, from the source_from attribute.
     */
    private boolean fromSource;
    /**
     * Gates hideBanner in the showType 101 branch of onViewClick.
     */
    private boolean autoHide = true;
    private Context context;

    public ImHookView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ImHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImHookView);
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            showType = ta.getInt(R.styleable.ImHookView_show_type, 100);
            fromSource = ta.getBoolean(R.styleable.ImHookView_source_from, false);
        } finally {
            ta.recycle();
        }
        initView(context);
    }

    public ImHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImHookView);
        try {
            showType = ta.getInt(R.styleable.ImHookView_show_type, 100);
        } finally {
            ta.recycle();
        }
        initView(context);
    }

    /**
     * The attribute constructors call this after reading showType. The hook container starts
     * hidden whichever showType is set.
     */
    private void initView(Context context) {
        bra = Bra.getInstance("im_hook_name");
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_im_hook, this, true);
        if (showType == 101) {
            binding.imHookAnLl.setVisibility(View.GONE);
        } else {
            binding.imHookAnLl.setVisibility(View.GONE);
        }
        binding.setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View view) {
                onViewClick(view);
            }
        });

        // The image click listener is attached 300 ms later on ThreadManager. If setImageUrl has
        // not inflated the stub by then, it is inflated at that moment.
        ThreadManager.postDelayed(this::initImageClick, 300);
    }

    private void initImageClick() {
        // This listener comes from the bls.api package and overrides onSingleClick, unlike the
        // common listener set on the binding.
        getImHookImageBinding().setOnClickListener(new com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                onViewClick(v);
            }
        });
    }

    private SimpleDraweeView inflateImageView(ViewStubProxy stubProxy) {
        if (stubProxy.isInflated()) {
            return (SimpleDraweeView) stubProxy.getRoot();
        } else {
            return (SimpleDraweeView) stubProxy.getViewStub().inflate();
        }
    }

    private void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.im_hook_close_iv) {
            // Closing writes the time under two keys and hides the banner, whatever showType is.
            lastShowTime = System.currentTimeMillis();
            bra.putLong("im_hook_show_time_key", System.currentTimeMillis());
            bra.putLong("show_sale_imhook_time", System.currentTimeMillis());
            hideBanner();
        } else if (id == R.id.im_hook_anim_iv || id == R.id.im_hook_tv) {
            // The URL opens only when the cached ImHookModel has a find-car entry with a non-empty
            // URL. Otherwise the tap does nothing and no time is written.
            if (fromSource && Common.getInstance().getService(ABService.class).isEnabled("find_car")) {
                ImHookModel imHookModel = bra.getObject("im_hook_key", ImHookModel.class);
                if (imHookModel != null && imHookModel.mFindCar != null && !TextUtils.isEmpty(imHookModel.mFindCar.mUrl)) {
                    Common.getInstance().getService(OpenAPIService.class).openUrl(view.getContext(), imHookModel.mFindCar.mUrl, imHookModel.mFindCar.mText, null);
                }
            } else {
                if (showType == 101) {
                    // Acts only while the text is on screen, so a tap after hideBanner has hidden
                    // it records nothing.
                    if (binding.textView.isShown()) {
                        lastShowTime = System.currentTimeMillis();
                        bra.putLong("im_hook_show_time_key", System.currentTimeMillis());
                        if (autoHide) {
                            hideBanner();
                        }
                    }
                } else {
                    // Any other showType writes the time and hides both containers at once,
                    // without the out animation.
                    lastShowTime = System.currentTimeMillis();
                    bra.putLong("im_hook_show_time_key", System.currentTimeMillis());
                    binding.imHookAnimLl.setVisibility(View.GONE);
                    binding.imHookAnLl.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setImageUrl(String url) {
        getImHookImageBinding().setImageUrl(url);
    }

    private LayoutImHookImageBinding getImHookImageBinding() {
        if (imageBinding != null) {
            return imageBinding;
        }
        imageBinding = DataBindingUtil.bind(inflateImageView(binding.viewStub));
        return imageBinding;
    }


    /**
     * Returns without animating when context is null. When the animation ends, the animated
     * container's background is cleared and the image and text are hidden. Only showType 100 goes
     * on to scheduleHide.
     */
    public void hideBanner() {
        if (context == null){
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.anim_im_hook_out);
        binding.imHookAnLl.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
                                           @Override
                                           public void onAnimationStart(Animation animation) {
                                           }

                                           @Override
                                           public void onAnimationEnd(Animation animation) {
                                               binding.imHookAnimLl.setBackground(null);
                                               binding.imageView.setVisibility(View.GONE);
                                               binding.textView.setVisibility(View.GONE);
                                               if (showType == 100) {
                                                   scheduleHide();
                                               }
                                           }

                                           @Override
                                           public void onAnimationRepeat(Animation animation) {
                                           }
                                       }
        );

    }

    private void scheduleHide() {
        if (context == null){
            return;
        }
        // Waits 1000 ms after the out animation before starting the fade.
        ThreadManager.postDelayed(this::hideImageWithAnimation, 1000);
    }

    /**
     * Fades imHookAnimLl, then hides the stub image root. If the stub is still uninflated at that
     * point, the getImHookImageBinding call inflates it.
     */
    private void hideImageWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.alpha_im_hook_iv_close);
        binding.imHookAnimLl.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
                                           @Override
                                           public void onAnimationStart(Animation animation) {
                                           }

                                           @Override
                                           public void onAnimationEnd(Animation animation) {
                                               getImHookImageBinding().getRoot().setVisibility(View.GONE);
                                           }

                                           @Override
                                           public void onAnimationRepeat(Animation animation) {
                                           }
                                       }
        );
    }

}
