/*
 * Screen where a user picks an address and submits a home service request for the clue id passed
 * in the intent. initViews creates the view model and binding, then initData registers observers
 * for the detail and submit results, reads clue_id and starts location updates. An address arrives
 * either from location updates or from the map screen opened for result. setLocation records it in
 * mAddress, which gates submission, while the location field supplies the coordinates sent.
 * onActivityResult is routed through a tracing aspect whose closure calls back into
 * onActivityResult_aroundBody0.
 */
package com.cylavik.detail;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.ServiceOnCallModel;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.AddressSellInfoClickTrack;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.detail.databinding.AcitivityServiceOnCallBinding;
import com.cylavik.detail.viewmodel.ServiceOnCallViewModel;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.im.ui.base.util.ToastUtils;

import common.base.Common;
import common.mvvm.model.Resource;
import common.utils.SystemBarUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 上门服务
 */
public class ServiceOnCallActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Request code for the map picker; onActivityResult_aroundBody0 only acts on results carrying
     * this code.
     */
    private static final int REQUEST_ADDRESS = 0;
    private ServiceOnCallViewModel mViewModel;
    private AcitivityServiceOnCallBinding mBinding;
    private ServiceOnCallModel mModel;
    /**
     * Holds the last location update with a non-empty address, or the map screen's result. Its
     * coordinates and address are what submit sends.
     */
    private LocationBasedService.GLocation location;
    private String mClueId;
    /**
     * Set only by setLocation, and only with a non-empty address; submission is refused while it
     * is empty.
     */
    private String mAddress;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ServiceOnCallViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.acitivity_service_on_call);
        mBinding.setClickListener(this);
        SystemBarUtils.setTransparentStatusBar(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bindData();
        refreshData();
        initLocation();
    }

    private void bindData() {
        mViewModel.observeServiceOnCall(this, new Observer<Resource<Model<ServiceOnCallModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<ServiceOnCallModel>> modelResource) {
                // Results without a payload are dropped before the status is looked at.
                if (modelResource == null || modelResource.data == null || modelResource.data.data == null) {
                    return;
                }
                // Only status 2 stores and binds the model; any other status leaves the screen as
                // it was.
                if (modelResource.status == 2) {
                    mModel = modelResource.data.data;
                    if (mModel != null) {
                        mBinding.setModel(mModel);
                    }
                }
            }
        });
        mViewModel.observeSubmit(this, new Observer<Resource<ModelNoData>>() {
            @Override
            public void onChanged(@Nullable Resource<ModelNoData> modelResource) {
                if (modelResource == null) {
                    return;
                }
                // Status 2 shows the success text and locks the button, -2 shows the network-error
                // text, and anything else shows the server's message.
                switch (modelResource.status) {
                    case 2:
                        ToastUtils.showToast(ServiceOnCallActivity.this,
                                getResources().getString(R.string.service_submit_success));
                        disableSubmitBtn();
                        break;
                    case -2:
                        ToastUtils.showToast(ServiceOnCallActivity.this,
                                getResources().getString(R.string.net_error_commit_delay));
                        break;
                    default:
                        ToastUtils.showToast(ServiceOnCallActivity.this, modelResource.message);
                        break;
                }
            }
        });
        mBinding.setClickListener(this);
        new CommonShowTrack(PageType.SERVICE_HOME, ServiceOnCallActivity.class)
                .setEventId("901545645323")
                .asyncCommit();
        // Without an intent or extra, mClueId stays null and is passed to submit as is.
        if (getIntent() != null) {
            mClueId = getIntent().getStringExtra("clue_id");
        }
    }

    private void refreshData() {
        mViewModel.ensureInjected();
    }

    /**
     * 提交后禁用button
     */
    private void disableSubmitBtn() {
        // Dropping clicks and swapping to the disabled background keeps a second request from
        // being sent after a success.
        mBinding.submit.setClickable(false);
        mBinding.submit.setBackgroundResource(R.drawable.bg_button_disable_radius4);
    }

    private void initLocation() {
        LocationBasedService service = getService(LocationBasedService.class);
        // An update with an empty address is still passed to setLocation, which ignores it, so it
        // changes neither field.
        service.addLocationListener(new LocationBasedService.LocationListener() {
            @Override
            public void onLocationUpdated(String city, String address, double latitude, double longitude) {
                // A fresh location is built on each result; one with a non-empty address replaces
                // any address the user picked on the map screen.
                LocationBasedService.GLocation newLocation = new LocationBasedService.GLocation();
                newLocation.city = city;
                newLocation.address = address;
                newLocation.latitude = latitude;
                newLocation.longitude = longitude;
                if (!TextUtils.isEmpty(address)) {
                    location = newLocation;
                }
                setLocation(newLocation);
            }
        });
    }

    /**
     * Boxes the arguments into a join point and a closure state array in the order the closure
     * reads them, then lets TraceActivity's advice run the closure. Any throwable is rethrown
     * unchecked through rethrow$.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity.aspectOf().activityOnXXXAdvice(new ServiceOnCallActivity$AjcClosure1(new Object[]{this,
                    Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The real result handling. It calls the superclass first, then only for RESULT_OK on
     * REQUEST_ADDRESS replaces location with the "result_location" extra and shows it.
     */
    static final void onActivityResult_aroundBody0(ServiceOnCallActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint joinPoint) {
        activity.super$onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                activity.location = (LocationBasedService.GLocation) data.getExtras().getSerializable("result_location");
                activity.setLocation(activity.location);
            }
        }
    }

    private void setLocation(LocationBasedService.GLocation location) {
        // Skips the update when the binding is not ready, the activity is finishing, or the
        // location is null or has no address, so mAddress only ever takes a non-empty value.
        if (null != mBinding && !isFinishing() && location != null && !TextUtils.isEmpty(location.address)) {
            mAddress = location.address;
            mBinding.addressView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.position_big_selected), null, getResources().getDrawable(R.drawable.icon_small_jump), null);
            mBinding.addressView.setText(location.address);
            mBinding.addressView.setTextColor(getResources().getColor(R.color.common_sub_title));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Passes the current coordinates, when known, so the map screen can start there. The
        // screen is opened for result under REQUEST_ADDRESS.
        if (id == R.id.ll_address) {
            new AddressSellInfoClickTrack(this).asyncCommit();
            Bundle bundle = new Bundle();
            if (location != null) {
                bundle.putDouble("latitude", location.latitude);
                bundle.putDouble("longitude", location.longitude);
            }
            Postcard postcard = ARouter.getInstance().build("/lbs/map/index");
            postcard.with(bundle);
            postcard.navigation(this, REQUEST_ADDRESS);
        } else if (id == R.id.tv_submit) {
            new CommonClickTrack(PageType.SERVICE_HOME, ServiceOnCallActivity.class)
                    .setEventId("901545645323")
                    .asyncCommit();
            // A logged-out user is sent to login. A logged-in user with no address gets a prompt.
            // Otherwise the coordinates go out as strings with the address and clue id.
            if (UserHelper.getInstance().isLoggedIn()) {
                if (!TextUtils.isEmpty(mAddress)) {
                    mViewModel.submitServiceOnCall(String.valueOf(location.latitude), String.valueOf(location.longitude), location.address, mClueId);
                } else {
                    ToastUtils.showToast(ServiceOnCallActivity.this, "请您先选择上门服务地点");
                }
            } else {
                Common.getInstance().getService(LoginService.class).loginForResultWithCode(this, LoginSourceConfig.SERVICE_ON_CALL);
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * No page type is reported for this screen.
     */
    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown from a method that
     * declares none. The RuntimeException return type lets callers write "throw rethrow$(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static aroundBody method a way to reach the superclass onActivityResult on the
     * given instance.
     */
    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static description of onActivityResult used to build each join point; it is filled in during
     * class initialization, before any call can happen.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Builds the signature from strings: public, declaring class, int, int and Intent
        // parameters with their names, returning void.
        Factory factory = new Factory("ServiceOnCallActivity.java", ServiceOnCallActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "com.cylavik.detail.ServiceOnCallActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 132);
    }

}
