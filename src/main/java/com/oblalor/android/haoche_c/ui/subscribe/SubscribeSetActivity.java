/*
 * Shows and edits a user's subscription push settings: a night toggle driven by mPushTimeType and
 * a notification-rate row driven by mPushFrequencyType. initViews registers observers on
 * SubscribeSetViewModel, wires the views, shows the loading layout and requests the status. The
 * status observer stores the result in subscribeStatus and redraws the screen. A toggle tap, or a
 * rate returned from SubscribeNotifyRateActivity, changes the shared subscribeStatus and sends it
 * through updateStatus, whose outcome only shows a toast. onActivityResult runs its body through
 * TraceActivity's around advice by way of SubscribeSetActivity$AjcClosure1.
 */
package com.oblalor.android.haoche_c.ui.subscribe;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.subscribe.viewmodel.SubscribeSetViewModel;
import com.oblalor.android.network.model.SubscribeStatus;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.apm.capture.hook.TraceActivity;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.SystemBarUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.component.network.PhoneInfoHelper;

public class SubscribeSetActivity extends GZBaseActivity implements View.OnClickListener {

    /**
     * This key is shared with SubscribeNotifyRateActivity, which reads and writes the same
     * literal.
     */
    public static final String NOTIFY_RATE = "notify_rate";
    /**
     * Static join-point part for onActivityResult's execution. It is built once in ajc$preClinit
     * and reused by every makeJP call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private SubscribeSetViewModel mSetViewModel;
    private TextView tvNotify;
    private RelativeLayout rlNotifyNew;
    private TextView btnLeft;
    private TextView titleText;
    private TextView btnRight;
    private ImageView toggleNight;
    /**
     * Request code for the rate picker. Only results with this code change the frequency.
     */
    private static final int ID_RATE = 0;
    private LayoutLoadingHelper layoutLoadingHelper;
    /**
     * Stays null until the status observer gets a status-2 value. updateUI, the toggle handler and
     * updateSubscribeStatus return early while it is null.
     */
    private SubscribeStatus subscribeStatus;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SubscribeSetActivity.java", SubscribeSetActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.oblalor.android.haoche_c.ui.subscribe.SubscribeSetActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 183);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SUBSCRIPTION;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        SystemBarUtils.setTransparentStatusBar(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_subscribe_set, null);
        setContentView(view);
        // ViewModelProviders.of(this) scopes the view model to this activity, so it is kept across
        // configuration changes.
        mSetViewModel = ViewModelProviders.of(this).get(SubscribeSetViewModel.class);
        bindData();
        initTopbar();
        initView();
        // Switches among the content, error and loading layouts by id. The retry command shows
        // loading again and repeats the status request.
        layoutLoadingHelper = new LayoutLoadingHelper(view,
                R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                layoutLoadingHelper.showLoading();
                getSubscribeStatus();
            }
        });
        // The loading layout stays up until the status observer calls showError or showContent.
        layoutLoadingHelper.showLoading();
        getSubscribeStatus();
    }

    private void bindData() {
        mSetViewModel.observeStatus(this, new BaseObserver<Resource<Model<SubscribeStatus>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SubscribeStatus>> resource) {
                // Only statuses -1 and 2 act here. Any other status leaves the current layout as
                // it is.
                switch (resource.status) {
                    case -1:
                        layoutLoadingHelper.showError();
                        ToastUtil.showActionToast(resource.message);
                        return;
                    case 2:
                        layoutLoadingHelper.showContent();
                        subscribeStatus = resource.data.data;
                        updateUI();
                        return;
                }
            }
        });

        mSetViewModel.observeUpdateResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> resource) {
                // Any status other than 2 shows the failure toast. No toast is shown once the
                // activity is finishing.
                if (resource.status == 2) {
                    if (!isFinishing()) {
                        ToastUtil.showSuccessToast(getString(R.string.set_success));
                    }
                } else {
                    if (!isFinishing()) {
                        ToastUtil.showFailToast(getString(R.string.set_fail));
                    }
                }
            }
        });
    }

    private void getSubscribeStatus() {
        // Starts the status request through the view model. The result comes back to the
        // observeStatus callback registered in bindData.
        mSetViewModel.ensureInjected();
    }

    // Woven entry point: the real body runs in onActivityResult_aroundBody0 through TraceActivity's advice.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity aspect = TraceActivity.aspectOf();
            // The order here must match the indexes the closure's run reads: activity, request
            // code, result code, Intent, join point.
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            aspect.activityOnXXXAdvice(new SubscribeSetActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ passes any Throwable from the advice on unchanged, including checked ones.
            throw rethrow$(throwable);
        }
    }

    static final void onActivityResult_aroundBody0(SubscribeSetActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint point) {
        // The superclass handling runs for every result. Only an OK result with ID_RATE changes
        // the frequency: if the picker returns "2", mPushFrequencyType becomes "2", the update is
        // sent and the label shows notify_day_once.
        activity.super$onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && requestCode == ID_RATE) {
            activity.subscribeStatus.mPushFrequencyType = data.getStringExtra(NOTIFY_RATE);
            activity.updateSubscribeStatus();
            activity.displayNotifyRate(activity.subscribeStatus.mPushFrequencyType);
        }
    }

    private void updateUI() {
        if (null == subscribeStatus) {
            return;
        }
        displayToggle();
        displayNotifyRate(subscribeStatus.mPushFrequencyType);
    }

    private void displayNotifyRate(String notifyRate) {
        // "1" shows the new-car label. Any other value, including null, shows the day-once label.
        tvNotify.setText(getResources().getString("1".equals(notifyRate) ? R.string.subscribe_notify_newcar : R.string.notify_day_once));
    }

    private void displayToggle() {
        // "2" shows the open toggle. Any other value, including null, shows the closed one.
        toggleNight.setImageResource("2".equals(subscribeStatus.mPushTimeType) ? R.drawable.ic_toggle_open : R.drawable.ic_toggle_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_back:
                this.finish();
                break;
            case R.id.rl_notify_new:
                Intent intent = new Intent(this, SubscribeNotifyRateActivity.class);
                // The current frequency is passed so the picker marks the matching row.
                intent.putExtra(NOTIFY_RATE, subscribeStatus.mPushFrequencyType);
                startActivityForResult(intent, ID_RATE);
                break;
        }
    }

    private void initTopbar() {
        btnLeft = ((TextView) findViewById(R.id.btn_title_back));
        if (btnLeft != null) {
            btnLeft.setOnClickListener(this);
        }
        titleText = (TextView) findViewById(R.id.tv_title_name);
        if (titleText != null) {
            titleText.setText(getTitle().toString());
        }
        btnRight = (TextView) findViewById(R.id.tv_action);
        if (btnRight != null) {
            btnRight.setOnClickListener(this);
        }
    }

    private void initView() {
        btnRight.setVisibility(View.GONE);
        toggleNight = (ImageView) findViewById(R.id.toggle_night);
        rlNotifyNew = (RelativeLayout) findViewById(R.id.rl_notify_new);
        tvNotify = (TextView) findViewById(R.id.tv_notify);
        rlNotifyNew.setOnClickListener(this);
        toggleNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == subscribeStatus) {
                    return;
                }
                // Flips the value: "2" becomes "1", and any other value, including null, becomes
                // "2". The icon is redrawn before the change is sent.
                subscribeStatus.mPushTimeType = "2".equals(subscribeStatus.mPushTimeType) ? "1" : "2";
                displayToggle();
                updateSubscribeStatus();
            }
        });
    }

    private void updateSubscribeStatus() {
        if (null == subscribeStatus) {
            return;
        }
        // Both fields are sent on every change, so a toggle change also resends the current
        // frequency, and a rate change resends the current night setting.
        mSetViewModel.updateStatus(subscribeStatus.mPushTimeType, subscribeStatus.mPushFrequencyType, PhoneInfoHelper.customerId);
    }

    /**
     * The cast to T is unchecked, so a checked Throwable passes through without being wrapped or
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static onActivityResult_aroundBody0 cannot use super, so this instance method gives it
     * the superclass call.
     */
    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
