/*
 * Hosts a portrait-locked camera screen. onCreate reads the mask type, take-ok flag and title from
 * the launching intent, puts them into the CameraView, and wires the back control and the view's
 * event listener. Outcomes reach the CameraManager singleton's callback: a cancel reports failure,
 * and a gallery pick is forwarded with flag false. Each lifecycle override builds an AspectJ join
 * point and, depending on TraceActivity's counter check, either hands a closure to TraceActivity's
 * advice or runs the static *_aroundBody method directly. Those static bodies reach the superclass
 * through the private super$ helpers.
 */
package tech.cylavik.com.custom_camera.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cylavik.apm.capture.hook.TraceActivity;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.SelectorFinal;
import me.nereo.multi_image_selector.bean.Image;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.com.custom_camera.CameraManager;
import tech.cylavik.com.custom_camera.R;
import tech.cylavik.com.custom_camera.model.MaskEntity;
import tech.cylavik.com.custom_camera.utils.detector.ScreenOrientationDetectorHelper;

public class CameraActivity extends AppCompatActivity {

    /**
     * Intent extra keys. initParams reads the first three: mask type defaults to 0, take-ok
     * defaults to true, and a missing title gives null.
     */
    public static final String MASK_TYPE_KEY = "mask_type";
    public static final String TITLE_KEY = "title";
    public static final String TAKE_OK_KEY = "take_ok";
    public static final String RESULT_FILE_PATH_KEY = "result_file_path";

    /**
     * Descriptors of the five lifecycle methods, filled by the static initializer before any
     * instance exists; each wrapper passes its own descriptor to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;

    private TextView titleView;
    private String title = "";
    private MaskEntity mask;
    private boolean isTakeOk;
    private CameraView cameraView;

    /**
     * Created in onCreate and then used without a null check by onStart, onStop and onDestroy, so
     * it must exist before those run.
     */
    private ScreenOrientationDetectorHelper screenOrientationDetectorHelper;

    static {
        ajc$preClinit();
    }

    // Join points for the lifecycle callbacks traced by TraceActivity.
    private static void ajc$preClinit() {
        Factory factory = new Factory("CameraActivity.java", CameraActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "tech.cylavik.com.custom_camera.view.CameraActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 50);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "tech.cylavik.com.custom_camera.view.CameraActivity", "", "", "", "void"), 148);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "tech.cylavik.com.custom_camera.view.CameraActivity", "", "", "", "void"), 155);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "tech.cylavik.com.custom_camera.view.CameraActivity", "", "", "", "void"),
                162);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "tech.cylavik.com.custom_camera.view.CameraActivity", "", "", "", "void"),
                168);
    }

    /**
     * Holds the real onCreate work, reached either directly or through CameraActivity$AjcClosure1.
     * It is static so the closure can call it, which is why it works through the activity
     * parameter and super$onCreate.
     */
    static final void onCreate_aroundBody0(CameraActivity activity, Bundle savedInstanceState, JoinPoint point) {
        TraceActivity.ajc$cflowCounter$0.a();
        try {
            activity.super$onCreate(savedInstanceState);
            // The orientation lock and layout come before any findViewById, since the views exist
            // only after setContentView.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.setContentView(R.layout.activity_camera);

            // Reads the intent before the views are filled, because title, mask and isTakeOk are
            // used just below.
            activity.initParams();

            activity.cameraView = activity.findViewById(R.id.camera_view);
            activity.titleView = activity.findViewById(R.id.title_view);
            activity.findViewById(R.id.left_back).setOnClickListener(new CameraActivity$1(activity));

            // getStringExtra gives null when the title extra is absent. TextUtils.isEmpty covers
            // both null and "", and either case becomes a single space.
            if (TextUtils.isEmpty(activity.title)){
                activity.title = " ";
            }
            activity.titleView.setText(activity.title);
            activity.cameraView.setMask(activity.mask);
            activity.cameraView.setTakeOk(activity.isTakeOk);
            // Built here so that it exists before onStart, which starts this helper
            // unconditionally.
            activity.screenOrientationDetectorHelper = new ScreenOrientationDetectorHelper(activity);
            activity.cameraView.setListener(new CameraActivity$2(activity));
        } finally {
            // b() sits in finally so it pairs with the a() above even when the body throws.
            TraceActivity.ajc$cflowCounter$0.b();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            // When c() returns false, the call goes through TraceActivity's advice with the
            // arguments packed in the closure, and the wrapper returns without running the body
            // itself; otherwise the body runs directly.
            if (!TraceActivity.ajc$cflowCounter$0.c()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] os = {this, savedInstanceState, point};
                aspect.activityOnXXXAdvice(new CameraActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onCreate_aroundBody0(this, savedInstanceState, point);
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable unchanged, so checked exceptions from the
            // advice escape without being declared. The throw keyword here only completes the
            // statement for Java's flow rules.
            throw rethrow$(undeclared$);
        }
    }

    private void initParams() {
        int maskValue = getIntent().getIntExtra(MASK_TYPE_KEY, 0);
        isTakeOk = getIntent().getBooleanExtra(TAKE_OK_KEY, true);
        title =
                getIntent().getStringExtra(TITLE_KEY);
        mask = MaskEntity.getInstance(maskValue);
    }

    /**
     * Only notifies the callback of failure and never finishes the activity, so the back control
     * listener and onBackPressed close the page themselves. With no callback registered it does
     * nothing.
     */
    final void cancel() {
        if (CameraManager.getInstance().getCallback() != null) {
            CameraManager.getInstance().getCallback().onHandlerFailure("action cancel, page finish");
        }
    }

    final void open() {
        // Without an initialized selector, the gallery request is logged and dropped, and the
        // activity stays open.
        if (!CameraManager.getInstance().isInitSelector()) {
            Log.e("CameraActivity", "selector is not init");
            return;
        }
        // Two setup calls on the selector come before the launch, which starts from an empty image
        // list.
        SelectorFinal.a().c().a(true);
        SelectorFinal.a().c().e(true);
        SelectorFinal.a().a(this, false, new ArrayList<Image>(), new SelectorFinal.OnHandlerResultCallback() {
            @Override
            public void onHandlerSuccess(List<Image> resultList) {
                // Gallery picks are forwarded with flag false, unlike camera shots in
                // CameraActivity$2, which pass true. The activity closes even when no callback is
                // set.
                if (CameraManager.getInstance().getCallback() != null) {
                    CameraManager.getInstance().getCallback().onHandlerSuccess(resultList, false);
                }
                finish();
            }

            @Override
            public void onHandlerFailure(String s) {

            }
        });
    }

    /**
     * Real onStart work: the CameraView and the orientation helper start after the superclass, and
     * onStop stops them in the same order.
     */
    static final void onStart_aroundBody2(CameraActivity activity, JoinPoint point) {
        TraceActivity.ajc$cflowCounter$0.a();
        try {
            activity.super$onStart();
            activity.cameraView.onStart();

            activity.screenOrientationDetectorHelper.start();
        } finally {
            TraceActivity.ajc$cflowCounter$0.b();
        }
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            if (!TraceActivity.ajc$cflowCounter$0.c()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] os = {this, point};
                aspect.activityOnXXXAdvice(new CameraActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody2(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onStop_aroundBody4(CameraActivity activity, JoinPoint point) {
        TraceActivity.ajc$cflowCounter$0.a();
        try {
            activity.super$onStop();
            activity.cameraView.onStop();
            activity.screenOrientationDetectorHelper.stop();
        } finally {
            TraceActivity.ajc$cflowCounter$0.b();
        }
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            if (!TraceActivity.ajc$cflowCounter$0.c()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] os = {this, point};
                aspect.activityOnXXXAdvice(new CameraActivity$AjcClosure5(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onStop_aroundBody4(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reports the cancellation before the superclass handles back, so the callback hears of it
     * before the activity finishes.
     */
    static final void onBackPressed_aroundBody6(CameraActivity activity, JoinPoint point) {
        TraceActivity.ajc$cflowCounter$0.a();
        try {
            activity.cancel();
            activity.super$onBackPressed();
        } finally {
            TraceActivity.ajc$cflowCounter$0.b();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            if (!TraceActivity.ajc$cflowCounter$0.c()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] os = {this, point};
                aspect.activityOnXXXAdvice(new CameraActivity$AjcClosure7(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onBackPressed_aroundBody6(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Releases the helper and calls CameraManager's destory before the superclass onDestroy, the
     * reverse of onCreate, where the superclass goes first.
     */
    static final void onDestroy_aroundBody8(CameraActivity activity, JoinPoint point) {
        TraceActivity.ajc$cflowCounter$0.a();
        try {
            activity.screenOrientationDetectorHelper.release();
            CameraManager.getInstance().destory();
            activity.super$onDestroy();
        } finally {
            TraceActivity.ajc$cflowCounter$0.b();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            if (!TraceActivity.ajc$cflowCounter$0.c()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] os = {this, point};
                aspect.activityOnXXXAdvice(new CameraActivity$AjcClosure9(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody8(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave onCreate and the other
     * overrides without a throws clause. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper exposes one superclass lifecycle method to the static bodies, which
     * cannot use super themselves.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onStop() {
        super.onStop();
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
