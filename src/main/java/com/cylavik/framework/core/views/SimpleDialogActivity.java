/*
 * Activity shown as a one-button message dialog, launched from anywhere through start, which drops
 * launches less than a minute apart and supplies a default message. onCreate and onNewIntent go
 * through TraceActivity's around advice unless already inside a traced body. Their bodies read the
 * message from the intent and fill the layout_dialog_simple views, and the button finishes the
 * activity. A new intent reuses the bound views and only refreshes the message.
 */
package com.cylavik.framework.core.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.R;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.track.PageType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SimpleDialogActivity extends BaseActivity {

    public static final String KEY_MESSAGE = "message";
    private static final int TIME_LIMIT = 60 * 1000;
    /**
     * Descriptors of the two traced methods, filled once by ajc$preClinit when the class loads and
     * used to build each call's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Uptime of the last accepted launch; static, so the limit covers every caller in the process.
     */
    private static long mPreTime = 0;
    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTv;
    private String mMessage;

    static {
        ajc$preClinit();
    }

    // Join point descriptors for the traced lifecycle methods
    private static void ajc$preClinit() {
        Factory factory = new Factory("SimpleDialogActivity.java", SimpleDialogActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent", "com.cylavik.framework.core.views.SimpleDialogActivity",
                        "android.content.Intent", "intent", "", "void"), 49);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.cylavik.framework.core.views.SimpleDialogActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 58);
    }

    public static void start(String message) {
        // Calls inside the window are dropped, not queued: after a launch at uptime 100000, a call
        // at 130000 returns because 30000 is below 60000.
        if (SystemClock.uptimeMillis() - mPreTime < TIME_LIMIT) {
            return;
        }
        mPreTime = SystemClock.uptimeMillis();
        // Null or empty message falls back to a fixed text.
        message = TextUtils.isEmpty(message) ? "你的请求已过量,请降低访问频率" : message;
        Intent intent = new Intent(Common.getInstance().getAppContext(), SimpleDialogActivity.class);
        intent.putExtra(KEY_MESSAGE, message);
        // NEW_TASK is required because the launch uses the application context, not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Common.getInstance().getAppContext().startActivity(intent);
    }

    static final void onNewIntent_aroundBody0(SimpleDialogActivity activity, Intent intent, JoinPoint point) {
        // The counter marks a traced body as running so nested lifecycle calls skip the advice;
        // finally keeps it balanced when the body throws.
        TraceActivity.ajc$cflowCounter$0.inc();
        try {
            activity.super$onNewIntent(intent);
            // setIntent makes getIntent in initData return the new intent instead of the first
            // one.
            activity.setIntent(intent);
            activity.initData();
            activity.updateView();
        } finally {
            TraceActivity.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, intent);
            // Outside any traced body, the activity, intent and join point are packed into a
            // closure through which the advice runs the body.
            if (!TraceActivity.ajc$cflowCounter$0.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, intent, point};
                aspect.onActivityMethodAround(new SimpleDialogActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
                // Returns so the body is not run a second time below.
                return;
            }
            onNewIntent_aroundBody0(this, intent, point);
        } catch (Throwable undeclared$) {
            // Rethrows any Throwable from the advice unchanged, checked ones included, without
            // declaring them.
            throw rethrow$(undeclared$);
        }
    }

    static final void onCreate_aroundBody2(SimpleDialogActivity activity, Bundle savedInstanceState, JoinPoint point) {
        TraceActivity.ajc$cflowCounter$0.inc();
        try {
            // The window feature must be requested before content is set, so it comes before
            // super.onCreate and setContentView.
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.super$onCreate(savedInstanceState);
            activity.setContentView(R.layout.layout_dialog_simple);
            // Clears the root view's padding so the dialog layout fills the window.
            activity.getRootView(activity).setPadding(0, 0, 0, 0);
            // Order matters: initData reads the message, initView binds the views, and updateView
            // fills them.
            activity.initData();
            activity.initView();
            activity.updateView();
        } finally {
            TraceActivity.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState);
            if (!TraceActivity.ajc$cflowCounter$0.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, savedInstanceState, point};
                aspect.onActivityMethodAround(new SimpleDialogActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onCreate_aroundBody2(this, savedInstanceState, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void updateView() {
        mTvTitle.setVisibility(View.GONE);
        mTvMessage.setTextSize(15);
        // Same 15sp text and 60px padding as an untitled SimpleDialog, but fixed on all four
        // sides.
        mTvMessage.setPadding(60, 60, 60, 60);
        mTvMessage.setTextColor(Common.getInstance().getAppContext().getResources().getColor(R.color.sub_dialog_content_color));
        mTvMessage.setText(mMessage);
        mTv.setText("我知道了");
    }

    private void initData() {
        Intent intent = getIntent();
        mMessage = intent.getStringExtra(KEY_MESSAGE);
    }

    private void initView() {
        findViewById(R.id.two_btn_panel).setVisibility(View.GONE);
        findViewById(R.id.one_btn_panel).setVisibility(View.VISIBLE);
        mTvTitle = findViewById(R.id.title);
        mTvMessage = findViewById(R.id.message);
        mTv = findViewById(R.id.one_btn);
        mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast is erased, so a checked Throwable is thrown as though unchecked; the
        // declared return value is never produced.
        throw (T) thrown;
    }

    /**
     * These bridges let the static body methods call the superclass versions on a given activity.
     */
    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
