/*
 * Shows a static hot-chat entry on the car detail page. On lazy load it fills in a participant
 * count in a bold asset font, a description line, an action label and a row of avatars, all from
 * the HotTalkModel taken from the parent fragment's CarDetailViewModel. Clicking opens the chat
 * URL, or starts a login tagged DETAIL_HOT_TALK when the model needs auth and no user is logged
 * in. A matching LoginEvent then opens the URL. EventBus registration runs from onCreateImpl to
 * onDestroyImpl.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.cylavik.detail.R;
import com.cylavik.detail.view.AvatarAnimateView;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailHotTalkNewFragment extends ExpandFragment {

    private TextView mNumber;
    private TextView mDesc;
    private TextView mAction;
    private AvatarAnimateView mAvatarLayout;
    /**
     * Stays null when the detail model is not loaded at view creation. Lazy load and clicks then
     * do nothing.
     */
    private HotTalkModel mHotTalkModel;
    private CarDetailViewModel mCarDetailViewModel;

    @Override
    public boolean onClickImpl(View v) {
        // Double taps are consumed without any navigation or tracking.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return true;
        }

        if (mHotTalkModel == null) {
            return true;
        }

        // The DETAIL_HOT_TALK code lets onEventMainThread open the chat after this login
        // completes.
        if (mHotTalkModel.needAuth == 1 && !UserHelper.getInstance().isLoggedIn()) {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(getSafeActivity(), LoginSourceConfig.DETAIL_HOT_TALK);
        } else {
            getService(OpenAPIService.class).openUrl(getSafeActivity(), mHotTalkModel.hotChatUrl);
        }

        // Sent whether the click opened the URL or only started a login.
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
        return inflater.inflate(R.layout.layout_module_hot_talk_new, null, false);
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }

        // Only logins started with this module's code open the chat; other LoginEvents are
        // ignored.
        if (event.mLoginFrom == LoginSourceConfig.DETAIL_HOT_TALK) {
            getService(OpenAPIService.class).openUrl(getSafeActivity(), mHotTalkModel.hotChatUrl);
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // With no model, the views keep their layout defaults.
        if (mHotTalkModel == null) {
            return;
        }
        // The font is loaded from the app assets by file name on each lazy load.
        mNumber.setTypeface(Typeface.createFromAsset(mNumber.getContext().getAssets(), "NumberBold.otf"));
        mNumber.setText(mHotTalkModel.userNum);
        mDesc.setText(mHotTalkModel.userNumTxt);
        mAction.setText(mHotTalkModel.text);
        // The avatar URLs are handed to AvatarAnimateView, which does the avatar layout.
        mAvatarLayout.setAvatars(mHotTalkModel.imageList);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mNumber = view.findViewById(R.id.number);
        mDesc = view.findViewById(R.id.desc);
        mAction = view.findViewById(R.id.action);
        mAvatarLayout = view.findViewById(R.id.layout_avatar);
        view.setOnClickListener(this);
        // The ViewModel is scoped to the parent fragment and shared with it. The model is read
        // only once, here.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);

        if (mCarDetailViewModel.getDetailModel() != null) {
            mHotTalkModel = mCarDetailViewModel.getDetailModel().mHotTalkModel;
        }
    }

    public void postBeseenTrack() {
        // The exposure track fires only while the number view counts as visible.
        if (ViewExposureUtils.isViewVisible2(mNumber)) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, DetailHotTalkFragment.class)
                    .setEventId("901577072785")
                    .asyncCommit();
        }
    }
}
