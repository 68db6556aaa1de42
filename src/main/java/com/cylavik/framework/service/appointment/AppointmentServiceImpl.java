/*
 * Opens an appointment dialog for a clue from a host activity and keeps one shared singleton state
 * for that flow. openAppointment and openAppointmentWithParams record a click event when an eid is
 * given, then either load the appointment detail or start a login first. A login that was started
 * this way, and that arrives as a LoginEvent from source D1, resumes the stored request.
 * loadAppointmentDetail fetches the detail into a LiveData that the host observes, and shows one
 * of two dialogs depending on abTest. register() must be called first so that the login events
 * reach this object.
 */
package com.cylavik.framework.service.appointment;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.event.login.LoginCancelEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.im.GZDealerImChatActivity;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.cylavik.android.network.Model;
import com.cylavik.framework.service.appointment.AttachActivity;
import com.cylavik.framework.core.service.AppointmentService;

import common.base.Common;
import common.base.Singleton;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseActivity;
import common.mvvm.viewmodel.BaseObserver;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentServiceImpl implements AppointmentService {

    /**
     * Lazily builds the single instance through Singleton.create; the constructor is private, so
     * getInstance and register are the only ways to get it.
     */
    private static final Singleton<AppointmentServiceImpl> singleton = new Singleton<AppointmentServiceImpl>() {
        @Override
        protected AppointmentServiceImpl create() {
            return new AppointmentServiceImpl();
        }
    };

    /**
     * Holds the activity from the latest request. The reference is weak, so the long-lived
     * singleton does not keep that activity reachable. It is cleared after a result or a cancelled
     * login, and later callbacks treat null as "nothing pending".
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set only when a login is needed, so that onEventMainThread can replay the request; a
     * logged-in call leaves the old value in place.
     */
    private String clueId;
    private String pmti;
    /**
     * Set only by openAppointment and never reset, so a direct call to openAppointmentWithParams
     * passes whatever pos the last bundle carried to the dialogs.
     */
    private String pos;

    private AppointmentServiceImpl() {
    }

    public static AppointmentServiceImpl getInstance() {
        return singleton.get();
    }

    /**
     * Subscribes this object to the EventBus. Without it the login and cancel handlers never run,
     * and a request that is waiting on a login is never resumed.
     */
    public AppointmentServiceImpl register() {
        EventBusService.getInstance().safeRegister(this);
        return singleton.get();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void openAppointmentWithParams(Activity activity, String clueId, String eid, String pmti) {
        // A null activity is ignored before anything is tracked or stored.
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(eid)) {
            new TrackClickAppointment(activity, eid, clueId).asyncCommit();
        }

        // Each call overwrites the reference, so only the most recent caller receives the login
        // outcome or the loaded detail.
        activityRef = new WeakReference<>(activity);
        if (!UserHelper.getInstance().isLoggedIn()) {
            // Remembered so the request can continue after a successful login
            this.clueId = clueId;
            this.pmti = pmti;
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(activity, LoginSourceConfig.D1);
        } else {
            loadAppointmentDetail(activity, clueId, pmti);
        }
    }

    @Override
    public void openAppointment(Activity activity, Bundle params) {
        // The bundle must be non-null; missing keys come back as null, and a null clue_id later
        // makes loadAppointmentDetail return without fetching.
        String clueId = params.getString("clue_id");
        String eid = params.getString("eventId");
        String pmti = params.getString("pmti");
        pos = params.getString("pos");
        openAppointmentWithParams(activity, clueId, eid, pmti);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        // Only logins started with source D1 resume the request, so logins started from other
        // screens do not open this dialog.
        if (event.mLoginFrom == LoginSourceConfig.D1) {
            if (activityRef != null && activityRef.get() != null) {
                loadAppointmentDetail(activityRef.get(), clueId, pmti);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCancelEvent event) {
        // Only a host that is an AttachActivity is closed, with no transition animation; other
        // hosts stay open and keep the reference.
        if (activityRef != null && activityRef.get() != null && activityRef.get() instanceof AttachActivity) {
            activityRef.get().finish();
            activityRef.get().overridePendingTransition(0, 0);
            activityRef = null;
        }
    }

    private void loadAppointmentDetail(final Activity activity, final String clueId, final String pmti) {
        // The host must be a LifecycleOwner, because the observer below is bound to its lifecycle
        // and the fetch is otherwise skipped.
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        if (clueId == null) {
            return;
        }
        MutableLiveData<Resource<Model<ModelDetailAppointment>>> carInfoLiveData = new MutableLiveData<>();
        carInfoLiveData.observe((LifecycleOwner) activity, new BaseObserver<Resource<Model<ModelDetailAppointment>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ModelDetailAppointment>> carInfoResource) {
                // Reads the shared activityRef rather than the activity parameter, so once a
                // terminal status has cleared it, any further values are ignored.
                if (activityRef == null) {
                    return;
                }
                if (activityRef.get() instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activityRef.get();
                    // Status 2 dismisses the progress and shows a dialog when data is present.
                    // Status 1 shows the progress dialog. Any other value dismisses the progress,
                    // closes an AttachActivity host and clears the reference.
                    switch (carInfoResource.status) {
                        case 2: {
                            baseActivity.dismissDialog();
                            if (carInfoResource.data != null && carInfoResource.data.data != null) {
                                Dialog dialog;
                                // "A" in any case selects AppointmentDialog, and any other value,
                                // including null, selects AppointmentNewDialog.
                                if ("A".equalsIgnoreCase(carInfoResource.data.data.abTest)) {
                                    dialog = new AppointmentDialog(baseActivity, clueId, carInfoResource.data.data, pmti, pos);
                                } else {
                                    dialog = new AppointmentNewDialog(baseActivity, clueId, carInfoResource.data.data, pmti, pos);
                                }
                                // When the host is an AttachActivity, closing the dialog also
                                // closes the host.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        if (baseActivity instanceof AttachActivity) {
                                            baseActivity.finish();
                                            baseActivity.overridePendingTransition(0, 0);
                                        }
                                    }
                                });
                                dialog.show();
                            }
                            // Cleared even when the data is null, in which case no dialog is
                            // shown; an AttachActivity host then stays open.
                            activityRef = null;
                        }
                        break;
                        case 1: {
                            baseActivity.showProgressDialog();
                        }
                        break;
                        default: {
                            baseActivity.dismissDialog();
                            if (baseActivity instanceof AttachActivity) {
                                baseActivity.finish();
                                baseActivity.overridePendingTransition(0, 0);
                            }
                            activityRef = null;
                        }
                    }
                } else if (activityRef.get() instanceof GZDealerImChatActivity) {
                    if (carInfoResource.status == 2) {
                        if (carInfoResource.data == null || carInfoResource.data.data == null) {
                            return;
                        }
                        Dialog dialog;
                        if ("A".equalsIgnoreCase(carInfoResource.data.data.abTest)) {
                            dialog = new AppointmentDialog(activityRef.get(), clueId, carInfoResource.data.data, pmti, pos);
                        } else {
                            dialog = new AppointmentNewDialog(activityRef.get(), clueId, carInfoResource.data.data, pmti, pos);
                        }
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
        // Gives the LiveData an initial Resource.empty() before the repository writes its own
        // results into the same instance.
        carInfoLiveData.setValue(Resource.empty());
        new RepositoryGetDetailAppointmentInfo().fetchDetail(carInfoLiveData, clueId);
    }
}
