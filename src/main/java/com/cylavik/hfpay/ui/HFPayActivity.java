/*
 * Collects a payment request and a chosen Bluetooth device, then hands both to ConnectActivity.
 * Callers start it with one of the two startActivityForResult helpers, whose extras initArgs reads
 * back in init to fill the amount and order fields. The device button opens SearchDeviceActivity,
 * and its "device" result fills deviceName and deviceAddress; the pay button needs both before it
 * builds payData and launches ConnectActivity. A RESULT_OK from ConnectActivity is passed up to
 * the caller and ends this screen. onResume, onActivityResult and onRequestPermissionsResult each
 * route through the TraceActivity advice via a closure, with the real logic in the matching static
 * aroundBody method.
 */
package com.cylavik.hfpay.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.hfpay.R;
import com.cylavik.hfpay.bean.SearchResult;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.cylavik.im.paysdk.paybase.util.PayConvertUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HFPayActivity extends BaseUIActivity {

    /**
     * Extra keys shared by the starter helpers and initArgs; a caller building its own Intent must
     * use these same strings.
     */
    public static final String KEY_ARGS_AMOUNT = "amount";
    public static final String KEY_ARGS_PAY_CHANNEL = "pay_channel";
    public static final String KEY_ARGS_ORDER_ID = "order_id";
    public static final String KEY_ARGS_POS_URL = "pos_url";
    public static final String KEY_ARGS_NOTIFY_URL = "notify_url";
    public static final String KEY_ARGS_MEMBER_ID = "member_id";
    public static final String KEY_ARGS_OPR_ID = "opr_id";

    /**
     * Request codes for the two child screens; onActivityResult_aroundBody4 tells the results
     * apart by these, so they must stay distinct.
     */
    private static final int REQUEST_CODE_CONNECT = 0x01;
    private static final int REQUEST_CODE_SEARCH_DEVICE = 0x02;
    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult_aroundBody2;
     * permission results with any other code are ignored.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 65537;

    /**
     * Static join-point descriptions, filled once by ajc$preClinit and reused for every traced
     * call; each traced override passes its own one to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    /**
     * Selected device, set only from a SearchDeviceActivity result and cleared after each launch
     * of ConnectActivity, so each payment needs a fresh selection.
     */
    private String deviceName, deviceAddress;
    private EditText etDeviceData;
    /**
     * Payment fields copied from the starting Intent by initArgs; any extra the caller omitted
     * stays null, which the pay button treats like an empty value through TextUtils.isEmpty.
     */
    private String amount, orderId, posUrl, notifyUrl, memberId, merOperId, payChannel;

    static {
        // Runs in the static initializer, before any instance exists, so the traced overrides
        // never read a null ajc$tjp_0 to ajc$tjp_2.
        ajc$preClinit();
    }

    // join point descriptions for the lifecycle methods traced by TraceActivity
    private static void ajc$preClinit() {
        Factory factory = new Factory("HFPayActivity.java", HFPayActivity.class);
        // The "4" and "1" strings are hex modifier bits as in java.lang.reflect.Modifier
        // (protected and public), and parameter types and names are colon-separated lists.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cylavik.hfpay.ui.HFPayActivity", "", "", "", "void"), 168);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRequestPermissionsResult", "com.cylavik.hfpay.ui.HFPayActivity",
                "int:[Ljava.lang.String;:[I", "requestCode:permissions:grantResults", "", "void"), 194);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.cylavik.hfpay.ui.HFPayActivity", "int:int:android.content.Intent",
                "requestCode:resultCode:data", "", "void"), 206);
    }

    /**
     * Reads every extra into the fields; which of posUrl or the notify, member, operator and
     * channel fields are set depends on which starter helper was used, and the rest come back
     * null.
     */
    private void initArgs(){
        Intent intent = getIntent();
        amount = intent.getStringExtra(KEY_ARGS_AMOUNT);
        orderId = intent.getStringExtra(KEY_ARGS_ORDER_ID);
        posUrl = intent.getStringExtra(KEY_ARGS_POS_URL);
        notifyUrl = intent.getStringExtra(KEY_ARGS_NOTIFY_URL);
        memberId = intent.getStringExtra(KEY_ARGS_MEMBER_ID);
        merOperId = intent.getStringExtra(KEY_ARGS_OPR_ID);
        payChannel = intent.getStringExtra(KEY_ARGS_PAY_CHANNEL);
    }

    /**
     * Starter for the POS-URL flow: only amount, order id and posUrl are sent, so the pay button
     * later uses posUrl unchanged as payData.
     */
    public static void startActivityForResult(Activity activity, String amount, String orderId, String posUrl, int requestCode) {
        Intent intent = new Intent(activity, HFPayActivity.class);
        intent.putExtra(KEY_ARGS_AMOUNT, amount);
        intent.putExtra(KEY_ARGS_ORDER_ID, orderId);
        intent.putExtra(KEY_ARGS_POS_URL, posUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starter for the channel flow: no posUrl is sent, so the pay button builds payData from
     * payChannel, amount and the optional ids and notify URL.
     */
    public static void startActivityForResult(Activity activity, String amount, String orderId, String notifyUrl, String memberId, String merOperId, String payChannel, int requestCode) {
        Intent intent = new Intent(activity, HFPayActivity.class);
        intent.putExtra(KEY_ARGS_AMOUNT, amount);
        intent.putExtra(KEY_ARGS_ORDER_ID, orderId);
        intent.putExtra(KEY_ARGS_NOTIFY_URL, notifyUrl);
        intent.putExtra(KEY_ARGS_MEMBER_ID, memberId);
        intent.putExtra(KEY_ARGS_OPR_ID, merOperId);
        intent.putExtra(KEY_ARGS_PAY_CHANNEL, payChannel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hfpay_main;
    }

    /**
     * Sets up the title bar, then calls initArgs before filling the fields, because the fields
     * read amount and orderId; a non-empty amount extra is parsed with Long.valueOf, so it must be
     * a whole number or init throws NumberFormatException.
     */
    @Override
    protected void init() {
        // titleBar
        NavigationBar navigationBar = findViewById(R.id.nav_bar);
        navigationBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigationBar.setLeftBtnVisible(true);
        navigationBar.setTitle("汇付支付");
        EditText etAmount = findViewById(R.id.et_pay_amt);
        EditText etOrderId = findViewById(R.id.et_pay_orderId);
        initArgs();
        // An empty or missing amount leaves the field blank; otherwise a value such as "1250" goes
        // through PayConvertUtil.formatCentsToYuan for display, while the amount field keeps the
        // raw string used in payData.
        if(!TextUtils.isEmpty(amount)) {
            etAmount.setText(PayConvertUtil.formatCentsToYuan(Long.valueOf(amount)));
        }
        etOrderId.setText(orderId);
        etDeviceData = findViewById(R.id.et_device_data);
        initListener();
    }

    /**
     * Real onResume logic, reached through HFPayActivity$AjcClosure1; super$onResume stands in for
     * super.onResume, which a static method cannot call. The permission check runs on every
     * resume, so the dialog comes back each time the screen resumes while location is still not
     * granted.
     */
    static final void onResume_aroundBody0(HFPayActivity activity, JoinPoint point) {
        activity.super$onResume();
        // 获取地址权限
        activity.initPermission();
    }

    @Override
    protected void onResume() {
        try {
            // Uses this as both this and target; the args array below must keep the order of the
            // state slots HFPayActivity$AjcClosure1.run reads.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, point};
            aspect.activityOnXXXAdvice(new HFPayActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Whatever the advice or body throws leaves as is, checked exceptions included, rather
            // than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private void initListener() {
        // Device picking is a child screen; its result arrives in onActivityResult_aroundBody4
        // under REQUEST_CODE_SEARCH_DEVICE.
        findViewById(R.id.btn_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HFPayActivity.this, SearchDeviceActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_DEVICE);
            }
        });

        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String payData;
                // A non-empty posUrl wins outright: it becomes payData unchanged and the channel
                // and amount checks are skipped.
                if (!TextUtils.isEmpty(posUrl)) {
                    payData = posUrl;
                } else if (TextUtils.isEmpty(payChannel)){
                    ShadowToast.show(Toast.makeText(HFPayActivity.this, "请选择支付方式", Toast.LENGTH_SHORT));
                    return;
                } else {
                    // With payChannel "3", amount "500", orderId "A7" and the other fields empty,
                    // payData ends in "channelId=3&ordAmt=500&merOrdId=A7".
                    payData = "payment://com.pnr.pospp/payment?channelId=" + payChannel;

                    // Checked after the channel, so with both missing the user sees the channel
                    // message first.
                    if (TextUtils.isEmpty(amount)) {
                        ShadowToast.show(Toast.makeText(HFPayActivity.this, "请先输入金额", Toast.LENGTH_SHORT));
                        return;
                    }
                    payData += "&ordAmt=" + amount;

                    // Optional parameters are added only when non-empty, always in this order.
                    if (!TextUtils.isEmpty(orderId)) {
                        payData += "&merOrdId=" + orderId;
                    }
                    if (!TextUtils.isEmpty(memberId)) {
                        payData += "&memberId=" + memberId;
                    }
                    if (!TextUtils.isEmpty(merOperId)) {
                        payData += "&merOperId=" + merOperId;
                    }
                    if (!TextUtils.isEmpty(notifyUrl)) {
                        payData += "&bgRetUrl=" + notifyUrl;
                    }
                }

                // The device check comes last, so a missing device is reported only once the
                // payment data has passed its checks.
                if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceAddress)) {
                    ShadowToast.show(Toast.makeText(HFPayActivity.this, "请先选择设备", Toast.LENGTH_SHORT));
                    return;
                }
                Intent intent = new Intent(HFPayActivity.this, ConnectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("payData", payData);
                bundle.putString("deviceAddress", deviceAddress);
                bundle.putString("deviceName", deviceName);
                // Order id and amount travel alongside payData as their raw strings.
                bundle.putString("order_id", orderId);
                bundle.putString("amount", amount);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_CONNECT);

                // Cleared right after launching, so coming back here means picking a device again
                // before another payment.
                deviceName = "";
                deviceAddress = "";
                etDeviceData.setText("");
            }
        });
    }

    /**
     * Real onActivityResult logic, reached through HFPayActivity$AjcClosure5. For a device-search
     * result, a missing Intent changes nothing; otherwise the "device" parcel, if present,
     * replaces deviceName and deviceAddress. A RESULT_OK from ConnectActivity is forwarded to this
     * screen's caller and the screen closes; other results are ignored.
     */
    static final void onActivityResult_aroundBody4(HFPayActivity activity, int requestCode, int resultCode, Intent data,
            JoinPoint point) {
        activity.super$onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH_DEVICE) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                SearchResult device = bundle.getParcelable("device");
                if (device != null) {
                    activity.deviceName = device.getName();
                    activity.deviceAddress = device.getAddress();
                }
            }
            // Runs even when no device came back, showing whatever deviceName already held.
            activity.etDeviceData.setText(activity.deviceName);
        } else if (requestCode == REQUEST_CODE_CONNECT && resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // Codes are boxed with Conversions.intObject; HFPayActivity$AjcClosure5 unboxes them
            // from slots one and two, so the args order here must stay in step with it.
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            aspect.activityOnXXXAdvice(new HFPayActivity$AjcClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Asks only on API 23 and above, where location is a runtime permission. The request is sent
     * from onDismiss, so it fires however the dialog closes, through OK or back.
     */
    private void initPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("应用需要定位权限");
                builder.setMessage("请允许使用定位权限以便于蓝牙连接");
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_COARSE_LOCATION);
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Handles only the coarse-location request code; a denial, or an empty grantResults from an
     * interrupted request, shows a toast and closes the screen. Only grantResults[0] is read
     * because one permission is requested.
     */
    static final void onRequestPermissionsResult_aroundBody2(HFPayActivity activity, int requestCode, String[] permissions,
            int[] grantResults, JoinPoint point) {
        if(requestCode == PERMISSION_REQUEST_COARSE_LOCATION) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ShadowToast.show(Toast.makeText(activity, "搜索蓝牙需要定位权限", Toast.LENGTH_SHORT));
                activity.finish();
            } else {
                ShadowToast.show(Toast.makeText(activity, "已授权定位权限", Toast.LENGTH_SHORT));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // The permissions and grantResults arrays sit at state slots two and three, where
            // HFPayActivity$AjcClosure3 casts them back.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{Conversions.intObject(requestCode), permissions, grantResults});
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, Conversions.intObject(requestCode), permissions, grantResults, point};
            aspect.activityOnXXXAdvice(new HFPayActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Private bridges that let the static aroundBody methods reach the BaseUIActivity
     * implementations through super.
     */
    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void super$onResume() {
        super.onResume();
    }

}
