/*
 * Full-screen camera scanner that takes its options from the ScanQrCodeService singleton and
 * reports back through it. Each wrapped lifecycle method (onCreate, onStart, onStop, onDestroy,
 * onBackPressed) builds an AspectJ JoinPoint and, unless TraceActivity.guard is already entered,
 * hands TraceActivity's aroundLifecycle a closure that, when run, calls the matching static
 * *_aroundBody method; that body enters the guard, calls the superclass through a super$ helper
 * and does the real work. Results, cancellation and errors all leave through
 * ScanQrCodeService.finishScan, and scanTitle "single" decides whether a successful decode closes
 * the screen or keeps it scanning.
 */
package com.torsavex.awesome.qrcode.scanner;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScanQrCodeActivity extends AppCompatActivity implements View.OnClickListener, QRCodeView.Delegate {
    /**
     * Static join-point descriptors, one per wrapped lifecycle method, filled once by
     * ajc$preClinit and passed to Factory.makeJP on every call of that method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    private String TAG = ScanQrCodeActivity.class.getSimpleName();

    ZXingView mZXingView;
    /**
     * Set when the caller supplied a scan hint; from then on the brightness callback leaves the
     * tip text alone.
     */
    boolean isTipPrepared = false;
    private ScanQrParams mScanQrParams;   //传过来的数据
    /**
     * Empty means nothing has been delivered since the last onStart, so the first decode is never
     * treated as a repeat.
     */
    private String mLastScanResult = "";    //上次扫描的值。
    /**
     * Only used in the success log line.
     */
    private String qrCodeVersion = "0.3.5";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each entry records the name, declaring class, parameter types and names and return type
        // of one lifecycle method for the join point built in that method's wrapper.
        Factory factory = new Factory("ScanQrCodeActivity.java", ScanQrCodeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.torsavex.awesome.qrcode.scanner.ScanQrCodeActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 34);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.torsavex.awesome.qrcode.scanner.ScanQrCodeActivity", "", "", "", "void"), 92);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.torsavex.awesome.qrcode.scanner.ScanQrCodeActivity", "", "", "", "void"), 132);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.torsavex.awesome.qrcode.scanner.ScanQrCodeActivity", "", "", "", "void"),
                138);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.torsavex.awesome.qrcode.scanner.ScanQrCodeActivity", "", "", "",
                "void"), 144);
    }

    /**
     * Order matters here: setContentView must precede findViewById, and params must be read from
     * the service before initViews, which depends on them. params is null if start() was never
     * called, a case initViews and getScanType both handle.
     */
    static final void onCreate_aroundBody0(ScanQrCodeActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // While the guard is entered, any wrapped lifecycle method called from inside this body
        // skips the aspect and runs its body directly; the finally releases the guard even when
        // the body throws.
        TraceActivity.guard.enter();
        try {
            activity.super$onCreate(savedInstanceState);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().hide();
            }
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setContentView(R.layout.activity_scan_qr_code);
            activity.mScanQrParams = ScanQrCodeService.getInstance().params;
            activity.mZXingView = (ZXingView) activity.findViewById(R.id.zxingview);
            activity.mZXingView.setDelegate(activity);
            activity.initViews();
        } finally {
            TraceActivity.guard.exit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The JoinPoint is built on every call, whichever branch is then taken.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            // 未处于追踪调用中时交给切面处理
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity trace = TraceActivity.aspectOf();
                Object[] state = {this, savedInstanceState, joinPoint};
                // The closure carries this, the Bundle and the JoinPoint so aroundLifecycle can
                // proceed into onCreate_aroundBody0 through ScanQrCodeActivity$AjcClosure1.
                trace.aroundLifecycle(new ScanQrCodeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                // Returning here leaves running the body to the aspect; falling through would run
                // it a second time.
                return;
            }
            onCreate_aroundBody0(this, savedInstanceState, joinPoint);
        } catch (Throwable undeclared$) {
            // rethrow$ throws the original Throwable unwrapped, whether checked or not.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The gallery button is made visible only when params exist, autoFocus is false and the scan
     * type is not barcode-only; otherwise it keeps the layout's own visibility, though its click
     * listener is attached in every case. Example: resultList ["barCode"] gives type 1, so the
     * button is not shown.
     */
    private void initViews() {
        View choosePhotoView = findViewById(R.id.choose_qrcde_from_gallery);
        if (mScanQrParams != null) {
            //设置提示文字
            if (!TextUtils.isEmpty(mScanQrParams.scanHint)) {
                mZXingView.getScanBoxView().setTipText(mScanQrParams.scanHint);
                isTipPrepared = true;
            }

            //没有指定，自动出现相册扫描
            if (!mScanQrParams.autoFocus) {
                if (getScanType() != 1) {
                    //不仅是条码
                    choosePhotoView.setVisibility(View.VISIBLE);
                }
            }
        }
        choosePhotoView.setOnClickListener(this);

        // Back goes through onBackPressed so the cancel is reported with code -1.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    /**
     * With no caller hint, the dark warning is appended once while dark and cut off, together with
     * anything after it, once bright again. Example: tip "Scan" becomes "Scan\n环境过暗，请打开闪光灯", and
     * indexOf then cuts it back to "Scan"; the contains check stops repeated dark callbacks
     * stacking the warning.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        if (isTipPrepared) {
            return;
        }
        String tipText = mZXingView.getScanBoxView().getTipText();
        if (isDark) {
            if(!tipText.contains("\n环境过暗，请打开闪光灯")){
                mZXingView.getScanBoxView().setTipText(tipText + "\n环境过暗，请打开闪光灯");
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * A result equal to the last non-empty one is dropped, with f() called on the view first
     * unless params is null or in single mode. A new result is stored, triggers a vibration and is
     * sent as success with code 0; then the screen stays and calls f() outside single mode, or
     * finishes when params is null or scanTitle is "single". finishScan clears the service
     * callback after one delivery, so later results on this screen reach no callback unless
     * start() sets a new one.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, qrCodeVersion + ",result:" + result);
	    if (!TextUtils.isEmpty(mLastScanResult) && TextUtils.equals(mLastScanResult, result)) {
            Log.i(TAG, "result is same,ignore");
            //如果返回值一样，需要调整重新扫描
            if(mScanQrParams != null && !TextUtils.equals("single",mScanQrParams.scanTitle)){
	            mZXingView.f();
            }
            return;
        }
        mLastScanResult = result;

        vibrate();

        ScanQrCodeService.getInstance().finishScan(true, false, 0, result);

        Log.i(TAG, "set lastresult =" + result);
        //非单次扫描模式，继续扫描
        if (mScanQrParams != null && !TextUtils.equals("single", mScanQrParams.scanTitle)) {
	        mZXingView.f();
        } else {
            finish();
        }
    }

    /**
     * Reports -3 without finishing the activity.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        ScanQrCodeService.getInstance().finishScan(false, false, -3, "openCameraError");
    }

    /**
     * Clearing mLastScanResult lets a code seen before the screen was stopped be delivered again.
     * The view calls follow getScanType: 1 selects k() and BarcodeType.ONE_DIMENSION, while 0 and
     * 2 both select l() and BarcodeType.ALL, so a qrCode-only request is not narrowed to
     * two-dimensional formats.
     */
    static final void onStart_aroundBody2(ScanQrCodeActivity activity, JoinPoint joinPoint) {
        TraceActivity.guard.enter();
        try {
            activity.super$onStart();
            activity.mZXingView.d();
            //重置上一次的扫描值
            activity.mLastScanResult = "";
            Log.i(activity.TAG, "clear lastresult =empty");
            int scanType = activity.getScanType();
            if (scanType == 1) {
                activity.mZXingView.k();
            } else {
                activity.mZXingView.l();
            }

            if (scanType == 1) {
                //仅仅条码
                activity.mZXingView.a(BarcodeType.ONE_DIMENSION, null);
            } else {
                activity.mZXingView.a(BarcodeType.ALL, null);
            }
            activity.mZXingView.i();
        } finally {
            TraceActivity.guard.exit();
        }
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity trace = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                trace.aroundLifecycle(new ScanQrCodeActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody2(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Example: ["qrCode", "other"] gives 2, ["other"] gives 0, and both names together give 0;
     * entries other than the two names are ignored.
     */
    private int getScanType() {
        // 0 apply all(default), 1 barCode, 2 qrCode
        if (mScanQrParams == null || mScanQrParams.resultList == null || mScanQrParams.resultList.size() == 0) {
            return 0;
        }
        List<String> resultList = mScanQrParams.resultList;
        if (resultList.contains("barCode") && resultList.contains("qrCode")) {
            return 0;
        } else if (resultList.contains("barCode")) {
            return 1;
        } else if (resultList.contains("qrCode")) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * The view's e() runs before super.onStop.
     */
    static final void onStop_aroundBody4(ScanQrCodeActivity activity, JoinPoint joinPoint) {
        TraceActivity.guard.enter();
        try {
            activity.mZXingView.e();
            activity.super$onStop();
        } finally {
            TraceActivity.guard.exit();
        }
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity trace = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                trace.aroundLifecycle(new ScanQrCodeActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onStop_aroundBody4(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The view's j() runs before super.onDestroy.
     */
    static final void onDestroy_aroundBody6(ScanQrCodeActivity activity, JoinPoint joinPoint) {
        TraceActivity.guard.enter();
        try {
            activity.mZXingView.j();
            activity.super$onDestroy();
        } finally {
            TraceActivity.guard.exit();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity trace = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                trace.aroundLifecycle(new ScanQrCodeActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody6(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * super.onBackPressed runs first, then the cancel is reported as a user cancel with code -1
     * and value "cancel".
     */
    static final void onBackPressed_aroundBody8(ScanQrCodeActivity activity, JoinPoint joinPoint) {
        TraceActivity.guard.enter();
        try {
            activity.super$onBackPressed();
            ScanQrCodeService.getInstance().finishScan(false, true, -1, "cancel");
        } finally {
            TraceActivity.guard.exit();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity trace = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                trace.aroundLifecycle(new ScanQrCodeActivity$AjcClosure9(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onBackPressed_aroundBody8(this, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Vibrates for 200 ms on each new scan result.
     */
    private void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.choose_qrcde_from_gallery) {

            // This changes the params object shared with ScanQrCodeService, so any later success
            // in onScanQRCodeSuccess finishes the screen instead of keeping it scanning.
            mScanQrParams.scanTitle = "single";
            ScanQrCodeService.getInstance().pickImage(this, new ImageSelectService.OnPickMediaListener() {
                @Override
                public void onResult(boolean isOrigin, List<String> paths) {
                    // A null or empty selection is reported on the main thread as a user cancel
                    // with code -2.
                    if (paths == null || paths.size() == 0) {
                        ThreadManager.postToMainThread(() -> {
                            ScanQrCodeService.getInstance().finishScan(false, true, -2, "请至少选择一张图片");
                        });
                        return;
                    }

                    // Only the first path is used; pickImage limits the selection to one image.
                    String path = paths.get(0);
	                mZXingView.a(path);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    ThreadManager.postToMainThread(() -> {
                        // Picker error -2 becomes -1 (cancel) and any other code becomes -3; for
                        // example errorCode 5 is reported as -3 with the picker's message.
                        int configCode = errorCode == -2 ? -1 : -3;
                        ScanQrCodeService.getInstance().finishScan(false, false, configCode, errorMessage);
                    });
                }
            });
        }
    }

    /**
     * The cast to T is unchecked, so the original Throwable is thrown as is; the RuntimeException
     * return type lets callers write throw rethrow$(...) to end a branch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ helpers let the static body methods reach the superclass implementations, which
     * static code cannot call through super.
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

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }

}
