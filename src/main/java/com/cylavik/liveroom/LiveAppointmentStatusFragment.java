/*
 * Shows the header for an upcoming live show and lets the user book it or share its announcement.
 * The fragment keeps one `appointed` flag, seeded from `livePlayBean`, and updates it from three
 * view-model streams: the appointment result, the video detail and the reminder list. Whenever the
 * binding exists, each update is copied to `binding2`. Logging in from the appointment button
 * reloads the reminder list, which then either requests the appointment or marks it as already
 * made. A share click from a guest asks for float permission and then for login with the share
 * source, and that login event reopens the share flow.
 */
package com.cylavik.liveroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.SocializeService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.liveroom.LiveReminderListModel;
import com.oblalor.android.network.model.video.LiveVideoDetailModel;
import com.oblalor.android.statistic.track.live_video.LiveVideoAppointmentTrack;
import com.oblalor.android.statistic.track.liveplay.LikeShareTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.databinding.LayoutLiveAppointmentStatusBinding;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;
import com.cylavik.liveroom.view.LiveShareContentDialog;
import com.cylavik.liveroom.viewmodel.LiveListViewModel;
import com.cylavik.liveroom.viewmodel.LiveRelatedCarsViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAppointmentStatusFragment extends BaseLiveStatusFragment {

    /**
     * Written by the click path and all three observers; `binding2.setStatusFlag` mirrors it so
     * the header shows the latest value.
     */
    private boolean appointed;
    private LiveRelatedCarsViewModel relatedCarsViewModel;
    private LiveListViewModel liveListViewModel;
    /**
     * Stays null until `getHeaderView` inflates the layout, so every observer checks it before
     * writing, since results can arrive before the header exists.
     */
    private LayoutLiveAppointmentStatusBinding binding2;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        if (getArguments() != null) {
            // A nonzero `mOrderStaus` means booked. Without arguments the flag keeps its default
            // of false.
            appointed = livePlayBean != null && livePlayBean.mOrderStaus != 0;
        }
        // Both view models must exist before the three helpers below run, because each helper
        // registers an observer on one of them.
        relatedCarsViewModel = ViewModelProviders.of(this).get(LiveRelatedCarsViewModel.class);
        liveListViewModel = ViewModelProviders.of(this).get(LiveListViewModel.class);
        observeViewModels();
        buildTitleBar();
        showLoading();
        // The state is "1" when the arguments already marked the show as booked and "0" otherwise.
        new LiveVideoAppointmentTrack(StatisticTrack.StatisticTrackType.SHOW, this)
                .setState(appointed ? "1" : "0")
                .setUserId(Common.getInstance().getService(UserService.class).getUserInfo().userId)
                .setSceneId(sceneId)
                .commit();
    }

    @Override
    protected View getHeaderView() {
        View headerView = LayoutInflater.from(getCurrentActivity())
                .inflate(R.layout.layout_live_appointment_status, getContainer(), false);
        // From here on the observers can push state into the header. Before this they only update
        // the field.
        binding2 = DataBindingUtil.bind(headerView);
        binding2.setClickListener(this);
        binding2.setStatusFlag(appointed);
        binding2.setPlayBean(livePlayBean);
        // A missing bean gives an empty title rather than a null one.
        showLiveTitle(livePlayBean == null ? "" : livePlayBean.mLiveName);
        trackAnchorShow();
        setSource("0");
        // The state passed here is the play status as a string, from `hideLoading`.
        new LikeShareTrack(this, "", 1).withGroupAndScene(groupId, sceneId).withState(hideLoading()).commit();
        return headerView;
    }

    private void observeViewModels() {
        relatedCarsViewModel.observeAppointment(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(Resource<ModelNoData> value) {
                // Only status -1 (failure) and status 2 (success) are handled; any other status is
                // ignored.
                switch (value.status) {
                    case -1:
                        ToastUtil.showAction("");
                        break;
                    case 2:
                        ToastUtil.showAction("");
                        // A success flips the flag instead of setting it. On the click path
                        // `appointed` is false beforehand, so false becomes true.
                        appointed = !appointed;
                        if (binding2 != null) {
                            binding2.setStatusFlag(appointed);
                        }
                        break;
                }
            }
        });
    }

    private void buildTitleBar() {
        relatedCarsViewModel.observeVideoDetail(this, new BaseObserver<Resource<Model<LiveVideoDetailModel>>>() {

            @Override
            protected void onValue(Resource<Model<LiveVideoDetailModel>> value) {
                // The whole data chain must be non-null before the status is checked, so a failure
                // result that carries no data never reaches the switch.
                if (value.data != null && value.data.data != null && value.data.data.mLiveBean != null) {
                    switch (value.status) {
                        case -1:
                            break;

                        case 2:
                            // The server detail replaces the value taken from the arguments, for
                            // example `mOrderStaus` 0 gives false even if the arguments said
                            // booked.
                            appointed = value.data.data.mLiveBean.mOrderStaus != 0;
                            if (binding2 != null) {
                                binding2.setPlayBean(value.data.data.mLiveBean);
                                binding2.setStatusFlag(appointed);
                            }
                            break;
                    }
                }
            }
        });
    }

    private void showLoading() {
        liveListViewModel.observeReminderList(this, new BaseObserver<Resource<Model<LiveReminderListModel>>>() {
            @Override
            protected void onValue(Resource<Model<LiveReminderListModel>> value) {
                // Only successful results that carry data are used. Loading and failure results
                // are dropped.
                if (value.data != null && value.data.data != null && value.status == 2) {
                    // Not yet on the reminder list: make the appointment now
                    if (EmptyUtil.isEmpty(value.data.data.mReminderlist)
                            || !value.data.data.mReminderlist.contains(sceneId)) {
                        // The result comes back through the observer registered in
                        // `observeViewModels`, which flips `appointed`.
                        relatedCarsViewModel.requestAppointment(sceneId);
                    } else {
                        if (!appointed) {
                            // The net effect is `appointed = true`, because the scene is already
                            // on the server's reminder list.
                            appointed = !appointed;
                        }
                        if (binding2 != null) {
                            binding2.setStatusFlag(appointed);
                        }
                    }
                }
            }
        });
    }

    private void requestAppointment(String sceneId) {
        relatedCarsViewModel.requestAppointment(sceneId);
    }

    private void loadReminderList(String sceneId) {
        liveListViewModel.loadReminderList(sceneId);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        // The login source picks the follow-up: appointment reloads the reminder list, anchor
        // shows the anchor QR dialog, share opens the share flow. Any other source, or a null
        // event, does nothing.
        if (event != null && UserService.LoginSourceConfig.LIVE_APPOINTMENT == event.mLoginFrom) {
            loadReminderList(sceneId);
        } else if (event != null && UserService.LoginSourceConfig.LIVE_ANCHOR == event.mLoginFrom) {
            showAnchorQrDialog();
        } else if (event != null && UserService.LoginSourceConfig.LIVE_SHARE == event.mLoginFrom) {
            showEmptyState();
        }
    }

    @Override
    public void popSelf() {
        // Outside `LiveVideoActivity` this override does nothing at all.
        if (getCurrentActivity() instanceof LiveVideoActivity) {
            getCurrentActivity().finish();
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_appointment) {
            new LiveVideoAppointmentTrack(StatisticTrack.StatisticTrackType.CLICK, this)
                    .setSceneId(sceneId)
                    .setUserId(Common.getInstance().getService(UserService.class).getUserInfo().userId)
                    .commit();
            // A logged-in user who has already booked gets only the click track; no second request
            // is sent.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
                if (!appointed) {
                    requestAppointment(sceneId);
                }
            } else {
                // After login, the `LIVE_APPOINTMENT` event reloads the reminder list, and that
                // list decides whether a request is still needed.
                Common.getInstance().getService(UserService.class).login(getCurrentActivity(), UserService.LoginSourceConfig.LIVE_APPOINTMENT);
            }
        } else if (id == R.id.llShare) {
                new LikeShareTrack(this, "", 1).withGroupAndScene(groupId, sceneId).withState(hideLoading()).commit();
                // A logged-in user goes straight to the share flow. A guest must grant float
                // permission first, and the callback then starts a login tagged `LIVE_SHARE`.
                if (Common.getInstance().getService(UserService.class).getUserInfo().isLoggedIn()) {
                    showEmptyState();
                } else {
                    FloatPermissionHelper.requestFloatPermission(getCurrentActivity(), () -> showContentState());
                }

        }
        // The superclass still receives every click, including the two handled above.
        return super.onSafeClick(v);
    }

    private void showContentState() {
        loginForResult(UserService.LoginSourceConfig.LIVE_SHARE);
    }

    private String hideLoading() {
        // Example: `mPlayStaus` 1 gives "1"; with no bean the result is "".
        return livePlayBean != null ? String.valueOf(livePlayBean.mPlayStaus) : "";
    }

    private void loginForResult(int source) {
        Common.getInstance().getService(UserService.class).login(getCurrentActivity(), source);
    }

    private void showEmptyState() {
        // Sharing needs both a bean and a non-empty QR code URL; otherwise a failure toast is
        // shown.
        if (livePlayBean != null && !TextUtils.isEmpty(livePlayBean.qrcodeUrl)) {
            // Sharing the announcement is only offered before the live show starts
            if (System.currentTimeMillis() >= livePlayBean.announceStartTime){
                ToastUtil.showAction("\u76f4\u64ad\u9a6c\u4e0a\u5f00\u59cb\uff0c\u597d\u770b\u518d\u5206\u4eab\u7ed9\u597d\u53cb");
                return;
            }
            new LikeShareTrack(this, "", "baseen").withGroupAndScene(groupId, sceneId).withState(hideLoading()).commit();
            final SocializeService socializeService = Common.getInstance().getService(SocializeService.class);
            socializeService.showShareDialog(getCurrentActivity(), null, new SocializeService.ShareClickListener() {
                @Override
                public void onClick(String type) {
                    // `isShare` is true only for an empty type string, which sends source "2";
                    // every other type sends "1".
                    boolean isShare = "".equals(type);
                    new LikeShareTrack(LiveAppointmentStatusFragment.this, "", 1).withGroupAndScene(groupId, sceneId).withState(hideLoading())
                            .withSource(isShare ? "2" : "1").commit();
                    // The content dialog is built 500 ms after the choice rather than at once.
                    ThreadManager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Every dialog field comes from `livePlayBean`, which the check above
                            // has already confirmed is non-null.
                            LiveShareContentDialog dialog = new LiveShareContentDialog((LiveVideoActivity) getCurrentActivity(),
                                    livePlayBean.mTitle,
                                    livePlayBean.mStartLiveDes,
                                    livePlayBean.coverImg,
                                    livePlayBean.mLiveName,
                                    null,
                                    livePlayBean.validDate,
                                    livePlayBean.qrcodeUrl,
                                    livePlayBean.saveIcon);
                            dialog.setShareListener(new LiveShareContentDialog.ShareDialogListener() {
                                @Override
                                public void onShareData(SocializeService.ShareData data) {
                                    // The share type the user chose overwrites the title of the
                                    // data the dialog produced.
                                    data.title = type;
                                    // The share call is posted through `ThreadManager.post`
                                    // instead of running inside the dialog callback.
                                    ThreadManager.post(() -> shareData(socializeService, data));
                                }

                                @Override
                                public void onShareError(String errorMsg) {
                                }
                            });
                            dialog.setTrackListener(new LiveShareContentDialog.OnTrackListener() {

                                @Override
                                public void onSaveClick() {
                                    // The save and dismiss callbacks commit the same track with
                                    // the same arguments.
                                    new LikeShareTrack(LiveAppointmentStatusFragment.this, "", 1).withGroupAndScene(groupId, sceneId).withState(hideLoading()).commit();
                                }

                                @Override
                                public void onDismissWithoutSave() {
                                    new LikeShareTrack(LiveAppointmentStatusFragment.this, "", 1).withGroupAndScene(groupId, sceneId).withState(hideLoading()).commit();
                                }
                            });

                            dialog.showDialog();
                            // Two identical show tracks are committed once the dialog is
                            // displayed.
                            new LikeShareTrack(LiveAppointmentStatusFragment.this, "", true).withGroupAndScene(
                                    groupId, sceneId).withState(hideLoading()).commit();
                            new LikeShareTrack(LiveAppointmentStatusFragment.this, "", true).withGroupAndScene(
                                    groupId, sceneId).withState(hideLoading()).commit();
                        }
                    }, 500);

                }

                @Override
                public void onCancel() {
                }
            }, null, true);
        } else {
            ToastUtil.showFail("");
        }
    }


    /**
     * Static, so it keeps no reference to the fragment and uses only the service and data it is
     * given.
     */
    private static void shareData(SocializeService socializeService, SocializeService.ShareData data) {
        socializeService.share(data);
    }


    @Override
    public String getTagName() {
        // The tag is the page type of `PageType.LIVE`.
        return PageType.LIVE.getPageType();
    }

}
