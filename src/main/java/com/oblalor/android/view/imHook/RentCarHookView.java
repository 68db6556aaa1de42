/*
 * An icon with an optional text bubble, controlled entirely by its callers and keeping no stored
 * state. Callers pick showIcon or showIconAndText. The close icon and hideText both run
 * animateOut, which slides the text away while the icon stays. getIconView and getIconTextView
 * expose the inner views for further setup.
 */
package com.oblalor.android.view.imHook;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutRentCarHookBinding;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;

public class RentCarHookView extends LinearLayout {

    private LayoutRentCarHookBinding binding;
    private Context context;

    public RentCarHookView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RentCarHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ImHookView);

        // The ImHookView attributes are obtained and recycled without being read, so show_type and
        // source_from have no effect on this view.
        array.recycle();
        initView(context);
    }

    public RentCarHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_rent_car_hook, this, true);
        // The icon and the text both start hidden until a caller shows them.
        binding.contentLayout.setVisibility(GONE);
        binding.iconView.setVisibility(GONE);

        binding.setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                onViewClick(v);
            }
        });
    }

    /**
     * Only the close icon reacts; taps on other bound views do nothing here.
     */
    private void onViewClick(View v) {
        if (v.getId() == R.id.im_hook_close_iv) {
            animateOut();
        }
    }

    /**
     * Clears the background and hides the text views when the animation ends, but contentLayout
     * stays visible. A second hideText therefore passes its check and runs the animation again.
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
                binding.iconTextView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Shows only the icon, loaded from url.
     */
    public void showIcon(String url) {
        // Also collapses contentLayout at once, so calling this after showIconAndText drops the
        // text without animation.
        binding.iconView.setVisibility(VISIBLE);
        binding.iconView.setImageURI(url);
        binding.contentLayout.setVisibility(GONE);
    }

    /**
     * Shows the icon with the bubble text beside it; hideText slides the text away again.
     */
    public void showIconAndText(String text, String url) {
        // Calls showIcon first because showIcon hides contentLayout; the text views are made
        // visible only after that.
        showIcon(url);
        binding.iconTextView.setText(text);
        binding.iconTextView.setVisibility(VISIBLE);
        binding.contentView.setVisibility(VISIBLE);
        binding.contentLayout.setVisibility(VISIBLE);
    }

    /**
     * Collapses the bubble text, keeping the icon.
     */
    public void hideText() {
        // A bubble that is already collapsed returns without animating.
        if (binding.contentLayout.getVisibility() != VISIBLE) {
            return;
        }
        animateOut();
    }

    public SimpleDraweeView getIconView() {
        return binding.iconView;
    }

    public TextView getIconTextView() {
        return binding.iconTextView;
    }
}
