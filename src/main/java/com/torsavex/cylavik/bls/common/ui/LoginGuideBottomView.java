/*
 * Bottom banner that invites logged-out users to sign in, shown or hidden by login state, a
 * per-page category and list scrolling. init inflates the data-bound layout, reads the category
 * attribute, fills the binding from remote configuration through setData and registers with the
 * event bus. Login, logout and login-cancel events then call updateVisibility. When attached to a
 * RecyclerView, the banner either shows and hides at once or slides off and back with translation
 * animations, tracked by the state and movingState fields. A tap starts the login flow with extras
 * built from the category and sends a tracking event. Optional zhanwei views follow the banner's
 * visibility when their condition allows.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.databinding.LayoutLoginGuideBottomBinding;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginGuideBottomView extends LinearLayout implements View.OnClickListener {
    /**
     * These are the movingState values: no slide running, sliding down out of view, or sliding
     * back up.
     */
    public static final int MOVEING_NO = 0;
    public static final int MOVEING_TO_BOTTOM = 1;
    public static final int MOVEING_TO_UP = 2;
    /**
     * The category constants choose the config entry, the login page key and the scroll behaviour;
     * with TYPE_DEFAULT, updateVisibility and setZhanweiVisibile return at once.
     */
    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_HOME = 0;
    public static final int TYPE_BUY = 1;
    public static final int TYPE_MINE = 2;
    public static final int TYPE_COLLECT = 3;
    public static final int TYPE_MSG_CENTER = 4;
    public static final int TYPE_H5_COLLECT = 5;
    protected LayoutLoginGuideBottomBinding binding;
    /**
     * Only dismiss sets this, and nothing in this class clears it, so once dismissed,
     * updateVisibility keeps the banner hidden.
     */
    protected boolean dismissed = false;
    protected ExpandFragment fragment;
    //-1 表示不做任何区分
    protected int category = -1;
    protected Context context;
    protected View[] zhanweiViews;
    /**
     * Built on the first slideToBottom and reused afterwards, so its target offset is the height
     * read at that first call.
     */
    public ObjectAnimator mAnimatorToBottom;
    /**
     * These are the state values: normal means in place and bottom means slid out below; the slide
     * animations set them when they end.
     */
    public static final int sStateBottom = 1;
    public static final int sStateNormal = 0;
    private int movingState = 0;
    private IShowZhanweiCondition zhanweiCondition;
    private int state = 0;

    public LoginGuideBottomView(Context context) {
        super(context);
        init(context, null);
    }


    public LoginGuideBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoginGuideBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private boolean isLoggedOut() {
        return !Common.getService(UserService.class).getUserData().isLogin();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scroll steps no larger than the touch slop are ignored so small jitters
                    // don't toggle the banner, and logged-in users get no change at all.
                    int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
                    if (Math.abs(dy) > touchSlop&&isLoggedOut()) {
                        // On the buy list the banner is shown or hidden at once: scrolling the
                        // content down (dy > 0) hides it, and scrolling up shows it again, subject
                        // to updateVisibility's checks.
                        if (category == TYPE_BUY) {
                            if (dy > 0) {
                                updateVisibility(false);
                            } else {
                                updateVisibility(true);
                            }
                        } else {
                            // Other categories slide instead, and only while the view is shown;
                            // the state and movingState checks keep a slide from restarting while
                            // it runs or after it has already finished in that direction.
                            if (isShown()) {
                                if (dy > 0) {
                                    if (state == sStateNormal && movingState != MOVEING_TO_BOTTOM) {
                                        slideToBottom();
                                    }
                                } else {
                                    if (state == sStateBottom && movingState != MOVEING_TO_UP) {
                                        slideIn(false);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The same as attachToRecyclerView.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    /**
     * The page is going away: stops listening to the event bus and ends a running slide.
     */
    public void release() {
        // Undoes the event bus registration made in init.
        unregisterEventBus();
        if (mAnimatorToBottom != null) {
            mAnimatorToBottom.cancel();
        }
    }

    public void unregisterEventBus() {
        EventBusService.getInstance().unregister(this);
    }

    public void updateVisibility(boolean shouldShow) {
        // With no category, the banner's visibility is left untouched.
        if (category == -1) return;
        // The banner shows only if not dismissed, asked to show and the user is logged out, and
        // the quick-login flag is copied into the binding each time it shows.
        if (!dismissed && shouldShow && !Common.getService(UserService.class).getUserData().isLogin()) {
            binding.setQuickLogin(Common.getService(UserService.class).isQuickLoginEnabled());
            setVisibility(VISIBLE);
            setZhanweiVisibile(true);
            // If the banner was slid out, state is reset at once and a 10ms slide brings it back
            // into place.
            if (state != sStateNormal) {
                state = sStateNormal;
                slideIn(true);
            }
        } else {
            // Any failed condition hides both the banner and the zhanwei views.
            setVisibility(GONE);
            setZhanweiVisibile(false);
        }
    }

    /**
     * Unlike updateVisibility(false), this leaves the zhanwei views as they are.
     */
    public void dismiss() {
        setVisibility(GONE);
        dismissed = true;
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        // The inflated layout is attached to this view as its child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_login_guide_bottom, this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GZLoginGuideBottomView);
            // Reads the cateGory attribute and keeps -1 when the attribute is absent.
            category = typedArray.getInt(R.styleable.GZLoginGuideBottomView_cateGory, -1);
        }
        // setData ends with updateVisibility(true), so the initial visibility is decided here,
        // before the event bus registration.
        setData(context);
        EventBusService.getInstance().registerIfAbsent(this);
    }

    public void slideToBottom() {
        movingState = MOVEING_TO_BOTTOM;
        // The offset is the current height, and it is read only when the animator is first built.
        int offset = getHeight();
        if( mAnimatorToBottom == null) {
            mAnimatorToBottom = ObjectAnimator.ofFloat(this, "translationY", 0F, offset);
            setPivotY(0);
            mAnimatorToBottom.setDuration(200);
            mAnimatorToBottom.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The banner counts as slid out only once the animation has finished.
                    movingState = MOVEING_NO;
                    state = sStateBottom;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        mAnimatorToBottom.start();
    }

    public void slideIn(boolean isAutoDrag) {
        movingState = MOVEING_TO_UP;
        // A new animator is built on every call, from the current height back to 0; automatic
        // returns from updateVisibility take 10ms and scroll-driven ones take 200ms.
        ObjectAnimator animatorSlideIn = ObjectAnimator.ofFloat(this, "translationY", getHeight(), 0F);
        setPivotY(0);
        animatorSlideIn.setDuration(isAutoDrag ? 10 : 200);
        animatorSlideIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                movingState = MOVEING_NO;
                state = sStateNormal;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSlideIn.start();
    }

    /**
     * Stores the views that follow the banner and applies the banner's current visibility to them
     * right away.
     */
    public void bindZhanwei(IShowZhanweiCondition condition, View... v) {
        this.zhanweiViews = v;
        this.zhanweiCondition = condition;
        setZhanweiVisibile(getVisibility() == VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps from logged-in users do nothing.
        if ( !( Common.getService(UserService.class).getUserData().isLogin() )  ) {
        Activity activity = Common.getInstance().getCurrentActivity();

        Intent intent = new Intent();
        intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_APP_DETAIL_ACTIVES);
        intent.putExtra("use_dialog_ui", true);
        String pageKey="";
        // Categories without a case keep the home H5 page type and an empty key, giving
        // custom_source bottom_layer_; for example, TYPE_BUY gives PageType.LIST, key list and
        // custom_source bottom_layer_list.
        PageType pageType = PageType.INDEX_HOME_H5;
        switch (category) {
            case TYPE_HOME:
                pageType = PageType.INDEX_HOME_H5;
                pageKey = "app_index";
                break;
            case TYPE_BUY:
                pageType = PageType.LIST;
                pageKey = "list";
                break;
            case TYPE_MSG_CENTER:
                pageType = PageType.MESSAGE_CENTER;
                pageKey = "message_centre_1";
                break;
            case TYPE_MINE:
                pageType = PageType.MY;
                pageKey = "my";
                break;
            case TYPE_H5_COLLECT:
                pageType = PageType.NEW_FAVORITES;
                pageKey = "new_collect_2";
                break;
            case TYPE_COLLECT:
                pageType = PageType.NEW_FAVORITES;
                pageKey = "new_collect_1";
                break;
            default:
                break;
        }
        intent.putExtra("login_from_for_track", "bottom_layer");
        intent.putExtra("custom_source", "bottom_layer_" + pageKey);
        intent.putExtra("per_pagekey", pageKey);
        Common.getInstance();
        Common.getService(UserService.class).handleLoginResult(activity, intent);
        // The tracking event uses the same page key as the login extras, with the bottom and login
        // values passed to buildPageMti.
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", LoginGuideBottomView.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti(pageKey, "bottom", "login", ""))
                .getParams());}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginCancelEvent evt) {
        updateVisibility(true);
    }

    /**
     * Changing the category reloads the configured text and checks visibility again.
     */
    public void setCateGory(int category) {
        this.category = category;
        setData(getContext());
    }

    public void setData(Context context) {
        ConfigureModel.ExtendItemConfigModel model = null;
        // TYPE_COLLECT and TYPE_H5_COLLECT both use the collection entry and text; every other
        // category, including home, buy, mine and default, uses the home entry.
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        String title = "";
        if (configureModel != null && configureModel.mExtendGroupConfigModel != null) {
            switch (category) {
                case TYPE_COLLECT:
                    model = configureModel.mExtendGroupConfigModel.loginCfgCollection;
                    title = context.getString(R.string.home_login_guide_des_collect);
                    break;
                case TYPE_H5_COLLECT:
                    model = configureModel.mExtendGroupConfigModel.loginCfgCollection;
                    title = context.getString(R.string.home_login_guide_des_collect);
                    break;
                case TYPE_MSG_CENTER:
                    model = configureModel.mExtendGroupConfigModel.loginCfgMsgCenter;
                    title = context.getString(R.string.home_login_guide_des_msgcenter);
                    break;
                default:
                    model = configureModel.mExtendGroupConfigModel.loginCfgHome;
                    title = context.getString(R.string.home_login_guide_des);
                    break;
            }
        }

        // With a null entry, a blank model takes the category's title; if the configuration itself
        // is missing, title stays empty and the home title is used.
        if (model == null) {
            model = new ConfigureModel.ExtendItemConfigModel();
            model.title = TextUtils.isEmpty(title) ? context.getString(R.string.home_login_guide_des) : title;
        }
        binding.setModel(model);
        // Routes taps in the layout to onClick.
        binding.setOnClickListener(this);
        updateVisibility(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        updateVisibility(true);
    }

    /**
     * A login hides the banner and its zhanwei views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        //客户端登录事件
        updateVisibility(false);
    }

    public void setFragment(ExpandFragment fragment) {
        this.fragment = fragment;
    }

    public void setZhanweiVisibile(boolean shouldShow) {
        if (category == -1) return;
        // Each zhanwei view is visible only when a condition is set, the condition returns true
        // and shouldShow is true, so a missing condition keeps them all hidden.
        if (null != zhanweiViews && zhanweiViews.length > 0) {
            for (int i = 0; i < zhanweiViews.length; i++) {
                boolean shouldShowCondition = null != zhanweiCondition && zhanweiCondition.shouldShow();
                zhanweiViews[i].setVisibility(shouldShowCondition && shouldShow ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Passed in through bindZhanwei; it decides whether the zhanwei views may appear at all.
     */
    public interface IShowZhanweiCondition {
        boolean shouldShow();
    }

}
