/*
 * An Activity styled as a one-button message dialog, started from anywhere through start to tell
 * the user that requests are too frequent, and throttled to one launch per minute. onCreate and
 * onNewIntent do not do their work directly. Each builds an AspectJ join point and passes a
 * closure to the TraceActivity aspect's advice, and the closure's run calls the matching static
 * AroundBody method, which performs the real setup. A new intent reuses the existing views and
 * only refreshes the message.
 */
package com.oblalor.android.haoche_c.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.apm.capture.hook.TraceActivity;

import common.base.Common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 请求过量限制弹窗Activity.
 *
 */

public class SimpleDialogActivity extends BaseActivity {

    /**
     * 60 000 ms; launches closer together than this are dropped.
     */
    private static final int TIME_LIMIT = 60 * 1000;
    /**
     * Uptime of the last accepted launch, shared by all callers through this static field.
     */
    private static long mPreTime = 0;
    private String mMessage;
    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTv;

    /**
     * Reads the message extra from the current intent, so when handling a new intent it must run
     * after setIntent.
     */
    private void initData() {
        mMessage = getIntent().getStringExtra(KEY_MESSAGE);
    }

    private void initView() {

        findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
        findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);

        mTvTitle = (TextView) findViewById(R.id.title);
        mTvMessage = (TextView) findViewById(R.id.message);
        mTv = (TextView) findViewById(R.id.one_btn);
        mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only button closes the activity.
                finish();
            }
        });
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    public static final String KEY_MESSAGE = "message";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        try {
            // The closure's state holds this activity, the bundle and the join point, in the order
            // that OnCreateClosure.run unpacks them.
            JoinPoint pjp = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            TraceActivity aspectActivity = TraceActivity.aspectOf();
            aspectActivity.activityOnXXXAdvice(new OnCreateClosure(new Object[] { this, savedInstanceState, pjp }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice, checked or not, escape unchanged without
            // being declared or wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it; super.onCreate is reached through superOnCreate, because
     * a static method cannot use super. The title feature is requested before any content is set.
     * initData runs before updateView so that mMessage is filled, and initView runs before
     * updateView because updateView writes into the views it finds.
     */
    static final void onCreateAroundBody(SimpleDialogActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.layout_dialog_simple);
        activity.getRootView(activity).setPadding(0, 0, 0, 0);
        activity.initData();
        activity.initView();

        activity.updateView();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        try {
            JoinPoint pjp = Factory.makeJP(onNewIntentJoinPoint, this, this, intent);
            TraceActivity aspectActivity = TraceActivity.aspectOf();
            aspectActivity.activityOnXXXAdvice(new OnNewIntentClosure(new Object[] { this, intent, pjp }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onNewIntentAroundBody(SimpleDialogActivity activity, Intent intent, JoinPoint joinPoint) {
        activity.superOnNewIntent(intent);
        // Replacing the stored intent is what lets initData read the new message; without it,
        // getIntent would still return the launching intent.
        activity.setIntent(intent);
        activity.initData();
        // The views found during the first onCreate are reused, so initView is not repeated.
        activity.updateView();
    }

    public static void start(String message) {
        // Example: if a launch was accepted at uptime 100 000 ms, a call at 130 000 ms (30 000
        // apart) returns silently, and a call at 170 000 ms (70 000 apart) goes through.
        if (SystemClock.uptimeMillis() - mPreTime < TIME_LIMIT) {
            return;
        }
        mPreTime = SystemClock.uptimeMillis();
        // A null or empty message is replaced by a built-in notice telling the user to lower their
        // request frequency.
        if (TextUtils.isEmpty(message)) {
            message = "你的请求已过量,请降低访问频率";
        }
        Intent intent = new Intent(Common.getInstance().getContext(), SimpleDialogActivity.class);
        intent.putExtra(SimpleDialogActivity.KEY_MESSAGE, message);
        // This flag is required when an activity is started from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Common.getInstance().getContext().startActivity(intent);
    }

    private void updateView() {
        mTvTitle.setVisibility(View.GONE);
        mTvMessage.setTextSize(15);
        // 60 px padding on every side, unlike SimpleDialog, which takes top and bottom padding
        // from dimension resources.
        mTvMessage.setPadding(60, 60, 60, 60);
        mTvMessage.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.sub_dialog_content_color));
        mTvMessage.setText(mMessage);
        mTv.setText(getResources().getString(R.string.btn_common_know));
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable propagates;
        // the declared RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Lets the static around-body invoke the superclass onCreate.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void superOnNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }

    /**
     * These fields are assigned null here and then filled by the static block just below; the
     * block must stay after these declarations, or the null initialisers would overwrite the
     * values.
     */
    private static JoinPoint.StaticPart onNewIntentJoinPoint = null;
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SimpleDialogActivity.java", SimpleDialogActivity.class);
        onNewIntentJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNewIntent", "com.oblalor.android.haoche_c.ui.dialog.SimpleDialogActivity", "android.content.Intent", "intent", "", "void"), 49);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.oblalor.android.haoche_c.ui.dialog.SimpleDialogActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 58);
    }
}
