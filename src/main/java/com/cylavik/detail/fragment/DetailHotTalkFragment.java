/*
 * Shows a rotating hot-chat teaser on the car detail page. The HotTalkModel is taken from the
 * parent fragment's CarDetailViewModel when the view is created. On lazy load the first message is
 * shown at once, and a single-thread scheduler then wakes every three seconds and posts to the UI
 * thread, where the current text slides out and the next message slides in. A click opens the chat
 * URL, or starts a login tagged DETAIL_HOT_TALK when the model needs auth and no user is logged
 * in. A matching LoginEvent then opens the URL. EventBus registration and the scheduler both end
 * in onDestroyImpl.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.detail.HotTalkModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.R;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.view.ExpandFragment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailHotTalkFragment extends ExpandFragment {

    private FrameLayout hotDescFl;
    private TextView mDesc;
    private TextView mNumber;
    private SimpleDraweeView mIcon;
    private HotTalkModel mHotTalkModel;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * The scheduler thread only posts work to the UI thread, so mIndex and the views are touched
     * only on the main thread.
     */
    private final ScheduledExecutorService mScheduled = Executors.newSingleThreadScheduledExecutor();
    /**
     * Index of the next message to show. With 3 messages, lazy load shows 0 and leaves 1. The
     * ticks then show 1 and 2, and at 3 the index wraps back to 0.
     */
    private int mIndex = 0;

    // Cycles through the hot talk messages every 3 seconds, animating on the UI thread.
    private void schedule() {
        // The first tick comes after a 3 second delay, so the message set in onLazyLoadImpl stays
        // up that long. Fixed rate means ticks keep a 3 second period whatever the animation
        // length.
        mScheduled.scheduleAtFixedRate(() -> ThreadManager.runOnUiThread(() -> {
            // The wrap check runs before get, so the post-increment below never reads past the end
            // of a non-empty list.
            if (mIndex == mHotTalkModel.messageList.size()) {
                mIndex = 0;
            }
            hideAnimation(mHotTalkModel.messageList.get(mIndex++));
        }), 3, 3, TimeUnit.SECONDS);
    }

    /**
     * Plays the hide animation on the text frame, and only when it ends chains to showAnimation
     * with the new message. setFillAfter(false) lets the frame return to its normal transform
     * before the show animation runs.
     */
    public void hideAnimation(final HotTalkModel.Message message) {
        Animation anim = AnimationUtils.loadAnimation(getSafeActivity(), R.anim.view_up_hide);
        anim.setFillAfter(false);
        hotDescFl.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation anim) {
                showAnimation(message);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    @Override
    public boolean onClickImpl(View v) {
        // Repeated taps are consumed without opening anything or sending a track.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return true;
        }

        if (mHotTalkModel == null) {
            return true;
        }

        // The login is started with DETAIL_HOT_TALK as its code, so onEventMainThread can open the
        // chat URL once that login finishes.
        if (mHotTalkModel.needAuth == 1 && !UserHelper.getInstance().isLoggedIn()) {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.DETAIL_HOT_TALK);
        } else {
            getService(OpenAPIService.class).openUrl(getSafeActivity(), mHotTalkModel.hotChatUrl);
        }

        // The click track is sent in both branches, including when only the login was started.
        new CommonClickTrack(PageType.DETAIL, DetailHotTalkFragment.class)
                .setEventId("901577072785")
                .asyncCommit();
        return true;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Pairs with safeUnregister in onDestroyImpl.
        EventBusService.getInstance().safeRegister(this);
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_module_hot_talk, null, false);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
        // shutdownNow cancels the repeating task, so no tick posts UI work after the fragment is
        // destroyed.
        mScheduled.shutdownNow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }

        // Only logins started by this module's click are acted on; LoginEvents from other sources
        // are ignored.
        if (event.mLoginFrom == LoginSourceConfig.DETAIL_HOT_TALK) {
            getService(OpenAPIService.class).openUrl(getSafeActivity(), mHotTalkModel.hotChatUrl);
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        if (mHotTalkModel == null) {
            return;
        }
        // The participant count is set as HTML text, not plain text.
        TextViewBindingAdapter.setHtmlText(mNumber, mHotTalkModel.number);
        // Post-increment shows index 0 and leaves mIndex at 1 for the first scheduled tick.
        HotTalkModel.Message message = mHotTalkModel.messageList.get(mIndex++);
        mDesc.setText(message.desc);
        // When a message has no icon, the icon view keeps whatever image it already had.
        if (!TextUtils.isEmpty(message.icon)) {
            mIcon.setImageURI(message.icon);
        }
        schedule();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mNumber = view.findViewById(R.id.number);
        mDesc = view.findViewById(R.id.desc);
        hotDescFl = view.findViewById(R.id.hot_desc_fl);
        mIcon = view.findViewById(R.id.icon);
        view.setOnClickListener(this);
        // The ViewModel is scoped to the parent fragment, so it is the same instance the parent
        // uses. The hot talk model is read once here, so later changes to the detail model are not
        // picked up by this fragment.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);

        if (mCarDetailViewModel.getDetailModel() != null) {
            mHotTalkModel = mCarDetailViewModel.getDetailModel().mHotTalkModel;
        }
    }

    public void postBeseenTrack() {
        // The exposure event is sent only while the number view counts as visible to
        // ViewExposureUtils.isViewVisible2.
        if (ViewExposureUtils.isViewVisible2(mNumber)) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, DetailHotTalkFragment.class)
                    .setEventId("901577072785")
                    .asyncCommit();
        }
    }

    /**
     * Text and icon are swapped in onAnimationStart, so the new content appears as the frame
     * slides back in. A null message leaves the old content in place.
     */
    public void showAnimation(final HotTalkModel.Message message) {
        Animation anim = AnimationUtils.loadAnimation(getSafeActivity(), R.anim.view_up_show);
        anim.setFillAfter(false);
        hotDescFl.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation anim) {
                if (message == null) {
                    return;
                }
                mDesc.setText(message.desc);
                if (!TextUtils.isEmpty(message.icon)) {
                    mIcon.setImageURI(message.icon);
                }
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
