/*
 * Floating ad badge with two looks. This class inflates style A into binding, and a subclass
 * inflates style B into bBinding and sets bStyle. popBValue, set by the caller, says which look
 * should be shown. Whenever it differs from bStyle, most entry points hide this whole view, so
 * each branch that uses a binding is reached only by the instance that inflated it. setData binds
 * the ad. setExpanded(false) runs a 200ms tuck-away animation, and a delayed hideRunnable on the
 * shared main-thread handler plays that animation in reverse to bring the badge back. A click
 * opens the ad link and records a click track through whichever fragment was supplied.
 * setPopBValue has to be called before setData, because setData compares the two styles.
 */
package com.oblalor.android.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FloatingViewLayoutBBinding;
import com.oblalor.android.haoche_c.databinding.FloatingViewLayoutBinding;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.PageType;

public class FloatingView extends LinearLayout implements View.OnClickListener {

    protected FloatingViewLayoutBinding binding;
    protected FloatingViewLayoutBBinding bBinding;


    // 记录关闭按钮状态
    protected boolean closed;
    // 首页A/B 样式
    protected boolean shown = true;
    /**
     * Which look the caller wants shown; true selects style B.
     */
    protected boolean popBValue = false;
    /**
     * Which look this instance inflated; it becomes true only through the subclass's initBinding.
     */
    protected boolean bStyle = false;
    /**
     * The latest tuck-away animation. It is kept so that the same animation can be played in
     * reverse.
     */
    protected ObjectAnimator animator;
    /**
     * True from the start of a tuck-away until it is reversed. While it is true,
     * setExpanded(false) does not start another animation.
     */
    protected boolean animating = false;

    /**
     * Shared by every delayed restore. scheduleHide clears all of its pending callbacks before
     * posting a new one.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected BaseUiFragment fragment;
    // Support-library pages (the car detail page) hand themselves in through the other setFragment.
    protected android.support.v4.app.Fragment supportFragment;

    protected Context context;

    protected BannerService.AdModel adModel;

    public FloatingView(Context context) {
        super(context);
        initBinding(context);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public void setFragment(BaseUiFragment fragment) {
        this.fragment = fragment;
    }

    public void setFragment(android.support.v4.app.Fragment fragment) {
        this.supportFragment = fragment;
    }

    /**
     * Runs from every constructor and is overridden by the subclass, so it runs before subclass
     * constructors finish; in this class bBinding stays null.
     */
    public void initBinding(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.floating_view_layout, this, true);
    }

    public void setPopBValue(boolean popBValue) {
        this.popBValue = popBValue;
    }

    /**
     * The ad is stored even when the look does not match, so a later setExpanded still sees it.
     */
    public void setData(BannerService.AdModel adModel) {
        this.adModel = adModel;
        if (bStyle != popBValue) {
            updateVisibility(false);
            return;
        }
        if (this.adModel == null) {
            binding.setVisible(false);
            return;
        }
        binding.setAdModel(this.adModel);
        binding.setClickListener(this);
        binding.setVisible(!closed);
    }


    /**
     * Brings back a tucked-away badge: shows the icon again, plays the animation in reverse and
     * restores the 10dp right padding. It does nothing if no tuck-away is in progress.
     */
    protected Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (bStyle != popBValue) {
                updateVisibility(false);
                return;
            }
            // Without this guard a restore posted with no prior tuck-away would call reverse on
            // nothing, or replay an animation that was already reversed.
            if (animator == null || !animating) {
                return;
            }
            if (popBValue) {
                bBinding.closeIcon.setVisibility(VISIBLE);
            } else {
                binding.imageView.setVisibility(VISIBLE);
            }
            animator.reverse();
            setPadding(0, 0, DisplayUtil.dp2px(10.0f), 0);
            animating = false;
            shown = true;
        }
    };

    protected void scheduleHide(long delay) {
        if (bStyle != popBValue) {
            updateVisibility(false);
            return;
        }
        // Passing null removes every pending callback and message, so only the most recent delay
        // counts.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(hideRunnable, delay);
    }

    protected void updateVisibility(boolean visible) {
        if (bStyle != popBValue) {
            // A mismatched look hides this entire view, not just the binding's content.
            setVisibility(GONE);
            return;
        }
        if (popBValue) {
            bBinding.setVisible(visible);
        } else {
            binding.setVisible(visible);
        }
    }

    public void setExpanded(boolean expanded) {
        if (bStyle != popBValue) {
            updateVisibility(false);
            return;
        }
        if (adModel == null) {
            updateVisibility(false);
            return;
        }
        // In style B, nothing happens until a tag has been set on this view and the view is
        // visible.
        if (popBValue && bStyle) {
            if (getTag() == null) {
                return;
            }
        }
        if (popBValue && bStyle) {
            if (getVisibility() != VISIBLE) {
                return;
            }
        }
        // Asking for the current state again only reschedules the restore. Example: calling
        // setExpanded(false) repeatedly while the badge is tucked keeps moving the restore to 2s
        // after the last call. When the badge is already shown, the posted runnable returns early
        // because animating is false.
        if (shown == expanded) {
            scheduleHide(2000);
            return;
        }
        RelativeLayout view = popBValue ? bBinding.rootLayout : binding.container;
        ImageView imageView = (popBValue ? bBinding.closeIcon : binding.imageView);

        if (expanded) {
            // 展开状态, 如果是收起过度中，则显示2s后隐藏
            if (animating) {
                scheduleHide(2000);
            }
        } else {
            if (!animating) {
                // The right padding is removed and the icon hidden before the badge tilts away;
                // hideRunnable puts both back.
                setPadding(0, 0, 0, 0);
                imageView.setVisibility(GONE);
                // Both pivot values come from the measured width. For a width of 90 the pivot is
                // (45, 45), and the slide distance is sqrt(90² + 90²) / 3 ≈ 42.4px.
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredWidth();
                view.setPivotX(w / 2);
                view.setPivotY(h / 2);
                float distance = (float) Math.sqrt(w * w + h * h) / 3;
                PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1, 0.8f);
                PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat("rotation", 0, -45);
                PropertyValuesHolder moveRight = PropertyValuesHolder.ofFloat("translationX", 0, distance);
                animator = ObjectAnimator.ofPropertyValuesHolder(view, rotate, moveRight, alpha);
                animator.setDuration(200);
                animator.start();
                animating = true;
            }
        }
        // shown changes even when expanding only schedules the restore, so a repeated
        // setExpanded(true) takes the early path above.
        shown = expanded;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.float_ad_view) {
            // A click posts an immediate restore, and this happens even when no ad is bound.
            scheduleHide(0);
            if (adModel == null) {
                return;
            }
            OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
            openAPIService.openPageWithParams(context, adModel.link, adModel.title, "");
            // The BaseUiFragment is preferred for tracking; with neither fragment set, the page
            // still opens but no click is tracked.
            if (fragment != null) {
                AdClickTrack track = new AdClickTrack(fragment, PageType.INDEX);
                track.addJsonParams(adModel.ge);
                track.commit();
            } else if (supportFragment != null) {
                AdClickTrack track = new AdClickTrack(supportFragment, PageType.INDEX);
                track.addJsonParams(adModel.ge);
                track.commit();
            }
        } else if (id == R.id.floating_close_iv) {
            // closed makes every later setData keep the badge hidden.
            closed = true;
            binding.setVisible(false);
        }
    }
}
